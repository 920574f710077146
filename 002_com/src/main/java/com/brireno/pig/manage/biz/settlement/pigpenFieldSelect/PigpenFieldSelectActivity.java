/*
 * Shows one pig building's field layout as a grid of TextViews and lets the user share a snapshot
 * of it. onCreate reads the building id, batch id and name from the Intent and asks the presenter
 * for the layout. The presenter later calls setPigpenFieldLayoutData, which groups the elements
 * into rows and adds a title cell plus one cell per element to relativeLayout. The share button
 * opens a dialog. Its WeChat or QQ choice renders relativeLayout to a bitmap and hands it to the
 * share SDK, whose callbacks close the dialog.
 */
package com.brireno.pig.manage.biz.settlement.pigpenFieldSelect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutElement;
import com.brireno.pig.manage.utils.Tools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

/**
 * 栏位图
 */

public class PigpenFieldSelectActivity extends AppBaseActivity<IPigpenFieldSelectPresenter> implements IPigpenFieldSelectView {

    private static final String TAG = "PigpenFieldSelectActivity";
    // 视图由 PigpenFieldSelectActivity$$ViewBinder 绑定
    Toolbar mToolbar;
    TextView tvMsg;
    RelativeLayout relativeLayout;


    List<PigpenBuildingFieldLayoutElement> layoutInfoDto;
    /**
     * Pixel offsets of the cell being placed, used as scratch state by setPigpenFieldLayoutData;
     * the starting values set in onCreate are always overwritten before use.
     */
    int top;
    int left;
    /**
     * Cell size in pixels, 60dp wide and 70dp tall once onCreate runs; every grid coordinate is
     * multiplied by these, so they must be set before any layout data arrives.
     */
    int minWidth;
    int minHeight;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_field_select);
    }

    /**
     * Draws v into a new ARGB_8888 bitmap of the same size over a white fill, then starts a share
     * of it to media, with umShareListener receiving the outcome. v must already be laid out,
     * because Bitmap.createBitmap rejects a zero width or height.
     */
    public Bitmap createBitmap2(View v,SHARE_MEDIA media) {
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.draw(c);
        UMImage image = new UMImage(this, bm);//bitmap文件
        new ShareAction(this).setPlatform(media).withMedia(image).setCallback(umShareListener).share();
        return bm;
    }



    /**
     * Success and error both show a toast and close the share dialog. Cancel does nothing, so the
     * dialog stays open for another try.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(PigpenFieldSelectActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PigpenFieldSelectActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();

            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes are computed first because the layout callback multiplies grid coordinates by
        // them; for example, at a density of 2.0 they are 120 by 140 pixels.
        minWidth=Tools.dip2px(this,60);
        minHeight=Tools.dip2px(this,70);
        left=minWidth;
        top=minHeight;

        // Uses mToolbar and tvMsg, so it relies on the views being bound by the time
        // super.onCreate returns.
        initToolbar();

        // A missing extra shows as the text null, since string concatenation turns a null
        // reference into null.
        String pigpenName = getIntent().getStringExtra("pigpenName");
        tvMsg.setText("猪舍名称:  " + pigpenName);
        String buildingId = getIntent().getStringExtra("buildingId");
        String batchId = getIntent().getStringExtra("batchId");
        // The result arrives later through setPigpenFieldLayoutData.
        getPresenter().queryBatchPigpenFieldLayout(buildingId,batchId);

    }

    /**
     * Adds one cell for model in the rectangle from (startLeft, startTop) to (endLeft, endTop),
     * placed by left and top margins in relativeLayout. Type LW shows the herd count above the
     * name on a drawable background, type GD gets a light grey fill, and any other type stays
     * white. A biosafety status other than "00", null included since equals is called on the
     * literal, turns the cell red with white text and makes a tap show a warning.
     */
    private void addDefaultView(int startLeft, int startTop, int endLeft, int endTop,PigpenBuildingFieldLayoutElement model) {
        TextView textView = new TextView(this);
        textView.setBackgroundColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(minWidth);
        textView.setHeight(minWidth);
        textView.setTextColor(Color.parseColor("#000000"));
       textView.setTextSize(16);
        if ("LW".equals(model.getType())) {
            textView.setBackgroundResource(R.drawable.shape_text_bg1);

            textView.setText(MessageFormat.format("{0}\n\n{1}",model.getPigherds(),model.getName()));

        } else if ("GD".equals(model.getType())) {
            textView.setBackgroundColor(Color.parseColor("#FFF5F6F6"));
        }

//        非正常状态 标红
        if (!"00".equals(model.getBiosafetyStatus())) {
            textView.setBackgroundColor(Color.parseColor("#FB4545"));
            textView.setTextColor(Color.parseColor("#ffffff"));
        }
//        非正常状态 弹窗提示
        textView.setOnClickListener(v -> {
            if (!"00".equals(model.getBiosafetyStatus())) {
                showMsg("当前栏位生物安全状态为异常!!");
            }
        });
        // The layout size comes from end minus start, which is minWidth by minHeight for every
        // call made here.
        RelativeLayout.LayoutParams relationLayout= new RelativeLayout.LayoutParams(endLeft-startLeft,endTop-startTop);
        relationLayout.setMargins(startLeft,startTop,0,0);
        textView.setLayoutParams(relationLayout);
        relativeLayout.addView(textView);
    }

    /**
     * Adds the row's header cell: for type LW a two-line legend matching the LW cell's
     * count-over-name text, for GD the label 过道, and an empty cell for any other type.
     */
    private void addTitleView(int startLeft, int startTop, int endLeft, int endTop,PigpenBuildingFieldLayoutElement model) {

        TextView textView = new TextView(this);
        if ("LW".equals(model.getType()))
            textView.setText("存栏数\n\n栏位号");
        else if ("GD".equals(model.getType()))
            textView.setText("过道");

        textView.setGravity(Gravity.CENTER);
        textView.setWidth(minWidth);
        textView.setHeight(minWidth);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(15);

        RelativeLayout.LayoutParams relationLayout= new RelativeLayout.LayoutParams(endLeft-startLeft,endTop-startTop);

        relationLayout.setMargins(startLeft,startTop,0,0);
        textView.setLayoutParams(relationLayout);
        relativeLayout.addView(textView);
    }


    /**
     * Elements are grouped by getY into rows and each row is sorted by getX. Every element with a
     * start location is drawn one column right of its start x, so the column at its start x is
     * free for the row title. This method only adds views. Null or empty input shows a hint
     * message instead.
     */
    @Override
    public void setPigpenFieldLayoutData(List<PigpenBuildingFieldLayoutElement> layoutInfoDto) {

        this.layoutInfoDto=layoutInfoDto;

        if(layoutInfoDto!=null&&layoutInfoDto.size()!=0){
            // Map iteration order does not matter, because each view is placed by absolute
            // margins.
            Map<Integer, List<PigpenBuildingFieldLayoutElement>> modelMap = Stream.of(layoutInfoDto).collect(Collectors.groupingBy(x->x.getY()));

            for (List<PigpenBuildingFieldLayoutElement> modelList:modelMap.values()) {
                List<PigpenBuildingFieldLayoutElement> list=Stream.of(modelList).sortBy(x->x.getX()).collect(Collectors.toList());
                for (int i = 0; i <list.size(); i++) {

                    // Elements without a location or start point are skipped; if the first element
                    // of a sorted row is skipped, that row gets no title.
                    if(list.get(i)!=null&&
                            list.get(i).getLocation()!=null&&
                            list.get(i).getLocation().getStart()!=null
                            ){
                        // Example: a start point of (2, 3) puts the title at left 2*minWidth, top
                        // 3*minHeight, and the cell at left 3*minWidth on the same top.
                        left=list.get(i).getLocation().getStart().getX()*minWidth;
                        top=list.get(i).getLocation().getStart().getY()*minHeight;
//                        每行首列添加标题
                        if(i==0)
                        addTitleView(left,top,left+minWidth,top+minHeight,list.get(i));

                        left=(list.get(i).getLocation().getStart().getX())*minWidth+minWidth;
                        top=list.get(i).getLocation().getStart().getY()*minHeight;

                        addDefaultView(left,top,left+minWidth,top+minHeight,list.get(i));

                    }
                }
            }
        }else
        showMsg("您还没有设置电子栏位图.请先设置后查看...");

    }


    private void initToolbar() {
        //*****setToolBar**************************************
        mToolbar.setTitle("栏位");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        // Must follow setSupportActionBar, which installs this toolbar as the bar that
        // getSupportActionBar returns.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 是否是系统ActionBar的home键
        if (item.getItemId() == android.R.id.home) {
            // The up arrow enabled in initToolbar closes the screen; other items get the default
            // handling.
            this.closed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected IPigpenFieldSelectPresenter initPresenter() {
        return new PigpenFieldSelectPresenter();
    }


    /**
     * The share dialog most recently built, replaced on each tap of the share button and read by
     * the close icon and the share callbacks.
     */
    private Dialog shareDialog;


    /**
     * Bound to the share button by the view binder. It builds a dialog from pigpen_share_dialog,
     * where the WeChat and QQ entries snapshot relativeLayout and share it, and the close icon
     * dismisses it.
     */
    public void onViewClicked() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.pigpen_share_dialog, null);
        TextView tvWeChat = (TextView) inflate.findViewById(R.id.tv_wechat);
        TextView tvQQ = (TextView) inflate.findViewById(R.id.tv_qq);
        ImageView con_iv = (ImageView) inflate.findViewById(R.id.image_close);

        /**
         * 关闭
         */
        con_iv.setOnClickListener(v -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }

        });

        /**
         * 微信分享
         */
        tvWeChat.setOnClickListener(v -> {
            createBitmap2(relativeLayout,SHARE_MEDIA.WEIXIN);

        });

        /**
         * QQ分享
         */
        tvQQ.setOnClickListener(v -> {
            createBitmap2(relativeLayout,SHARE_MEDIA.QQ);

        });


        dialog.setView(inflate);
        // Assigned before show, so the listeners above, which read shareDialog when tapped, see
        // this dialog.
        shareDialog = dialog.create();
        shareDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share SDK so a share started from createBitmap2 can finish
        // and report through umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
