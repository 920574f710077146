/*
 * Share screen whose three handlers each build a Umeng ShareAction with the same title, text, QR
 * code drawable and download link, differing only in target platform. All three report through one
 * shared listener that shows toasts. onActivityResult forwards results to UMShareAPI so the SDK
 * can deliver share outcomes returned from the other apps, and onCreate binds views before
 * initToolbar uses myToolbar.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareActivity extends CommonActivity
{
    Toolbar myToolbar;


    public void OnShareWechat(final View view)
    {
        /**
         * 分享内容
         */
        UMImage image = new UMImage(ShareActivity.this, R.drawable.er_weima);
        // Targets SHARE_MEDIA.WEIXIN; share() runs the request, and the result arrives later in
        // umShareListener.
        new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withText("扫一扫下载云端放养APP")
                .withMedia(image)
                .withTargetUrl("http://download.farmapp.example/qrcode/down.html")
                .withTitle("扫一扫下载云端放养APP")
                .setCallback(umShareListener).share();
    }


    public void OnShareWXCircle(View view)
    {
        /**
         * 分享内容
         */
        UMImage image=new UMImage(ShareActivity.this,R.drawable.er_weima);
        // Same content as OnShareWechat, sent to SHARE_MEDIA.WEIXIN_CIRCLE.
        new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("扫一扫下载云端放养APP")
                .withTargetUrl("http://download.farmapp.example/qrcode/down.html")
                .withMedia(image)
                .withTitle("扫一扫下载云端放养APP").setCallback(umShareListener).share();
    }


    public void OnShareQzone(View view)
    {
        /**
         * 分享内容
         */
        UMImage image=new UMImage(ShareActivity.this,R.drawable.er_weima);
        // OnShareQzone targets SHARE_MEDIA.QQ, with the same text, link, image and title as the
        // other two handlers.
        new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.QQ)
                .withText("扫一扫下载云端放养APP")
                .withTargetUrl("http://download.farmapp.example/qrcode/down.html")
                .withMedia(image)
                .withTitle("扫一扫下载云端放养APP").setCallback(umShareListener).share();
    }



    /**
     * The field is initialized when the activity is constructed, before any click handler can run,
     * so each share() gets a non-null callback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(ShareActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(ShareActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
        }

        // A cancelled share shows no toast.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };



    private void initToolbar() {
        myToolbar.setTitle("分享");
        myToolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(myToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true); //左侧添加一个默认的返回图标
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        initToolbar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets the SDK finish the share flow and call
        // umShareListener.
        UMShareAPI.get(ShareActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
