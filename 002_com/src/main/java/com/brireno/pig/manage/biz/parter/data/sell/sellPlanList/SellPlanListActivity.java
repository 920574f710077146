/*
 * Lists the sale plans of one contract's batches, ten per page, filtered by the batch chosen in a
 * spinner, and opens an edit screen for adding plans. The contract's batches fill the spinner, a
 * selection loads page 1, pull-up appends further pages while pageIndex is below totalPage, and a
 * failure rolls pageIndex back. An "underway" extra hides the add control and puts the adapter in
 * history mode. Coming back from the edit screen with RESULT_OK reloads page 1 of the selected
 * batch.
 */
package com.brireno.pig.manage.biz.parter.data.sell.sellPlanList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.ApplySellListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.sell.editListPlan.EditListPlanActivity;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.sell.LaunchPlansExModel;
import com.brireno.pig.manage.data.modelv1.sell.QueryLaunchplansDto;
import com.brireno.pig.manage.utils.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class SellPlanListActivity extends AppBaseActivity<ISellPlanListPresenter> implements ISellPlanListView {

    private static final String TAG = "SellPlanListActivity";

    /**
     * Sent as pageSize with every plan query, including the reload after the edit screen returns.
     */
    private static final int PAGE_SIZE = 10;

    @Bind(R.id.sp_common_spinner)
    Spinner spinner;
    @Bind(R.id.mToolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_add)
    RelativeLayout tv_add;
    @Bind(R.id.listView)
    PullToRefreshListView listView;

    private ApplySellListAdapter mAdapter;

    /**
     * Page count from the last response; at 0, a pull-up before any page arrives only shows the
     * no-more-data message.
     */
    private int totalPage = 0;
    /**
     * 1-based page last requested: set to 1 by a new selection, a pull-down or a return from
     * editing, raised by pull-up, and lowered by showErrorMsg on failure.
     */
    private int pageIndex = 1;
    /**
     * The adapter is built on this list, so it is only ever cleared or appended to in place and
     * then redrawn.
     */
    private List<LaunchPlansExModel> allDatas = new ArrayList<>();
    private ArrayList<PorkerBatchProfilesModel> spinnerData;

    /**
     * Uid of the selected batch, used for every page request; it is also handed to the edit screen
     * and is still empty there if no batch with a uid has been selected.
     */
    private String batchId = "";
    private String contractId = "";
    /**
     * Taken from the "farmer" extra and only forwarded to the edit screen by onSkipEdit.
     */
    private FarmerInfoExData farmerInfoExData;

    /** Request code for the edit screen; on success the plan list is reloaded. */
    private static final int REQUEST_NEED_UPDATE_LISTPLAN = 777;


    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_sell_list);
    }

    @Override
    protected ISellPlanListPresenter initPresenter() {
        return new SellPlanListPresenter();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home){
            closed();
            return true ;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contractId = getIntent().getStringExtra("contractId");
        farmerInfoExData = getIntent().getParcelableExtra("farmer");
        updateSellBatchList(contractId);
        spinnerData = new ArrayList<>();
        toolbar.setTitle("上市申请");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Picking a batch restarts paging at page 1; items with a null uid load nothing, and any
        // exception from the cast is printed and the selection is dropped.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    PorkerBatchProfilesModel batch = (PorkerBatchProfilesModel) parent.getAdapter().getItem(position);
                    if (batch != null && batch.getUid() != null) {
                        batchId = batch.getUid();
                        pageIndex = 1;
                        updateSellListData(pageIndex, PAGE_SIZE, batchId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mAdapter = new ApplySellListAdapter(this, allDatas);
        // Any non-null "underway" extra, whatever its text, hides the add control and switches the
        // adapter to history mode; without it the add control stays visible.
        if (getIntent().getStringExtra("underway") != null) {
            tv_add.setVisibility(View.GONE);
            mAdapter.setHistory(true);
        } else {
            tv_add.setVisibility(View.VISIBLE);
        }
        listView.setAdapter(mAdapter);
        listView.setEmptyView(new EmptyView(SellPlanListActivity.this).contentView);
        listView.setOnRefreshListener(refreshListener);
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-down starts over from page 1, which empties allDatas before the request goes
            // out.
            pageIndex = 1;
            updateSellListData(pageIndex, PAGE_SIZE, batchId);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Only ask for another page while one remains. For example, with totalPage 2 and
            // pageIndex 2 nothing is sent; after 1000 ms the indicator is closed and a
            // no-more-data message is shown.
            if (pageIndex < totalPage) {
                pageIndex++;
                updateSellListData(pageIndex, PAGE_SIZE, batchId);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        Toast.makeText(SellPlanListActivity.this, getResources().getString(R.string.query_no_more), Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            }
        }
    };

    private void updateSellBatchList(String contractId) {
        QueryBatchsRequest request = new QueryBatchsRequest();
        request.setContractID(contractId);
        getPresenter().loadPactListData(request);
    }

    /**
     * Page 1 clears allDatas and redraws before the query, so a new batch or reload replaces the
     * list; other pages leave it for setData to append to.
     */
    public void updateSellListData(int pageIndex, int pageSize, String batchId) {
        if (pageIndex == 1) {
            allDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        QueryLaunchplansDto dto = new QueryLaunchplansDto();
        dto.setBatchId(batchId);
        dto.setPageIndex(pageIndex);
        dto.setPageSize(pageSize);
        getPresenter().loadData(dto);
    }



    @Override
    public void setSpinnerData(List<PorkerBatchProfilesModel> result) {
        if (result != null && result.size() > 0) {
            spinnerData.clear();
            spinnerData.addAll(result);
            showErrorView(false);
            // A fresh adapter makes the spinner report its first item as selected, which is what
            // triggers the first plan load.
            spinner.setAdapter(new ArrayAdapter<>(this, R.layout.item_spinner, spinnerData));
        } else {
            PorkerBatchProfilesModel model = new PorkerBatchProfilesModel();
            model.setBatchCode("请选择批次号");
            spinnerData.add(model);
            showErrorView(true);
            spinner.setAdapter(new ArrayAdapter<>(this, R.layout.item_spinner, spinnerData));
        }
    }

    @Override
    public void setData(PageResult<LaunchPlansExModel> result) {
        // The indicator is closed before anything else, so it also stops when the page is empty.
        listView.onRefreshComplete();
        // totalPage comes from each response and bounds the next pull-up; a null or empty page
        // adds nothing.
        totalPage = result.getTotalPages();
        if (result.getObjects() != null && result.getObjects().size() > 0) {
            allDatas.addAll(result.getObjects());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        super.showErrorMsg(code, msg);
        showLoadingView(false);
        // Step back past the page that failed: a failed page 3 leaves pageIndex at 2, so the next
        // pull-up retries page 3, while a failed page 1 empties the list.
        if (pageIndex > 1)
            pageIndex--;
        else
            allDatas.clear();
        mAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the edit screen's request code triggers a reload; any other result
        // leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NEED_UPDATE_LISTPLAN:
                    // The edit screen reports the batch it worked on in a "batchId" extra.
                    String currentBatchId = data.getStringExtra("batchId");

                    // Both branches reload page 1 of the batch selected on this screen, because
                    // the returned id is used only when it equals batchId. For example, returning
                    // "B2" while "B1" is selected reloads B1.
                    if (currentBatchId.equals(batchId)) {
                        pageIndex = 1;
                        updateSellListData(pageIndex, PAGE_SIZE, currentBatchId);
                    } else {
                        pageIndex = 1;
                        updateSellListData(pageIndex, PAGE_SIZE, batchId);
                    }


                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        allDatas = null;
        mAdapter = null;
        spinnerData = null;
    }

    /**
     * Click handler for the add control: opens the edit screen with the current batch, contract
     * and farmer, using the request code that onActivityResult checks before reloading.
     */
    public void onSkipEdit(View view) {
        Intent intent = new Intent(SellPlanListActivity.this, EditListPlanActivity.class);
        intent.putExtra("batchId", batchId);
        intent.putExtra("contractId", contractId);
        intent.putExtra("farmer", farmerInfoExData);

        SellPlanListActivity.this.startActivityForResult(intent, REQUEST_NEED_UPDATE_LISTPLAN);
    }
}
