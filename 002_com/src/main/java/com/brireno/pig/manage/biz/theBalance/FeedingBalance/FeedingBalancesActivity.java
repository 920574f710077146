/*
 * Screen for transferring leftover feed from one of a farmer's batches to a target farmer's batch.
 * onCreate reads the contract, farmer, batch list and starting batch index from the launching
 * intent, and initData fills the source batch spinner, whose selection asks the presenter for that
 * batch's feed balances. initFeedBalance rebuilds two lists, stock rows and editable transfer
 * rows, at matching indexes, and both are handed to the list adapter. Choosing a target farmer in
 * another screen returns through onActivityResult and loads that farmer's batches into the second
 * spinner. Submitting validates the form in getBalancesReq and sends the request; an over-budget
 * error offers to route it through an approval screen.
 */
package com.brireno.pig.manage.biz.theBalance.FeedingBalance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.FeedingBalanceAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.theBalance.RequsetFeedOA.RequsetFeedOAActivity;
import com.brireno.pig.manage.biz.theBalance.farms.ChoiceFarmActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.myBalances.FeedApproveReqVoStageDetail;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatchDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTransferDetail;
import com.brireno.pig.manage.data.modelv1.myBalances.SaveTransferStocksOverPlanTipInfo;
import com.brireno.pig.manage.data.modelv1.test.MBalance;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@SuppressWarnings({"unused", "SameParameterValue"})
public class FeedingBalancesActivity extends AppBaseActivity<IFeedingBalancesPresenter> implements IFeedingBalancesView {
    private static final String TAG = "FeedingBalancesActivity";
    Toolbar mToolbar;
    Spinner spPch;
    TextView txtDoDate;
    private ContractsModel contracts;
    private FarmerInfoExData farmer;
    // Index into batchsesList of the selected source batch; set from the intent and updated by the
    // spinner listener.
    private int spPosition = 0;
    private ArrayList<PorkerBatchProfilesModel> batchsesList = new ArrayList<>();
    ListView listView;
    ImageView imgHead;
    TextView txtMbyh;
    RelativeLayout rlFarms;
    Spinner spMbpch;
    // Stock rows from the last balance load, index-aligned with requestList, whose entry at the
    // same index holds the quantity entered for that row.
    private List<MBalance> mBalanceList;
    private List<MTransferDetail> requestList;
    private FeedingBalanceAdapter  feedingBalanceAdapter;
    // Unit flag passed to the adapter's setCurrentUnit; SwitchUnit flips it and initFeedBalance
    // reapplies it after each reload.
    private boolean mainOrSecond = true;
    // Request code for the farm chooser; onActivityResult matches it to read the chosen farmer.
    public static  final  int CHOICE_FARM_RESULT=0x01;
    TextView txtSwitchUnit;

    private  String sendOaApproveFlag = "N"; // 是否提交OA申请标志，默认为：N：不提交 ，Y：提交

    boolean submit = true;// 判断请求状态的，防止重复提交
    public  void  CommitFeedingBalance()
    {
        // A null request means validation failed, login data was missing, or submit was already
        // false, so nothing is sent.
        MBalanceInfoDto request = getBalancesReq();
        if (request != null) {
            getPresenter().saveBalanceInfo(request);
        }
    }

