/*
 * Form screen for recording one return visit to a farmer: farm state from a spinner, visit date,
 * rebuild scale and a remarks text. onCreate builds a single RVisitFarmerData from the intent's
 * farmer id and name with today's date. The spinner listener, the date dialog and the submit
 * button then write into that same object. Submit checks both text fields and hands the object to
 * the presenter, whose success callback saveRVisitData clears the text fields. The history link
 * opens RVisitFarmerHistoryActivity for the same farmer.
 */
package com.brireno.pig.manage.biz.rVisitFarmer;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.rVisitFarmer.history.RVisitFarmerHistoryActivity;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.RVisitFarmerData;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class rVisitFarmerActivity extends AppBaseActivity<IrVisitFarmerPresenter> implements IrVisitFarmerView {

    private static final String TAG = rVisitFarmerActivity.class.getSimpleName();

    /**
     * Farm-state choices from app state; the spinner shows them, and position pos maps back to the
     * entry whose ddCode becomes the record's farmer status.
     */
    private List<DataDefineData> farmState = new ArrayList<>();
    Toolbar myToolbar;
    NiceSpinner spinnerState;
    TextView tvTime;
    EditText editScale;
    EditText editRemarks;

    /**
     * The same instance is kept for the activity's life, so values not changed since the last save
     * carry over to the next submit.
     */
    RVisitFarmerData request;
    /**
     * Index of the selected farm state; starting at 0 makes onCreate preselect the first entry.
     */
    int pos = 0;

    String farmerId = "";
    String farmerName = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rvisit_farmer);
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                // Keeps the record's status in step with the spinner, so submit sends the choice
                // on screen.
                request.setFarmerStatus(farmState.get(pos).getDdCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    protected IrVisitFarmerPresenter initPresenter() {
        return new rVisitFarmerPresenter();
    }

    private void initToolbar() {
        myToolbar.setTitle("养户回访");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        // The label shows today via Tools.getDateString, matching the visit date set on the record
        // below.
        tvTime.setText(Tools.getDateString(new Date()));
        farmerId = getIntent().getStringExtra("farmerId");
        farmerName = getIntent().getStringExtra("farmerName");

        request = new RVisitFarmerData();
        request.setFarmerId(farmerId);
        request.setName(farmerName);
        request.setVisitDate(new Date());

        // A null farm state from app state leaves the list empty, so the spinner gets no entries
        // and no status is set.
        if (IAppState.Factory.build().getFarmState() != null)
            farmState.addAll(IAppState.Factory.build().getFarmState());

        spinnerState.attachDataSource(farmState);
        // Guarded because farmState.get(pos) on an empty list would throw.
        if (!farmState.isEmpty()) {
            spinnerState.setSelectedIndex(pos);
            request.setFarmerStatus(farmState.get(pos).getDdCode());
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                final View dialo_view = LayoutInflater.from(this).inflate(R.layout.data_time, null);
                DatePicker datePicker = (DatePicker) dialo_view.findViewById(R.id.date_time);
                datePicker.setCalendarViewShown(false);
                // The maximum is the current time, so future days cannot be picked.
                datePicker.setMaxDate(System.currentTimeMillis());
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    // DatePicker months count from 0, so month index 2 becomes 3. The text is
                    // built as year-month-day without zero padding and parsed back with
                    // Tools.getStringDate for the record.
                    String visitDate = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    tvTime.setText(visitDate);
                    request.setVisitDate(Tools.getStringDate(visitDate));
                });
                AlertDialog dialog = builder.create();
                dialog.setView(dialo_view);
                dialog.show();
                break;
            case R.id.tv_history:
                Intent intent = new Intent(this, RVisitFarmerHistoryActivity.class);
                intent.putExtra("farmerId",farmerId);
                startActivity(intent);
                break;
            case R.id.btn_submit:
                // Both fields must be non-empty. The first empty one shows its message and submit
                // stops without calling the presenter.
                if (editScale.getText() == null || TextUtils.isEmpty(editScale.getText().toString())){
                    showMsg("请输入猪场改建规模...");
                    return;
                }else if (editRemarks.getText() == null || TextUtils.isEmpty(editRemarks.getText().toString())){
                    showMsg("请输入回访概况...");
                    return;
                }else {
                    request.setContent(editRemarks.getText().toString());
                    request.setScale(Integer.parseInt(editScale.getText().toString()));
                }
                getPresenter().saveRvisitFarmerData(request);
                break;
        }
    }

    @Override
    public void saveRVisitData() {
        setUpdate(true);
        showMsg("保存成功");
        // Only the two text fields that submit requires are cleared; status, date and farmer stay
        // on the record for another entry.
        editRemarks.setText("");
        editScale.setText("");
    }
}
