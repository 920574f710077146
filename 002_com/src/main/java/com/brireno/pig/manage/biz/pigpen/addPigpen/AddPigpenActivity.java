/*
 * Screen for entering a new pigpen for the farmer passed in the launching intent under "farmer".
 * On commit, onViewClicked checks the inputs, fills a FarmerPigpenData and hands it to the
 * presenter. The presenter later calls saveResult, which reports success, flags an update through
 * setUpdate(true) and closes the screen. The toolbar's up arrow also closes the screen, without
 * saving.
 */
package com.brireno.pig.manage.biz.pigpen.addPigpen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

public class AddPigpenActivity extends AppBaseActivity<IAddPigpenPresenter> implements IAddPigpenView {
    private static final String TAG = "AddPigpenActivity";
    Toolbar mToolbar;
    EditText editCode;
    EditText editName;
    EditText editScale;
    EditText editSort;
    /**
     * Read from the intent in onCreate; its uid becomes the pen's farmer id when saving.
     */
    private FarmerInfoExData farmer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_pigpen);
    }

    @Override
    protected IAddPigpenPresenter initPresenter() {
        return new AddPigpenPresenter();
    }

    private void initToolbar() {
        mToolbar.setTitle("新增栏舍");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        farmer = intent.getParcelableExtra("farmer");
        initToolbar();
    }

    public void onViewClicked() {
        // Code and name are required. Scale and sort below are optional and stay unset on the data
        // when left blank.
        if (editCode.getText() == null || TextUtils.isEmpty(editCode.getText())) {
            showMsg("请输入猪舍编码");
            return;
        }

        if (editName.getText() == null || TextUtils.isEmpty(editName.getText())) {
            showMsg("请输入猪舍名称");
            return;
        }
        FarmerPigpenData data = new FarmerPigpenData();

        // If either number fails to parse, the save stops with one shared message, and nothing
        // partial reaches the presenter. This includes text past the int range such as
        // "3000000000".
        try {
            if (editScale.getText() != null && !TextUtils.isEmpty(editScale.getText())) {
                data.setScale(Integer.parseInt(editScale.getText().toString()));
            }
            if (editSort.getText() != null && !TextUtils.isEmpty(editSort.getText())) {
                data.setSort(Integer.parseInt(editSort.getText().toString()));
            }
        } catch (NumberFormatException e) {
            showMsg("请输入正确的整数");
            return;
        }
        data.setCode(editCode.getText().toString());
        data.setBuildingName(editName.getText().toString());
        data.setFarmerId(farmer.getUid());
        // Only the request is made here; the screen stays open until saveResult arrives.
        getPresenter().savePigpenData(data);
    }

    @Override
    public void saveResult(String result) {
        showMsg("保存成功.");
        setUpdate(true);
        closed();
    }
}
