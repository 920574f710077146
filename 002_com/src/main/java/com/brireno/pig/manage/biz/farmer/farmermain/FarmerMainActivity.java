/*
 * Shows one farmer's feeding contracts and the stages of the selected contract, and opens the
 * screen for each operation. On start it reads the farmer and searchType extras and asks the
 * presenter for config and the contract list. setContractsList picks a contract, and
 * selectContract starts the requests for that contract, whose answers come back through the
 * IFarmerMainView setters. Those answers fill shared fields (selectContract, farmerEventsInfo,
 * hasMeetRecord, contractDatas) that the skip methods read when building intents. Child screens
 * opened with REQUEST_NEED_UPDATE that return RESULT_OK cause a reload and mark this screen's own
 * result as updated.
 */
package com.brireno.pig.manage.biz.farmer.farmermain;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.ContractMainListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.history.checkinfo.HistoryCheckInfoActivity;
import com.brireno.pig.manage.biz.history.sellinfo.HistorySellInfoActivity;
import com.brireno.pig.manage.biz.inputColumn.InputColumnActivity;
import com.brireno.pig.manage.biz.materielHistory.MaterieHistoryActivity;
import com.brireno.pig.manage.biz.pact.pactdetail.PactDetailActivity;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.FeedActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.drugRequest.RequestDrugActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest.RequestFeedActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.AddMeetingRecordActivity;
import com.brireno.pig.manage.biz.parter.data.sell.sellPlanList.SellPlanListActivity;
import com.brireno.pig.manage.biz.pigTransfer.pigTransferListInfo.PigTransfeListInfoActivity;
import com.brireno.pig.manage.biz.salepigweight.SalePigWeightListActivity;
import com.brireno.pig.manage.biz.settlement.sActivity.SActivity;
import com.brireno.pig.manage.biz.stocktaking.stocktakings.StocktakingsActivity;
import com.brireno.pig.manage.biz.theBalance.FeedingBalance.BalanceListInfo.BalanceListInfoActivity;
import com.brireno.pig.manage.biz.theBalance.balances.BalancesActivity;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 养户主页: 养户的饲养合同, 所选合同各阶段(合同、进苗、饲喂、出栏、结算)及其操作入口, 放养批次与物料记录, 黑名单
 */
