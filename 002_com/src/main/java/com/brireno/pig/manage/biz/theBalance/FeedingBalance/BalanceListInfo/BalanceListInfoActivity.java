/*
 * Shows the feed transfers recorded for one contract, grouped by date, for the batch chosen in a
 * spinner. onCreate reads the contract and farmer from the intent, hooks the expandable list to
 * its adapter and asks the presenter for the contract's batches. setBatchs fills the spinner.
 * Choosing a batch queries its transfers, which arrive in setFeedingBalanceDetail. That method
 * rebuilds the list the adapter holds and then notifies it. A delete from a list row, once it
 * succeeds, and an OK result from the add screen both query the selected batch again.
 */
package com.brireno.pig.manage.biz.theBalance.FeedingBalance.BalanceListInfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.BalancesFeedExListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.theBalance.FeedingBalance.FeedingBalancesActivity;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.myBalances.FeedingBalanceDetailModel;
import com.brireno.pig.manage.data.modelv1.myBalances.FeedingBalanceModel;
import com.brireno.pig.manage.data.modelv1.myBalances.MCloutDetail;
import com.brireno.pig.manage.data.modelv1.myBalances.MClouts;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BalanceListInfoActivity extends AppBaseActivity<IBalanceListInfoPresenter> implements IBalanceListInfoView {
    /**
     * Request code for the add screen, checked again in onActivityResult.
     */
    public static final int REQUEST_UPDATE_BALANCE = 1;
    private static final String TAG = BalanceListInfoActivity.class.getSimpleName();

    private ContractsModel contracts;
    private FarmerInfoExData farmer;
    private BalancesFeedExListAdapter feedExListAdapter;//expandableList适配器

    /**
     * This is the same list object given to the adapter. It is cleared and refilled in place and
     * never reassigned, so the adapter always sees the current rows.
     */
    private List<MClouts> balanceList;
    /**
     * Index into batchsesList, also sent to the add screen as "batchPosition".
     */
    private int spPosition = 0;//spinner选中的位置
    /**
     * Backs the spinner adapter and is sent to the add screen as "batchInfoList". It is refilled
     * in place.
     */
    private ArrayList<PorkerBatchProfilesModel> batchsesList = new ArrayList<>();

    @Bind(R.id.mToolbar)
    Toolbar mToolbar;
    @Bind(R.id.sp_pch)
    Spinner spPch;
    @Bind(R.id.img_pch)
    ImageView imgPch;
    @Bind(R.id.txt_pch)
    TextView txtPch;
    @Bind(R.id.btn_addBalance)
    Button btnAddBalance;
    @Bind(R.id.exlist_balance)
    ExpandableListView exlistBalance;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_balance_list_info);
    }

    @Override
    protected IBalanceListInfoPresenter initPresenter() {
        return new BalanceListInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBatchs reads the uid from this value, so the starting intent has to carry
        // "pactInfo".
        contracts = getIntent().getParcelableExtra("pactInfo");
        farmer = getIntent().getParcelableExtra("farmer");
        balanceList = new ArrayList<>();

        feedExListAdapter = new BalancesFeedExListAdapter(BalanceListInfoActivity.this, balanceList, true);
        // A row delete passes the row's code as the request id. The list refreshes only when the
        // presenter reports success through setDeleteMsg.
        feedExListAdapter.setiClickListenerWithItem(new BalancesFeedExListAdapter.IClickListenerWithItem() {
            @Override
            public void onItemDelete(String code) {
                DeleteStocktakingDto dto = new DeleteStocktakingDto();
                dto.setRequestId(code);
                getPresenter().deleteBalance(dto);
            }
        });
        exlistBalance.setAdapter(feedExListAdapter);

        initToolbar();

        initBatchs();

        spPch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the query because initFeedingBalanceDetail and
                // onBtnAddBalance both read it.
                spPosition = position;
                initFeedingBalanceDetail();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //获取当前合同下所有的批次
    private void initBatchs() {
        QueryBatchsRequest request = new QueryBatchsRequest();
        request.setContractID(contracts.getUid());
        getPresenter().getBatchs(request);
    }

    @Override
    public void setBatchs(List<PorkerBatchProfilesModel> batchs) {
        // The presenter passes null when loading fails. Null or an empty list only shows a message
        // and leaves the spinner and batchsesList as they were.
        if (batchs != null && batchs.size() > 0) {
            batchsesList.clear();
            batchsesList.addAll(batchs);
            ArrayAdapter<PorkerBatchProfilesModel> adapter = new ArrayAdapter<PorkerBatchProfilesModel>(
                    getContext(),
                    R.layout.item_spinner_test,
                    batchsesList);
            spPch.setAdapter(adapter);
            // Moves the spinner back to the first batch after every refill.
            spPch.setSelection(0);
        } else {
            showMsg("没有查询到批次号...");
        }
    }

    @Override
    public void setFeedingBalanceDetail(List<FeedingBalanceModel> list) {
        // Clearing first means a null or empty result, including a failed load, leaves the list
        // empty rather than stale.
        balanceList.clear();
        if (list != null && list.size() > 0) {
            // Each record becomes one group, whose children are its transfer details. A record
            // without details still adds an empty group.
            for (FeedingBalanceModel balance : list) {
                List<MCloutDetail> detailList = new ArrayList<>();

                List<FeedingBalanceDetailModel> bltDetail = balance.getList();
                if (bltDetail != null && bltDetail.size() > 0) {
                    for (int i = 0; i < balance.getList().size(); i++) {
                        MCloutDetail detail = new MCloutDetail();
                        detail.setImportBatchCode(bltDetail.get(i).getTargetBatchCode());//批次
                        detail.setMaterielName(bltDetail.get(i).getMaterialName());//物料
                        detail.setQuantityUnitName(bltDetail.get(i).getUnitName());//单位
                        detail.setImportFarmerName(bltDetail.get(i).getTargetFarmerName());//目标养户
                        // The shown quantity is the transfer count scaled by the unit factor, or
                        // by 1 when the factor is not positive. For example, a count of 4 with
                        // factor 2.5 gives 10, and a count of 4 with factor 0 gives 4.
                        detail.setSecondaryQuantity(bltDetail.get(i).getTransferCount()
                                * (bltDetail.get(i).getUnitFactor().doubleValue() > 0 ? bltDetail.get(i).getUnitFactor().doubleValue() : 1));//数量
                        detail.setCode(bltDetail.get(i).getCode());//凭证号
                        detail.setSecondaryQuantityUnitName(bltDetail.get(i).getSecondaryUnitName());
                        detail.setType("transfer");
                        detail.setStatusName(bltDetail.get(i).getStatusName());
                        detail.setUid(bltDetail.get(i).getUid());
                        // Quantity keeps the unscaled transfer count, while the secondary quantity
                        // above holds the scaled one.
                        detail.setQuantity(bltDetail.get(i).getTransferCount());//调拨主数量
                        detail.setEnterStocked(bltDetail.get(i).getEnterStocked());
                        detailList.add(detail);
                    }
                }
                MClouts clouts = new MClouts();
                clouts.setTransfered(Tools.getDateString(balance.getDate()));//调拨日期
                clouts.setTransferDetailList(detailList);
                balanceList.add(clouts);
            }
            // The adapter gets the batch code of the first record only.
            feedExListAdapter.setBatch(list.get(0).getBatchCode());
        }

        // This runs even when nothing was added, so a cleared list is shown as empty.
        feedExListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_addBalance)
    public void onBtnAddBalance() {
        // The add screen gets the contract, the farmer, every batch and the selected index. Its OK
        // result triggers a reload in onActivityResult.
        Intent intent = new Intent(BalanceListInfoActivity.this, FeedingBalancesActivity.class);
        intent.putExtra("pactInfo", contracts);
        intent.putExtra("farmer", farmer);
        intent.putParcelableArrayListExtra("batchInfoList", batchsesList);
        intent.putExtra("batchPosition", spPosition);
        startActivityForResult(intent, REQUEST_UPDATE_BALANCE);
    }

    /**
     * 获取饲料调拨信息
     */
    private void initFeedingBalanceDetail() {
        BaseRequest request = new BaseRequest();
        // The selected index must be a valid entry of batchsesList. It is only set from spinner
        // selections, and the spinner is backed by this list.
        request.setBatchId(batchsesList.get(spPosition).getUid());
        getPresenter().getFeedingBalanceDetailList(request);
    }

    /**
     * 删除信息返回
     *
     * @param msg
     */
    @Override
    public void setDeleteMsg(String msg) {
        showMsg(msg);
        // Reloads the selected batch so the deleted transfer disappears.
        initFeedingBalanceDetail();
    }


    private void initToolbar() {
        // The title shows the contract's batch code and is left unset when no contract was passed.
        if (contracts != null) {
            mToolbar.setTitle(String.format("%1$s的饲料调拨", contracts.getContractBatchCode()));// 合同号
        }
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home://menu menuId固定
                closed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_UPDATE_BALANCE:
                // Reloads only when the add screen reports RESULT_OK, so a cancelled add leaves
                // the list unchanged.
                if (resultCode == RESULT_OK) {
                    initFeedingBalanceDetail();
                }
                break;
        }
    }


}
