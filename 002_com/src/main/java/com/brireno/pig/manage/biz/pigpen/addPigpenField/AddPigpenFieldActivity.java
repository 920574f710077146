/*
 * Screen for adding a batch of pen fields to one of a farmer's pigpens. onCreate reads the farmer
 * from the intent, asks the presenter for that farmer's pigpens, and shows them in a spinner whose
 * selection sets buildingId. The list arrives later through setPigpenListData, which refills the
 * list the adapter was built on. On commit the inputs are checked and a confirmation dialog quotes
 * the count. Only the dialog's positive button builds the FarmerPigpenFieldData and sends it for
 * saving; saveResult then reports success, flags an update and closes.
 */
package com.brireno.pig.manage.biz.pigpen.addPigpenField;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.ArrayList;
import java.util.List;

public class AddPigpenFieldActivity extends AppBaseActivity<IAddPigpenFieldPresenter> implements IAddPigpenFieldView {
    private static final String TAG = "AddPigpenFieldActivity";
    Toolbar mToolbar;
    /**
     * Built in onCreate over the result list; it shows each item in the spinner rows through its
     * toString().
     */
    ArrayAdapter arrayAdapter;
    private FarmerInfoExData farmer;
    EditText editPrefix;
    EditText editInitNum;
    EditText editCount;
    /**
     * Pigpens shown in the spinner. It starts empty and is refilled in place rather than
     * reassigned, so the adapter keeps seeing it.
     */
    List<FarmerPigpenListData> result;
    Spinner spinner;
    /**
     * Uid of the chosen pigpen, null until the spinner reports a selection; commit is refused
     * while it is empty.
     */
    String buildingId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_pigpen_field);
    }

    @Override
    protected IAddPigpenFieldPresenter initPresenter() {
        return new AddPigpenFieldPresenter();
    }

    private void initToolbar() {
        mToolbar.setTitle("新增栏位");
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
        result = new ArrayList<FarmerPigpenListData>();
        initToolbar();
        getPresenter().loadPigpenListData(farmer.getUid());
        arrayAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner_sell, result);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i,
                                       long l) {
                // The adapter returns the FarmerPigpenListData at position i, and its uid marks
                // the pigpen that will receive the new fields.
                FarmerPigpenListData selectModel = (FarmerPigpenListData) adapterView.getAdapter().getItem(i);
                buildingId = selectModel.getUid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_spinner:
                break;
            case R.id.btn_commit:
                // A pigpen must be selected and all three inputs filled before the dialog is
                // shown.
                if (TextUtils.isEmpty(buildingId)) {
                    showMsg("请选择一个猪舍");
                    return;
                }
                if (editPrefix.getText() == null || TextUtils.isEmpty(editPrefix.getText())) {
                    showMsg("请输入栏位前缀");
                    return;
                }
                if (editInitNum.getText() == null || TextUtils.isEmpty(editInitNum.getText())) {
                    showMsg("请输入猪舍号码");
                    return;
                }

                if (editCount.getText() == null || TextUtils.isEmpty(editCount.getText())) {
                    showMsg("请输入栏位数量");
                    return;
                }

                AlertMsg alertMsg = new AlertMsg();
                // The count is quoted as typed and parsed only on confirm. A count such as "abc"
                // therefore reaches the dialog and is rejected only after the user confirms.
                alertMsg.setContent("系统将为该猪舍新建" + editCount.getText().toString() + "个栏位，请确认");
                alertMsg.setTitle("系统提示");
                alertMsg.setOnNegativeClick((di, i) -> {
                    di.dismiss();
                });
                alertMsg.setOnPositiveClick((di, i) -> {
                    FarmerPigpenFieldData farmerPigpenFieldData = new FarmerPigpenFieldData();
                    farmerPigpenFieldData.setBuildingId(buildingId);
                    // Both numbers must parse as ints. For example, a count of "12" with an
                    // initNum of "1" is accepted. Text such as "1a", or a value past the int
                    // range, ends here with a message and no save.
                    try {
                        farmerPigpenFieldData.setCount(Integer.parseInt(editCount.getText().toString()));
                        farmerPigpenFieldData.setInitNum(Integer.parseInt(editInitNum.getText().toString()));
                    } catch (NumberFormatException e) {
                        showMsg("请输入有效的数字");
                        return;
                    }
                    farmerPigpenFieldData.setPrefix(editPrefix.getText().toString());
                    getPresenter().savePigpenFieldData(farmerPigpenFieldData);
                });

                showAlertMsg(alertMsg);

                break;
        }
    }

    @Override
    public void setPigpenListData(List<FarmerPigpenListData> data) {
        // Clearing and refilling, rather than assigning a new list, keeps the list the adapter
        // holds current; notifyDataSetChanged then redraws the spinner.
        result.clear();
        result.addAll(data);
        arrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveResult(String result) {
        showMsg("保存成功.");
        setUpdate(true);
        closed();
    }
}
