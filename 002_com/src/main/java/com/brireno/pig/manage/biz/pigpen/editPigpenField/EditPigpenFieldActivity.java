/*
 * Edits one pen (栏位) inside a pig house. The launching Intent carries the whole house as "data"
 * plus an index "pos" into its pen list, and onCreate fills the form from the selected pen. Submit
 * builds a FarmerPigpenFieldData that the presenter saves. On success, editResult returns that
 * object as "ResultData" with RESULT_OK and closes the screen.
 */
package com.brireno.pig.manage.biz.pigpen.editPigpenField;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;

public class EditPigpenFieldActivity extends AppBaseActivity<IEditPigpenFieldPresenter> implements IEditPigpenFieldView {
    private static final String TAG = "EditPigpenFieldActivity";

    Toolbar mToolbar;
    TextView tvPigpenName;
    EditText editCode;
    RadioButton rbNormal;
    RadioButton rbProhibit;
    /**
     * The parent house. Its uid becomes the building id on save, and its name fills the title and
     * the read-only name label.
     */
    private FarmerPigpenListData data;
    private FarmerPigpenFieldData fieldData;
    /**
     * Index of the pen within data.getList(). It defaults to 0 when the extra is missing, and
     * onCreate and onViewClicked both read the same entry through it.
     */
    private int pos;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_pigpen_field);
    }

    @Override
    protected IEditPigpenFieldPresenter initPresenter() {
        return new EditPigpenFieldPresenter();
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
        data = getIntent().getParcelableExtra("data");
        pos = getIntent().getIntExtra("pos", 0);
        // The form is filled only when the house, its list and the entry at pos are all present.
        // For example, a list of three pens with pos 1 loads the second pen.
        if (data != null && data.getList() != null && data.getList().get(pos) != null) {
            initToolbar();
            editCode.setText(data.getList().get(pos).getCode());
            tvPigpenName.setText(data.getBuildingName());
            // A status that passes this check selects rbNormal, and anything else selects
            // rbProhibit.
            if ("normal".equals(data.getList().get(pos).getDataStatus())) {
                rbNormal.setChecked(true);
            } else {
                rbProhibit.setChecked(true);
            }
        }
    }

    /**
     * Only the pen code is required here. The house name is shown in a TextView and cannot be
     * edited.
     */
    public void onViewClicked() {
        //简单验证
        if (editCode.getText() == null || TextUtils.isEmpty(editCode.getText())) {
            showMsg("请输入栏位编码");
            return;
        }
        fieldData = new FarmerPigpenFieldData();
        // The building id is the house's uid and the record uid is the pen's own uid, so the
        // request names both the parent house and the chosen pen.
        fieldData.setBuildingId(data.getUid());
        fieldData.setCode(editCode.getText().toString());
        fieldData.setUid(data.getList().get(pos).getUid());
        // Only "normal" or "disable" is ever sent, following the checked radio button.
        if (rbNormal.isChecked()) {
            fieldData.setDataStatus("normal");
        } else {
            fieldData.setDataStatus("disable");
        }
        getPresenter().editPigpenFieldData(fieldData);
    }

    /**
     * The server's string is not used. The caller gets fieldData exactly as it was built on
     * submit.
     */
    @Override
    public void editResult(String result) {
        showMsg("修改成功");
        Intent intent = new Intent();
        intent.putExtra("ResultData", fieldData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
