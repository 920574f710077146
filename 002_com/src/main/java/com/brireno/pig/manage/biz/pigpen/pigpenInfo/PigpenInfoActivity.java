/*
 * Shows one pigpen's code, building name, scale, sort order and status from the "data" parcel in
 * the launching intent. Delete asks for confirmation and then sends a record holding only the uid
 * and the status "delete" through the presenter; a successful reply flags an update and closes the
 * screen. Edit opens EditPigpenActivity with the same parcel. On a successful result, the returned
 * fields are copied onto the local record and the views are redrawn.
 */
package com.brireno.pig.manage.biz.pigpen.pigpenInfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.pigpen.editPigpen.EditPigpenActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

public class PigpenInfoActivity extends AppBaseActivity<IPigpenInfoPresenter> implements IPigpenInfoView {
    private static final String TAG = "PigpenInfoActivity";

    TextView tvCode;
    TextView tvName;
    TextView tvScale;
    TextView tvSort;
    TextView tvDataStatus;
    Toolbar mToolbar;

    /**
     * The pigpen record being shown, updated in place after an edit so the screen reflects it
     * without a reload.
     */
    private FarmerPigpenListData data;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_info);
    }

    @Override
    protected IPigpenInfoPresenter initPresenter() {
        return new PigpenInfoPresenter();
    }

    /**
     * Only valid once data is non-null, because the toolbar title comes from the building name.
     */
    private void initToolbar() {
        mToolbar.setTitle(data.getBuildingName());
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = getIntent().getParcelableExtra("data");
        initViewData();
    }

    private void initViewData() {
        // If the parcel is missing, the toolbar and fields are left unset rather than failing.
        if (data != null) {
            initToolbar();
            tvCode.setText(data.getCode());
            tvName.setText(data.getBuildingName());
            // Concatenating with an empty string turns the numeric scale and sort into text;
            // passing a bare int to setText would be read as a resource id instead.
            tvScale.setText(data.getScale() + "");
            tvSort.setText(data.getSort() + "");
            tvDataStatus.setText(data.getShowDataStatus());

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                AlertMsg alertMsg = new AlertMsg();
                alertMsg.setTitle("删除");
                alertMsg.setContent("确定删除该记录？");
                alertMsg.setOk("删除");
                alertMsg.setCancel("取消");
                alertMsg.setOnPositiveClick((dialog, which) -> {
                    FarmerPigpenData farmerPigpenData = new FarmerPigpenData();
                    // Only the uid and the "delete" status are sent, which is enough for the save
                    // loader to mark this pigpen for removal.
                    farmerPigpenData.setUid(data.getUid());
                    farmerPigpenData.setDataStatus("delete");
                    getPresenter().deletePigpenData(farmerPigpenData);
                });
                showAlertMsg(alertMsg);
                break;
            case R.id.btn_edit:
                Intent intent = new Intent(this, EditPigpenActivity.class);
                intent.putExtra("data", data);
                // The request code is 2, but the result handler checks only RESULT_OK.
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter data shadows the field here, so the displayed record is updated through
        // this.data.
        if (resultCode == RESULT_OK) {
            setUpdate(true);
            FarmerPigpenData resultData = data.getParcelableExtra("ResultData");
            this.data.setCode(resultData.getCode());
            this.data.setBuildingName(resultData.getBuildingName());
            this.data.setScale(resultData.getScale());
            this.data.setSort(resultData.getSort());
            this.data.setDataStatus(resultData.getDataStatus());
            // The literal's endsWith passes for "normal" or any ending of it. Any other status,
            // for example "disabled", shows "禁用", and a null status throws.
            if ("normal".endsWith(resultData.getDataStatus())) {
                this.data.setShowDataStatus("正常");
            } else {
                this.data.setShowDataStatus("禁用");
            }
            initViewData();
        }
    }

    @Override
    public void deleteResult(String result) {
        // The reply string is not used; any successful delete flags an update and closes the
        // screen.
        setUpdate(true);
        closed();
    }
}
