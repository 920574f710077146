/*
 * Shows one incoming piglet stocking record passed in through the intent and turns it into a
 * receive-piglets submission for a farmer. The record's JSON detail rows are summed into A-grade
 * (oneLevel) and B-grade (no_oneLevel) head counts and weights, held in BigDecimal fields that the
 * edit dialog can later rewrite. onCreate starts several presenter requests, and their replies
 * arrive through the view callbacks, which fill the lists and per-contract caches and often open
 * the matching pick dialog. The user must pick a contract before a plan, batch or breed/strain;
 * changing the contract clears the plan and batch picks. submit checks the picks, builds a
 * YoungPigData in getYoungPigData, may run a pre-save check through the presenter, and then saves.
 * Each success callback lowers the shared alert counter, refreshes the icon badge and closes the
 * screen.
 */
package com.brireno.pig.manage.biz.parter.data.smartpigIntoNew;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto.PigpenIntoPigFragment;
import com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto.PigpenIntoPigPenFieldFragment;
import com.brireno.pig.manage.biz.parter.data.intopig.breedStrain.BottomSheetBreedStrainActivity;
import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.adapter.ItemSingleSelectAdapter;
import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.iview.ISmartPigIntoActivityView;
import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.presenter.ISmartPigIntoActivityPresenter;
import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.presenter.SmartPigIntoActivityPresenterImpl;
import com.brireno.pig.manage.biz.web.WebCommonActivity;
import com.brireno.pig.manage.constonts.Constonts;
import com.brireno.pig.manage.data.modelv1.BatchManagerQueryDto;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.MBatchManager;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoDetailsInfo;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoInfo;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoReq;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceiveDetailsModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.AppIconBadgeUtils;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.InputFilterMinMax;
import com.brireno.pig.manage.utils.Tools;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the view for its presenter: it sends requests through getPresenter() and receives the
 * results in the overridden callbacks further down, which run separately from the click handlers
 * that triggered them.
 */
public class SmartPigIntoActivity extends AppBaseActivity<ISmartPigIntoActivityPresenter> implements ISmartPigIntoActivityView {

    /**
     * Made visible only when the first detail row carries an attr1 value; tv_into_pig_doc_detail
     * opens a web page built from those values.
     */
    @BindView(R.id.group_doc_visiable)
    Group group_doc_visiable;
    @BindView(R.id.tv_pig_day)
    TextView tv_pig_day;
    @BindView(R.id.tv_pig_type)
    TextView tv_pig_type;
    @BindView(R.id.tv_pig_date)
    TextView tv_pig_date;
    @BindView(R.id.tv_pig_local)
    TextView tv_pig_local;
    @BindView(R.id.tv_current_contract)
    TextView tv_current_contract;
    @BindView(R.id.tv_current_plan)
    TextView tv_current_plan;
    /**
     * Visible only when setSellType reports a receive-plan company, because only then must a plan
     * be chosen before submitting.
     */
    @BindView(R.id.ll_plan)
    LinearLayout ll_plan;
    @BindView(R.id.tv_current_batch)
    TextView tv_current_batch;
    @BindView(R.id.tv_into_pig)
    TextView tv_into_pig;
    @BindView(R.id.tv_into_sex)
    TextView tv_into_sex;
    @BindView(R.id.tv_left_title)
    TextView tv_left_title;
    //A级
    @BindView(R.id.tv_level_a_count)
    TextView tv_level_a_count;
    @BindView(R.id.tv_level_a)
    TextView tv_level_a;
    @BindView(R.id.tv_level_a_avg)
    TextView tv_level_a_avg;
    @BindView(R.id.tv_level_a_count_weight)
    TextView tv_level_a_count_weight;
    //B级
    @BindView(R.id.tv_level_b_count)
    TextView tv_level_b_count;
    @BindView(R.id.tv_level_b)
    TextView tv_level_b;
    @BindView(R.id.tv_level_b_avg)
    TextView tv_level_b_avg;
    @BindView(R.id.tv_level_b_count_weight)
    TextView tv_level_b_count_weight;
    //品种品系
    @BindView(R.id.tv_current_breed_strain)
    TextView tv_current_breed_strain;
    @BindView(R.id.ll_breed_strain)
    LinearLayout ll_breed_strain;
    /**
     * Lists the batch managers returned by setBatchManagers; the chosen entry's id is required by
     * getYoungPigData.
     */
    @BindView(R.id.spinner_batch_manager)
    Spinner spinnerBatchManager;
    /**
     * 选择的model
     */
    private SmartPigIntoInfo smartPigIntoInfo;
    /**
     * Only the first element is ever read, into smartPigIntoInfo; the list is checked again before
     * building a submission or a return request.
     */
    List<SmartPigIntoInfo> smartPigIntoInfos;
    /**
     * Filled only by setContractsList, so it stays empty until the presenter replies and
     * showContractDialog refuses to open before then.
     */
    List<ContractsModel> contractsModels = new ArrayList<>();
    /**
     * Rebuilt by initDefaultAbInfo to hold exactly two entries, A then B; getYoungPigData reads
     * only their level from it and takes counts and weights from the BigDecimal fields, so values
     * edited in the dialog still reach the submission.
     */
    List<SmartPigIntoDetailsInfo> smartPigIntoABDetail = new ArrayList<>();

    @BindView(R.id.fragment_layout)
    LinearLayout fragmentLayout;

    /**
     * Stays null unless the farmer has pigpens enabled; keyed by each fragment's hashCode, and the
     * LinkedHashMap keeps the fragments in the order they were added.
     */
    private LinkedHashMap<Integer, PigpenIntoPigFragment> fragmentMap = null;
    /**
     * Built by submit and read later by saveData, which may run only after the asynchronous
     * pre-save check returns, so it must survive between those calls.
     */
    private YoungPigData youngPigData;
    /**
     * 数量 重量 平均重量
     */

    BigDecimal mBigDecimalA = new BigDecimal("0");

    /**
     * Averages are assigned only when the matching count is non-zero, so with a zero count they
     * stay at zero.
     */
    BigDecimal mBigDecimalAWeight = new BigDecimal("0");
    BigDecimal mBigDecimalAWeightAvg = new BigDecimal("0");

    BigDecimal mBigDecimalB = new BigDecimal("0");
    BigDecimal mBigDecimalBWeight = new BigDecimal("0");
    BigDecimal mBigDecimalBWeightAvg = new BigDecimal("0");

    /**
     * Sum of A and B weight, set only once while reading the intent data.
     */
    BigDecimal mBigDecimalTotalWeight = new BigDecimal("0");
    //选择的model
    private YoungPigBatchData selectBatchModel;
    private ContractsModel selectContractModel;
    private PigPlansData selectPlanModel;
    /**
     * 批次信息
     */
    private List<YoungPigBatchData> mBatchList = new ArrayList<>();

    /**
     * Set from the company configuration in setSellType; when true a plan must be picked and
     * submit may run a pre-save check.
     */
    private boolean isReceivePlanCompany = false;
    /**
     * Created anew each time the contract dialog opens, over the shared contractsModels list.
     */
    ItemSingleSelectAdapter contractsAdapter;
    List<PigPlansData> pigPlansDatas = new ArrayList<>();
    /**
     * Plan lists cached by contract uid; a null reply is stored as null, which reads as not
     * cached, so the next click queries again.
     */
    private HashMap<String, List<PigPlansData>> cachePlanMap = new HashMap<>();
    /**
     * Batch lists cached by contract uid with the same rule as cachePlanMap: a stored null
     * triggers a new query.
     */
    private HashMap<String, List<YoungPigBatchData>> cacheBatchMap = new HashMap<>();
    /**
     * Collects the non-empty attr1 values of all detail rows, in row order, to pass as the batch
     * code parameter of the document page.
     */
    private List<String> urlbatchList = new ArrayList<>();

    /**
     * 接口返回品种品系
     */
    private String breedId, breedName, strainId, strainName;

    ItemSingleSelectAdapter planAdapter;
    ItemSingleSelectAdapter batchAdapter;

    /**
     * False only when the record already came with both a breed id and a strain id; set back to
     * true once the user picks a value, and sent to the server as the edit flag.
     */
    private boolean editBreedStrain = true;

    private List<MBatchManager> batchManagerList = new ArrayList<>();

