/*
 * Collects a remark and at least one photo for a material request passed in through the intent,
 * then hands the completed request to the presenter for saving. A boolean extra decides whether
 * the remark explains going over budget or a shortfall in last stage's feed pick-up. Photos come
 * from a picker and are edited in a gallery screen; onActivityResult handles both by request code,
 * while the list itself lives in the AddPhotoBiggerView. The presenter replies through
 * commitSuccess or setError.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

public class RequestFeedOAActivity extends AppBaseActivity<IRequestFeedPresenter> implements IRequestFeedView {

    MaterielsRequest request;

    Toolbar toolbar;
    AddPhotoBiggerView mphoto;
    EditText editRemarks;

    private boolean submit = true;
    /**
     * Defaults to true, also when the intent lacks the extra; false switches the hint and the
     * missing-remark message to the shortfall wording.
     */
    private boolean isOverPlan = true;


    /**
     * Checks stop at the first failure: request present, remark non-empty, then at least one
     * photo; the remark is stored in the request before the photo check. For example, with
     * isOverPlan false and an empty remark the user sees the shortfall prompt and nothing is sent.
     */
    public void onCommit(){

        if(!submit){
            return;
        }

        if(request == null){
            showMsg("数据提交错误,请检查数据后重试.");
            return;
        }

        if(editRemarks.getText() == null || TextUtils.isEmpty(editRemarks.getText().toString())){
            if(isOverPlan){
                showMsg("请输入超预算原因.");
            }else {
                showMsg("请输入上阶段饲料领用不足原因.");
            }
            return;
        }
        request.setOverPlanNote(editRemarks.getText().toString());

        // The photo list is read from the grid adapter, so it holds whatever mix of local paths
        // and web URLs the view currently shows; the presenter tells them apart.
        AddPhotoBiggerView.GridAdapter gridAdapter = (AddPhotoBiggerView.GridAdapter) mphoto.getAdapter();
        List<String> paths = gridAdapter.getData();
        if(paths == null||paths.size() == 0){
            showMsg("请至少上传一张图片");
            return;
        }
        request.setPicUrls(paths);
        submit = false;
        getPresenter().saveFeedInfoRequest(request);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // editRemarks is used right after this call, so the views must already be bound by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);

        request = getIntent().getParcelableExtra("request");
        isOverPlan = getIntent().getBooleanExtra(Constants.INTENT_EXTRA_BOOLEAN,true);
        if(!isOverPlan){
            editRemarks.setHint("请说明上阶段饲料领用不足原因");
        }

        initToolbar();
        mphoto.setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onRemoveClick(int position) {

            }

            @Override
            public void onAddClick(int surplus) {
                // Request code 100 ties the picker's result to the branch in onActivityResult that
                // appends the chosen paths; each pick is capped at four images.
                Matisse.from(RequestFeedOAActivity.this)
                        .choose(MimeType.ofImage())//只显示图片
                        .capture(true)//是否提供拍照功能
                        .countable(true)//true:选中后显示数字;false:选中后显示对号
                        .maxSelectable(4)//选择照片上限
                        .captureStrategy(new CaptureStrategy(true,"com.brireno.pig.manage.fileProvider"))
                        //参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2为FileProvider的authorities
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine())//图片加载方式
                        .forResult(100);
            }

            @Override
            public void onItemClick(int position) {
                // Sends a copy of the current photo list and the tapped position; request code 101
                // makes onActivityResult replace the whole list with the gallery's "result" list.
                Intent intent = new Intent();
                intent.setClass(RequestFeedOAActivity.this, PhotoGalleryActivity.class);
                ArrayList<String> paths = new ArrayList<String>();
                paths.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data", paths);
                intent.putExtra("pos", position);
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                ArrayList<String> paths = new ArrayList<String>();
                // Matisse.obtainPathResult gives file paths of the chosen images, which are
                // appended after the photos already shown.
                for (String uri : Matisse.obtainPathResult(data)) {
                    paths.add(uri);
                }
                mphoto.addPhotoData(paths);
            } else if (requestCode == 101) {
                ArrayList<String> paths = data.getStringArrayListExtra("result");
                mphoto.setPhotoData(paths);
            }
        }
    }

    private void initToolbar() {
        toolbar.setTitle("申请领料");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_request_feed_oa);
    }

    @Override
    protected IRequestFeedPresenter initPresenter() {
        return new RequestFeedPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar menu shows no items.
        return true;
    }

    @Override
    public void setError(String s) {
        submit = true;
    }

    @Override
    public void setSpinnerData(List<PorkerBatchProfilesExModel> data) {

    }

    @Override
    public void setBatchInfoData(BatchAndFodderListModel data) {

    }

    @Override
    public void commitSuccess(String s) {
        submit = true;
        showMsg("提交成功");
        setUpdate(true);
        closed();
    }


}
