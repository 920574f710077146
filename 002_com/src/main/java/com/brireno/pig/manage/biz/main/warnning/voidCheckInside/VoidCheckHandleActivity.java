/*
 * Screen for handling one in-farm inventory alarm. It reads a warning id from the launching
 * intent, asks the presenter for the alarm data, and fills labels, a batch list and two choice
 * grids from the reply. A single AlarmDealResultDto created in onCreate collects the user's input:
 * taps on the main grid set the feedback code, taps on the secondary grid set the secondary code,
 * and both text boxes write the remark. When the alarm already carries feedback, the screen
 * becomes read-only and shows the saved choice. Submit hands the DTO to the presenter, whose
 * success callback shows a message and closes the screen.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckInside;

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
import com.brireno.pig.manage.adapter.CheckVoidBatchAdapter;
import com.brireno.pig.manage.adapter.CheckVoidResultAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.video.videoList.VideoListActivity;
import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmInitData;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.NoScrollGridView;
import com.brireno.pig.manage.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class VoidCheckHandleActivity extends AppBaseActivity<IVoidCheckHandlePresenter> implements IVoidCheckHandleView {
    private static final String TAG = "VoidCheckHandleActivity";


    Toolbar mToolbar;
    TextView tvFarmerName;
    TextView tvDate;
    TextView tvDiffNumber;
    TextView tvAiNumber;
    TextView tvStartVideo;
    TextView tvPigherds;
    NoScrollListView listviewBatch;
    NoScrollGridView gridview;
    NoScrollGridView gridviewSec;
    EditText editAbnormal;
    EditText editOther;
    Button btnSubmit;
    /**
     * Set only when the loaded data has feedback types; the read-only branch below also calls into
     * it.
     */
    private CheckVoidResultAdapter resultAdapter;
    private CheckVoidBatchAdapter batchAdapter;
    /**
     * Feedback types from the loaded alarm. The main grid adapter is built on this list, and the
     * sub-types of entry 0 feed the secondary grid.
     */
    private List<VoidCheckAlarmInitData> feedBackType;
    private String farmerId;
    private String warningId;
    /**
     * Accumulates the submission: the warning id is set in onCreate, and the feedback, secondary
     * feedback and remark are set as the user interacts.
     */
    private AlarmDealResultDto resultDto;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_void_check_inside);
    }

    @Override
    protected IVoidCheckHandlePresenter initPresenter() {
        return new VoidCheckHandlePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects must exist before the presenter call and the text watchers, since those
        // paths write into them.
        feedBackType = new ArrayList<>();
        resultDto = new AlarmDealResultDto();
        initToolbar();
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // both the DTO and the presenter.
        warningId = getIntent().getStringExtra("warningId");
        resultDto.setWarningId(warningId);
        // The reply arrives through initViewData, which builds the grids and sets the default
        // choices.
        getPresenter().getAlarmInitData(warningId);

        // Both text boxes write to the same remark field, so the last one edited decides the
        // submitted remark. Only one of them is visible for a given feedback code.
        editAbnormal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    resultDto.setRemark(s.toString());
                } else {
                    resultDto.setRemark(s.toString());
                }

            }
        });
        editOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    resultDto.setRemark(s.toString());
                } else {
                    resultDto.setRemark(s.toString());
                }

            }
        });
    }

    /**
     * The up arrow enabled here is handled in onOptionsItemSelected through android.R.id.home.
     */
    private void initToolbar() {
        mToolbar.setTitle("场内盘点预警");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);//将toolbar与ActionBar关联
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true); //显示返回键
    }

    /**
     * 点击返回键
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem Item) {
        // The home item closes the screen and consumes the event; any other item falls through to
        // the superclass.
        switch (Item.getItemId()) {
            case android.R.id.home:
                closed();
                return true;
        }
        return super.onOptionsItemSelected(Item);
    }


    @Override
    public void showDoMsg(String result) {
        showMsg("提交成功");
        this.setUpdate(true);
        closed();
    }

    @Override
    public void initViewData(VoidCheckAlarmData data) {
        // A null reply leaves every label, list and grid empty.
        if (data != null) {
            // Stored for the video link, which passes it to the video list screen.
            farmerId = data.getFarmerInfo().getFarmerId();
            tvFarmerName.setText(data.getFarmerInfo().getFarmerName() + "");
            tvDate.setText(Tools.getDateStringHM(data.getInsideInventoryAlarmInfo().getInventoryDate()) + "");
            // Concatenation yields a String, so setText treats the value as text, with the
            // head-count unit appended.
            tvDiffNumber.setText(data.getInsideInventoryAlarmInfo().getDiffNumber() + "头");
            tvAiNumber.setText(data.getInsideInventoryAlarmInfo().getAiNumber() + "头");
            tvPigherds.setText(data.getInsideInventoryAlarmInfo().getPigherds() + "头");

            //批次数
            batchAdapter = new CheckVoidBatchAdapter(VoidCheckHandleActivity.this, data.getInsideInventoryAlarmInfo().getBatchPigherds());
            listviewBatch.setAdapter(batchAdapter);
            // Without feedback types the main grid gets no adapter or listener, and resultAdapter
            // stays null.
            if (data.getFeedBackType() != null && data.getFeedBackType().size() > 0) {
                feedBackType.addAll(data.getFeedBackType());
                //盘点结果反馈类型
                resultAdapter = new CheckVoidResultAdapter(VoidCheckHandleActivity.this, feedBackType);
                gridview.setAdapter(resultAdapter);
                // The first type's code is the default, so a submit with no tap still sends a
                // feedback code.
                resultDto.setFeedback(feedBackType.get(0).getCode());
                // A tap highlights the item, stores its code, and toggles the extra inputs. "00"
                // shows the secondary grid, "01" shows the abnormal text box, and "99" shows the
                // other text box. Any other code leaves the visibility as it was.
                gridview.setOnItemClickListener(
                        (parent, view, position, id) -> {
                            resultAdapter.setSelectPos(position);
                            resultDto.setFeedback(feedBackType.get(position).getCode());
                            String code = feedBackType.get(position).getCode();
                            switch (code) {
                                case "00":
                                    gridviewSec.setVisibility(View.VISIBLE);
                                    editAbnormal.setVisibility(View.GONE);
                                    editOther.setVisibility(View.GONE);
                                    break;
                                case "01":
                                    //猪只异常
                                    gridviewSec.setVisibility(View.GONE);
                                    editAbnormal.setVisibility(View.VISIBLE);
                                    editOther.setVisibility(View.GONE);
                                    break;
                                case "99":
                                    //其它
                                    gridviewSec.setVisibility(View.GONE);
                                    editAbnormal.setVisibility(View.GONE);
                                    editOther.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                );
            }
            //盘点结果反馈子类型
            final CheckVoidResultAdapter resultSecAdapter = new CheckVoidResultAdapter(VoidCheckHandleActivity.this, feedBackType.isEmpty() ? new ArrayList<VoidCheckAlarmInitData>() : feedBackType.get(0).getFeedBackSec());
            gridviewSec.setAdapter(resultSecAdapter);
            if (!feedBackType.isEmpty()) {
                // The default secondary code is the first sub-type of type 0, set only when types
                // exist.
                resultDto.setFeedbackSec(feedBackType.get(0).getFeedBackSec().get(0).getCode());
            }
            gridviewSec.setOnItemClickListener((parent, view, position, id) -> {
                resultSecAdapter.setSelectPos(position);
                // The position indexes the first type's sub-list, matching the adapter built
                // above.
                resultDto.setFeedbackSec(feedBackType.get(0).getFeedBackSec().get(position).getCode());
            });
            //已有反馈时只读展示历史数据
            if (data.getFeedBack() != null) {
                gridview.setEnabled(false);
                gridviewSec.setEnabled(false);
                editOther.setEnabled(false);
                editAbnormal.setEnabled(false);
                btnSubmit.setVisibility(View.GONE);
                tvStartVideo.setVisibility(View.INVISIBLE);
                // The saved code maps to a fixed grid position ("00" to 0, "01" to 1, "99" to 2),
                // which relies on the types arriving in that order.
                switch (data.getFeedBack()) {
                    case "00":
                        resultAdapter.setSelectPos(0);
                        gridviewSec.setVisibility(View.VISIBLE);
                        editAbnormal.setVisibility(View.GONE);
                        editOther.setVisibility(View.GONE);
                        // Highlights the first sub-type whose code equals the saved secondary
                        // code. If none matches, the highlight stays unchanged.
                        List<VoidCheckAlarmInitData> feedBackSec = data.getFeedBackType().get(0).getFeedBackSec();
                        for (int i = 0; i < feedBackSec.size(); i++) {
                            if (feedBackSec.get(i).getCode().equals(data.getFeedBackSec())) {
                                resultSecAdapter.setSelectPos(i);
                                break;
                            }
                        }
                        break;
                    case "01":
                        resultAdapter.setSelectPos(1);
                        gridviewSec.setVisibility(View.GONE);
                        editAbnormal.setVisibility(View.VISIBLE);
                        editOther.setVisibility(View.GONE);
                        // setText fires the text watcher, so the restored remark is also written
                        // into resultDto.
                        editAbnormal.setText(data.getRemark());
                        break;
                    case "99":
                        resultAdapter.setSelectPos(2);
                        //其它
                        gridviewSec.setVisibility(View.GONE);
                        editAbnormal.setVisibility(View.GONE);
                        editOther.setVisibility(View.VISIBLE);
                        editOther.setText(data.getRemark());
                        break;
                }
            }
        }
    }

    /**
     * Reached from both bound views; the view id decides the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_startVideo:
                Intent intent = new Intent(this, VideoListActivity.class);
                intent.putExtra("farmerId", farmerId);
                startActivity(intent);
                break;
            case R.id.btn_submit:
                // For any code other than "00", busiHours and the secondary code are cleared. For
                // example, choosing "99" and submitting sends a null secondary code, even though a
                // default was set when the data loaded.
                if (!"00".equals(resultDto.getFeedback())) {
                    resultDto.setBusiHours(null);
                    resultDto.setFeedbackSec(null);
                }
                // Success comes back through showDoMsg, which closes the screen.
                getPresenter().saveVoidCheckResult(resultDto);
                break;
        }
    }
}