    /**
     * An empty id means no manager is available or chosen, and getYoungPigData then refuses to
     * build a submission.
     */
    private String selectedBatchManagerId = "";
    private String selectedBatchManagerName = "";

    /**
     * Both are assigned in getYoungPigData from the selected plan, and submit reads
     * receivePlanType right after that call to choose its save path.
     */
    private String receivePlanId = "";
    private String receivePlanType = "";

    /**
     * A value of "1" makes getYoungPigData send the sex as "mix" whatever the record says.
     */
    private String standardFeedingMode;

    protected FarmerInfoExData farmer;

    /**
     * Smart-farm id from the record, used only as the farmId parameter of the piglet document
     * page.
     */
    private String farmId;

    @Override
    protected void initView() {
        // initIntentData writes into views from this layout, so the content view has to be set
        // first.
        setContentView(R.layout.activity_smartpig_into_new);
        AppUtils.immersionBarStatusBar(this);
        initIntentData();
    }

    /**
     * Reads the farmer and the stocking records from the intent, fills the header, sums the A and
     * B detail rows, and sets up the pigpen fragments when the farmer uses pigpens.
     */
    void initIntentData() {
        farmer = getIntent().getParcelableExtra("farmer");
        smartPigIntoInfos = getIntent().getParcelableArrayListExtra("smartPigIntoInfos");
        if (farmer != null) {
            tv_left_title.setText(farmer.getName() + "的进苗详情");
            // Pigpen mode is decided once here; fragmentMap stays null and the container hidden
            // for farmers without it.
            if (farmer.isEnablePigpen()) {
                fragmentMap = new LinkedHashMap<>();
                fragmentLayout.setVisibility(View.VISIBLE);
            }
        }
        if (smartPigIntoInfos != null && smartPigIntoInfos.size() > 0) {
            smartPigIntoInfo = smartPigIntoInfos.get(0);
            tv_pig_local.setText(smartPigIntoInfo.getFarmName() + "");
            tv_pig_day.setText(smartPigIntoInfo.getAgeDays() + "天");
            tv_pig_date.setText(smartPigIntoInfo.getStockingDate() + "");
            tv_pig_type.setText(smartPigIntoInfo.getPigletTypeName() + "");
            farmId = smartPigIntoInfo.getSmartFarmId();
            // Only "sow" and "mix" are named; any other value, including null, is shown with the
            // third label.
            if ("sow".equals(smartPigIntoInfo.getSex())) {
                tv_into_sex.setText("母猪");
            } else if ("mix".equals(smartPigIntoInfo.getSex())) {
                tv_into_sex.setText("混合");
            } else {
                tv_into_sex.setText("阉公猪");
            }

            breedId = smartPigIntoInfo.getBreedId();
            breedName = smartPigIntoInfo.getBreedName();

            strainId = smartPigIntoInfo.getStrainId();

            strainName = smartPigIntoInfo.getStrainName();
            // Shows "breed-strain" when a strain name exists, otherwise the breed name alone.
            if (!TextUtils.isEmpty(strainName)) {
                tv_current_breed_strain.setText(breedName + "-" + strainName);
            } else {
                tv_current_breed_strain.setText(breedName);
            }

            // The label is left clickable when either id is missing so the user can complete the
            // breed/strain.
            if (TextUtils.isEmpty(breedId) || TextUtils.isEmpty(strainId)) {
                editBreedStrain = true;
                tv_current_breed_strain.setClickable(true);
            } else {
                editBreedStrain = false;
                tv_current_breed_strain.setClickable(false);
            }

            // The detail rows arrive as a JSON string inside the record and are parsed with Gson
            // into a typed list; a null or empty result skips the whole summary block.
            List<SmartPigIntoDetailsInfo> smartPigIntoDetailsInfos = GsonUtils.fromJson(smartPigIntoInfo.getStockingDetailsStr(), new TypeToken<List<SmartPigIntoDetailsInfo>>() {
            }.getType());
            if (smartPigIntoDetailsInfos != null && smartPigIntoDetailsInfos.size() > 0) {
                // Visibility follows only the first row's attr1, even though the loop below
                // collects attr1 from every row.
                if (TextUtils.isEmpty(smartPigIntoDetailsInfos.get(0).getAttr1())) {
                    group_doc_visiable.setVisibility(View.GONE);
                } else {
                    group_doc_visiable.setVisibility(View.VISIBLE);
                }
                List<DataDefineData> pigletTypes = IAppState.Factory.build().getPigLettype();
                // Rows whose level is neither oneLevel nor no_oneLevel are left out of both sums,
                // though their attr1 is still collected.
                for (int i = 0; i < smartPigIntoDetailsInfos.size(); i++) {
                    if (!TextUtils.isEmpty(smartPigIntoDetailsInfos.get(i).getAttr1())) {
                        urlbatchList.add(smartPigIntoDetailsInfos.get(i).getAttr1());
                    }
                    if ("oneLevel".equals(smartPigIntoDetailsInfos.get(i).getLevel())) {
                        mBigDecimalA = mBigDecimalA.add(new BigDecimal(smartPigIntoDetailsInfos.get(i).getQuantity()));
                        // The double weight goes through its string form so BigDecimal gets the
                        // short decimal, e.g. 12.5, rather than the exact binary expansion of the
                        // double.
                        mBigDecimalAWeight = mBigDecimalAWeight.add(new BigDecimal(smartPigIntoDetailsInfos.get(i).getWeight() + ""));
                    }
                    if ("no_oneLevel".equals(smartPigIntoDetailsInfos.get(i).getLevel())) {
                        mBigDecimalB = mBigDecimalB.add(new BigDecimal(smartPigIntoDetailsInfos.get(i).getQuantity()));
                        mBigDecimalBWeight = mBigDecimalBWeight.add(new BigDecimal(smartPigIntoDetailsInfos.get(i).getWeight() + ""));
                    }
                }
                tv_level_a_count.setText(mBigDecimalA.toPlainString() + "头");
                tv_level_b_count.setText(mBigDecimalB.toPlainString() + "头");
                // A zero count shows an average of 0 instead of dividing, since BigDecimal
                // division by zero throws ArithmeticException.
                if (mBigDecimalA.compareTo(new BigDecimal("0")) == 0) {
                    tv_level_a_avg.setText("均重" + 0 + "kg");
                } else {
                    // Scale 3 with HALF_UP: 125 kg over 10 head gives 12.500, and 100 kg over 3
                    // head gives 33.333.
                    mBigDecimalAWeightAvg = mBigDecimalAWeight.divide(mBigDecimalA, 3, RoundingMode.HALF_UP);//四舍五入
                    tv_level_a_avg.setText("均重" + mBigDecimalAWeightAvg.toPlainString() + "kg");
                }
                if (mBigDecimalB.compareTo(new BigDecimal("0")) == 0) {
                    tv_level_b_avg.setText("均重" + 0 + "kg");
                } else {
                    mBigDecimalBWeightAvg = mBigDecimalBWeight.divide(mBigDecimalB, 3, RoundingMode.HALF_UP);//四舍五入
                    tv_level_b_avg.setText("均重" + mBigDecimalBWeightAvg.toPlainString() + "kg");
                }
                tv_level_a_count_weight.setText("总重" + mBigDecimalAWeight.toPlainString() + "kg");
                tv_level_b_count_weight.setText("总重" + mBigDecimalBWeight.toPlainString() + "kg");
                mBigDecimalTotalWeight = mBigDecimalTotalWeight.add(mBigDecimalAWeight).add(mBigDecimalBWeight);
                // Must run after the sums above, because it copies the current A and B totals into
                // the two-entry list.
                initDefaultAbInfo();
                // For each of the two entries, looks up the piglet type with the matching code,
                // labels and tags the grade view with it, and in pigpen mode adds one fragment per
                // matching type, so A's fragment is added before B's.
                for (int i = 0; i < smartPigIntoABDetail.size(); i++) {
                    if ("oneLevel".equals(smartPigIntoABDetail.get(i).getLevel())) {
                        for (int j = 0; j < pigletTypes.size(); j++) {
                            if ("material_pork_A".equals(pigletTypes.get(j).getDdCode())) {
                                tv_level_a.setText(pigletTypes.get(j).getDdName() + "");
                                tv_level_a.setTag(pigletTypes.get(j).getDdCode() + "");
                                if (farmer.isEnablePigpen()) {
                                    addNewFragment(pigletTypes.get(j).getUid(), pigletTypes.get(j).getDdName());
                                }
                            }
                        }
                    }
                    if ("no_oneLevel".equals(smartPigIntoABDetail.get(i).getLevel())) {
                        for (int j = 0; j < pigletTypes.size(); j++) {
                            if ("material_pork_B".equals(pigletTypes.get(j).getDdCode())) {
                                tv_level_b.setText(pigletTypes.get(j).getDdName() + "");
                                tv_level_b.setTag(pigletTypes.get(j).getDdCode() + "");
                                if (farmer.isEnablePigpen()) {
                                    addNewFragment(pigletTypes.get(j).getUid(), pigletTypes.get(j).getDdName());
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Rebuilds smartPigIntoABDetail as exactly two entries, A first with level oneLevel and B
     * second with no_oneLevel, from the current BigDecimal totals.
     */
    private void initDefaultAbInfo() {
        smartPigIntoABDetail.clear();
        SmartPigIntoDetailsInfo smartPigIntoDetailsInfo = new SmartPigIntoDetailsInfo();
        if (mBigDecimalA.compareTo(BigDecimal.ZERO) == 0) {
            smartPigIntoDetailsInfo.setAvgWeight(0.0);
        } else {
            // Uses scale 2 here while the on-screen average uses scale 3: 125 kg over 10 head
            // gives 12.50, stored as the double 12.5.
            smartPigIntoDetailsInfo.setAvgWeight(Double.parseDouble(mBigDecimalAWeight.divide(mBigDecimalA, 2, BigDecimal.ROUND_HALF_UP).toString()));
        }
        // The counts are sums of whole head numbers; Integer.parseInt throws NumberFormatException
        // if the text has a fraction or exceeds the int range.
        smartPigIntoDetailsInfo.setQuantity(Integer.parseInt(mBigDecimalA.toString()));
        smartPigIntoDetailsInfo.setWeight(Double.parseDouble(mBigDecimalAWeight.toString()));
        smartPigIntoDetailsInfo.setLevel("oneLevel");
        smartPigIntoABDetail.add(smartPigIntoDetailsInfo);
        SmartPigIntoDetailsInfo smartPigIntoDetailsInfoB = new SmartPigIntoDetailsInfo();
        if (mBigDecimalB.compareTo(BigDecimal.ZERO) == 0) {
            smartPigIntoDetailsInfoB.setAvgWeight(0.0);
        } else {
            smartPigIntoDetailsInfoB.setAvgWeight(Double.parseDouble(mBigDecimalBWeight.divide(mBigDecimalB, 2, BigDecimal.ROUND_HALF_UP).toString()));
        }
        smartPigIntoDetailsInfoB.setQuantity(Integer.parseInt(mBigDecimalB.toString()));
        smartPigIntoDetailsInfoB.setWeight(Double.parseDouble(mBigDecimalBWeight.toString()));
        smartPigIntoDetailsInfoB.setLevel("no_oneLevel");
        smartPigIntoABDetail.add(smartPigIntoDetailsInfoB);
    }

    @Override
    protected ISmartPigIntoActivityPresenter initPresenter() {
        return new SmartPigIntoActivityPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The requests go out after the base class setup; every reply comes back later through one
        // of the view callbacks.
        loadData();
    }

    private void loadData() {
        // Four requests start together: company configuration, the farmer's contracts, whether a
        // note is needed for a new batch, and the managers for the farmer with no batch chosen
        // yet.
        loadSellTypeData();
        loadContractListData();
        checkNeedNoteInfo();
        loadBatchManagers(null, null);
    }

    /**
     * With a cached list for the selected contract the dialog opens at once; otherwise the
     * presenter is asked, and setBathListDatas caches the reply and opens the dialog.
     */
    private void loadBatchDatas() {
        if (selectContractModel != null) {
            if (cacheBatchMap.get(selectContractModel.getUid()) != null) {
                mBatchList.clear();
                mBatchList.addAll(cacheBatchMap.get(selectContractModel.getUid()));
                showBatchDialog();
            } else {
                // Batches are queried by farmer, contract and the stocking date turned into a
                // string by Tools.getStringDate.
                getPresenter().getIntoPigBatchData(farmer.getUid(), selectContractModel.getUid(), Tools.getStringDate(smartPigIntoInfo.getStockingDate()));
            }
        }

    }

    /**
     * Sends {"farmerId": uid} as JSON; the reply sets isNeedWindowPop through setNeedNoteStatus,
     * which decides whether a new batch asks for a written reason.
     */
    private void checkNeedNoteInfo() {
        String farmerId = farmer.getUid();
        HashMap<String, String> data = new HashMap<>();
        data.put("farmerId", farmerId);
        getPresenter().checkNeedNoteInfo(GsonUtils.toJson(data));
    }

    private void loadContractListData() {
        if (farmer != null) {
            FarmerContractListRequest contractListRequest = new FarmerContractListRequest();
            contractListRequest.setFarmerId(farmer.getUid());
            // The reply arrives in setContractsList; without a farmer no request is sent and the
            // contract list stays empty.
            getPresenter().loadContractList(contractListRequest);
        }
    }

    /**
     * 获取酸加车企业配置,是否需要选计划
     */
    private void loadSellTypeData() {
        // Asks for one function definition of the company the user belongs to; the reply in
        // setSellType decides whether a receive plan is required.
        FuncDefineRequest request = new FuncDefineRequest();
        request.setFuncKind("3");
        request.setSourceCode("crop_type");
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        // Falls back to an empty org id when the login has no organization.
        request.setOrgId(loginInfo.getOrganize(this) == null ? "" : loginInfo.getOrganize(this).getUid());
        getPresenter().loadSellTypeData(request);
    }

    /**
     * Single handler for every clickable control in the layout, bound by ButterKnife through the
     * listed ids.
     */
    @OnClick({R.id.ll_contract, R.id.tv_btn_back, R.id.ll_plan, R.id.ll_batch, R.id.tv_btn_submit, R.id.iv_back, R.id.iv_edit_ab, R.id.tv_into_pig_doc_detail, R.id.tv_current_breed_strain})
    public void onClick(View view) {
        switch (view.getId()) {
            //入苗合同
            case R.id.ll_contract:
                showContractDialog();
                break;
            // Plans, batches and breed/strain are all tied to a contract, so each of these
            // branches stops with a toast until one is picked.
            case R.id.ll_plan:
                if (selectContractModel == null) {
                    AppUtils.centerToast("请先选择合同");
                    break;
                }
                loadPlanInfo();
                break;
            case R.id.ll_batch:
                if (selectContractModel == null) {
                    AppUtils.centerToast("请先选择合同");
                    break;
                }
                loadBatchDatas();
                break;
            case R.id.tv_into_pig_doc_detail:
                // List.toString gives "[a, b]"; removing the brackets leaves "a, b", which is
                // passed as the batchCode parameter.
                String urlbatchList = this.urlbatchList.toString().replace("[", "").replace("]", "");
                // The relative page path is filled with the user token, the joined batch codes and
                // the farm id, then appended to the web host before opening.
                String url = String.format("pages/piglet/record?app=FY_APP&token=%s&batchCode=%s&&hideBar=1&farmId=%s"
                        , AppUtils.getUserToken()
                        , urlbatchList
                        , farmId);
                WebCommonActivity.startWebCommonActivity(this, AppUtils.getWebH5UrlHost() + url, "仔猪档案");
                break;
            case R.id.tv_btn_back:
                //苗余退回
                CustomDialog.show(this, R.layout.dialog_delete_confrim, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView tvContent = v.findViewById(R.id.tv_content);
                        tvContent.setText("您确定要退回本次投苗？");
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                backPlan();
                            }
                        });
                    }
                });

                break;
            case R.id.tv_btn_submit:
                // Button submit; the same path is used by the new-batch confirmation.
                submit(null);
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_edit_ab:
                showEditABDialog();
                break;
            case R.id.tv_current_breed_strain:
                if (selectContractModel == null) {
                    AppUtils.centerToast("请先选择合同");
                    break;
                }
                // Opens the breed/strain picker with the current ids; request code 200 is what
                // onActivityResult checks for.
                Intent intent = new Intent(this, BottomSheetBreedStrainActivity.class);
                intent.putExtra("breedId", breedId);
                intent.putExtra("strainId", strainId);
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    /**
     * Same cache pattern as loadBatchDatas: a cached plan list opens the dialog directly,
     * otherwise setIntoPigPlans receives, caches and shows the reply.
     */
    private void loadPlanInfo() {
        if (selectContractModel != null) {
            if (cachePlanMap.get(selectContractModel.getUid()) == null) {
                getPresenter().queryReceivePlans(selectContractModel.getUid(), "");
            } else {
                pigPlansDatas.clear();
                pigPlansDatas.addAll(cachePlanMap.get(selectContractModel.getUid()));
                showPlanDialog();
            }
        }
    }

    /**
     * Lets the user pick one contract from the list loaded at start; the choice drives the later
     * plan, batch and breed/strain steps.
     */
    private void showContractDialog() {
        if (contractsModels.isEmpty()) {
            AppUtils.centerToast("暂无合同信息,请先添加合同");
            return;
        }
        BottomMenu.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_KONGZUE)
                .setCustomView(R.layout.bottom_dialog_choose, new BottomMenu.OnBindView() {
                    @Override
                    public void onBind(BottomMenu dialog, View v) {
                        TextView tv = (TextView) v.findViewById(R.id.tv_title);
                        tv.setText("选择合同");
                        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rv_content);
                        recyclerView.setLayoutManager(new LinearLayoutManager(SmartPigIntoActivity.this));
                        contractsAdapter = new ItemSingleSelectAdapter(contractsModels);
                        contractsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // When switching to a different contract the plan and batch picks
                                // are cleared, since they belong to the old contract; the first
                                // pick, when nothing was chosen, clears nothing.
                                if (selectContractModel != null && !selectContractModel.getUid().equals(contractsModels.get(position).getUid())) {
                                    selectPlanModel = null;
                                    selectBatchModel = null;
                                    tv_current_batch.setText("");
                                    tv_current_plan.setText("");
                                }
                                ContractsModel contractsModel = contractsModels.get(position);
                                if (contractsModel != null) {
                                    selectContractModel = contractsModel;
                                    tv_current_contract.setText(contractsModel.getContractBatchCode());
                                    // Only one item carries the selected flag: all flags are reset
                                    // before the clicked one is set, then the list is redrawn.
                                    contractsAdapter.clearSelectedStatus();
                                    selectContractModel.setSelectedstatus(true);
                                    contractsAdapter.notifyDataSetChanged();
                                    dialog.doDismiss();
                                }
                            }
                        });
                        recyclerView.setAdapter(contractsAdapter);
                    }
                }).setShowCancelButton(false).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 200 is handled; a cancelled picker leaves
        // everything unchanged.
        if (resultCode == RESULT_OK && requestCode == 200) {
            breedId = data.getStringExtra("breedId");
            breedName = data.getStringExtra("breedName");
            strainId = data.getStringExtra("strainId");
            strainName = data.getStringExtra("strainName");
            // With no breed id the label and edit flag are left untouched.
            if (TextUtils.isEmpty(breedId)) {
                return;
            }
            if (!TextUtils.isEmpty(strainId)) {
                tv_current_breed_strain.setText(breedName + "-" + strainName);
            } else {
                // A missing strain is normalised to an empty string and the label shows the breed
                // name only.
                strainId = "";
                tv_current_breed_strain.setText(breedName);
            }

            // Any value picked here counts as edited, even if the record had its own breed and
            // strain.
            editBreedStrain = true;
        }
    }

