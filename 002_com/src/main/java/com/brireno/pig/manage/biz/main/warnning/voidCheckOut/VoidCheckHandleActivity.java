/*
 * Screen for handling an outside-monitoring alarm. On create it asks the presenter for the alarm
 * by the warningId intent extra, and initViewData later fills in the farmer, camera, time range,
 * picture banner and feedback choices. One AlarmDealResultDto is built up while the user picks a
 * feedback type in the grid, edits a remark box or chooses in the business list. The submit click
 * then sends it through the presenter. Visibility of the list and the two text boxes follows the
 * chosen code "00", "01" or "99", and an alarm that already has feedback is shown read-only with
 * its saved answer reselected.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckOut;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.CheckVoidNormalBusinessAdapter;
import com.brireno.pig.manage.adapter.CheckVoidResultAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmInitData;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.NoScrollGridView;
import com.brireno.pig.manage.view.NoScrollListView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class VoidCheckHandleActivity extends AppBaseActivity<IVoidCheckHandlePresenter> implements IVoidCheckHandleView {


    private static final String TAG = "VoidCheckHandleActivity";
    Toolbar mToolbar;
    TextView tvFarmerName;
    TextView tvCamera;
    TextView tvStartVideo;
    TextView tvStartTime;
    TextView tvEndTime;
    NoScrollGridView gridview;
    NoScrollListView listview;
    EditText editAbnormal;
    EditText editOther;
    Banner banner;
    Button btnSubmit;

    private String warningId;

    /**
     * Feedback types from the loaded alarm; grid positions index this list directly, so a clicked
     * position maps straight to its code.
     */
    private List<VoidCheckAlarmInitData> feedBackType;
    private CheckVoidResultAdapter resultAdapter;
    /**
     * Single result object filled in place by the grid, both text boxes and the business adapter,
     * then submitted as a whole.
     */
    private AlarmDealResultDto resultDto;
    /**
     * Stream URL taken from the alarm and passed to the video screen; it stays empty until the
     * load succeeds.
     */
    private String videoUrl = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_void_check_out);
    }

    @Override
    protected IVoidCheckHandlePresenter initPresenter() {
        return new VoidCheckHandlePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are used right after this call, so they must already be bound when the base
        // onCreate returns.
        super.onCreate(savedInstanceState);

        banner.updateBannerStyle(2);

        feedBackType = new ArrayList<>();
        resultDto = new AlarmDealResultDto();

        initToolbar();


        // The same id goes into the dto and the load request, so the saved result refers to the
        // alarm being shown.
        warningId = getIntent().getStringExtra("warningId");
        resultDto.setWarningId(warningId);

        // The load is asynchronous and its answer arrives in initViewData, which writes into
        // feedBackType and resultDto, so both are created beforehand.
        getPresenter().getAlarmInitData(warningId);


        // Any edit, clearing the box included, copies the full text into the result's remark.
        editAbnormal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s))
                    resultDto.setRemark(s.toString());
                else {
                    resultDto.setRemark(s.toString());
                }
            }
        });
        // This box writes the same remark field, so the last box edited decides the remark that
        // gets submitted.
        editOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s))
                    resultDto.setRemark(s.toString());
                else {
                    resultDto.setRemark(s.toString());
                }
            }
        });
    }


    private void initToolbar() {
        mToolbar.setTitle("场外监控预警");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen instead of falling through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDoMsg(String msg) {
        // Fixed success text, then the screen is marked as updated before it closes, so the result
        // only leaves once the save succeeded.
        showMsg("提交成功");
        setUpdate(true);
        closed();
    }

    @Override
    public void initViewData(VoidCheckAlarmData data) {
        // A null result leaves every widget untouched.
        if (data != null) {
            // Kept for the video link in onViewClicked.
            videoUrl = data.getOutsideAlarmInfo().getRtspUrl();
            tvFarmerName.setText("" + data.getFarmerInfo().getFarmerName());
            tvCamera.setText("" + data.getOutsideAlarmInfo().getCameraName());
            tvStartTime.setText("" + Tools.getDateStringHM(data.getOutsideAlarmInfo().getBeginDate()));
            tvEndTime.setText("" + Tools.getDateStringHM(data.getOutsideAlarmInfo().getEndDate()));
            // The picture URLs become banner entries, each drawn by GlideImageLoader once start()
            // runs.
            banner.setImages(data.getOutsideAlarmInfo().getPicUrls()).setImageLoader(new GlideImageLoader()).start();

            // Without feedback types the grid gets no adapter or click handling.
            if (data.getFeedBackType() != null && data.getFeedBackType().size() > 0) {
                feedBackType.addAll(data.getFeedBackType());
                resultAdapter = new CheckVoidResultAdapter(this, feedBackType);
                gridview.setAdapter(resultAdapter);
                // Preselects the first type's code, so submitting without tapping the grid sends
                // that code.
                resultDto.setFeedback(feedBackType.get(0).getCode());
                gridview.setOnItemClickListener((parent, view, position, id) -> {
                    resultAdapter.setSelectPos(position);
                    resultDto.setFeedback(feedBackType.get(position).getCode());
                    // Each code shows exactly one input: "00" the business list, "01" the abnormal
                    // box, "99" the other box. Other codes leave visibility unchanged.
                    switch (feedBackType.get(position).getCode()) {
                        case "99":
                            listview.setVisibility(View.GONE);
                            editAbnormal.setVisibility(View.GONE);
                            editOther.setVisibility(View.VISIBLE);
                            break;
                        case "01":
                            listview.setVisibility(View.GONE);
                            editAbnormal.setVisibility(View.VISIBLE);
                            editOther.setVisibility(View.GONE);
                            break;
                        case "00":
                            listview.setVisibility(View.VISIBLE);
                            editAbnormal.setVisibility(View.GONE);
                            editOther.setVisibility(View.GONE);
                            break;
                    }
                });
            }
            // The business list comes from the first feedback type's second-level items, and the
            // adapter receives resultDto, the same object that is later submitted.
            CheckVoidNormalBusinessAdapter adapter = null;
            if (data.getFeedBackType() != null && data.getFeedBackType().size() > 0) {
                adapter = new CheckVoidNormalBusinessAdapter(this,
                        data.getFeedBackType().get(0).getFeedBackSec(), resultDto);
                listview.setAdapter(adapter);
            }
            // A non-null feedback means the alarm was already handled: every input is disabled,
            // submit and the video link are hidden, and the stored answer is replayed.
            if (data.getFeedBack() != null) {
                gridview.setEnabled(false);
                listview.setEnabled(false);
                listview.setFocusable(false);
                editOther.setEnabled(false);
                editAbnormal.setEnabled(false);
                btnSubmit.setVisibility(View.GONE);
                tvStartVideo.setVisibility(View.INVISIBLE);
                switch (data.getFeedBack()) {
                    case "99":
                        // Saved codes map to fixed grid positions ("00" to 0, "01" to 1, "99" to
                        // 2), so the types must arrive in that order.
                        resultAdapter.setSelectPos(2);
                        listview.setVisibility(View.GONE);
                        editAbnormal.setVisibility(View.GONE);
                        editOther.setVisibility(View.VISIBLE);
                        editOther.setText(data.getRemark());
                        break;
                    case "01":
                        resultAdapter.setSelectPos(1);
                        listview.setVisibility(View.GONE);
                        editAbnormal.setVisibility(View.VISIBLE);
                        editOther.setVisibility(View.GONE);
                        editAbnormal.setText(data.getRemark());
                        break;
                    case "00":
                        resultAdapter.setSelectPos(0);
                        listview.setVisibility(View.VISIBLE);
                        editAbnormal.setVisibility(View.GONE);
                        editOther.setVisibility(View.GONE);
                        // Finds the saved second-level code in the business list and reselects it
                        // together with its hours.
                        List<VoidCheckAlarmInitData> busData = data.getFeedBackType().get(0)
                                .getFeedBackSec();
                        for (int i = 0; i < busData.size(); i++) {
                            if (busData.get(i).getCode().equals(data.getFeedBackSec())) {
                                // Hours map to the adapter's second index: 1→0, 2→1, 3→2, 5→3,
                                // 8→4, and any other value falls back to 0. For example, hours 5
                                // on the item at index 3 gives setSelectPos(3, 3).
                                switch (data.getHours()) {
                                    case 1:
                                        adapter.setSelectPos(i, 0);
                                        break;
                                    case 2:
                                        adapter.setSelectPos(i, 1);
                                        break;
                                    case 3:
                                        adapter.setSelectPos(i, 2);
                                        break;
                                    case 5:
                                        adapter.setSelectPos(i, 3);
                                        break;
                                    case 8:
                                        adapter.setSelectPos(i, 4);
                                        break;
                                    default:
                                        adapter.setSelectPos(i, 0);
                                        break;
                                }
                                // Stops at the first matching code.
                                break;
                            }
                        }
                        break;
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                //如果不是正常经营则清空 正常经营情况
                if (!"00".equals(resultDto.getFeedback())) {
                    resultDto.setBusiHours(null);
                    resultDto.setFeedbackSec(null);
                }
                getPresenter().saveVoidCheckResult(resultDto);
                break;
            // Passes the alarm's stream URL to the video screen under the "url" extra.
            case R.id.tv_startVideo:
                Intent intent = new Intent(this, VideoStartActivity.class);
                intent.putExtra("url", videoUrl);
                startActivity(intent);
                break;
        }
    }

}
