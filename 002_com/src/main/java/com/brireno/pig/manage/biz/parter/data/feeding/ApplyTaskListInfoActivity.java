/*
 * Shows the immunization tasks waiting for one pig batch and lets the user open a drug application
 * for a chosen task. initView reads the batch, event info, date and contract ID from the launching
 * Intent, fills the header from the batch and attaches a RecyclerView to a shared task list.
 * onCreate then asks the presenter for the batch's tasks, and the presenter answers through
 * setTaskList, which refills that list in place. Tapping a task's apply button forwards the Intent
 * data plus the task's immune type to ApplyDrugInfoActivity.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.adapter.TaskItemAdapter;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.TaskItemBean;
import com.brireno.pig.manage.biz.parter.data.feeding.ipresenter.ApplyTaskListInfoActivityPresenterImpl;
import com.brireno.pig.manage.biz.parter.data.feeding.ipresenter.IApplyTaskListInfoActivityPresenter;
import com.brireno.pig.manage.biz.parter.data.feeding.iview.IApplyTaskListInfoActivityView;
import com.brireno.pig.manage.data.modelv1.event.BatchInfo;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyTaskListInfoActivity extends AppBaseActivity<IApplyTaskListInfoActivityPresenter> implements IApplyTaskListInfoActivityView {

    BatchInfo batchInfo;
    @Bind(R.id.tv_left_title)
    TextView tv_left_title;
    @Bind(R.id.tv_batch_info)
    TextView tv_batch_info;
    @Bind(R.id.tv_level)
    TextView tv_level;
    @Bind(R.id.tv_count_info)
    TextView tv_count_info;
    @Bind(R.id.tv_level_title)
    TextView tv_level_title;
    @Bind(R.id.tv_task_hint)
    TextView tv_task_hint;
    @Bind(R.id.rv_task_list)
    RecyclerView rv_task_list;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private TaskItemAdapter taskItemAdapter;

    /**
     * The adapter is built on this same list object, so updates must mutate it with clear and
     * addAll; assigning a new list would leave the adapter showing stale rows.
     */
    private List<TaskItemBean> taskItemBeanList = new ArrayList<>();
    FarmerEventsInfo mFarmerEventsInfo;
    /**
     * date and contractId are only passed on unchanged to the drug application screen.
     */
    String date;
    String contractId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_apply_task_list_info);
        AppUtils.immersionBarStatusBarKeyBoardResize(this);
        initIntentData();
        setViewAfterSetContent();
    }

    private void initIntentData() {
        // Extra keys are the base constants plus suffixes, and the click handler below reuses the
        // same keys when it forwards these values.
        batchInfo = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA + "BATCH");
        mFarmerEventsInfo = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA);
        date = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING);
        contractId = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING + "CONTRACTID");
    }

    private void setViewAfterSetContent() {
        tv_left_title.setText("申请疫苗");
        // batchInfo must be present: a launch without the BATCH extra throws a
        // NullPointerException here.
        tv_batch_info.setText(batchInfo.getBatchCode());
        // Herd count plus the head-count unit, e.g. 120 pigs shows "120头".
        tv_count_info.setText(batchInfo.getPigHerds() + "头");
        // The level row is hidden on this screen.
        tv_level.setVisibility(View.GONE);
        tv_level_title.setVisibility(View.GONE);

        initRecylerView();

    }

    private void initRecylerView() {
        // Pull-to-refresh is off, so tasks load only once from onCreate.
        smart_refresh.setEnableRefresh(false);
        taskItemAdapter = new TaskItemAdapter(taskItemBeanList);
        taskItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_apply_drug:
                        // The position indexes the shared list directly, which holds the same rows
                        // the adapter shows.
                        TaskItemBean taskItemBean = taskItemBeanList.get(position);
                        String immuneTypeUid = taskItemBean.getImmuneTypeUid();
                        // A task with no immune type UID cannot be matched to a drug, so a toast
                        // names the type and no screen opens.
                        if (TextUtils.isEmpty(immuneTypeUid)) {
                            AppUtils.centerToast(taskItemBean.getImmuneType() + "类型未在系统中匹配到管理的药品");
                            return;
                        }
                        Intent intent = new Intent(ApplyTaskListInfoActivity.this, ApplyDrugInfoActivity.class);
                        // When mFarmerEventsInfo is null the drug screen still starts, but with no
                        // extras at all.
                        if (mFarmerEventsInfo != null) {
                            intent.putExtra(Constants.INTENT_EXTRA_DATA, mFarmerEventsInfo);
                            intent.putExtra(Constants.INTENT_EXTRA_DATA + "BATCH", batchInfo);
                            intent.putExtra(Constants.INTENT_EXTRA_STRING, date);
                            // The contract is sent under two keys: "Contract" from the event info
                            // and "CONTRACTID" from this activity's own Intent.
                            intent.putExtra(Constants.INTENT_EXTRA_STRING + "Contract", mFarmerEventsInfo.getContractId());
                            intent.putExtra(Constants.INTENT_EXTRA_STRING + "CURE_NAME", taskItemBean.getImmuneType());
                            intent.putExtra(Constants.INTENT_EXTRA_STRING + "CURE_ID", immuneTypeUid);
                            intent.putExtra(Constants.INTENT_EXTRA_STRING + "CONTRACTID", contractId);
                        }
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_task_list.setLayoutManager(linearLayoutManager);
        rv_task_list.setAdapter(taskItemAdapter);
        // The empty view shows while the list has no rows, such as before the first load
        // completes.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        taskItemAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadNetData reads batchInfo, so initIntentData must already have run by this point, or
        // getBatchId throws.
        loadNetData();
    }

    private void loadNetData() {
        // The batch ID is sent as a string, e.g. ID 42 becomes the JSON {"batchId":"42"}.
        Map params = new HashMap();
        params.put("batchId", batchInfo.getBatchId() + "");
        getPresenter().loadTaskData(GsonUtils.toJson(params));
    }

    @Override
    protected IApplyTaskListInfoActivityPresenter initPresenter() {
        return new ApplyTaskListInfoActivityPresenterImpl();
    }

    @Override
    public void setTaskList(List<TaskItemBean> taskItemBeanList) {
        if (taskItemBeanList != null) {
            // The hint states the count, e.g. three tasks give "本批次有3条免疫任务待执行。".
            tv_task_hint.setText(String.format("本批次有%d条免疫任务待执行。", taskItemBeanList.size()));
            this.taskItemBeanList.clear();
            this.taskItemBeanList.addAll(taskItemBeanList);
            taskItemAdapter.notifyDataSetChanged();
            // Marks the list as complete, so no further loading is offered.
            smart_refresh.finishRefreshWithNoMoreData();
        } else {
            // A null result changes only the hint to zero; any rows already in the list stay
            // shown.
            tv_task_hint.setText(String.format("本批次有%d条免疫任务待执行。", 0));
        }
    }

    /**
     * Only iv_back is wired here, and it closes the screen.
     */
    @OnClick({ R.id.iv_back })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