public class FarmerMainActivity extends AppBaseActivity<IFarmerMainPresenter> implements IFarmerMainView,
        ContractMainListAdapter.OnSlideItemClickListenr {

    private static final String TAG = "FarmerMainActivity";
    /**
     * Request code for the child screens whose RESULT_OK should reload the contracts.
     */
    private static final int REQUEST_NEED_UPDATE = 1;
    /** 合同的五个阶段: 合同、进苗、饲喂、出栏、结算, 每行显示同一份合同信息 */
    private static final int CONTRACT_STAGES = 5;

    ListView list_contract;
    TextView tv_farmer_history;
    Spinner spinner;
    Toolbar toolbar;
    TextView tvBlacklist;
    LinearLayout llBlacklist;

    private FarmerInfoExData farmer;
    private int searchType;
    private final List<ContractsModel> contracts = new ArrayList<>();
    private ArrayAdapter<ContractsModel> contractsAdapter;
    /**
     * The contract shown in the spinner, or null when the farmer has no contracts.
     * setContractStatus may replace it with a fuller object that has the same uid.
     */
    private ContractsModel selectContract;
    /**
     * Holds the same FarmerContractData CONTRACT_STAGES times, one list row per stage, or holds
     * nothing.
     */
    private final List<FarmerContractData> contractDatas = new ArrayList<>();
    private ContractMainListAdapter contractMainListAdapter;
    private FarmerEventsInfo farmerEventsInfo;
    /**
     * Reset to false on each contract switch until the presenter reports a meeting record. It
     * gates the drug and feed request screens.
     */
    private boolean hasMeetRecord;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_farmer_main);
        farmer = getIntent().getParcelableExtra("farmer");
        // Defaults to 1 when the caller sends no searchType. It is only passed on to the into-pig
        // screen.
        searchType = getIntent().getIntExtra("searchType", 1);
        toolbar.setTitle(farmer.getName());
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The blacklist row is shown only when the farmer's blacklist text is non-empty; null or
        // empty text hides it.
        if (!TextUtils.isEmpty(farmer.getBlacklistCoverOrg())) {
            llBlacklist.setVisibility(View.VISIBLE);
            tvBlacklist.setText(farmer.getBlacklistCoverOrg());
        } else {
            llBlacklist.setVisibility(View.GONE);
        }
        tv_farmer_history.setText(farmer.getName() + "的放养批次");

        contractMainListAdapter = new ContractMainListAdapter(this, contractDatas, farmer);
        contractMainListAdapter.setOnSlideItemClickListenr(this);
        list_contract.setAdapter(contractMainListAdapter);

        contractsAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, contracts);
        spinner.setAdapter(contractsAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The size check guards against a stale position. The uid check skips a second
                // round of requests when setSelection reports the contract that setContractsList
                // has already selected.
                if (position < contracts.size() && (selectContract == null
                        || !contracts.get(position).getUid().equals(selectContract.getUid()))) {
                    selectContract(contracts.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Both requests are only started here. Picking a contract happens later, when
        // setContractsList is called back.
        getPresenter().loadConfig(farmer.getUid());
        loadContracts();
    }

    @Override
    protected IFarmerMainPresenter initPresenter() {
        return new FarmerMainPresenter();
    }

    private void loadContracts() {
        FarmerContractListRequest request = new FarmerContractListRequest();
        request.setFarmerId(farmer.getUid());
        getPresenter().loadContractList(request);
    }

    private void selectContract(ContractsModel contract) {
        selectContract = contract;
        // State from the previous contract is cleared first, so an answer that never comes for the
        // new contract cannot leave old batch or meeting data in place.
        farmerEventsInfo = null;
        hasMeetRecord = false;

        FarmerContractRequest request = new FarmerContractRequest();
        request.setFarmerId(farmer.getUid());
        request.setContractId(contract.getUid());
        request.setTenantId(IAppState.Factory.build().getLoginInfo().getTenantId());
        getPresenter().loadContractInfo(request);
        getPresenter().queryContractStatus(farmer.getUid(), contract.getUid());

        BatchRequest batchRequest = new BatchRequest();
        batchRequest.setFarmId(farmer.getUid());
        batchRequest.setContractId(contract.getUid());
        getPresenter().loadFeedData(batchRequest);

        getPresenter().checkMeetingRecord(contract.getUid());
        Map<String, String> params = new HashMap<>();
        params.put("contractId", contract.getUid());
        // The sales-estimate request takes a JSON body holding only contractId, for example
        // {"contractId":"<uid>"}.
        getPresenter().querySalesEstimateSwitchServiceImpl(GsonUtils.toJson(params));
    }

    @Override
    public void setContractsList(List<ContractsModel> contractsModels) {
        contracts.clear();
        if (contractsModels != null) {
            contracts.addAll(contractsModels);
        }
        contractsAdapter.notifyDataSetChanged();
        // With no contracts, the selection and the stage rows are cleared, so the skip methods see
        // a null selectContract.
        if (contracts.isEmpty()) {
            selectContract = null;
            contractDatas.clear();
            contractMainListAdapter.notifyDataSetChanged();
            return;
        }
        // 带合同号进来的(合同管理、在养养户)选中该合同, 否则选中原来选中的合同或第一个
        int position = 0;
        // When a contract is already selected, as after a reload, the contract with the same uid
        // is kept. Otherwise the first contract whose batch code or contract number equals the
        // farmer's contractCode is chosen. With no match, position stays 0. For example, with
        // contracts [A, B, C] and a farmer code equal to C's contract number, position is 2.
        for (int i = 0; i < contracts.size(); i++) {
            ContractsModel contract = contracts.get(i);
            if (selectContract != null ? contract.getUid().equals(selectContract.getUid())
                    : farmer.getContractCode() != null && (farmer.getContractCode().equals(contract.getContractBatchCode())
                    || farmer.getContractCode().equals(contract.getContractNumber()))) {
                position = i;
                break;
            }
        }
        spinner.setSelection(position);
        // The requests for the chosen contract are sent directly here; the spinner listener then
        // sees the same uid and does not send them again.
        selectContract(contracts.get(position));
    }

    @Override
    public void setContractData(FarmerContractData farmerContractData) {
        contractDatas.clear();
        if (farmerContractData != null) {
            // A null result leaves the list empty, which hides all stage rows; otherwise the five
            // rows reference the same object.
            for (int i = 0; i < CONTRACT_STAGES; i++) {
                contractDatas.add(farmerContractData);
            }
        }
        contractMainListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setContractStatus(ResultContractsModel contractsModels) {
        // 合同详情里的合同信息是完整的, 交给各操作页面
        if (contractsModels != null && contractsModels.getContractInfo() != null && selectContract != null
                && selectContract.getUid().equals(contractsModels.getContractInfo().getUid())) {
            // Replaced only when the uid matches the current selection, so a late status answer
            // for an earlier contract is ignored.
            selectContract = contractsModels.getContractInfo();
        }
    }

    @Override
    public void setFarmerEventsInfo(FarmerEventsInfo farmerEventsInfo) {
        this.farmerEventsInfo = farmerEventsInfo;
    }

    @Override
    public void setConfigVideo(Boolean videoBoolean) {
        // 视频查栏配置已由加载器存入 IAppState, 查栏页面从那里读取
    }

    @Override
    public void sethasMeetRecord(Boolean hasRecord) {
        // A null answer counts as no meeting record.
        hasMeetRecord = hasRecord != null && hasRecord;
    }

    @Override
    public void setSaleWeightEnbaled(Boolean enbaled) {
        // A null switch value hides sale weight. The adapter was built with this farmer object, so
        // the list is refreshed to show the change.
        farmer.setShowSaleWeightVisiable(enbaled != null && enbaled);
        contractMainListAdapter.notifyDataSetChanged();
    }

    /** 放养批次 */
    public void onHistoryClick() {
        Intent intent = new Intent(this, SActivity.class);
        intent.putExtra("pactInfo", selectContract);
        intent.putExtra("farmer", farmer);
        // Opened for result, so a change reported there triggers a reload on return.
        startActivityForResult(intent, REQUEST_NEED_UPDATE);
    }

    /** 物料记录 */
    public void onViewClicked() {
        // With no selected contract, a message is shown and nothing opens.
        if (selectContract == null) {
            showMsg("该养户暂无饲养合同");
            return;
        }
        Intent intent = new Intent(this, MaterieHistoryActivity.class);
        intent.putExtra("contractId", selectContract.getUid());
        intent.putExtra("contractBatchCode", selectContract.getContractBatchCode());
        startActivity(intent);
    }

    /**
     * Shared intent for the operation screens: the selected contract under pactInfo and the farmer
     * under farmer.
     */
    private Intent contractIntent(Class<?> target) {
        Intent intent = new Intent(this, target);
        intent.putExtra("pactInfo", selectContract);
        intent.putExtra("farmer", farmer);
        return intent;
    }

    /**
     * Shows the warning and returns false when no meeting record was reported for the current
     * contract. The drug and feed requests stop here in that case.
     */
    private boolean checkMeetRecord() {
        if (!hasMeetRecord) {
            showMsg("该养户无进苗过会信息，不能领料、领药及进苗，请及时上报进苗过会材料。");
        }
        return hasMeetRecord;
    }

    /** 领料、领药页面要的养户、合同和当前批次 */
    private Intent requestIntent(Class<?> target) {
        Intent intent = new Intent(this, target);
        intent.putExtra("farmerId", farmer.getUid());
        intent.putExtra("contractId", selectContract.getUid());
        // batchId is added only when the events info reports a current batch; otherwise the target
        // gets no batchId extra.
        if (farmerEventsInfo != null && farmerEventsInfo.getCurrentBatchId() != null) {
            intent.putExtra("batchId", farmerEventsInfo.getCurrentBatchId());
        }
        return intent;
    }

    @Override
    public void skipAddDrug() {
        if (checkMeetRecord()) {
            startActivity(requestIntent(RequestDrugActivity.class));
        }
    }

    @Override
    public void goAddMeeting() {
        Intent intent = new Intent(this, AddMeetingRecordActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, selectContract);
        startActivity(intent);
    }

    @Override
    public void skipAddFeed() {
        if (checkMeetRecord()) {
            startActivity(requestIntent(RequestFeedActivity.class));
        }
    }

    @Override
    public void skipContract() {
        Intent intent = new Intent(this, PactDetailActivity.class);
        intent.putExtra("farmer", farmer);
        // This screen receives the contract under ContractId rather than pactInfo.
        intent.putExtra("ContractId", selectContract);
        startActivityForResult(intent, REQUEST_NEED_UPDATE);
    }

    @Override
    public void skipIntoPig() {
        Intent intent = contractIntent(IntoPigDetailActivity.class);
        // The into-pig screen also gets the searchType this screen was opened with.
        intent.putExtra("searchType", searchType);
        startActivityForResult(intent, REQUEST_NEED_UPDATE);
    }

    @Override
    public void skipFeed() {
        startActivityForResult(contractIntent(FeedActivity.class), REQUEST_NEED_UPDATE);
    }

    @Override
    public void skipFeedingBalance() {
        startActivityForResult(contractIntent(BalanceListInfoActivity.class), REQUEST_NEED_UPDATE);
    }

    @Override
    public void skipCheck() {
        Intent intent = contractIntent(HistoryCheckInfoActivity.class);
        // The check and sell history screens both get an underway marker.
        intent.putExtra("underway", "underway");
        startActivityForResult(intent, REQUEST_NEED_UPDATE);
    }

    @Override
    public void skipDeath() {
        startActivityForResult(contractIntent(DeathDetailActivity.class), REQUEST_NEED_UPDATE);
    }

    @Override
    public void inputColumn() {
        startActivityForResult(contractIntent(InputColumnActivity.class), REQUEST_NEED_UPDATE);
    }

    @Override
    public void skipSellList() {
        Intent intent = contractIntent(HistorySellInfoActivity.class);
        intent.putExtra("underway", "underway");
        if (farmerEventsInfo != null && farmerEventsInfo.getCurrentBatchId() != null) {
            intent.putExtra("batchId", farmerEventsInfo.getCurrentBatchId());
        }
        // Every stage row holds the same data, so index 0 gives the contract's waiting-piglet
        // info. Its first bought date is passed as INTOPIGDATE when that info is present.
        if (contractDatas.get(0).getWaitPigletInfo() != null) {
            intent.putExtra("INTOPIGDATE", contractDatas.get(0).getWaitPigletInfo().getFisrtBoughtDate());
        }
        startActivityForResult(intent, REQUEST_NEED_UPDATE);
    }

    @Override
    public void skipTransfer() {
        startActivityForResult(contractIntent(PigTransfeListInfoActivity.class), REQUEST_NEED_UPDATE);
    }

    @Override
    public void skipSell() {
        Intent intent = new Intent(this, SellPlanListActivity.class);
        // The sell plan list gets only the contract id, not the whole contract.
        intent.putExtra("contractId", selectContract.getUid());
        intent.putExtra("farmer", farmer);
        startActivityForResult(intent, REQUEST_NEED_UPDATE);
    }

    @Override
    public void skipStocktakings() {
        startActivityForResult(contractIntent(StocktakingsActivity.class), REQUEST_NEED_UPDATE);
    }

    @Override
    public void skipBalances() {
        startActivityForResult(contractIntent(BalancesActivity.class), REQUEST_NEED_UPDATE);
    }

    @Override
    public void saleweight() {
        Intent intent = new Intent(this, SalePigWeightListActivity.class);
        // The sale weight and meeting screens take the contract under Constants.INTENT_EXTRA_DATA
        // and are started without a result, so returning from them does not reload.
        intent.putExtra(Constants.INTENT_EXTRA_DATA, selectContract);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored. A reload keeps the current contract
        // selected through the uid match in setContractsList.
        if (requestCode == REQUEST_NEED_UPDATE && resultCode == RESULT_OK) {
            // 合同或批次有变动, 返回时通知上一页刷新
            setUpdate(true);
            loadContracts();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button and back both go through closed, so the caller receives RESULT_OK once
            // any child screen has reported a change.
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        closed();
    }
}
