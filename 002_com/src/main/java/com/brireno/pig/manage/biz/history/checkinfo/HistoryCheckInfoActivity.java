/*
 * Lists the inventory-check records of one pig batch under a contract, a page at a time, and in
 * "underway" mode lets the user add, edit or delete them. onCreate asks the presenter for the
 * contract's batches. setSpinnerData fills the spinner and selects the batch from the intent, and
 * the selection listener loads page one of that batch's records into mList. Pull-to-refresh resets
 * to page one and load-more advances the page; setData then replaces or appends rows. pageIndex,
 * TotalPages, model and surplusInventory are shared by every load path, and a successful delete
 * comes back through showMsg, which reloads page one.
 */
package com.brireno.pig.manage.biz.history.checkinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.HistoryCheckInfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.check.CheckActivity;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.CheckDetailData;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.view.PullToRefreshLayout;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryCheckInfoActivity extends AppBaseActivity<IHistoryCheckInfoPresenter> implements IHistoryCheckInfoView {
    private static final String TAG = "HistoryCheckInfoActivity";

    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.ll_add)
    RelativeLayout llAdd;
    @Bind(R.id.mToolbar)
    Toolbar toolbar;
    @Bind(R.id.sp_common_spinner)
    Spinner spinner;

    private PullToRefreshLayout ptrl;
    private HistoryCheckInfoAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared only when a page-one result arrives, so
     * later pages add to it.
     */
    private List<CheckDetailData> mList;
    /**
     * Batch uid from the intent, used only to preselect the matching spinner row.
     */
    private String batchId1;
    private Date intoPigDate;
    private List<PorkerBatchProfilesModel> spinnerData;
    /**
     * Last batch picked in the spinner; showMsg reloads from this one, so it must be set before a
     * delete completes.
     */
    PorkerBatchProfilesModel model;
    private ListView listView;
    private String state;
    public static final String BATCHCODE="batchCode";
    private ContractsModel contracts;
    private FarmerInfoExData farmer;
    /**
     * Null when not underway and false when underway; every detail query sends this value
     * unchanged.
     */
    private Boolean surplusInventory =null;
    private int pageSize = 5;
    /**
     * One-based page number; onLoadMore raises it and showErrorMsg lowers it again when a detail
     * load fails.
     */
    private int pageIndex = 1;
    private static final Integer EVENT_CHECK_ID = 5; // 盘点事件类型id
    public static final String INTENT_CHECK_INFODATA = "CheckInfoData";
    /**
     * Page count from the latest result; load-more stops once pageIndex reaches it.
     */
    private int TotalPages= 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_check_info);
        batchId1 = getIntent().getStringExtra("batchId");
        contracts = getIntent().getParcelableExtra("pactInfo");
        intoPigDate = (Date) getIntent().getSerializableExtra("INTOPIGDATE");
        farmer = getIntent().getParcelableExtra("farmer");
        state = getIntent().getStringExtra("underway");
        ptrl = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        ptrl.setOnRefreshListener(new MyListener());
        listView = (ListView) findViewById(R.id.content_view);
        mList = new ArrayList<>();
        adapter = new HistoryCheckInfoAdapter(this, mList);
        listView.setAdapter(adapter);

        // Read-only mode: hides the add button and the row icons and sends no surplus filter.
        if (!"underway".equals(state)) {
            adapter.imageViewIsShow(false);
            llAdd.setVisibility(View.GONE);
            surplusInventory=null;
        }else{
            surplusInventory=false;
            llAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocks adding when there is no contract or only the placeholder batch is
                    // shown.
                    if (contracts == null || noBatchSelected((PorkerBatchProfilesModel) spinner.getSelectedItem())) {
                        Toast.makeText(HistoryCheckInfoActivity.this, "暂无盘点信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent i = new Intent(HistoryCheckInfoActivity.this, CheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("farmer", farmer);
                    bundle.putParcelable("pactInfo", contracts);
                    bundle.putSerializable("INTOPIGDATE", intoPigDate);
                    bundle.putString(HistoryCheckInfoActivity.BATCHCODE,((PorkerBatchProfilesModel) spinner.getSelectedItem()).getUid());
                    i.putExtras(bundle);
                    // Request code 1 is the only one onActivityResult reloads for.
                    startActivityForResult(i, 1);
                }
            });
            adapter.imageViewIsShow(true);
            adapter.setImgOnClickListener(new HistoryCheckInfoAdapter.ImgOnClickListener() {
                @Override
                public void onUpdateClick(int position) {
                    Intent intent = new Intent(HistoryCheckInfoActivity.this,CheckActivity.class);
                    // The record goes under the same key string as INTENT_CHECK_INFODATA.
                    intent.putExtra("CheckInfoData",(Serializable) mList.get(position));
                    intent.putExtra("farmer", farmer);
                    intent.putExtra("pactInfo", contracts);
                    intent.putExtra("batchCode",((PorkerBatchProfilesModel) spinner.getSelectedItem()).getBatchCode());
                    startActivityForResult(intent,1);
                }

                @Override
                public void onDeleteClick(final int position) {
                    AlertMsg am = new AlertMsg();
                    am.setContent("确定删除该记录？");
                    am.setTitle("系统提示");
                    am.setOnNegativeClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    am.setOnPositiveClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The delete request names the record by selected batch uid, event
                            // type 5, record date and record uid; on success the presenter calls
                            // showMsg, which reloads the list.
                            DeleteEevntDto req=new DeleteEevntDto();
                            req.setBatchId(((PorkerBatchProfilesModel) spinner.getSelectedItem()).getUid());
                            req.setEventType(EVENT_CHECK_ID);
                            req.setEventDate(mList.get(position).getInventoryDate());
                            req.setEventId(mList.get(position).getUid());
                            getPresenter().deleteCheckEvent(req);
                        }
                    });
                    showAlertMsg(am);
                }
            });

        }
        spinnerData = new ArrayList<>();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every real selection restarts at page one; the placeholder batch sends no query.
                model = (PorkerBatchProfilesModel) parent.getAdapter().getItem(position);
                if (!noBatchSelected(model)) {
                    QueryCheckDetailRequest request = new QueryCheckDetailRequest();
                    pageIndex=1;
                    request.setPageIndex(pageIndex);
                    request.setPageSize(pageSize);
                    request.setSurplusInventory(surplusInventory);
                    request.setBatchId(model.getUid());
                    getPresenter().loadCheckDetailData(request);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Uses the contract's batch code in the title when a contract was passed, otherwise a
        // generic title.
        if (contracts != null) {
            toolbar.setTitle(contracts.getContractBatchCode() + "的盘点详情");
        } else {
            toolbar.setTitle("盘点详情");
        }
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
        // Called for any message, including the delete confirmation, and reloads page one of the
        // current batch unless no real batch is selected.
        setUpdate(true);
        if (noBatchSelected(model)) {
            return;
        }
        QueryCheckDetailRequest request = new QueryCheckDetailRequest();
        request.setBatchId(model.getUid());
        request.setPageSize(pageSize);
        pageIndex = 1;
        request.setPageIndex(1);
        request.setSurplusInventory(surplusInventory);
        getPresenter().loadCheckDetailData(request);
    }

    @Override
    public void setData(PageResult<CheckDetailData> data) {
        // Both pull animations are stopped on every result, since the same callback serves refresh
        // and load-more.
        setUpdate(true);
        ptrl.refreshFinish(0);//停止加载动画刷新
        ptrl.loadmoreFinish(0);
        showLoadingView(false);
        // A null result, as passed from showErrorMsg, only stops the animations and hides the
        // loading view.
        if (data != null) {
            TotalPages =data.getTotalPages();
            // Page one replaces the rows and shows the error view when the page is empty; later
            // pages only append.
            if (pageIndex == 1) {
                mList.clear();
                if (data != null && data.getObjects() != null && data.getObjects().size() > 0) {
                    showErrorView(false);
                } else {
                    showErrorView(true);
                }
            }
            if (data.getObjects() != null) {
                mList.addAll(data.getObjects());
            }
            adapter.notifyDataSetChanged();
            // After a later page the list scrolls to its new last row; for example, appending 5
            // rows to 5 scrolls to index 9.
            if (pageIndex != 1)
                listView.smoothScrollToPosition(mList.size() - 1);
        }

        }

    @Override
    public void setSpinnerData(List<PorkerBatchProfilesModel> data) {
        // spinnerData is appended to, not replaced. Setting the adapter and then the matching
        // position fires the selection listener, which loads that batch's records.
        if (data != null && data.size() > 0) {
            spinnerData.addAll(data);
            spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner, spinnerData));
            for (int i = 0; i < spinnerData.size(); i++) {
                if (batchId1!= null&&batchId1.equals(spinnerData.get(i).getUid())) {
                    spinner.setSelection(i);
                }
            }
            showErrorView(false);
        } else {
            // With no batches, a placeholder row whose uid is the prompt text is shown;
            // noBatchSelected recognises it, so no detail query is sent for it.
            PorkerBatchProfilesModel model = new PorkerBatchProfilesModel();
            model.setBatchCode("请选择批次号");
            model.setUid("请选择批次号");
            spinnerData.add(model);
            showErrorView(true);
            spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner, spinnerData));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After CheckActivity saves with RESULT_OK, reloads page one of the batch id it returns;
        // other results are ignored.
        if(resultCode == RESULT_OK && requestCode ==1){
            String batchId = data.getStringExtra("batchId");
            if(batchId!=null){
                QueryCheckDetailRequest request = new QueryCheckDetailRequest();
                pageIndex=1;
                request.setPageIndex(pageIndex);
                request.setPageSize(pageSize);
                request.setSurplusInventory(surplusInventory);
                request.setBatchId(batchId);
                getPresenter().loadCheckDetailData(request);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Contracts is read in initView, so this check depends on the base onCreate having run
        // initView. Without a contract the placeholder batch is shown and no batch request is
        // made.
        if (contracts == null) {
            setSpinnerData(null);
            return;
        }
        QueryBatchsRequest request = new QueryBatchsRequest();
        request.setContractID(contracts.getUid());
        showLoadingView(true, "正在获取盘点列表");
        getPresenter().loadPactListData(request);
    }


    @Override
    public void showErrorMsg(int reqeustCode, String msg) {
        super.showErrorMsg(reqeustCode, msg);
        ptrl.refreshFinish(0);//停止加载动画刷新
        ptrl.loadmoreFinish(0);
        // Matching the detail loader's class hashCode picks out failed record loads. Stepping
        // pageIndex back lets the next load-more retry the same page: a failed page 3 leaves
        // pageIndex at 2.
        if(reqeustCode==CheckInteractor.CheckDetailDataLoader.class.hashCode()){
            if (pageIndex > 1) {
                pageIndex--;
            }
            showErrorView(true);
        }
        // This server message is treated as an empty result rather than an error.
        if("没有查询到数据".equals(msg)){
            setData(null);
            showErrorView(true);
        }
        showLoadingView(false);
    }

    @Override
    protected IHistoryCheckInfoPresenter initPresenter() {
        return new HistoryCheckInfoPresenter();
    }

    /**
     * True for null or for the placeholder row that setSpinnerData adds when there are no batches.
     */
    private boolean noBatchSelected(PorkerBatchProfilesModel m) {
        return m == null || "请选择批次号".equals(m.getUid());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen and reports the item as handled; other items go to the
        // base class.
        if (item.getItemId() == android.R.id.home) {
            setUpdate(true);
            closed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
    /**
     * Pull handlers: refresh reloads from page one and load-more requests the next page; both use
     * the spinner's current selection.
     */
    public class  MyListener implements PullToRefreshLayout.OnRefreshListener{
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            PorkerBatchProfilesModel model = (PorkerBatchProfilesModel) spinner.getSelectedItem();
            if (model != null) {
                QueryCheckDetailRequest request = new QueryCheckDetailRequest();
                pageIndex=1;
                request.setPageIndex(pageIndex);
                request.setPageSize(pageSize);
                request.setBatchId(model.getUid());
                request.setSurplusInventory(surplusInventory);
                getPresenter().loadCheckDetailData(request);
            }

        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // With TotalPages 3, load-more fetches pages 2 and 3 and then only shows this message.
            if(pageIndex>=TotalPages){
                // Calling the base showMsg skips this class's override, which would otherwise
                // reload page one.
                HistoryCheckInfoActivity.super.showMsg("没有更多数据...");
                ptrl.refreshFinish(0);//停止加载动画刷新
                ptrl.loadmoreFinish(0);
                return;
            }
            PorkerBatchProfilesModel model = (PorkerBatchProfilesModel) spinner.getSelectedItem();
            if (model != null) {
                QueryCheckDetailRequest request = new QueryCheckDetailRequest();
                // The page is raised before the request, so showErrorMsg must undo it if the load
                // fails.
                pageIndex++;
                request.setPageIndex(pageIndex);
                request.setPageSize(pageSize);
                request.setBatchId(model.getUid());
                request.setSurplusInventory(surplusInventory);
                getPresenter().loadCheckDetailData(request);
            }
        }
    }
}
