/*
 * Screen for entering sick, weak and worthless pig counts for one batch on a given date and
 * sending them to the server. initView sets the layout and reads the date, batch and event info
 * from the launching intent. initViewAfterSetContent, called after super.onCreate, then fills the
 * batch code, date, herd size and any existing counts. Confirm checks that all three counts are
 * present and that their total does not exceed the herd size, then builds a ReqSaveWeak and passes
 * it to the presenter as JSON. On success the same request object is posted on EventBus and the
 * screen closes.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.ipresenter.IWeakPigAddActivityPresenter;
import com.brireno.pig.manage.biz.parter.data.feeding.ipresenter.WeakPigAddActivityPresenterImpl;
import com.brireno.pig.manage.biz.parter.data.feeding.iview.IWeakPigAddActivityView;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqSaveWeak;
import com.brireno.pig.manage.data.modelv1.event.BatchInfo;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;

import org.greenrobot.eventbus.EventBus;

public class WeakPigAddActivity extends AppBaseActivity<IWeakPigAddActivityPresenter> implements IWeakPigAddActivityView {
    TextView tv_code;
    TextView tv_date;
    TextView tv_cunlan;
    EditText et_weak_count;
    EditText et_weak_count2;
    EditText et_weak_count3;
    BatchInfo batchInfo;
    FarmerEventsInfo farmerEventsInfo;
    String feedDate;
    /**
     * Kept as a field so the success callback can post the exact request that was sent.
     */
    ReqSaveWeak reqSaveWeak;

    @Override
    protected void initView() {
        AppUtils.immersionBarStatusBar(this);
        setContentView(R.layout.activity_weak_add);
        initIntentData();
    }

    @Override
    protected IWeakPigAddActivityPresenter initPresenter() {
        return new WeakPigAddActivityPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewAfterSetContent();
    }

    /**
     * This reads the bound widgets and the intent-derived fields, so it must run after both have
     * been set.
     */
    private void initViewAfterSetContent() {
        if (batchInfo != null) {
            tv_code.setText(batchInfo.getBatchCode());
        }
        if (!TextUtils.isEmpty(feedDate))
            tv_date.setText(feedDate);
        if (farmerEventsInfo != null) {
            // The three count fields are prefilled only when the event info has a non-null weak
            // quantity. Otherwise they keep their layout contents.
            if (farmerEventsInfo.getWeakQuantity() !=null) {
                et_weak_count.setText(""+farmerEventsInfo.getSickQuantity());
                et_weak_count2.setText(""+farmerEventsInfo.getWeakQuantity());
                et_weak_count3.setText(""+farmerEventsInfo.getWorthlessQuantity());

            }
            // The herd size is shown with a head-count unit suffix.
            tv_cunlan.setText(farmerEventsInfo.getPigHerds() + "头");
        }
    }

    public void initIntentData() {
        feedDate = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING);
        // The batch info sits under the data key with "BATCH" appended, so one base key carries
        // two different parcelables.
        batchInfo = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA + "BATCH");
        farmerEventsInfo = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA);
    }

    /**
     * Views other than back and confirm fall through the switch and are ignored.
     */
    void viewClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                commmit2Server();
                break;
        }
    }

    private void commmit2Server() {
        String s_et_weak_count = et_weak_count.getText().toString();
        String s_et_weak_count2 = et_weak_count2.getText().toString();
        String s_et_weak_count3 = et_weak_count3.getText().toString();
        if (TextUtils.isEmpty(s_et_weak_count))
        {
            ToastUtils.showShort("病猪数量不能为空");
            return;
        }
        if (TextUtils.isEmpty(s_et_weak_count2))
        {
            ToastUtils.showShort("弱猪数量不能为空");
            return;
        }
        if (TextUtils.isEmpty(s_et_weak_count3))
        {
            ToastUtils.showShort("无价值猪数量不能为空");
            return;
        }
        // The total must not exceed the herd size. For example, counts 3, 5 and 2 sum to 10, which
        // is rejected when pigHerds is 8 and accepted when it is 10, because only a strictly
        // greater total fails.
        Integer intS_et_weak_count = Integer.parseInt(s_et_weak_count);
        Integer intS_et_weak_count2 = Integer.parseInt(s_et_weak_count2);
        Integer intS_et_weak_count3 = Integer.parseInt(s_et_weak_count3);
        Integer pigHerds = farmerEventsInfo.getPigHerds();
        if (intS_et_weak_count+intS_et_weak_count2+intS_et_weak_count3 > pigHerds)
        {
            ToastUtils.showShort("病猪、弱猪、无价值猪合计数量不能大于存栏数"+pigHerds+"头");

            return;
        }

        reqSaveWeak = new ReqSaveWeak();
         // feedDate is parsed with the pattern yyyy-MM-dd, so the intent must supply the date in
         // that form.
         reqSaveWeak.setOccurrenceDate(TimeUtils.string2Date(feedDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
         // The batch quantity sent is the herd size from the intent, not a value the user edits.
         reqSaveWeak.setBatchQuantity(pigHerds);
         reqSaveWeak.setSickQuantity(Integer.parseInt(s_et_weak_count));
         reqSaveWeak.setWeakQuantity(Integer.parseInt(s_et_weak_count2));
         reqSaveWeak.setWorthlessQuantity(Integer.parseInt(s_et_weak_count3));
         reqSaveWeak.setFarmerId(AppUtils.getCurrentFarmerId());
         reqSaveWeak.setBatchId(batchInfo.getBatchId());
        // The request is serialized here, so the presenter receives JSON text rather than the
        // object.
        String s = AppUtils.toJson(reqSaveWeak);
        getPresenter().saveWeakPig2Servicer(s);

    }

    @Override
    public void saveWeakPig2ServicerSuccess() {
        ToastUtils.showShort("保存成功");
        // Subscribers receive the submitted ReqSaveWeak before the screen finishes.
        EventBus.getDefault().post(reqSaveWeak);

        finish();
    }
}
