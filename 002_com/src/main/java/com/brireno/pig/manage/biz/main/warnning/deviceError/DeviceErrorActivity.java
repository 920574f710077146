/*
 * Handles a single monitoring-device alarm. onCreate reads warningId from the intent, seeds
 * resultDto with it and asks the presenter for the alarm details, which come back through
 * initViewData and fill the text views. Text typed in the remark box is copied into resultDto as
 * it changes. Submit sends resultDto, and on success showDoMsg shows a message, marks the screen
 * as updated and closes it.
 */
package com.brireno.pig.manage.biz.main.warnning.deviceError;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;

public class DeviceErrorActivity extends AppBaseActivity<IDeviceErrorPresenter> implements IDeviceErrorView {

    private static final String TAG = "DeviceErrorActivity";
    Toolbar mToolbar;
    TextView tvFarmerName;
    TextView tvDeviceAddr;
    TextView tvDeviceType;
    TextView tvErrorType;
    EditText editAbnormal;

    private String farmerId;

    private String warningId;
    /**
     * Built in onCreate and carrying the warning id and the latest remark. This one object is what
     * submit sends.
     */
    private AlarmDealResultDto resultDto;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_device_error);
    }

    @Override
    protected IDeviceErrorPresenter initPresenter() {
        return new DeviceErrorPresenter();
    }

    @Override
    public void initViewData(VoidCheckAlarmData body) {
        // If the body, its farmer info or its outside alarm info is missing, nothing is filled in
        // and the fields keep their layout text.
        if (body !=null&& body.getFarmerInfo() !=null&& body.getOutsideAlarmInfo()!=null){
            tvFarmerName.setText(body.getFarmerInfo().getFarmerName());
            tvDeviceAddr.setText(body.getOutsideAlarmInfo().getDeviceAddr());
            tvDeviceType.setText(body.getOutsideAlarmInfo().getDeviceType());
            tvErrorType.setText(body.getOutsideAlarmInfo().getMsg());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the text watcher and the submit button can write to or send it.
        resultDto=new AlarmDealResultDto();
        initToolbar();
        // Null when the intent has no "warningId" extra; it is then stored and sent as is.
        warningId = getIntent().getStringExtra("warningId");
        resultDto.setWarningId(warningId);
        getPresenter().getAlarmInitData(warningId);

        editAbnormal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both branches store the current text, so clearing the box stores an empty remark
            // rather than keeping the old one.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    resultDto.setRemark(s.toString());
                }else {
                    resultDto.setRemark(s.toString());
                }
            }
        });

    }

    private void initToolbar() {
        mToolbar.setTitle("监控设备预警");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
            // Returns true so the superclass never sees the home item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDoMsg(String msg) {
        // The msg argument is ignored; the screen always shows its own fixed success text.
        showMsg("提交成功");
        setUpdate(true);
        closed();
    }

    /**
     * Sends the resultDto as it stands, with the remark from the last text change.
     */
    public void onViewClicked() {
        getPresenter().saveVoidCheckResult(resultDto);
    }
}
