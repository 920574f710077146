/*
 * Edits one pig house (猪舍) record. onCreate fills the form from the FarmerPigpenListData passed in
 * the launching Intent under "data". The submit button checks the form, copies its values into a
 * new FarmerPigpenData and hands it to the presenter. When the save succeeds, the presenter calls
 * editResult, which returns that same object to the caller as "ResultData" with RESULT_OK and
 * closes the screen. The view fields are assigned by EditPigpenActivity$$ViewBinder, not by this
 * class.
 */
package com.brireno.pig.manage.biz.pigpen.editPigpen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;

public class EditPigpenActivity extends AppBaseActivity<IEditPigpenPresenter> implements IEditPigpenView {
    private static final String TAG = "EditPigpenActivity";

    Toolbar mToolbar;
    EditText editCode;
    EditText editName;
    EditText editScale;
    EditText editSort;
    RadioButton rbNormal;
    RadioButton rbProhibit;
    RadioGroup radioGroupDataStatus;
    /**
     * Built fresh on each submit and kept in a field so that editResult can hand back exactly the
     * values that were sent.
     */
    FarmerPigpenData pigpenData;
    /**
     * The record being edited. It supplies the toolbar title, the starting form values, and the
     * farmer id and uid reused on save.
     */
    private FarmerPigpenListData data;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_pigpen);
    }

    @Override
    protected IEditPigpenPresenter initPresenter() {
        return new EditPigpenPresenter();
    }

    private void initToolbar() {
        mToolbar.setTitle("编辑" + data.getBuildingName());
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                closed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is absent, the toolbar title is not set up and every input stays empty.
        data = getIntent().getParcelableExtra("data");
        if (data != null) {
            initToolbar();
            editCode.setText(data.getCode());
            editName.setText(data.getBuildingName());
            editScale.setText(data.getScale() + "");
            editSort.setText(data.getSort() + "");
            // A status that passes this check selects rbNormal and any other value selects
            // rbProhibit, so exactly one button starts checked.
            if ("normal".equals(data.getDataStatus())) {
                rbNormal.setChecked(true);
            } else {
                rbProhibit.setChecked(true);
            }
        }
    }

    /**
     * Runs when the commit button is clicked, through the binder. Code and name are required, and
     * a failed check shows a message and returns before anything is built or sent.
     */
    public void onViewClicked() {
        //简单验证
        if (editCode.getText() == null || TextUtils.isEmpty(editCode.getText())) {
            showMsg("请输入猪舍编码");
            return;
        }
        if (editName.getText() == null || TextUtils.isEmpty(editName.getText())) {
            showMsg("请输入猪舍名称");
            return;
        }
        pigpenData = new FarmerPigpenData();
        // Scale and sort are optional. If one is left blank its setter is skipped, and the new
        // object keeps whatever value it was constructed with.
        try {
            if (editScale.getText() != null && !TextUtils.isEmpty(editScale.getText())) {
                pigpenData.setScale(Integer.parseInt(editScale.getText().toString()));

            }
            if (editSort.getText() != null && !TextUtils.isEmpty(editSort.getText())) {
                pigpenData.setSort(Integer.parseInt(editSort.getText().toString()));
            }
        } catch (NumberFormatException e) {
            showMsg("请输入有效的数字");
            return;
        }
        pigpenData.setCode(editCode.getText().toString());
        pigpenData.setBuildingName(editName.getText().toString());
        // Identity comes from the opened record, not the form, so the request carries the same
        // farmer id and uid as the record being edited.
        pigpenData.setFarmerId(data.getFarmerId());
        pigpenData.setUid(data.getUid());
        // Only two status strings are ever sent: "normal" when rbNormal is checked and "disable"
        // in every other case.
        if (rbNormal.isChecked()) {
            pigpenData.setDataStatus("normal");
        } else {
            pigpenData.setDataStatus("disable");
        }
        getPresenter().editPigpenData(pigpenData);
    }

    /**
     * The presenter calls this only after a successful save. The result string is ignored and the
     * caller receives the locally built pigpenData.
     */
    @Override
    public void editResult(String result) {
        showMsg("修改成功");
        Intent intent = new Intent();
        intent.putExtra("ResultData", pigpenData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
