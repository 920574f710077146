/*
 * Daily-inspection submit screen. onCreate reads the request from the intent, gathers the titles
 * of unimproved earlier advices and unqualified inspections into the failure list, and drops empty
 * extra_info entries from the request. The user then adds or removes numbered advice rows and
 * submits. The presenter answers through setResult or setError, and the submit flag keeps one
 * request in flight at a time. On success with no failures, a five-second countdown panel is shown
 * before returning RESULT_OK; otherwise RESULT_OK is returned at once.
 */
package com.brireno.pig.manage.biz.examination.daily.submit;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.DailySubmitAdapter;
import com.brireno.pig.manage.adapter.DailySubmitFailedAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset;
import com.brireno.pig.manage.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class DailySubmitActivity extends AppBaseActivity<IDailySubmitPresenter> implements IDailySubmitView {

    private DailySubmitFailedAdapter failedAdapter;
    private DailySubmitAdapter adapter;
    /**
     * True when a submit may start; it is cleared on submit and set again by setResult or
     * setError.
     */
    private boolean submit = true;
    private int nowClaimNum = 0;
    /**
     * Titles of failed items, filled once in onCreate and shown by failedAdapter; its size also
     * decides which success path is taken.
     */
    private List<String> faileList = new ArrayList<>();
    private InpectionCreateRequeset data;
    /**
     * Advice rows being edited, shared by reference with DailySubmitAdapter, so it is only changed
     * in place; the marks stay 1..size in order.
     */
    private List<InpectionCreateRequeset.AdvicesBean> dataList = new ArrayList<>();
    private DailySubmitAdapter.DailySubmitAdapterCallBack adapterCallBack = new DailySubmitAdapter.DailySubmitAdapterCallBack() {
        @Override
        public void itemClick(int position) {
            // position is treated as 1-based, so index position-1 is removed. For example, with
            // marks 1,2,3 a tap on 2 removes the second row, and the loop below renumbers the rest
            // to 1,2 while keeping the same list object the adapter holds.
            if (position<=dataList.size())
                dataList.remove(position - 1);
            List<InpectionCreateRequeset.AdvicesBean> ds = new ArrayList<>();
            ds.addAll(dataList);
            dataList.clear();
            for (int i = 0; i < ds.size(); i++) {
                ds.get(i).setMark(i + 1);
                dataList.add(ds.get(i));
            }
            adapter.notifyDataSetChanged();
        }
    };
    LinearLayout titleLayout;
    NoScrollListView failedList;
    TextView claimNumTv;
    NoScrollListView addClaimLayout;
    LinearLayout btnsLayout;
    RelativeLayout noDataAllLayout;
    TextView secondTv;
    LinearLayout okLayout;
    TextView failed_num_tv;
    TextView titleTv;
    TextView qualified_tv;
    private TimeCount time;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_daily_submit);
        failedAdapter = new DailySubmitFailedAdapter(faileList);
        failedList.setAdapter(failedAdapter);
        adapter = new DailySubmitAdapter(dataList);
        adapter.setCallBack(adapterCallBack);
        addClaimLayout.setAdapter(adapter);
    }

    @Override
    protected IDailySubmitPresenter initPresenter() {
        return new DailySubmitPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        data = (InpectionCreateRequeset) getIntent().getSerializableExtra("data");
        // An advice counts as failed when its improved value is empty or the text false; any other
        // value keeps it off the list.
        for (int i=0;i<data.getLastAdvices().size();i++){
            if(TextUtils.isEmpty(data.getLastAdvices().get(i).getImproved())
                    ||"false".equals(data.getLastAdvices().get(i).getImproved())) {
                faileList.add(data.getLastAdvices().get(i).getTitle());
            }
        }
        for (int i=0;i<data.getInspections().size();i++){
            // Only inspections other than extra_info and image are judged, and a qualified value
            // of 0 marks them as failed.
            if((!"extra_info".equals(data.getInspections().get(i).getCode()))&&!"image".equals(data.getInspections().get(i).getCode())) {
                if(data.getInspections().get(i).getQualified()==0)
                faileList.add(data.getInspections().get(i).getTitle());
            }
            if("extra_info".equals(data.getInspections().get(i).getCode())){
                if(TextUtils.isEmpty(data.getInspections().get(i).getResult())) {
                    // Removing an empty extra_info entry shifts later entries down, so i is
                    // stepped back to examine the same index again.
                    data.getInspections().remove(i);
                    i--;
                }
            }
        }

        titleTv.setText(getIntent().getStringExtra("titleTv"));
        failedAdapter.notifyDataSetChanged();
        failed_num_tv.setText(faileList.size() + "");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_btn:
                InpectionCreateRequeset.AdvicesBean advicesBean = new InpectionCreateRequeset.AdvicesBean();
                // A new row gets the next mark; with two rows, the new one is 3.
                advicesBean.setMark(dataList.size() + 1);
                dataList.add(advicesBean);
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_ok:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.return_btn:
                finish();
                break;
            case R.id.submit_btn:
                if (submit) {
                    submit = false;
                    // With no advice rows, the request is sent with whatever advices it already
                    // carried.
                    if (dataList != null && dataList.size() > 0) {
                        data.setAdvices(dataList);
                    }
                    getPresenter().getResult(data);
                }
                break;
        }
    }

    @Override
    public void setResult() {
        submit = true;
        showMsg("成功");
        if (faileList.size()==0) {
            noDataAllLayout.setVisibility(View.GONE);
            okLayout.setVisibility(View.VISIBLE);
            // The countdown runs 5000 ms in total with a tick every 1000 ms; onFinish then closes
            // the screen the same way btn_ok does.
            time = new TimeCount(5000, 1000);
            time.start();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void setError() {
        submit = true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from setting the result and finishing a destroyed
        // activity.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division shows whole seconds left, so 3980 ms shows 3.
            secondTv.setText(millisUntilFinished / 1000 + "");
        }
    }
}
