/*
 * Lists the contracts of one farmer, who is chosen on the previous screen and identified through
 * intent extras. initView reads the farmer id and name and sets up the list with its adapter.
 * onCreate then asks the presenter for the contracts, and setData or showErrorMsg refills or
 * empties the shared list.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PactListInfo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.ContractsListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.ContractsExModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PactListInfoActivity extends AppBaseActivity<IPactListInfoPresenter> implements IPactListInfoView {
    private static final String TAG = "PactListInfoActivity";
    Toolbar toolbarPactDetail;
    ListView rvPactDetail;
    List<ContractsExModel> modelList;
    ContractsListAdapter adapter;
    private String farmerId = "";
    private String farmerName = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pact_list_info);
        // A missing extra leaves the id or name null, so the title and the request take that null
        // as given.
        farmerId = getIntent().getStringExtra("FarmerId");
        farmerName = getIntent().getStringExtra("FarmerName");
        initToolbar();
        modelList = new ArrayList<>();
        // modelList is shared with the adapter, so setData changes it in place and only notifies.
        Tools.setEmptyView(rvPactDetail, new EmptyView(this).contentView);
        adapter = new ContractsListAdapter(this, modelList);
        rvPactDetail.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request carries only the farmer id, which initView filled in.
        QueryBatchsRequest queryBatchsRequest = new QueryBatchsRequest();
        queryBatchsRequest.setFarmerId(farmerId);
        getPresenter().getContractsListInfo(queryBatchsRequest);
    }

    private void initToolbar() {
        toolbarPactDetail.setTitle(farmerName + "的合同详情");
        toolbarPactDetail.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbarPactDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected IPactListInfoPresenter initPresenter() {
        return new PactListInfoPresenter();
    }

    /**
     * The list is replaced and not added to, and a null result leaves it empty.
     */
    @Override
    public void setData(List<ContractsExModel> data) {
        showLoadingView(false);
        modelList.clear();
        if (data != null) {
            modelList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Clearing the list on failure shows the empty view and hides any stale contracts.
     */
    @Override
    public void showErrorMsg(int errMsgResId, String msg) {
        super.showErrorMsg(errMsgResId, msg);
        showLoadingView(false);
        modelList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