    /**
     * Opens a dialog to move head and weight between grades; the user edits the B count and B
     * average weight, and the A count, both total weights and the A average are derived so A plus
     * B keep the totals from when the dialog opened.
     */
    private void showEditABDialog() {
        CustomDialog.show(this, R.layout.dialog_edit_ab, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                /**
                 * 合并请求过来的AB数量和总重量  这两个重量应该是一致的
                 */
                BigDecimal abBigDecimal = mBigDecimalA.add(mBigDecimalB);
                BigDecimal abweiginBigDecimal = mBigDecimalAWeight.add(mBigDecimalBWeight);
                EditText etLevelB = v.findViewById(R.id.et_level_b);
                // Despite its name, this view is bound to the A-grade average field.
                TextView etLevelBAverageWeight = v.findViewById(R.id.et_level_a_average_weight);

                EditText etBLevelBAverageWeight = (EditText) v.findViewById(R.id.et_level_b_average_weight);

                TextView tvLevelA = (TextView) v.findViewById(R.id.et_level_a);
                TextView tvLevelAWeight = (TextView) v.findViewById(R.id.et_level_a_weight);
                TextView tvLevelBWeight = (TextView) v.findViewById(R.id.et_level_b_weight);

                tvLevelA.setText(mBigDecimalA.toPlainString());
                etLevelB.setText(mBigDecimalB.toPlainString());
                // The B count is limited to between 0 and the combined head count through
                // InputFilterMinMax.
                etLevelB.setFilters(new InputFilter[]{new InputFilterMinMax("0", abBigDecimal.toPlainString())});
                // The B average is limited to between 0 and 250, with an extra argument of 3
                // passed to the filter.
                etBLevelBAverageWeight.setFilters(new InputFilter[]{new InputFilterMinMax("0", "250", 3)});
                tvLevelAWeight.setText(mBigDecimalAWeight.toPlainString());
                tvLevelBWeight.setText(mBigDecimalBWeight.toPlainString());

                if (mBigDecimalA.compareTo(BigDecimal.ZERO) == 0) {
                    etLevelBAverageWeight.setText("0");
                } else {
                    // Pre-filled averages use scale 3 HALF_UP, matching the screen labels, and
                    // show 0 for a zero count.
                    etLevelBAverageWeight.setText(mBigDecimalAWeight.divide(mBigDecimalA, 3, BigDecimal.ROUND_HALF_UP).toString());
                }
                if (mBigDecimalB.compareTo(BigDecimal.ZERO) == 0) {
                    etBLevelBAverageWeight.setText("0");
                } else {
                    etBLevelBAverageWeight.setText(mBigDecimalBWeight.divide(mBigDecimalB, 3, BigDecimal.ROUND_HALF_UP).toString());
                }

                // The watcher is added only while the field has focus and removed when it loses
                // focus, so text set by the other field's watcher does not start a second
                // recalculation here.
                etLevelB.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    private TextWatcher watcher;

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            etLevelB.addTextChangedListener(watcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    // Keeps the cursor at the end of the text on each change.
                                    etLevelB.setSelection(etLevelB.getText().length());
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // A cleared field changes nothing, so the other fields keep
                                    // their last values until a number is typed.
                                    if (TextUtils.isEmpty(s.toString())) {
                                        return;
                                    }
                                    // B count 0 means every head is A: A count and weight become
                                    // the totals and the A average is total weight over total
                                    // count.
                                    if ("0".equals(s.toString())) {
                                        tvLevelA.setText(abBigDecimal.toPlainString());
                                        tvLevelAWeight.setText(abweiginBigDecimal.toPlainString());
                                        if (!"0".equals(tvLevelA.getText().toString())) {
                                            etLevelBAverageWeight.setText(abweiginBigDecimal.divide(abBigDecimal, 3, BigDecimal.ROUND_HALF_UP).toString());
                                        }
                                        return;
                                    }
                                    // The check compares text, so it matches only when the typed
                                    // value is written exactly like the total count; then all head
                                    // and weight go to B.
                                    if (abBigDecimal.toString().equals(s.toString())) {
                                        tvLevelA.setText("0");
                                        tvLevelAWeight.setText("0");
                                        etLevelBAverageWeight.setText("0");

                                        tvLevelBWeight.setText(abweiginBigDecimal.toPlainString());
                                        if (!"0".equals(etLevelB.getText().toString())) {
                                            etBLevelBAverageWeight.setText(abweiginBigDecimal.divide(abBigDecimal, 3, BigDecimal.ROUND_HALF_UP).toString());
                                        }
                                    } else {
                                        // Otherwise A count is the total minus the typed B count;
                                        // example: total 100 head and 1500 kg, B 20 at 10 kg gives
                                        // B 200 kg, A 80 head, A 1300 kg, A average 16.250.
                                        BigDecimal inputBigDecimal = new BigDecimal(s.toString());
                                        BigDecimal subtraction = abBigDecimal.subtract(inputBigDecimal);
                                        tvLevelA.setText(subtraction.toPlainString());
                                        // Without a B average only the A count is updated; the
                                        // weights wait until an average is entered.
                                        if (!TextUtils.isEmpty(etBLevelBAverageWeight.getText().toString())) {
                                            BigDecimal weightBigDecimal = inputBigDecimal.multiply(new BigDecimal(etBLevelBAverageWeight.getText().toString()));
                                            // A B weight above the combined weight is refused: the
                                            // field is cleared with a toast, and the other fields
                                            // keep their last values.
                                            if (weightBigDecimal.compareTo(abweiginBigDecimal) > 0) {
                                                AppUtils.centerToast("B级苗总重量不能大于总重量");
                                                etLevelB.setText("");
                                                return;
                                            }
                                            tvLevelBWeight.setText(weightBigDecimal.toPlainString());

                                            BigDecimal alevelWeight = abweiginBigDecimal.subtract(weightBigDecimal);
                                            tvLevelAWeight.setText(alevelWeight.toPlainString());

                                            if (!"0".equals(tvLevelA.getText().toString())) {
                                                etLevelBAverageWeight.setText(alevelWeight.divide(subtraction, 3, BigDecimal.ROUND_HALF_UP).toString());
                                            } else {
                                                etLevelBAverageWeight.setText("0");
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            etLevelB.removeTextChangedListener(watcher);
                        }
                    }
                });
                // Same focus-bound watcher pattern as the B count field, recalculating from the B
                // average instead.
                etBLevelBAverageWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    private TextWatcher watcher;

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            etBLevelBAverageWeight.addTextChangedListener(watcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    etBLevelBAverageWeight.setSelection(etBLevelBAverageWeight.getText().length());
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (TextUtils.isEmpty(s.toString())) {
                                        return;
                                    }
                                    // An average of 0 gives every head and all weight to A; the A
                                    // average becomes total weight over total count, or 0 when the
                                    // total count is zero.
                                    if ("0".equals(s.toString())) {
                                        tvLevelA.setText(abBigDecimal.toPlainString());
                                        tvLevelAWeight.setText(abweiginBigDecimal.toPlainString());
                                        if (abBigDecimal.compareTo(BigDecimal.ZERO) != 0) {
                                            etLevelBAverageWeight.setText(abweiginBigDecimal.divide(abBigDecimal, 3, BigDecimal.ROUND_HALF_UP).toString());
                                        } else {
                                            etLevelBAverageWeight.setText("0");
                                        }
                                    } else {
                                        BigDecimal blevelBigDecimal = new BigDecimal(s.toString());
                                        if (!TextUtils.isEmpty(etLevelB.getText().toString())) {
                                            // B weight is the average times the current B count;
                                            // example: B 20 at 12.5 gives 250 kg, so A keeps 1250
                                            // kg and with 80 A head the A average is 15.625.
                                            BigDecimal weightBigDecimal = blevelBigDecimal.multiply(new BigDecimal(etLevelB.getText().toString()));
                                            if (weightBigDecimal.compareTo(abweiginBigDecimal) > 0) {
                                                AppUtils.centerToast("B级苗总重量不能大于总重量");
                                                etBLevelBAverageWeight.setText("");
                                                return;
                                            }
                                            tvLevelBWeight.setText(weightBigDecimal.toPlainString());

                                            BigDecimal alevelWeight = abweiginBigDecimal.subtract(weightBigDecimal);
                                            tvLevelAWeight.setText(alevelWeight.toPlainString());

                                            if (!"0".equals(tvLevelA.getText().toString())) {
                                                // Divides by the A count currently shown, which the
                                                // B count watcher keeps in step with the B count.
                                                etLevelBAverageWeight.setText(alevelWeight.divide(new BigDecimal(tvLevelA.getText().toString()), 3, BigDecimal.ROUND_HALF_UP).toString());
                                            } else {
                                                etLevelBAverageWeight.setText("0");
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            etBLevelBAverageWeight.removeTextChangedListener(watcher);

                        }
                    }
                });
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All six values must be present before anything is saved, so a field left
                        // empty by a refused entry blocks the commit.
                        String alevel = tvLevelA.getText().toString().trim();
                        String blevel = etLevelB.getText().toString().trim();
                        if (TextUtils.isEmpty(alevel)) {
                            AppUtils.centerToast("请输入A苗数量");
                            return;
                        }
                        if (TextUtils.isEmpty(blevel)) {
                            AppUtils.centerToast("请输入B苗数量");
                            return;
                        }
                        if (TextUtils.isEmpty(tvLevelAWeight.getText().toString().trim())) {
                            AppUtils.centerToast("请输入A苗总重量");
                            return;
                        }
                        if (TextUtils.isEmpty(tvLevelBWeight.getText().toString().trim())) {
                            AppUtils.centerToast("请输入B苗总重量");
                            return;
                        }
                        if (TextUtils.isEmpty(etLevelBAverageWeight.getText().toString().trim())) {
                            AppUtils.centerToast("请输入A苗平均重量");
                            return;
                        }
                        if (TextUtils.isEmpty(etBLevelBAverageWeight.getText().toString().trim())) {
                            AppUtils.centerToast("请输入B苗平均重量");
                            return;
                        }
                        String blevelinput = etLevelB.getText().toString();
                        String bweight = tvLevelBWeight.getText().toString();
                        String baverage = etBLevelBAverageWeight.getText().toString();

                        // The words 头, 总重 and 均重 are removed if present before the text is parsed.
                        String alevelinput = tvLevelA.getText().toString().replace("头", "");
                        String alweight = tvLevelAWeight.getText().toString().replace("总重", "");
                        String alaverage = etLevelBAverageWeight.getText().toString().replace("均重", "");
                        // Per grade, count and weight must both be 0 or both non-zero; the test
                        // compares the text to "0", so a weight written as "0.000" is not taken as
                        // zero.
                        if (("0".equals(alevelinput) && !"0".equals(alweight)) || ("0".equals(alweight) && !"0".equals(alevelinput))) {
                            AppUtils.centerToast("A级苗数量和总重必须同时为0");
                            return;
                        }
                        if (("0".equals(blevelinput) && !"0".equals(bweight)) || ("0".equals(bweight) && !"0".equals(blevelinput))) {
                            AppUtils.centerToast("B级苗数量和总重必须同时为0");
                            return;
                        }

                        // Committing replaces all six BigDecimal fields and the screen labels;
                        // smartPigIntoABDetail is not rebuilt, since getYoungPigData reads these
                        // fields directly.
                        mBigDecimalB = new BigDecimal(blevelinput);
                        mBigDecimalBWeight = new BigDecimal(bweight);
                        mBigDecimalBWeightAvg = new BigDecimal(baverage);
                        mBigDecimalA = new BigDecimal(alevelinput);
                        mBigDecimalAWeight = new BigDecimal(alweight);
                        mBigDecimalAWeightAvg = new BigDecimal(alaverage);
                        tv_level_a_count.setText(mBigDecimalA.toPlainString() + "头");
                        tv_level_b_count.setText(mBigDecimalB.toPlainString() + "头");
                        tv_level_a_avg.setText("均重" + mBigDecimalAWeightAvg.toPlainString() + "kg");
                        tv_level_b_avg.setText("均重" + mBigDecimalBWeightAvg.toPlainString() + "kg");
                        tv_level_a_count_weight.setText("总重" + mBigDecimalAWeight.toPlainString() + "kg");
                        tv_level_b_count_weight.setText("总重" + mBigDecimalBWeight.toPlainString() + "kg");
                        dialog.doDismiss();
                    }
                });
            }
        }).setCancelable(true);
    }

    /**
     * Plan picker with the same single-selection pattern as the contract dialog; picking a plan
     * clears nothing else.
     */
    private void showPlanDialog() {
        if (pigPlansDatas.isEmpty()) {
            AppUtils.centerToast("暂无排苗信息,请先添加排苗");
            return;
        }
        BottomMenu.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_KONGZUE)
                .setCustomView(R.layout.bottom_dialog_choose, new BottomMenu.OnBindView() {
                    @Override
                    public void onBind(BottomMenu dialog, View v) {
                        TextView tv = (TextView) v.findViewById(R.id.tv_title);
                        tv.setText("选择排苗计划");
                        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rv_content);
                        recyclerView.setLayoutManager(new LinearLayoutManager(SmartPigIntoActivity.this));
                        planAdapter = new ItemSingleSelectAdapter(pigPlansDatas);
                        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                PigPlansData pigPlansData = pigPlansDatas.get(position);
                                if (pigPlansData != null) {
                                    selectPlanModel = pigPlansData;
                                    tv_current_plan.setText(pigPlansData.getTitle());
                                    planAdapter.clearSelectedStatus();
                                    selectPlanModel.setSelectedstatus(true);
                                    planAdapter.notifyDataSetChanged();
                                    dialog.doDismiss();
                                }
                            }
                        });
                        recyclerView.setAdapter(planAdapter);
                    }
                }).setShowCancelButton(false).show();
    }

    /**
     * Batch picker. The last entry in the list is marked as a new batch when clicked; any other
     * entry is an existing batch.
     */
    private void showBatchDialog() {
        if (selectContractModel == null) {
            AppUtils.centerToast("请先选择合同");
            return;
        }
        BottomMenu.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_KONGZUE)
                .setCustomView(R.layout.bottom_dialog_choose, new BottomMenu.OnBindView() {
                    @Override
                    public void onBind(BottomMenu dialog, View v) {
                        TextView tv = (TextView) v.findViewById(R.id.tv_title);
                        tv.setText("请选择批次");
                        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rv_content);
                        recyclerView.setLayoutManager(new LinearLayoutManager(SmartPigIntoActivity.this));
                        batchAdapter = new ItemSingleSelectAdapter(mBatchList);
                        batchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                final YoungPigBatchData item = mBatchList.get(position);
                                if (position == mBatchList.size() - 1) {
                                    item.setNewBatch(true);
                                }
                                if (item != null) {
                                    selectBatchModel = item;
                                    tv_current_batch.setText(item.getTitle());
                                    batchAdapter.clearSelectedStatus();
                                    item.setSelectedstatus(true);
                                    batchAdapter.notifyDataSetChanged();
                                    dialog.doDismiss();
                                }
                                // For a new batch, if no reason is required a confirmation is
                                // shown whose OK calls submit right away; if a reason is required
                                // the note window only records it, and the user then presses
                                // submit.
                                if (item.isNewBatch()) {
                                    if (!isNeedWindowPop) {
                                        AlertMsg msg = new AlertMsg();
                                        msg.setTitle("您确定要创建一个新的批次？");
                                        msg.setContent("确定要在" + selectContractModel.getContractBatchCode() + "\n合同下新创建一个批次？");
                                        msg.setOk("使用新批次");
                                        msg.setCancel("取消");
                                        msg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        msg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                submit(null);
                                            }
                                        });
                                        showAlertMsg(msg);
                                    } else {
                                        showNoteWindow();
                                    }
                                    dialog.doDismiss();
                                } else {

                                    if (item != null) {
                                        selectBatchModel = item;
                                        tv_current_batch.setText(item.getTitle());
                                        batchAdapter.clearSelectedStatus();
                                        item.setSelectedstatus(true);
                                        batchAdapter.notifyDataSetChanged();
                                        dialog.doDismiss();
                                    }

                                    // Picking an existing batch reloads the managers for that
                                    // batch; the reply resets the spinner to that batch's default
                                    // manager.
                                    loadBatchManagers(item.getBatchCode(), item.getBatchId());
                                }
                            }
                        });
                        recyclerView.setAdapter(batchAdapter);
                    }
                }).setShowCancelButton(false).show();
    }

    /**
     * Sends the return request built from the first record, with its uid as the warning id and its
     * totals as strings; the reply arrives in returnSmartPigInto.
     */
    private void backPlan() {
        if (smartPigIntoInfos != null && smartPigIntoInfos.size() > 0) {
            SmartPigIntoReq smartPigIntoReq = new SmartPigIntoReq();
            smartPigIntoReq.setPigStockingInfoId(smartPigIntoInfo.getPigStockingInfoId());
            smartPigIntoReq.setStockingDate(Tools.getStringDate(smartPigIntoInfo.getStockingDate()));
            smartPigIntoReq.setTotalQuantity(smartPigIntoInfo.getTotalQuantity() + "");
            smartPigIntoReq.setTotalWeight(smartPigIntoInfo.getTotalWeight() + "");
            smartPigIntoReq.setFarmerId(farmer.getUid());
            smartPigIntoReq.setWarningId(smartPigIntoInfo.getUid());
            LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
            // Falls back to an empty org id when the login has no organization.
            smartPigIntoReq.setOrgId(loginInfo.getOrganize(this) == null ? "" : loginInfo.getOrganize(this).getUid());
            getPresenter().returnSmartPigInto(smartPigIntoReq);
        }
    }

    /**
     * Checks the picks in this order: contract, plan when required, batch, then breed/strain,
     * where either a breed id or a strain id is enough.
     */
    private void submit(String desc) {
        if (selectContractModel == null) {
            AppUtils.centerToast("请选择合同");
            return;
        }
        if (isReceivePlanCompany && selectPlanModel == null) {
            AppUtils.centerToast("请选择排苗计划");
            return;
        }
        if (selectBatchModel == null) {
            AppUtils.centerToast("请选择批次");
            return;
        }

        if (TextUtils.isEmpty(breedId) && TextUtils.isEmpty(strainId)) {
            showMsg("请选择品种品系");
            return;
        }
        // getYoungPigData repeats these checks and adds more (record data, contract strain, pigpen
        // totals, batch manager); it shows its own message and returns null when one fails.
        youngPigData = getYoungPigData();
        if (youngPigData == null) {
            return;
        }

        //需要批次描述信息
        if (selectBatchModel != null && selectBatchModel.isNewBatch()) {
            if (!TextUtils.isEmpty(selectBatchModel.getDesc())) {
                youngPigData.getExModel().setBatchOverDescription(selectBatchModel.getDesc());
            }
        }

        // For a receive-plan company a "transfer" plan saves directly and any other plan type goes
        // through the pre-save check first, whose result arrives in setSaveYoungPigCheckBefore;
        // other companies save directly.
        if (isReceivePlanCompany) {
            // receivePlanType was just assigned inside getYoungPigData, so it matches the plan
            // currently selected.
            if ("transfer".equals(receivePlanType)) {
                saveData();
            } else {
                IntoPigCheckReq intoPigCheckReq = new IntoPigCheckReq();
                intoPigCheckReq.setContractId(youngPigData.getContractId());
                intoPigCheckReq.setReceivePlanId(youngPigData.getExModel().getReceivePlanId());
                getPresenter().saveYoungPigCheckBefore(intoPigCheckReq);
            }
        } else {
            saveData();
        }
    }

    /**
     * Assembles the submission from the record, the current picks and the edited A/B values, or
     * returns null after showing the reason for the first check that fails.
     */
    private YoungPigData getYoungPigData() {
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        YoungPigData youngPigData = new YoungPigData();
        FarmerReceivePigletsExModel farmerReceiveDetailsExModel = new FarmerReceivePigletsExModel();
        List<FarmerReceiveDetailsModel> farmerReceiveDetailsModels = new ArrayList<>();
        if (smartPigIntoInfos == null || smartPigIntoInfos.size() == 0) {
            AppUtils.centerToast("投苗单信息不足...");
            return null;
        }
        if (smartPigIntoABDetail == null || smartPigIntoABDetail.size() == 0) {
            AppUtils.centerToast("投苗单信息不足...");
            return null;
        }
        if (selectContractModel == null) {
            AppUtils.centerToast("请选择合同...");
            return null;
        }
        if (isReceivePlanCompany && selectPlanModel == null) {
            AppUtils.centerToast("请选择排苗计划...");
            return null;
        }
        if (selectBatchModel == null) {
            showMsg("请选择批次...");
            return null;
        }
        if (TextUtils.isEmpty(breedId) && TextUtils.isEmpty(strainId)) {
            showMsg("请选择品种品系...");
            return null;
        }
        farmerReceiveDetailsExModel.setBatchId(selectBatchModel.getBatchId());
        farmerReceiveDetailsExModel.setBatchCode(selectBatchModel.getBatchCode());
        farmerReceiveDetailsExModel.setPigStockingInfoId(smartPigIntoInfo.getPigStockingInfoId());
        farmerReceiveDetailsExModel.setWarningId(smartPigIntoInfo.getUid());
        farmerReceiveDetailsExModel.setSex(smartPigIntoInfo.getSex());
        // Feeding mode "1" overrides the record's sex with "mix".
        if ("1".equals(standardFeedingMode)) {
            farmerReceiveDetailsExModel.setSex("mix");
        }
        if (smartPigIntoABDetail == null) {
            return null;
        }
        List<DataDefineData> pigletTypes = IAppState.Factory.build().getPigLettype();
        // Builds one detail row per A/B entry; the level is the uid of the piglet type with the
        // matching code, and the counts, weights and averages come from the BigDecimal fields.
        for (int i = 0; i < smartPigIntoABDetail.size(); i++) {
            FarmerReceiveDetailsModel farmerReceiveDetailsModel = new FarmerReceiveDetailsModel();

            if ("no_oneLevel".equals(smartPigIntoABDetail.get(i).getLevel())) {
                for (int j = 0; j < pigletTypes.size(); j++) {
                    if ("material_pork_B".equals(pigletTypes.get(j).getDdCode())) {
                        farmerReceiveDetailsModel.setLevel(pigletTypes.get(j).getUid());
                    }
                }
                farmerReceiveDetailsModel.setWeight(mBigDecimalBWeight);
                farmerReceiveDetailsModel.setAvgWeight(mBigDecimalBWeightAvg);
                // The count text is parsed as an int, so it must be a whole number within int
                // range.
                farmerReceiveDetailsModel.setQuantity(Integer.parseInt(mBigDecimalB.toPlainString()));
            }
            if ("oneLevel".equals(smartPigIntoABDetail.get(i).getLevel())) {
                for (int j = 0; j < pigletTypes.size(); j++) {
                    if ("material_pork_A".equals(pigletTypes.get(j).getDdCode())) {
                        farmerReceiveDetailsModel.setLevel(pigletTypes.get(j).getUid());
                    }
                }
                farmerReceiveDetailsModel.setWeight(mBigDecimalAWeight);
                farmerReceiveDetailsModel.setAvgWeight(mBigDecimalAWeightAvg);
                farmerReceiveDetailsModel.setQuantity(Integer.parseInt(mBigDecimalA.toPlainString()));
            }
            // In pigpen mode each grade's row must be split across pens: the fragment whose
            // levelId matches the row supplies its pen-field fragments.
            if (farmer.isEnablePigpen()) {
                for (PigpenIntoPigFragment pigpenIntoPigFragment : fragmentMap.values()) {
                    if (farmerReceiveDetailsModel.getLevel().equals(pigpenIntoPigFragment.levelId)) {
                        List<FarmerReceiveBuildingDetailsModel> farmerReceiveBuildingDetailsModels = new ArrayList<>();
                        int totalQuality = 0;
                        for (PigpenIntoPigPenFieldFragment item : pigpenIntoPigFragment.fragmentMap.values()) {
                            // Only pen fields with a quantity, a building field id and a building
                            // id become building rows and count toward the total.
                            if (item.getEditQuality().getText() != null && !TextUtils.isEmpty(item.getEditQuality().getText().toString()) && !TextUtils.isEmpty(item.buildingFieldId) && !TextUtils.isEmpty(item.buildingId)) {
                                FarmerReceiveBuildingDetailsModel farmerReceiveBuildingDetailsModel = new FarmerReceiveBuildingDetailsModel();
                                farmerReceiveBuildingDetailsModel.setQuantity(Integer.parseInt(item.getEditQuality().getText().toString()));
                                farmerReceiveBuildingDetailsModel.setBuildingFieldId(item.buildingFieldId);
                                farmerReceiveBuildingDetailsModel.setBuildingId(item.buildingId);
                                farmerReceiveBuildingDetailsModels.add(farmerReceiveBuildingDetailsModel);
                                totalQuality += farmerReceiveBuildingDetailsModel.getQuantity();
                            }
                        }

                        // The pen quantities must add up exactly to the grade's count; example: A
                        // 80 split 50 and 30 is kept, 50 and 20 stops the submission.
                        if (totalQuality != farmerReceiveDetailsModel.getQuantity()) {
                            showMsg("填写的数量必须和投苗单一致...");
                            return null;
                        } else {
                            farmerReceiveDetailsModel.setBuildingDetails(farmerReceiveBuildingDetailsModels);

                        }


                    }

                }

            }
            farmerReceiveDetailsModels.add(farmerReceiveDetailsModel);
        }
        // The breed type is always this fixed id string, whatever breed or strain was picked.
        farmerReceiveDetailsExModel.setBreedType("38307458-11e5-11e6-b000-005056a74d33");
        farmerReceiveDetailsExModel.setInitImmunes(null);
        farmerReceiveDetailsExModel.setFarmerId(farmer.getUid());
        youngPigData.setContractId(selectContractModel.getUid());
        youngPigData.setTenantId(loginInfo.getTenantId());
        youngPigData.setFileUri(null);
        final OrganizeModel organizeModel = loginInfo.getOrganize(this);
        youngPigData.setOrganizeId(organizeModel == null ? "" : organizeModel.getUid());
        farmerReceiveDetailsExModel.setAgeDays(smartPigIntoInfo.getAgeDays());
        farmerReceiveDetailsExModel.setFillUserId(loginInfo.getUid());
        farmerReceiveDetailsExModel.setFilled(new Date());
        // The bought date is the record's stocking date turned into a string, and the source is
        // the record's farm id.
        farmerReceiveDetailsExModel.setBoughtDate(Tools.getStringDate(smartPigIntoInfo.getStockingDate()));
        farmerReceiveDetailsExModel.setSourceId(smartPigIntoInfo.getFarmId());
        farmerReceiveDetailsExModel.setHasEpidemic(false);
        // The contract must name a piglet strain, which is sent as the breed series; without one
        // nothing is submitted.
        if (selectContractModel.getContractPigletStrain() == null || TextUtils.isEmpty(selectContractModel.getContractPigletStrain())) {
            AppUtils.centerToast("未能获取到肉猪品种，暂不能提交");
            return null;
        }
        farmerReceiveDetailsExModel.setBreedSeries(selectContractModel.getContractPigletStrain());
        // Header totals come from the original record, not from the edited A/B values; the weight
        // goes through its string form for the same reason as the detail weights.
        farmerReceiveDetailsExModel.setWeight(new BigDecimal(smartPigIntoInfo.getTotalWeight() + ""));
        farmerReceiveDetailsExModel.setQuantity(smartPigIntoInfo.getTotalQuantity());
        // Plain double division: 1500 kg over 100 head gives 15.0, which is passed through
        // Tools.cutNouseZero before becoming a BigDecimal.
        double avgeight = smartPigIntoInfo.getTotalWeight() / smartPigIntoInfo.getTotalQuantity();
        farmerReceiveDetailsExModel.setAvgWeight(new BigDecimal(Tools.cutNouseZero(avgeight)));
        farmerReceiveDetailsExModel.setFarmerReceiveDetails(farmerReceiveDetailsModels);
        // Only a receive-plan company records the plan; this also sets the fields submit reads to
        // choose its save path.
        if (isReceivePlanCompany) {
            PigPlansData item = selectPlanModel;
            receivePlanId = item.getUid();
            receivePlanType = item.getPlanType();
            farmerReceiveDetailsExModel.setReceivePlanId(receivePlanId);
        }
        farmerReceiveDetailsExModel.setBreedId(breedId);
        farmerReceiveDetailsExModel.setStrainId(strainId);
        farmerReceiveDetailsExModel.setEditBreedStrain(editBreedStrain);

        // The batch manager check comes last, after every other value has been filled in.
        if (TextUtils.isEmpty(selectedBatchManagerId)) {
            AppUtils.centerToast("请选择批次负责人！");
            return null;
        }
        farmerReceiveDetailsExModel.setBatchManager(selectedBatchManagerId);
        farmerReceiveDetailsExModel.setBatchManagerName(selectedBatchManagerName);

        youngPigData.setExModel(farmerReceiveDetailsExModel);
        return youngPigData;
    }

    /**
     * Required by the view interface; the result is not used here.
     */
    @Override
    public void checkReceivePigletAuditMeeting(Boolean verify) {

    }

    @Override
    public void setSellType(DataDefineSourceData detailsModel) {
        // Shows the plan row and its divider for a receive-plan company and hides both otherwise.
        isReceivePlanCompany = detailsModel.isReceivePlanCompany();
        if (isReceivePlanCompany) {
            ll_plan.setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_4).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_line_4).setVisibility(View.GONE);
            ll_plan.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the contract list; a null or empty reply leaves it empty, so the contract dialog
     * shows its no-contract toast.
     */
    @Override
    public void setContractsList(List<ContractsModel> list) {
        contractsModels.clear();
        if (list != null && list.size() > 0) {
            contractsModels.addAll(list);
        }
    }

    /**
     * Caches the reply under the selected contract, even when it is null or empty, then always
     * opens the batch dialog.
     */
    @Override
    public void setBathListDatas(List<YoungPigBatchData> list) {
        mBatchList.clear();
        if (selectContractModel != null) {
            cacheBatchMap.put(selectContractModel.getUid(), list);
        }
        if (!(list == null || list.size() == 0)) {
            mBatchList.addAll(list);
            // Managers are preloaded for the first existing batch, skipping new-batch entries;
            // with an empty reply, or one holding only new-batch entries, the farmer-level
            // managers come from the next call or stay as they were.
            for (YoungPigBatchData youngPigBatchData : list) {
                if (youngPigBatchData.isNewBatch()) {
                    continue;
                } else {
                    loadBatchManagers(youngPigBatchData.getBatchCode(), youngPigBatchData.getBatchId());
                    break;
                }
            }
        } else {
            loadBatchManagers(null, null);
        }
        showBatchDialog();
    }

    @Override
    public void returnSmartPigInto(String org) {
        AppUtils.centerToast("退回成功");
        // Constonts.alertCount is a shared counter lowered by one for each finished record and
        // shown on the app icon badge before the screen closes.
        Constonts.alertCount--;
        AppIconBadgeUtils.setIconBadge(this, "", 1, Constonts.alertCount);
        setUpdate(true);
        closed();
    }

    /**
     * Same finishing steps as returnSmartPigInto, without the toast.
     */
    @Override
    public void saveIKnowSuccess(String org) {
        Constonts.alertCount--;
        AppIconBadgeUtils.setIconBadge(this, "", 1, Constonts.alertCount);
        setUpdate(true);
        closed();
    }

    /**
     * Called after saveIntoPigData succeeds; finishes the same way as the other success callbacks.
     */
    @Override
    public void savePIgDataSuccess(String data) {
        Constonts.alertCount--;
        AppIconBadgeUtils.setIconBadge(this, "", 1, Constonts.alertCount);
        setUpdate(true);
        closed();
    }

    /**
     * Caches the plan reply under the selected contract and opens the plan dialog, which shows a
     * toast instead when the list is empty.
     */
    @Override
    public void setIntoPigPlans(List<PigPlansData> data) {
        //缓存排苗条件
        pigPlansDatas.clear();
        if (selectContractModel != null) {
            cachePlanMap.put(selectContractModel.getUid(), data);
        }
        if (data != null && data.size() > 0) {
            pigPlansDatas.addAll(data);
        }
        showPlanDialog();
    }

    @Override
    public void setContractType(String mode) {
        // An empty mode leaves the previous value in place.
        if (!TextUtils.isEmpty(mode)) {
            standardFeedingMode = mode;
        }
    }

    /**
     * False until setNeedNoteStatus receives a non-null flag; when true a new batch asks for a
     * written reason instead of a confirmation.
     */
    private boolean isNeedWindowPop;

    @Override
    public void setNeedNoteStatus(Boolean flag) {
        if (flag != null) {
            isNeedWindowPop = flag;
        }
    }

    @Override
    public void setSaveYoungPigCheckBefore(IntoPigCheckResult intoPigCheckResult) {
        // 校验通过但未找到采购单时提示，其余情况直接保存
        if (intoPigCheckResult == null || !intoPigCheckResult.getCheck() || !TextUtils.isEmpty(intoPigCheckResult.getOrderId())) {
            saveData();
            return;
        }
        CustomDialog.show(mContext, R.layout.dialog_tips, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvContent = v.findViewById(R.id.tv_content);
                tvContent.setText("未找到正确的EBS采购单，请联系公司财务人员检查【PO】【" + intoPigCheckResult.getDocNo() + "】，并创建采购订单！");
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        });

    }

    /**
     * Null batch code and id ask for the farmer-level managers; the reply arrives in
     * setBatchManagers.
     */
    private void loadBatchManagers(String batchCode,String batchId) {
        if (farmer == null) {
            return;
        }
        BatchManagerQueryDto queryDto = new BatchManagerQueryDto();
        queryDto.setBatchCode(batchCode);
        queryDto.setBatchId(batchId);
        queryDto.setFarmerId(farmer.getUid());
        getPresenter().queryBatchManagers(queryDto);
    }

    /**
     * Replaces the manager choices and preselects the default manager, or the first when none is
     * marked default.
     */
    @Override
    public void setBatchManagers(List<MBatchManager> managers) {
        batchManagerList.clear();
        // The old listener is removed first so it cannot read batchManagerList while the list and
        // adapter are being replaced; a new one is attached after the selection is set.
        spinnerBatchManager.setOnItemSelectedListener(null);
        List<String> names = new ArrayList<>();
        if (managers != null && managers.size() > 0) {
            batchManagerList.addAll(managers);
            for (MBatchManager batchManager : batchManagerList) {
                names.add(batchManager.getBatchManagerName());
            }
            spinnerBatchManager.setAdapter(new ArrayAdapter<String>(this, R.layout.item_spinner, names));
            int selectIndex = 0;
            for (int i = 0; i < batchManagerList.size(); i++) {
                if (batchManagerList.get(i).isDefaultManager()) {
                    selectIndex = i;
                    break;
                }
            }
            spinnerBatchManager.setSelection(selectIndex);
            // The selection is copied into the fields directly, so a manager id is available even
            // if the spinner never reports an item selection.
            selectedBatchManagerId = batchManagerList.get(selectIndex).getBatchManagerId();
            selectedBatchManagerName = batchManagerList.get(selectIndex).getBatchManagerName();
            spinnerBatchManager.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedBatchManagerId = batchManagerList.get(position).getBatchManagerId();
                    selectedBatchManagerName = batchManagerList.get(position).getBatchManagerName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // With no managers the selection is cleared, so getYoungPigData will refuse to submit
            // until a batch with managers is chosen.
            spinnerBatchManager.setAdapter(null);
            selectedBatchManagerId = "";
            selectedBatchManagerName = "";
        }
    }

    /**
     * Creates a grade fragment for the given piglet type, adds it to the pigpen container and
     * stores it under its hashCode so getYoungPigData can match it by levelId.
     */
    private void addNewFragment(String uid, String ddName) {
        PigpenIntoPigFragment pigpenIntoPigFragment = PigpenIntoPigFragment.newInstance(uid, ddName);
        fragmentMap.put(pigpenIntoPigFragment.hashCode(), pigpenIntoPigFragment);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_layout, pigpenIntoPigFragment);
        fragmentTransaction.commit();
    }

    /**
     * Asks for a written reason for creating a new batch; an empty entry is refused with a toast.
     */
    private void showNoteWindow() {
        CustomDialog.build(this, R.layout.dialog_add_note_info, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                final Button btnCancel = (Button) v.findViewById(R.id.btn_cancel);
                final Button btnSubmit = (Button) v.findViewById(R.id.btn_ok);
                final EditText etNote = (EditText) v.findViewById(R.id.et_input_content);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String desc = etNote.getText().toString();
                        if (TextUtils.isEmpty(desc)) {
                            ToastUtils.showShort("请先说明超标建批原因");
                            return;
                        }

                        // The reason is kept on the selected new batch and copied into the
                        // submission by submit; this dialog does not submit by itself.
                        if (selectBatchModel != null && selectBatchModel.isNewBatch()) {
                            selectBatchModel.setDesc(desc);
                        }
                        dialog.doDismiss();
                    }
                });
            }
        }).setCancelable(true)
                .show();

    }

    /**
     * Saves the YoungPigData built by the last submit, telling the presenter whether the chosen
     * batch is a new one; with no prepared data nothing is sent.
     */
    private void saveData() {
        if (youngPigData != null) {
            boolean batchNew = selectBatchModel.isNewBatch();
            getPresenter().saveIntoPigData(youngPigData, batchNew);
        }
    }
}
