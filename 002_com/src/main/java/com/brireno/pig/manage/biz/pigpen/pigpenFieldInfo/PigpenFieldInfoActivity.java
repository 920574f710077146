/*
 * Shows one field entry taken from a pigpen's list, chosen by the "data" parcel and the "pos"
 * index passed in the launching intent. Delete asks for confirmation and then sends a record
 * holding only the entry's uid and the status "delete" through the presenter; on success,
 * deleteResult flags an update and closes. Edit opens EditPigpenFieldActivity with the same parcel
 * and index. On a successful result, the edited code and status are copied into the local list
 * item and the text views are refreshed from it.
 */
package com.brireno.pig.manage.biz.pigpen.pigpenFieldInfo;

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
import com.brireno.pig.manage.biz.pigpen.editPigpenField.EditPigpenFieldActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldListData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

public class PigpenFieldInfoActivity extends AppBaseActivity<IPigpenFieldInfoPresenter> implements IPigpenFieldInfoView {
    private static final String TAG = "PigpenFieldInfoActivity";

    TextView tvPigpenName;
    TextView tvCode;
    TextView tvDataStatus;
    Toolbar mToolbar;

    /**
     * Pigpen record holding the building name and the list of field entries; pos selects the entry
     * to show from that list.
     */
    private FarmerPigpenListData data;
    /**
     * The index defaults to 0 when the intent carries no "pos" extra.
     */
    private int pos;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_field_info);
    }

    @Override
    protected IPigpenFieldInfoPresenter initPresenter() {
        return new PigpenFieldInfoPresenter();
    }

    /**
     * Must run only after data is known to be non-null, because the toolbar title is read from it.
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
        pos = getIntent().getIntExtra("pos", 0);
        // Called after super.onCreate, where the base class is expected to inflate the layout and
        // bind the views, so the text views are already set.
        initViewData();
    }

    private void initViewData() {
        // The checks guard against a null parcel, a null list and a null element, but pos must
        // still lie within the list's size, because get(pos) is not bounds-checked here.
        if (data != null && data.getList() != null && data.getList().get(pos) != null) {
            initToolbar();
            tvCode.setText(data.getList().get(pos).getCode());
            tvDataStatus.setText(data.getList().get(pos).getShowDataStatus());
            tvPigpenName.setText(data.getBuildingName());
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
                // The lambda reads data and pos when the user confirms, not when the dialog is
                // built.
                alertMsg.setOnPositiveClick((dialog, which) -> {
                    FarmerPigpenFieldData farmerPigpenFieldData = new FarmerPigpenFieldData();
                    farmerPigpenFieldData.setUid(data.getList().get(pos).getUid());
                    // Only the uid and the "delete" status are filled in, so the save request
                    // identifies the entry and marks it for removal.
                    farmerPigpenFieldData.setDataStatus("delete");
                    getPresenter().deletePigpenFieldData(farmerPigpenFieldData);
                });
                showAlertMsg(alertMsg);
                break;
            case R.id.btn_edit:
                Intent intent = new Intent(this, EditPigpenFieldActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("pos", pos);
                // Request code 2 is sent, but onActivityResult checks only the result code.
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Inside this method the parameter data shadows the field, so the pigpen record is reached
        // through this.data.
        if (resultCode == RESULT_OK) {
            setUpdate(true);
            FarmerPigpenFieldData resultData = data.getParcelableExtra("ResultData");
            this.data.getList().get(pos).setCode(resultData.getCode());
            this.data.getList().get(pos).setDataStatus(resultData.getDataStatus());
            // endsWith is called on the literal, so the check passes for "normal" and for any
            // ending of it such as "al". A status like "disabled" fails it and shows "禁用"; a null
            // status would throw.
            if ("normal".endsWith(resultData.getDataStatus())) {
                this.data.getList().get(pos).setShowDataStatus("正常");
            } else {
                this.data.getList().get(pos).setShowDataStatus("禁用");
            }
            // Redraws the toolbar and text views from the updated list item.
            initViewData();
        }
    }

    @Override
    public void deleteResult(String result) {
        // The result string is ignored; any successful delete flags an update and closes the
        // screen.
        setUpdate(true);
        closed();
    }
}
