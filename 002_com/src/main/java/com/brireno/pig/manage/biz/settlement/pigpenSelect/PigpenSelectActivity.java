/*
 * Shows a batch's pig buildings as a grid of tappable square cells and lets the user share a
 * snapshot of it. onCreate reads the batchId extra and asks the presenter for the layout. The
 * presenter replies through setPigpenLayoutData, which stores the DTO and, when its canvas size is
 * nonzero, rebuilds relativeLayout with canvasLayoutView. Tapping a cell opens
 * PigpenFieldSelectActivity for that building. The share dialog renders relativeLayout into a
 * bitmap for the Umeng ShareAction, whose results come back through umShareListener and
 * onActivityResult.
 */
package com.brireno.pig.manage.biz.settlement.pigpenSelect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.settlement.pigpenFieldSelect.PigpenFieldSelectActivity;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfo;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;
import com.brireno.pig.manage.utils.Tools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class PigpenSelectActivity extends AppBaseActivity<IPigpenSelectPresenter> implements IPigpenSelectView {
    private static final String TAG = "PigpenSelectActivity";
    /**
     * minWidth is one grid unit in pixels (70dp), used both as the cell side and as the scale for
     * layout coordinates; left and top hold the margins of the most recently placed cell.
     */
    int minWidth,
            left,
            top;

    @Bind(R.id.mToolbar)
    Toolbar mToolbar;

    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Holds only the latest dialog built by onViewClicked; the close button and the share
     * callbacks dismiss whatever it refers to.
     */
    private Dialog shareDialog;
    private String batchId;
    /**
     * The last non-null layout received from the presenter; canvasLayoutView reads it, so it must
     * be set first.
     */
    PigpenBuildingLayoutInfoDto layoutInfoDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        minWidth = Tools.dip2px(this, 70);
        left=minWidth;
        top=minWidth;
        // initToolbar dereferences mToolbar, so it has to run after super.onCreate, once the views
        // are bound.
        initToolbar();
        batchId = getIntent().getStringExtra("batchId");
        // The result arrives later in setPigpenLayoutData; batchId is null if the extra was not
        // passed.
        getPresenter().queryBatchPigpenLayout(batchId);
    }


    /**
     * Clearing relativeLayout first keeps repeated callbacks from stacking duplicate cells.
     * Entries that are null, or that lack a location or a start point, are skipped. With minWidth
     * at 210px, a start of (2, 3) gives left 420 and top 630, and the cell is a 210px square.
     */
    private void canvasLayoutView() {
        relativeLayout.removeAllViews();
        for (int i = 0; i < layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().size(); i++) {
            if (layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i) != null) {
                if (layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i).getLocation() != null) {
                    if (layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i).getLocation().getStart() != null) {
                        left = layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i).getLocation().getStart().getX() * minWidth;
                        top = layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i).getLocation().getStart().getY() * minWidth;
                        int right = left + minWidth;
                        int bottom = top + minWidth;
                        addDefaultView(left, top, right, bottom, layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i));
                    }
                }


            }
        }
    }

    /**
     * Adds one cell as a TextView positioned only by its top-left margins. Fields with an empty id
     * stay plain white with no text; all others get shape_text_bg1 and the field's name.
     */
    private void addDefaultView(int left, int top, int right, int bottom, PigpenBuildingFieldLayoutInfo pigpenBuildingFieldLayoutInfo) {
        TextView textView = new TextView(this);
        textView.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(pigpenBuildingFieldLayoutInfo.getId())) {
            textView.setBackgroundResource(R.drawable.shape_text_bg1);
            textView.setText(pigpenBuildingFieldLayoutInfo.getName());
        }
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(minWidth);
        textView.setHeight(minWidth);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(16);

        // The field-level screen opens only when this building's own canvas size is nonzero; it
        // receives the building id as buildingId plus the batchId. Otherwise a message asks the
        // user to set up the layout first.
        textView.setOnClickListener((v) -> {
            if (pigpenBuildingFieldLayoutInfo.getCanvasSize().intValue() != 0) {
                Intent intent = new Intent(this, PigpenFieldSelectActivity.class);
                intent.putExtra("pigpenName", pigpenBuildingFieldLayoutInfo.getName());
                intent.putExtra("buildingId", pigpenBuildingFieldLayoutInfo.getId());
                intent.putExtra("batchId", batchId);
                this.startActivity(intent);
            }else {
                showMsg("您还没有设置电子栏位图.请先设置后查看...");
            }
        });
        int height1 = bottom - top;
        int width = right - left;
        RelativeLayout.LayoutParams layoutParams;
        // A zero width falls back to ten units; canvasLayoutView always passes a width of
        // minWidth, so it takes the else branch.
        if (width == 0) {
            layoutParams = new RelativeLayout.LayoutParams(minWidth * 10, height1);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(width, height1);
        }
        layoutParams.setMargins(left, top, 0, 0);

        //为 textView 设置布局参数
        textView.setLayoutParams(layoutParams);
        relativeLayout.addView(textView);

    }


    private void initToolbar() {
        mToolbar.setTitle("选择猪舍");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_select);
    }

    /**
     * 截取当前view生成bitmap并调用share分享
     * @param v 要截取的view
     * @param share_media 分享平台
     * @return 截取的bitmap
     */
    public Bitmap createBitmap2(View v, SHARE_MEDIA share_media) {
        // The bitmap matches the view's current laid-out size, so it captures the grid as it
        // appears on screen.
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // 如果不设置canvas画布为白色，则生成透明
        c.drawColor(Color.WHITE);
        v.draw(c);

        // The share completes asynchronously and reports to umShareListener; the bitmap is also
        // returned to the caller.
        UMImage image = new UMImage(this, bmp);
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
        return bmp;
    }

    @Override
    protected IPigpenSelectPresenter initPresenter() {
        return new PigpenSelectPresenter();
    }

    @Override
    public void setPigpenLayoutData(PigpenBuildingLayoutInfoDto layoutInfoDto) {
        // A null DTO and a zero canvas size end with the same message and leave the grid
        // untouched; a null DTO also keeps the previous layoutInfoDto.
        if (layoutInfoDto != null) {
            this.layoutInfoDto = layoutInfoDto;
            if (layoutInfoDto.getCanvasSize().intValue() != 0)
                canvasLayoutView();
            else
                showMsg("您还没有设置电子栏位图.请先设置后查看...");
        }else {
            showMsg("您还没有设置电子栏位图.请先设置后查看...");
        }
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // A fresh dialog is built on every tap and replaces shareDialog, so the callbacks can
        // dismiss only the newest one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pigpen_share_dialog, null);
        TextView wechat = (TextView) view.findViewById(R.id.tv_wechat);
        TextView qq = (TextView) view.findViewById(R.id.tv_qq);
        ImageView close = (ImageView) view.findViewById(R.id.image_close);
        close.setOnClickListener((v) -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });
        wechat.setOnClickListener((v) -> {
            createBitmap2(relativeLayout, SHARE_MEDIA.WEIXIN);
        });
        qq.setOnClickListener((v) -> {
            createBitmap2(relativeLayout, SHARE_MEDIA.QQ);
        });
        builder.setView(view);
        shareDialog = builder.create();
        shareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng SDK finish shares that return through another app's
        // activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Success and error both show a toast and close the dialog; a cancel does nothing, so the
     * dialog stays open for another try.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(PigpenSelectActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PigpenSelectActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
