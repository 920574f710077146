/*
 * Screen for recording a follow-up with an intention farmer. onCreate builds one
 * IntentionFarmerFollowUpRequest. It fills in the organisation, follower and date from the login
 * info and the farmer uid from the intent, then asks the presenter for the status list. The
 * spinner listener, the remarks watcher and the date dialog keep writing into that same request
 * until submit sends it. setStatusData picks the spinner entry that matches the farmer's current
 * status. saveIntentionData and onActivityResult react to results from the presenter and from the
 * farmer info screen.
 */
package com.brireno.pig.manage.biz.intentionFarmer.follow;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.brireno.pig.manage.biz.intentionFarmer.IntentionFarmerInfoActivity;
import com.brireno.pig.manage.biz.intentionFarmer.history.IntentionFarmerHistoryActivity;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerFollowUpRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerStatusData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class IntentionFarmerFollowActivity extends AppBaseActivity<IIntentionFarmerFollowPresenter>
        implements IIntentionFarmerFollowView {
    private static final String TAG = "IntentionFarmerFollowActivity";
    /**
     * Filled by the view binder and set back to null by its unbind.
     */
    Toolbar myToolbar;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    NiceSpinner spinnerState;
    TextView tvTime;
    EditText editRemarks;


    /**
     * Copy of the loaded statuses that the spinner listener indexes by position. It stays empty
     * unless both the list and farmerDto were present when setStatusData ran.
     */
    List<IntentionFarmerStatusData> statusDatas = new ArrayList<>();
    /**
     * Selected spinner index, shared by the listener and setStatusData so that a reload starts
     * from the last choice.
     */
    int pos = 0;
    /**
     * The single request that every listener edits in place and that submit sends. It is created
     * in onCreate.
     */
    IntentionFarmerFollowUpRequest request;
    IntentionFarmerDto farmerDto;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_intention_farmer_follow);
        // Each selection parses the chosen entry's code as an int and stores it as the status to
        // save, so codes must be numeric strings.
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                request.setIntentionFarmerStatus(
                        Integer.parseInt(statusDatas.get(pos).getCode()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        editRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text is stored as an empty opinion rather than keeping the old value. Clearing
            // the field after a save therefore also clears the opinion and blocks a blank
            // resubmit.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    request.setOpinion(s.toString());
                }else{
                    request.setOpinion("");
                }

            }
        });
    }

    @Override
    protected IIntentionFarmerFollowPresenter initPresenter() {
        return new IntentionFarmerFollowPresenter();
    }

    private void initToolbar() {
        myToolbar.setTitle("意向养户跟进");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The home button closes the screen, and every item is reported as handled.
     */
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
        // The request must exist before getIntentionFarmerStatus runs, because setStatusData
        // writes the farmer status into it.
        request = new IntentionFarmerFollowUpRequest();
        LoginInfo info = IAppState.Factory.build().getLoginInfo();
        if (info != null) {
            // A missing organisation gives an empty organisation id instead of null.
            String orgId = info.getOrganize(this) == null ? ""
                    : info.getOrganize(this).getUid();
            String userId = info.getUid();
            request.setOrganizeId(orgId);
            request.setFollowerId(userId);
            request.setFollowUpDate(new Date());
        }
        farmerDto = getIntent().getParcelableExtra("farmerInfo");
        tvTime.setText(Tools.getDateString(new Date()));
        if (farmerDto != null) {
            tvName.setText(farmerDto.getName() == null ? "" : "" + farmerDto.getName());
            tvPhone.setText(farmerDto.getPhone() == null ? "" : "" + farmerDto.getPhone());
            // The region names are joined with no separator, and only the street address has a
            // null guard.
            tvAddress.setText(farmerDto.getProvinceName() + farmerDto.getCityName()
                    + farmerDto.getCountyName() + farmerDto.getTownName()
                    + (farmerDto.getAddress() == null ? "" : "" + farmerDto.getAddress()));
            request.setIntentionFarmerUid(farmerDto.getUid());
        }
        getPresenter().getIntentionFarmerStatus();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the phone starts a call intent with a tel: URI, but only when the phone text
            // is non-empty.
            case R.id.tv_phone:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.CALL");
                if (!TextUtils.isEmpty(tvPhone.getText())) {
                    intent.setData(Uri.parse("tel:" + tvPhone.getText()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_time:
                View view1 = LayoutInflater.from(this).inflate(R.layout.data_time,null);
                DatePicker dateTime = (DatePicker) view1.findViewById(R.id.date_time);
                dateTime.setCalendarViewShown(false);
                // The latest date that can be picked is now, so future dates are blocked.
                dateTime.setMaxDate(System.currentTimeMillis());
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    // DatePicker counts months from 0, so one is added: picking the fifth month
                    // gives getMonth 4 and the text contains -5-. Day and month are not
                    // zero-padded.
                    String time = dateTime.getYear() + "-" + (dateTime.getMonth()+1)
                            + "-" + dateTime.getDayOfMonth();
                    tvTime.setText(time);
                    // The displayed text is turned back into a Date with Tools.getStringDate, so
                    // the label and the request both follow the picked day.
                    request.setFollowUpDate(Tools.getStringDate(time));
                });
                AlertDialog dialog = builder.create();
                dialog.setView(view1);
                dialog.show();
                break;
            case R.id.tv_history:
                Intent intent1 = new Intent(this, IntentionFarmerHistoryActivity.class);
                intent1.putExtra("farmerId",farmerDto.getUid());
                startActivity(intent1);
                break;
            case R.id.img_arrow:
                Intent intent2 = new Intent(this, IntentionFarmerInfoActivity.class);
                intent2.putExtra("farmerInfo", farmerDto);
                // Uses request code 100, but onActivityResult checks only the result code.
                startActivityForResult(intent2, 100);
                break;
            case R.id.btn_submit:
                // Submit needs non-empty remarks. Otherwise a prompt is shown and nothing is sent.
                if (TextUtils.isEmpty(request.getOpinion())){
                    showMsg("请输入跟进信息...");
                }else{
                    getPresenter().saveIntentionFarmerData(request);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the spinner. If both the list and the farmer exist, it copies the list, sets the
     * status from the current index, then scans for the entry whose numeric code equals the
     * farmer's status. With codes 1, 2 and 3 and a farmer status of 2, the scan sets pos to 1 and
     * selects it. There is no break, so the last matching code wins.
     */
    @Override
    public void setStatusData(List<IntentionFarmerStatusData> statusData) {
        spinnerState.attachDataSource(statusData);
        spinnerState.setSelectedIndex(pos);
        if (statusData != null && farmerDto != null) {
            statusDatas.addAll(statusData);
            request.setIntentionFarmerStatus(
                    Integer.parseInt(statusData.get(pos).getCode()));
            // select the entry matching the farmer's current status
            for (int i = 0; i < statusData.size(); i++) {
                if (farmerDto.getStatus() == Integer.parseInt(statusData.get(i).getCode())) {
                    pos = i;
                    spinnerState.setSelectedIndex(pos);
                    request.setIntentionFarmerStatus(
                            Integer.parseInt(statusData.get(pos).getCode()));
                }
            }
        }
    }

    /**
     * Clearing the remarks fires the text watcher, which resets the request's opinion to empty for
     * the next entry.
     */
    @Override
    public void saveIntentionData() {
        setUpdate(true);
        showMsg("保存成功");
        editRemarks.setText("");
    }

    /**
     * Any successful return refreshes the displayed farmer from the returned data. A successful
     * return with no data closes this screen instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setUpdate(true);
            if(data != null) {
                farmerDto = data.getParcelableExtra("farmerInfo");
                if (farmerDto != null) {
                    tvName.setText(farmerDto.getName() == null ? "" : "" + farmerDto.getName());
                    tvPhone.setText(farmerDto.getPhone() == null ? "" : "" + farmerDto.getPhone());
                    tvAddress.setText(farmerDto.getProvinceName() + farmerDto.getCityName()
                            + farmerDto.getCountyName() + farmerDto.getTownName()
                            + (farmerDto.getAddress() == null ? "" :
                            "" + farmerDto.getAddress()));
                }
            }else{
                closed();
            }

        }
    }
}