    // Checks the form in order, showing a message and returning null at the first failure. It
    // builds the save request only when every check passes and submit is still true, then clears
    // submit, so a second tap returns null until setError resets it.
    private MBalanceInfoDto getBalancesReq()
    {
        MBalanceInfoDto request = null;
        if (batchsesList != null && batchsesList.size() > 0) {
            String batchId = batchsesList.get(spPosition).getUid();
            if (TextUtils.isEmpty(batchId)) {
                showMsg("请选择批次号.");
                return  null;
            }
            String doDate = txtDoDate.getText().toString();
            if (TextUtils.isEmpty(doDate)) {
                showMsg("请选择余料处理日期.");
                return  null;
            }
            if (txtMbyh.getTag() == null || TextUtils.isEmpty(txtMbyh.getTag().toString())) {
                showMsg("请选择目标养户...");
                return  null;
            }
            if (spMbpch.getSelectedItem() == null || TextUtils.isEmpty(((MTagBatch)spMbpch.getSelectedItem()).getUid())) {
                showMsg("请选择目标批次...");
                return  null;
            }
            // Every row gets the target farmer and batch stamped on it, but only rows with a
            // positive quantity are counted, and a quantity above the stock at the same index in
            // mBalanceList aborts. With quantities null, 0 and 5 against stocks 10, 10 and 10, sum
            // is 1 and the check passes; a 12 against a stock of 10 fails.
            if (requestList != null && requestList.size() > 0) {
                int sum = 0;
                for (int i = 0; i < requestList.size(); i++) {
                    requestList.get(i).setImportFarmerId(txtMbyh.getTag().toString());
                    requestList.get(i).setImportBatchId(((MTagBatch)spMbpch.getSelectedItem()).getUid());
                    if (requestList.get(i).getQuantity() != null && requestList.get(i).getQuantity() > 0) {
                        if (requestList.get(i).getQuantity() > mBalanceList.get(i).getCurrentQuantity()) {
                            showMsg("调拨数量不能大于库存数量...");
                            return  null;
                        }
                        sum += 1;
                    }
                }
                if (sum == 0) {
                    showMsg("请至少填写一条调拨数量...");
                    return  null;
                }

                LoginInfo loginfo = IAppState.Factory.build().getLoginInfo();
                if (loginfo != null && contracts != null) {
                    // When submit is already false, no message is shown and request stays null.
                    if (submit) {
                        submit = false;
                        request = new MBalanceInfoDto();
                        request.setTenantId(loginfo.getTenantId());
                        request.setFarmerId(contracts.getFarmerId());
                        request.setBatchId(batchId);
                        request.setTransfered(doDate);
                        request.setFillUserId(loginfo.getUid());
                        // All rows are sent, including those with no quantity.
                        request.setModelList(requestList);
                        request.setSendOaApproveFlag(sendOaApproveFlag);
                    }
                } else {
                    showMsg("登录信息异常,请重新登录.");
                }
            } else {
                showMsg("没有可调拨饲料...");
            }
        } else {
            showMsg("批次为空,不能添加余料处理记录.");
        }
        return  request;
    }
    public void SwitchUnit() {
         // Flipping the flag also changes the unit applied when the next balance load arrives.
         this.mainOrSecond = !mainOrSecond;
         this.feedingBalanceAdapter.setCurrentUnit(this.mainOrSecond);

    }
    public  void Addarmers()
    {

        Intent i=new Intent();
        i.setClass(this,ChoiceFarmActivity.class);        //源及目的；
        // The result arrives in onActivityResult with this request code.
        startActivityForResult(i, CHOICE_FARM_RESULT);
    }
    // 设置日期选择器
    public void setTime(View view) {
        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.data_time, null);
        final DatePicker datePicker = (DatePicker) outerView.findViewById(R.id.date_time);
        // Future dates cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.setCalendarViewShown(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), -2);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                // DatePicker months are zero-based, as GregorianCalendar expects, so the month is
                // passed unchanged; the date uses the same yyyy-MM-dd pattern that initData uses
                // for today.
                Calendar calendar = new GregorianCalendar(year, month, day);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = sdf.format(calendar.getTime());
                txtDoDate.setText(date);
            }
        });
        AlertDialog ad = builder.create();
        ad.setView(outerView);
        ad.show();
    }
    @Override
    protected void initView() {
        setContentView(R.layout.activity_feeding_balances);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initToolbar below uses mToolbar, so the views must be bound by the time super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        Intent intentTarget=getIntent();
        contracts = (ContractsModel) intentTarget.getParcelableExtra("pactInfo");
        farmer=(FarmerInfoExData) intentTarget.getParcelableExtra("farmer");
        initToolbar();
        // spPosition is set before initData so that the spinner starts on the batch chosen by the
        // caller.
        spPosition = intentTarget.getIntExtra("batchPosition", 0);
        // With no batch list the spinner stays empty, and getBalancesReq reports that there are no
        // batches.
        if (intentTarget.getParcelableArrayListExtra("batchInfoList") != null) {
            ArrayList<PorkerBatchProfilesModel> batchInfoList = intentTarget.getParcelableArrayListExtra("batchInfoList");
            batchsesList.addAll(batchInfoList);
        }
        initData();
    }

    @Override
    protected IFeedingBalancesPresenter initPresenter() {
        return new FeedingBalancesPresenter();
    }

    private void initToolbar() {
        if (contracts != null) {
            mToolbar.setTitle(String.format("%1$s的饲料调拨", contracts.getContractBatchCode()));
        }
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Closes the screen on the toolbar's up arrow; the event still goes to the parent
                // handler afterwards.
                closed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData()
    {
        ArrayAdapter<PorkerBatchProfilesModel> adapterBtch = new ArrayAdapter<PorkerBatchProfilesModel>(getContext(),R.layout.item_spinner_test,batchsesList);
        spPch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection, including the initial one, reloads balances for the chosen
                // source batch; initFeedBalance replaces the table when the result arrives.
                spPosition = position;
                BaseRequest request = new BaseRequest();
                request.setBatchId(batchsesList.get(spPosition).getUid());
                getPresenter().getFeedingBalanceList(request);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spPch.setAdapter(adapterBtch);
        // setSelection runs after the listener and adapter are in place, so the starting batch
        // triggers a load.
        spPch.setSelection(spPosition);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String Date = sdf.format(new Date());
        // The processing date defaults to today in yyyy-MM-dd.
        txtDoDate.setText(Date);
        listView.setEmptyView(new EmptyView(getContext()).contentView);
        // The two lists are created once and handed to the adapter; initFeedBalance clears and
        // refills these same objects rather than replacing them.
        mBalanceList = new ArrayList<>();
        requestList = new ArrayList<>();
        feedingBalanceAdapter = new FeedingBalanceAdapter(this, mBalanceList, requestList);
        listView.setAdapter(feedingBalanceAdapter);

    }
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Cancelled results are ignored, which keeps the previous target farmer.
    if (RESULT_OK == resultCode) {
        if (CHOICE_FARM_RESULT == requestCode ) {
            if (intent != null) {
                String farmerId = intent.getStringExtra("farmerId");
                String farmerName = intent.getStringExtra("farmerName");
                // An empty farmer name clears the target farmer and hides the head image; the
                // target batch spinner keeps its previous contents.
                if (!TextUtils.isEmpty(farmerName)) {
                    txtMbyh.setText(farmerName);
                    // The farmer id is kept in the view's tag, which getBalancesReq reads as the
                    // target farmer.
                    txtMbyh.setTag(farmerId);
                    imgHead.setVisibility(View.VISIBLE);
                    updatePicth(farmerId);
                } else {
                    txtMbyh.setText("");
                    txtMbyh.setTag(null);
                    imgHead.setVisibility(View.GONE);
                }
            }
        } else if (888 == requestCode) {
            setUpdate(true);
            closed();
        }

    }

}
    private void updatePicth(String farmerId) {
        if (!TextUtils.isEmpty(farmerId)) {
            MTagBatchDto request = new MTagBatchDto();
            request.setFarmerId(farmerId);
            getPresenter().loadTagBatchs(request);
        } else {
            showMsg("目标用户数据异常,无法查询目标批次.");

        }
    }

    @Override
    public void initTagBatchs(List<MTagBatch> list) {
        // A null result installs an empty adapter, so batches from a previous farmer cannot stay
        // selected, and validation then rejects the empty selection.
        if (list != null) {
            ArrayAdapter<MTagBatch> adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_test,list);
            spMbpch.setAdapter(adapter);
            spMbpch.setSelection(0);
        } else {
            spMbpch.setAdapter(new ArrayAdapter<MTagBatch>(getContext(), R.layout.item_spinner_test, new ArrayList<MTagBatch>()));
            showMsg("该养户下没有查询到在养批次");
        }
    }

    @Override
    public void initFeedBalance(List<MBalance> list) {
        // Both lists are cleared first, so a null or empty result leaves an empty table. Each
        // stock row gets one transfer row at the same index, carrying the material id and both
        // units, so getBalancesReq can compare row i against stock i.
        mBalanceList.clear();
        requestList.clear();
        if (list != null && list.size() > 0) {
            mBalanceList.addAll(list);
            for (MBalance temp : list) {
                MTransferDetail model = new MTransferDetail();
                model.setMaterielId(temp.getMaterielId());
                model.setQuantityUnit(temp.getUnit());
                model.setSecondaryQuantityUnit(temp.getSecondaryUnit());
                model.setType("transfer");
                requestList.add(model);
            }
        }
        // Reapplies the current unit flag to the adapter after the reload, then resizes the list
        // view through Tools.
        feedingBalanceAdapter.setCurrentUnit(mainOrSecond);
        Tools.setListViewHeight(getContext(),listView);

    }

    @Override
    public void setError(String error) {
        // 重置提交状态，允许再次提交
        submit = true;
        // 解释：当提交饲料调拨的时候，实际用量超出标准值，这个时候会弹出提示框
        if (error.contains("[{\"batchCode\":")) {
            AlertMsg alertMsg = new AlertMsg();
            alertMsg.setTitle("超预算提醒");
            // The error message itself is the JSON array of over-budget tips, which is parsed with
            // the app's JSON helper.
            SaveTransferStocksOverPlanTipInfo[] result = Helpers.jsonHelper().fromJson(error, SaveTransferStocksOverPlanTipInfo[].class);
            List<SaveTransferStocksOverPlanTipInfo> list = Arrays.asList(result);
            ArrayList<SaveTransferStocksOverPlanTipInfo> tipInfos = new ArrayList<>();
            // The text lists each batch code, followed by one line per over-budget detail giving
            // the fodder number, the requested quantity and the amount over budget.
            String msg = "";
            if (list != null) {
                for (SaveTransferStocksOverPlanTipInfo temp : list) {
                    tipInfos.add(temp);
                    msg += temp.getBatchCode();
                    if (temp.getOverPlaneDetail() != null) {
                        for(FeedApproveReqVoStageDetail model : temp.getOverPlaneDetail()) {
                            msg += "申请领用" + model.getFodderNumber() + "饲料" + model.getRequestQuantity() +
                                    ",超过预算量" + model.getOverStandardQuantity() + ".\n";
                        }
                    }
                }
            }
            alertMsg.setContent(msg);
            alertMsg.setOk("补充材料\n提交审批");
            alertMsg.setCancel("返回修改");
            // Confirming rebuilds the request from the current form, which works only because
            // submit was reset above. It then opens the approval screen with the request, the tip
            // list and a save type, and resets submit again because this path does not send the
            // save.
            alertMsg.setOnPositiveClick((dialog, which) -> {
                MBalanceInfoDto request = getBalancesReq();
                if (request != null) {
                     Intent intent = new Intent(FeedingBalancesActivity.this,RequsetFeedOAActivity.class);
                     intent.putExtra("request", request);
                     intent.putParcelableArrayListExtra("tipInfos", tipInfos);
                     intent.putExtra("saveType", "FeedingBalances");
                     startActivityForResult(intent, 888);
                     submit = true;
                }
            });
            showAlertMsg(alertMsg);
        } else {
            showMsg(error);
        }
    }

    @Override
    public void showUploadMsg(String msg) {
        // Called after a successful save: marks an update, shows the message and closes the
        // screen.
        setUpdate(true);
        showMsg(msg);
        closed();
    }
}
