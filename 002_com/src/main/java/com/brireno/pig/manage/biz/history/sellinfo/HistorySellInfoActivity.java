/*
 * Shows the sales records for one batch of a contract and lets the user add, edit or delete them
 * when the screen is opened in the underway state. initView reads the farmer, contract, batch id
 * and start date from the intent and wires the spinner, add button and list; onCreate then asks
 * the presenter for the contract's batches. The presenter calls back setSpinnerData, and picking a
 * batch in the spinner stores it in model and requests its sales, which come back through setData
 * sorted by sale date. Deletes and edits made in SellActivity both end in a reload of the selected
 * batch.
 */
package com.brireno.pig.manage.biz.history.sellinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Bind;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.HistorySellInfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.sell.SellActivity;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.sell.EventSalesListModel;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HistorySellInfoActivity extends AppBaseActivity<IHistorySellInfoPresenter> implements IHistorySellInfoView {
    private final static String TAG = HistorySellInfoActivity.class.getSimpleName();

    @Bind(R.id.sp_common_spinner)
    Spinner spinner;
    @Bind(R.id.tv_add)
    RelativeLayout tv_add;
    @Bind(R.id.Recycler_sell)
    RecyclerView RecyclerSell;
    @Bind(R.id.mToolbar)
    Toolbar toolbar;
    ContractsModel contracts;
    private FarmerInfoExData farmer;
    /**
     * Batch id from the intent; this field is only read to preselect the matching spinner entry
     * once the batch list arrives.
     */
    private String batchId = "";
    private Date intoPigDate;
    /**
     * Backs the spinner adapter; it starts with one placeholder entry and is refilled in place
     * when batches load.
     */
    private ArrayList<PorkerBatchProfilesModel> spinnerData;
    /**
     * Backs the list adapter; setData and showLoadListError clear and refill it in place, so the
     * adapter keeps the same list instance.
     */
    private ArrayList<EventSalesListModel> infoModel;
    /**
     * Used both as the intent extra key and as the value that enables editing.
     */
    public static final String INENT_STATE_UNDERWAY = "underway";
    private HistorySellInfoAdapter adapter;
    /**
     * The currently selected batch; the delete dialog and showMsg read its uid, so they assume a
     * batch has been selected.
     */
    private PorkerBatchProfilesModel model;
    private String state;
    private static final String INEENT_SELL_BATCH = "PorkerBatchProfilesModel";
    private static final String INTENT_SELL_INFODATA = "EventSalesListModel";
    /**
     * Uid of the selected batch, passed to SellActivity as BATCHID when adding a record.
     */
    private String intentBatchId;
    private static final Integer EVENT_SELL_ID = 4; //表示销售事件

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_sell_info);
        batchId = getIntent().getStringExtra("batchId");
        intoPigDate = (Date) getIntent().getSerializableExtra("INTOPIGDATE");
        contracts = (ContractsModel) getIntent().getParcelableExtra("pactInfo");
        farmer = (FarmerInfoExData) getIntent().getParcelableExtra("farmer");
        state = getIntent().getStringExtra(INENT_STATE_UNDERWAY);
        spinnerData = new ArrayList<>();
        PorkerBatchProfilesModel porkerBatchProfilesModel = new PorkerBatchProfilesModel();
        // Placeholder so the spinner is not empty before batches load; it is built with only a
        // batch code set.
        porkerBatchProfilesModel.setBatchCode("请选择批次");
        spinnerData.add(porkerBatchProfilesModel);
        spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner, spinnerData));
        if (contracts != null)
            toolbar.setTitle(contracts.getContractBatchCode() + "的出栏");
        else
            toolbar.setTitle("出栏");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                model = (PorkerBatchProfilesModel) parent.getAdapter().getItem(position);
                // The uid check skips entries without an id, such as a placeholder built without
                // one, so choosing them loads nothing.
                if (model != null && model.getUid() != null) {
                    updateSellListData(model.getUid());
                    intentBatchId = model.getUid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding needs both the farmer and the contract to pass on to SellActivity, so the
                // button does nothing when either extra was missing.
                if (farmer == null || contracts == null) {
                    return;
                }
                Intent i = new Intent(HistorySellInfoActivity.this, SellActivity.class);
                i.putExtra("farmer", farmer);
                i.putExtra("pactInfo", contracts);
                i.putExtra("BATCHID", intentBatchId);
                i.putExtra("INTOPIGDATE", intoPigDate);
                i.putExtra(INEENT_SELL_BATCH, model);
                // Request code 1 is the one onActivityResult checks before reloading.
                HistorySellInfoActivity.this.startActivityForResult(i, 1);
            }
        });
        infoModel = new ArrayList<>();
        RecyclerSell.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistorySellInfoAdapter(infoModel, this);
        RecyclerSell.setAdapter(adapter);
        adapter.setOnItemImgClickListener(new HistorySellInfoAdapter.onItemImgClickListener() {
            @Override
            public void delete(final int position) {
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
                        DeleteEevntDto req = new DeleteEevntDto();
                        // The event is identified by the selected batch, the sales event type and
                        // the uid of the row at the clicked position; the list reloads through
                        // showMsg once the presenter reports the outcome.
                        req.setBatchId(model.getUid());
                        req.setEventType(EVENT_SELL_ID);
                        req.setEventId(infoModel.get(position).getUid());
                        getPresenter().deleteCheckEvent(req);
                    }
                });

                showAlertMsg(am);
            }

            @Override
            public void update(int position) {
                Intent intent = new Intent(HistorySellInfoActivity.this, SellActivity.class);
                // The editor receives the whole current list plus the clicked position rather than
                // a single record.
                intent.putParcelableArrayListExtra(INTENT_SELL_INFODATA, infoModel);
                intent.putExtra("farmer", farmer);
                intent.putExtra("pactInfo", contracts);
                intent.putExtra(INEENT_SELL_BATCH, model);
                intent.putExtra("position", position);
                startActivityForResult(intent, 1);
            }
        });

        // Only the exact state value "underway" shows the add button and the adapter's edit
        // controls; a missing state hides them.
        if (!"underway".equals(state)) {
            tv_add.setVisibility(View.GONE);
            adapter.isShowView(false);
        } else {
            tv_add.setVisibility(View.VISIBLE);
            adapter.isShowView(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after a successful return from a SellActivity started with request code 1,
        // and only when it hands back a batch id.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String batchId = data.getStringExtra("batchId");
            if (batchId != null)
                updateSellListData(batchId);
        }
    }

    private void updateSellBatchList(String contractId) {
        QueryBatchsRequest request = new QueryBatchsRequest();
        request.setContractID(contractId);
        getPresenter().loadPactListData(request);
    }


    private void updateSellListData(String batchId) {
        QueryCheckDetailRequest request = new QueryCheckDetailRequest();
        request.setBatchId(batchId);
        // Asks for the first page of 50, so a batch with more sales than that shows only the first
        // 50.
        request.setPageIndex(1);
        request.setPageSize(50);
        getPresenter().loadSellListData(request);
    }

    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
        // Every message the presenter shows, whether a delete succeeded or failed, also reloads
        // the selected batch so the list matches the server.
        setUpdate(true);
        updateSellListData(model.getUid());
    }

    @Override
    public void setSpinnerData(List<PorkerBatchProfilesModel> data) {
        if (data != null && data.size() > 0) {
            spinnerData.clear();
            spinnerData.addAll(data);
            showErrorView(false);
            spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner, spinnerData));
            // Selects the entry whose uid matches the batch id the activity was opened with, so
            // the spinner listener can load that batch's sales.
            for (int i = 0; i < spinnerData.size(); i++) {
                if (batchId != null && batchId.equals(spinnerData.get(i).getUid())) {
                    spinner.setSelection(i);
                }
            }
        } else {
            //批次下拉数据为空
            spinnerData.clear();
            PorkerBatchProfilesModel model = new PorkerBatchProfilesModel();
            model.setBatchCode("请选择批次号");
            spinnerData.add(model);
            // With no batches, the error view is shown and the spinner is reset to one placeholder
            // entry, so its adapter is never empty.
            showErrorView(true);
            spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner, spinnerData));
        }
    }

    @Override
    public void setData(List<EventSalesListModel> model) {
        setUpdate(true);
        showLoadingView(false);
        // Cleared before the check, so a null or empty result empties the list rather than leaving
        // the previous batch's rows.
        infoModel.clear();
        if (model != null && model.size() > 0) {
            infoModel.addAll(model);
            StepComparator comparator = new StepComparator();
            // Sorted in place by StepComparator, earliest sale first, before the adapter is told
            // to redraw.
            Collections.sort(infoModel, comparator);
            adapter.notifyDataSetChanged();
            showErrorView(false);
        } else {
            adapter.notifyDataSetChanged();
            showErrorView(true);
        }
    }

    @Override
    public void showLoadListError() {
        // A failed load empties the list and shows the error view, so rows from an earlier batch
        // are not left on screen.
        infoModel.clear();
        adapter.notifyDataSetChanged();
        showErrorView(true);
        showLoadingView(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contracts is assigned only in initView, so this check relies on that having run by this
        // point; without a contract no batches are requested and the spinner keeps its
        // placeholder.
        if (contracts != null) {
            showLoadingView(true);
            updateSellBatchList(contracts.getUid());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initView, closes the screen.
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IHistorySellInfoPresenter initPresenter() {
        return new HistorySellInfoPresenter();
    }

    /**
     * Orders sales records by the saled date of the first entry in each record's sale details,
     * ascending: a record whose first detail has an earlier date sorts before one with a later
     * date. Each record needs at least one detail with a non-null date for the comparison to
     * succeed.
     */
    public class StepComparator implements Comparator<EventSalesListModel> {
        @Override
        public int compare(EventSalesListModel o1, EventSalesListModel o2) {
            Date acceptTime1 = o1.getSaleDetail().get(0).getSaled();
            Date acceptTime2 = o2.getSaleDetail().get(0).getSaled();
            return acceptTime1.compareTo(acceptTime2);
        }
    }
}
