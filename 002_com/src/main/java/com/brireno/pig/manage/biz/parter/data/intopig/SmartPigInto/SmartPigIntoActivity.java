/*
 * Turns one piglet-stocking record passed in the intent into a piglet-receipt submission, or sends
 * the record back with a return request. initView reads the farmer and stocking records, merges
 * the JSON detail rows into at most one A-grade and one B-grade total, and wires the contract
 * list, batch list and step radio group. onCreate then starts three presenter loads (contracts,
 * company config, note requirement), whose answers come back through the ISmartPigIntoView
 * callbacks. The user picks a contract, and a receive plan when the company uses plans, then a
 * batch, and in pigpen mode fills per-pen counts. The selection indexes groupPos, childPos and pos
 * link these steps, and getYoungPigData turns them into the payload saved on commit.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.SmartIntoPigAdapter;
import com.brireno.pig.manage.adapter.SmartIntoPigExAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.constonts.Constonts;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoDetailsInfo;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoInfo;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoReq;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceiveDetailsModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.AppIconBadgeUtils;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.torradex.app.basic.androidboot.utils.AlertMsg;
import com.umeng.socialize.utils.ContextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 智能投苗详情页面
 */
public class SmartPigIntoActivity extends AppBaseActivity<ISmartPigIntoPresenter> implements ISmartPigIntoView {
    private static final String TAG = "SmartPigIntoActivity";

    Toolbar toolbarIntopigDetail;
    TextView tvFarmName;
    TextView tvAgeDays;
    TextView tvStockingDate;
    TextView tvPigletTypeName;
    TextView tvAlevel;
    TextView tvBlevel;
    TextView tvAlevelInfo;
    TextView tvBlevelInfo;
    ExpandableListView exListView;
    ListView listView;
    Button btnReturn;
    Button btnCommit;
    /**
     * Aggregated per-grade rows built once in initView, at most one "oneLevel" and one
     * "no_oneLevel" entry. getYoungPigData turns each one into a receipt detail.
     */
    List<SmartPigIntoDetailsInfo> smartPigIntoDetailsInfos = new ArrayList<>();
    /**
     * Stocking records from the intent. Every read in this class uses only element 0, after
     * checking that the list is non-null and non-empty.
     */
    List<SmartPigIntoInfo> smartPigIntoInfos;

    /**
     * Contracts shown as expandable groups, each rebuilt by setContractsList with an empty plan
     * list. The children are that contract's receive plans, filled on demand by setIntoPigPlans.
     */
    List<ContractsExModel> exModelList = new ArrayList<>();
    SmartIntoPigAdapter adapter;
    private SmartIntoPigExAdapter exAdapter;
    TextView tvSex;
    RadioButton radio1, radio2, radio3;
    /**
     * 步骤选择
     */
    RadioGroup radioGroup;
    protected FarmerInfoExData farmer;
    /**
     * groupPos indexes exModelList, childPos indexes the plans of groupPos, and pos indexes
     * youngPigBatchDatas; -1 means nothing is picked. Each click handler uses the old index to
     * clear the previous check mark before storing the new one.
     */
    private int groupPos = -1, childPos = -1, pos = -1;
    private FragmentManager fm = null;
    /**
     * Created only in pigpen mode, so it stays null otherwise and every use sits behind
     * isEnablePigpen. Keyed by the fragment's hashCode; getYoungPigData scans its values to find
     * the fragment whose levelId matches a grade.
     */
    private LinkedHashMap<Integer, PigpenIntoPigFragment> fragmentMap = null;
    /**
     * Batches of the selected contract, cleared and refilled in place by setIntoPigPici so the
     * adapter keeps the same list instance.
     */
    private List<YoungPigBatchData> youngPigBatchDatas = new ArrayList<>();
    /**
     * Set by setContractType; the value "1" forces the submitted sex to "mix".
     */
    private String standardFeedingMode;
    LinearLayout fragmentLayout, llEmpty;
    /**
     * isNeedWindowPop (from setNeedNoteStatus) chooses between the plain confirm alert and the
     * mandatory note dialog when the last batch is picked. isReceivePlanCompany (from setSellType)
     * adds the required plan-selection step.
     */
    private boolean isNeedWindowPop, isReceivePlanCompany = false;

    @Override

    protected void initView() {
        setContentView(R.layout.activity_smart_pig_into);
        // farmer is dereferenced right away and in onCreate, so the launching intent must carry a
        // "farmer" extra.
        farmer = getIntent().getParcelableExtra("farmer");// 获取农户
        smartPigIntoInfos = getIntent().getParcelableArrayListExtra("smartPigIntoInfos");
        // Pigpen mode creates the fragment manager and map before the grade loop below adds
        // fragments. It also reveals the third step.
        if (farmer.isEnablePigpen()) {
            fm = getSupportFragmentManager();
            fragmentMap = new LinkedHashMap<>();
            radio3.setVisibility(View.VISIBLE);
        }
        if (smartPigIntoInfos != null && smartPigIntoInfos.size() > 0) {
            tvFarmName.setText(smartPigIntoInfos.get(0).getFarmName() + "");
            tvAgeDays.setText(smartPigIntoInfos.get(0).getAgeDays() + "天");
            tvStockingDate.setText(smartPigIntoInfos.get(0).getStockingDate() + "");
            tvPigletTypeName.setText(smartPigIntoInfos.get(0).getPigletTypeName() + "");
            // Maps the sex code to a display label: "sow" and "mix" get their own labels, and any
            // other value, including null, falls to the last label.
            if ("sow".equals(smartPigIntoInfos.get(0).getSex())) {
                tvSex.setText("母猪");
            } else if ("mix".equals(smartPigIntoInfos.get(0).getSex())) {
                tvSex.setText("混合");
            } else {
                tvSex.setText("阉公猪");
            }

            // stockingDetailsStr is a JSON array of detail rows. The TypeToken keeps the generic
            // element type so Gson builds SmartPigIntoDetailsInfo objects rather than maps.
            Gson gson = new Gson();
            final List<SmartPigIntoDetailsInfo> infos = gson.fromJson(smartPigIntoInfos.get(0).getStockingDetailsStr(), new TypeToken<List<SmartPigIntoDetailsInfo>>() {
            }.getType());
            if (infos != null && infos.size() > 0) {
                smartPigIntoDetailsInfos.clear();

                // Sums rows by grade, and rows of any other level are ignored. Example: rows
                // oneLevel 10 head/100 kg and oneLevel 5 head/60 kg give aCount 15, aWeight 160,
                // average 160/15 passed through Tools.cutNouseZero.
                int aCount = 0;
                double aWeight = 0;
                int bCount = 0;
                double bWeight = 0;
                List<DataDefineData> list = IAppState.Factory.build().getPigLettype();
                for (int i = 0; i < infos.size(); i++) {
                    if ("oneLevel".equals(infos.get(i).getLevel())) {
                        aCount = aCount + infos.get(i).getQuantity();
                        aWeight = aWeight + infos.get(i).getWeight();
                    }
                    if ("no_oneLevel".equals(infos.get(i).getLevel())) {
                        bCount = bCount + infos.get(i).getQuantity();
                        bWeight = bWeight + infos.get(i).getWeight();
                    }
                }

                // A grade gets a summary row and text only when its count is non-zero, which also
                // keeps the average from dividing by zero.
                if (aCount != 0) {
                    SmartPigIntoDetailsInfo aInfo = new SmartPigIntoDetailsInfo();
                    aInfo.setAvgWeight(Double.parseDouble(Tools.cutNouseZero(aWeight / aCount)));
                    aInfo.setQuantity(aCount);
                    aInfo.setWeight(aWeight);
                    aInfo.setLevel("oneLevel");
                    smartPigIntoDetailsInfos.add(aInfo);
                    tvAlevelInfo.setText(aCount + "头;均重" + Tools.cutNouseZero(aWeight / aCount) + "kg;总重" + Tools.cutNouseZero(aWeight) + "kg");
                }

                if (bCount != 0) {
                    SmartPigIntoDetailsInfo bInfo = new SmartPigIntoDetailsInfo();
                    bInfo.setAvgWeight(Double.parseDouble(Tools.cutNouseZero(bWeight / bCount)));
                    bInfo.setQuantity(bCount);
                    bInfo.setWeight(bWeight);
                    bInfo.setLevel("no_oneLevel");
                    smartPigIntoDetailsInfos.add(bInfo);
                    tvBlevelInfo.setText(bCount + "头;均重" + Tools.cutNouseZero(bWeight / bCount) + "kg;总重" + Tools.cutNouseZero(bWeight) + "kg");
                }

                // For each aggregated grade, finds the piglet-type dictionary entry with code
                // material_pork_A or material_pork_B to label the grade. In pigpen mode it adds
                // one fragment per matching entry, created with that entry's uid, which
                // getYoungPigData later matches against the detail level.
                for (int i = 0; i < smartPigIntoDetailsInfos.size(); i++) {
                    if ("oneLevel".equals(smartPigIntoDetailsInfos.get(i).getLevel())) {
                        for (int j = 0; j < list.size(); j++) {
                            if ("material_pork_A".equals(list.get(j).getDdCode())) {
                                tvAlevel.setText(list.get(j).getDdName() + "");
                                tvAlevel.setTag(list.get(j).getDdCode() + "");
                                if (farmer.isEnablePigpen()) {
                                    addNewFragment(list.get(j).getUid(), list.get(j).getDdName());
                                }

                            }
                        }
                    }
                    if ("no_oneLevel".equals(smartPigIntoDetailsInfos.get(i).getLevel())) {
                        for (int j = 0; j < list.size(); j++) {
                            if ("material_pork_B".equals(list.get(j).getDdCode())) {
                                tvBlevel.setText(list.get(j).getDdName() + "");
                                tvBlevel.setTag(list.get(j).getDdCode() + "");
                                if (farmer.isEnablePigpen()) {
                                    addNewFragment(list.get(j).getUid(), list.get(j).getDdName());
                                }
                            }
                        }
                    }
                }

            }
        }
        initToolbar();
        adapter = new SmartIntoPigAdapter(this, youngPigBatchDatas);
        listView.setAdapter(adapter);
        // Single choice over batches: uncheck the previous pos, check the new one, then enable the
        // commit button. In pigpen mode it also checks step three, which switches the visible
        // panel through the radio group listener.
        this.adapter.setOnItemClickListener(position -> {
            if (pos != -1) {
                youngPigBatchDatas.get(pos).setCheck(false);
            }
            pos = position;
            youngPigBatchDatas.get(position).setCheck(true);
            if (farmer.isEnablePigpen()) {
                radio3.setEnabled(true);
                radio3.setChecked(true);
            }
            btnCommit.setEnabled(true);
            btnCommit.setTextColor(Color.parseColor("#ffffff"));
            btnCommit.setBackground(ContextUtil.getContext().getResources().getDrawable(R.drawable.btn_background_greenz));
            adapter.notifyDataSetChanged();
        });

        exAdapter = new SmartIntoPigExAdapter(this, exModelList);
        exListView.setAdapter(exAdapter);
        exListView.setGroupIndicator(null);

        // Toggles expansion and moves the contract selection. When the group changes, the old
        // group's checked plan is cleared and childPos reset, so childPos always points into the
        // plans of groupPos.
        exAdapter.setOnGroupClickListener(groupPosition -> {
            if (exListView.isGroupExpanded(groupPosition)) {
                exListView.collapseGroup(groupPosition);
            } else {
                exListView.expandGroup(groupPosition);
            }
            if (groupPos != -1) {
                exModelList.get(groupPos).setCheck(false);
                if (groupPos != groupPosition && childPos != -1) {
                    exModelList.get(groupPos).getPigPlans().get(childPos).setCheck(false);
                    childPos = -1;
                }
            }
            groupPos = groupPosition;
            exModelList.get(groupPosition).setCheck(true);
            // With plans, the plan list is fetched only while it is still empty, and step two
            // unlocks only after a child is clicked. Without plans, picking a contract unlocks
            // step two directly.
            if (isReceivePlanCompany) {
                if (exModelList.get(groupPos).getPigPlans() == null || exModelList.get(groupPos).getPigPlans().size() == 0) {
                    getPresenter().queryReceivePlans(exModelList.get(groupPos).getUid(), "");
                }
            } else {
                radio2.setEnabled(true);
                radio2.setChecked(true);
            }


            exAdapter.notifyDataSetChanged();
        });

        // Clearing the old plan must happen before groupPos is reassigned, because the old
        // childPos belongs to the old group. Both the new group and the new plan are then marked.
        exAdapter.setOnChildClickListener((groupPosition, childPosition) -> {
            if (childPos != -1) {
                exModelList.get(groupPos).getPigPlans().get(childPos).setCheck(false);
            }
            if (groupPos != -1) {
                exModelList.get(groupPos).setCheck(false);
            }
            groupPos = groupPosition;
            exModelList.get(groupPosition).setCheck(true);
            radio2.setEnabled(true);
            radio2.setChecked(true);
            childPos = childPosition;
            exModelList.get(groupPosition).getPigPlans().get(childPosition).setCheck(true);
            exAdapter.notifyDataSetChanged();
        });


        // Each step shows one of the three panels and hides the rest. Checking step two also asks
        // for the batches of the farmer, the selected contract and the stocking date, which come
        // back through setIntoPigPici.
        radioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) ->
        {
            switch (checkedId) {
                case R.id.radio_1:
                    exListView.setVisibility(View.VISIBLE);
                    fragmentLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    break;
                case R.id.radio_2:
                    getPresenter().getIntoPigPici(farmer.getUid(), exModelList.get(groupPos).getUid(), Tools.getStringDate(smartPigIntoInfos.get(0).getStockingDate()));
                    exListView.setVisibility(View.GONE);
                    fragmentLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_3:
                    exListView.setVisibility(View.GONE);
                    fragmentLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 添加一个新的Fragment
     */
    private void addNewFragment(String uid, String name) {
        // The fragment goes into the fragment_layout container and is kept in fragmentMap so its
        // pen fields can be read when building the payload.
        PigpenIntoPigFragment fragment = PigpenIntoPigFragment.newInstance(uid, name);
        fragmentMap.put(fragment.hashCode(), fragment);
        FragmentTransaction beginTransaction = fm.beginTransaction();
        beginTransaction.add(R.id.fragment_layout, fragment);
        beginTransaction.commit();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                // The return request is built only from stocking record 0 and the farmer. The org
                // id falls back to "" when the login has no organization. Success arrives in
                // returnSmartPigInto.
                if (smartPigIntoInfos != null && smartPigIntoInfos.size() > 0) {
                    SmartPigIntoReq smartPigIntoReq = new SmartPigIntoReq();
                    smartPigIntoReq.setPigStockingInfoId(smartPigIntoInfos.get(0).getPigStockingInfoId());
                    smartPigIntoReq.setStockingDate(Tools.getStringDate(smartPigIntoInfos.get(0).getStockingDate()));
                    smartPigIntoReq.setTotalQuantity(smartPigIntoInfos.get(0).getTotalQuantity() + "");
                    smartPigIntoReq.setTotalWeight(smartPigIntoInfos.get(0).getTotalWeight() + "");
                    smartPigIntoReq.setFarmerId(farmer.getUid());
                    smartPigIntoReq.setWarningId(smartPigIntoInfos.get(0).getUid());
                    LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
                    smartPigIntoReq.setOrgId(loginInfo.getOrganize(this) != null ? loginInfo.getOrganize(this).getUid() : "");

                    getPresenter().returnSmartPigInto(smartPigIntoReq);
                }
                break;
            case R.id.btn_commit:
                // getYoungPigData shows its own message for any failed check, so a null result
                // just stops here.
                final YoungPigData modal = getYoungPigData();
                if (modal == null) {
                    return;
                }
                // Picking the last batch in the list means creating a new batch, e.g. with 3
                // batches, pos 2 gives 2+1 == 3. That path needs a confirm alert, or a written
                // reason when isNeedWindowPop is set, and saves with true; any other batch saves
                // directly with false.
                if (pos + 1 == youngPigBatchDatas.size()) {// 最后一个批次，需要弹窗
                    if (!isNeedWindowPop) {
                        AlertMsg alert = new AlertMsg();
                        alert.setTitle("您确定要创建一个新的批次？");
                        String content = "确定要在" + exModelList.get(groupPos).getContractBatchCode() + "\n合同下新创建一个批次？";
                        alert.setContent(content);
                        alert.setOk("使用新批次");
                        alert.setCancel("取消");
                        alert.setOnNegativeClick(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alert.setOnPositiveClick(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().saveIntoPigData(modal, true);
                            }
                        });
                        showAlertMsg(alert);
                    } else {
                        showNoteWindow(modal);
                    }
                } else {
                    getPresenter().saveIntoPigData(modal, false);
                }
                break;
        }
    }

    /**
     * 获取合同列表数据
     */
    private void initContractListData() {
        // Skipped when no farmer is present; the list answer arrives in setContractsList.
        if (farmer != null) {
            FarmerContractListRequest request = new FarmerContractListRequest();
            request.setFarmerId(farmer.getUid());
            getPresenter().loadContractList(request);
        }
    }

    private void initToolbar() {
        toolbarIntopigDetail.setTitle(String.format("%1$s的进苗详情", farmer.getName()));
        toolbarIntopigDetail.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbarIntopigDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, then still falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ISmartPigIntoPresenter initPresenter() {
        return new SmartPigIntoPresenter();
    }

    @Override
    public void setContractsList(List<ContractsModel> data) {
        // Rebuilds every contract as an unchecked ContractsExModel with an empty, mutable plan
        // list. With no contracts, the empty view replaces the step selector.
        exModelList.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ContractsExModel model = new ContractsExModel();
                model.setUid(data.get(i).getUid());
                model.setContractPigletStrain(data.get(i).getContractPigletStrain());
                model.setCheck(false);
                model.setContractBatchCode(data.get(i).getContractBatchCode());
                model.setPigPlans(new ArrayList<>());
                exModelList.add(model);
            }
        }
        if (exModelList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
        }

        exAdapter.notifyDataSetChanged();
    }

    @Override
    public void setIntoPigPlans(List<PigPlansData> data) {
        // Fills the plans of the group at groupPos, the one whose click triggered the query.
        // childPos is reset and commit is disabled so a plan must be picked again; null or empty
        // data stores an empty list.
        showLoadingView(false);
        childPos = -1;
        btnCommit.setEnabled(false);
        btnCommit.setTextColor(Color.parseColor("#ffffff"));
        btnCommit.setBackground(ContextUtil.getContext().getResources().getDrawable(R.drawable.shape_smart_pig_into_btn));
        if (data != null && data.size() > 0) {
            exModelList.get(groupPos).setPigPlans(data);
        } else {
            exModelList.get(groupPos).setPigPlans(new ArrayList<>());
        }
        exAdapter.notifyDataSetChanged();
    }

    @Override
    public void setIntoPigPici(List<YoungPigBatchData> data) {
        // A new batch list invalidates the old pick, so pos is reset and commit is disabled until
        // a batch is clicked again.
        pos = -1;
        btnCommit.setEnabled(false);
        btnCommit.setTextColor(Color.parseColor("#ffffff"));
        btnCommit.setBackground(ContextUtil.getContext().getResources().getDrawable(R.drawable.shape_smart_pig_into_btn));
        youngPigBatchDatas.clear();
        if (data != null && data.size() > 0) {
            youngPigBatchDatas.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the receipt payload from the stocking record, the aggregated grades, the selected
     * contract, plan and batch, and any pen counts. The checks run in order: stocking info, grade
     * rows, contract, plan (plan mode only), batch. Each failure shows a message and returns null.
     */
    public YoungPigData getYoungPigData() {
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        YoungPigData data = new YoungPigData();
        FarmerReceivePigletsExModel model = new FarmerReceivePigletsExModel();
        List<FarmerReceiveDetailsModel> farmerReceiveDetails = new ArrayList<>();
        if (smartPigIntoInfos == null || smartPigIntoInfos.size() == 0) {
            showMsg("投苗单信息不足...");
            return null;
        }
        if (smartPigIntoDetailsInfos == null || smartPigIntoDetailsInfos.size() == 0) {
            showMsg("投苗单信息不足...");
            return null;
        }

        if (groupPos < 0) {
            showMsg("请选择合同...");
            return null;
        }
        if (isReceivePlanCompany && childPos < 0) {
            showMsg("请选择排苗计划...");
            return null;
        }
        if (pos < 0) {
            showMsg("请选择批次...");
            return null;
        }

        model.setBatchId(youngPigBatchDatas.get(pos).getBatchId());
        model.setBatchCode(youngPigBatchDatas.get(pos).getBatchCode());
        model.setPigStockingInfoId(smartPigIntoInfos.get(0).getPigStockingInfoId());// 投苗单id
        model.setWarningId(smartPigIntoInfos.get(0).getUid());// 预警单id
        model.setSex(smartPigIntoInfos.get(0).getSex());// 性别
        ContractsModel contract = exModelList.get(groupPos);

        // Mode "1" overrides whatever sex the stocking record carried.
        if ("1".equals(standardFeedingMode)) {// 标准饲养模式为1时，性别为混合
            model.setSex("mix");
        }

        if (smartPigIntoDetailsInfos == null) {
            return null;
        }
        List<DataDefineData> list = IAppState.Factory.build().getPigLettype();
        // One receipt detail per aggregated grade. The BigDecimals are built from the double's
        // string form, and the level is set to the dictionary uid of the matching grade code.
        for (int i = 0; i < smartPigIntoDetailsInfos.size(); i++) {
            FarmerReceiveDetailsModel detail = new FarmerReceiveDetailsModel();
            detail.setWeight(new BigDecimal(smartPigIntoDetailsInfos.get(i).getWeight() + ""));// 总重
            detail.setAvgWeight(new BigDecimal(smartPigIntoDetailsInfos.get(i).getAvgWeight() + ""));// 均重
            detail.setQuantity(smartPigIntoDetailsInfos.get(i).getQuantity());// 数量

            if ("no_oneLevel".equals(smartPigIntoDetailsInfos.get(i).getLevel())) {
                for (int j = 0; j < list.size(); j++) {
                    if ("material_pork_B".equals(list.get(j).getDdCode())) {
                        detail.setLevel(list.get(j).getUid());// 等级
                    }
                }
            }
            if ("oneLevel".equals(smartPigIntoDetailsInfos.get(i).getLevel())) {
                for (int j = 0; j < list.size(); j++) {
                    if ("material_pork_A".equals(list.get(j).getDdCode())) {
                        detail.setLevel(list.get(j).getUid());// 等级
                    }
                }
            }


            // In pigpen mode, the fragment whose levelId equals this grade's level supplies
            // per-pen rows. Pens with empty text or without building ids are skipped, and the
            // remaining counts must add up to the grade quantity. Example: a grade of 15 with pens
            // 8 and 7 passes; 8 and 6 gives 14 and aborts.
            if (farmer.isEnablePigpen()) {// 如果是开启猪栏模式
                for (PigpenIntoPigFragment fm : fragmentMap.values()) {
                    if (detail.getLevel().equals(fm.levelId)) {
                        List<FarmerReceiveBuildingDetailsModel> farmerReceiveBuildingDetails = new ArrayList<>();
                        int count = 0;
                        for (PigpenIntoPigPenFieldFragment field : fm.fragmentMap.values()) {
                            if (field.editQuality.getText() != null && !TextUtils.isEmpty(field.editQuality.getText().toString())) {
                                if (!TextUtils.isEmpty(field.buildingFieldId) && !TextUtils.isEmpty(field.buildingId)) {
                                    FarmerReceiveBuildingDetailsModel farmerReceiveBuildingDetailsModel = new FarmerReceiveBuildingDetailsModel();
                                    farmerReceiveBuildingDetailsModel.setQuantity(Integer.parseInt(field.editQuality.getText().toString()));
                                    farmerReceiveBuildingDetailsModel.setBuildingFieldId(field.buildingFieldId);
                                    farmerReceiveBuildingDetailsModel.setBuildingId(field.buildingId);
                                    farmerReceiveBuildingDetails.add(farmerReceiveBuildingDetailsModel);
                                    count += farmerReceiveBuildingDetailsModel.getQuantity();// 各猪栏数量之和
                                }

                            }
                        }
                        if (count != detail.getQuantity()) {
                            showMsg("填写的数量必须和投苗单一致...");
                            return null;
                        } else {
                            detail.setBuildingDetails(farmerReceiveBuildingDetails);// 将猪栏的投苗详情加入到实体中
                        }

                    }
                }
            }
            farmerReceiveDetails.add(detail);
        }

        // Every submission uses this fixed breed id.
        model.setBreedType("38307458-11e5-11e6-b000-005056a74d33");// 猪的品种 只有肉猪
        model.setInitImmunes(null);
        model.setFarmerId(farmer.getUid());
        // Rejects a batch taken from another contract's list, which can happen when the contract
        // changed after the batches were loaded.
        data.setContractId(exModelList.get(groupPos).getUid());
        if (!data.getContractId().equals(youngPigBatchDatas.get(pos).getContractId())) {
            showMsg("重新选择了合同之后需要选择对应合同批次...");
            return null;
        }
        data.setTenantId(loginInfo.getTenantId());// 租户
        data.setFileUri(null);
        OrganizeModel organize = loginInfo.getOrganize(this);
        data.setOrganizeId(organize == null ? "" : organize.getUid());// 当前组织
        model.setAgeDays(smartPigIntoInfos.get(0).getAgeDays());// 日龄
        model.setFillUserId(loginInfo.getUid());
        model.setFilled(new Date());
        model.setBoughtDate(Tools.getStringDate(smartPigIntoInfos.get(0).getStockingDate()));// 进苗时间
        model.setSourceId(smartPigIntoInfos.get(0).getFarmId());// 仔猪来源
        model.setHasEpidemic(false);// 是否疫病
        // The breed series comes from the contract's piglet strain; without it the payload cannot
        // be built, so a toast is shown and null returned.
        if (exModelList.get(groupPos).getContractPigletStrain() != null && !TextUtils.isEmpty(exModelList.get(groupPos).getContractPigletStrain())) {
            model.setBreedSeries(exModelList.get(groupPos).getContractPigletStrain());// 合同小猪系
        } else {
            Toast.makeText(this, "未能获取到肉猪品种，暂不能提交", Toast.LENGTH_SHORT).show();
            return null;
        }
        model.setWeight(new BigDecimal(smartPigIntoInfos.get(0).getTotalWeight() + ""));// 总重
        model.setQuantity(smartPigIntoInfos.get(0).getTotalQuantity());// 总数量
        // Head weight is total weight over total quantity, e.g. 1600 kg over 100 head gives 16,
        // then formatted by Tools.cutNouseZero.
        double avg = smartPigIntoInfos.get(0).getTotalWeight() / smartPigIntoInfos.get(0).getTotalQuantity();// 头重等于总重除以总数量
        model.setAvgWeight(new BigDecimal(Tools.cutNouseZero(avg)));// 头重
        model.setFarmerReceiveDetails(farmerReceiveDetails);
        // Only plan mode attaches the plan id, and there childPos was already checked to be set.
        if (isReceivePlanCompany) {
            model.setReceivePlanId(exModelList.get(groupPos).getPigPlans().get(childPos).getUid());
        }

        data.setExModel(model);
        return data;
    }


    @Override
    public void returnSmartPigInto(String msg) {
        // Lowers the shared pending-alert counter, refreshes the launcher icon badge with it,
        // flags the update and closes; the save callbacks below do the same.
        Constonts.alertCount--;
        AppIconBadgeUtils.setIconBadge(this, "", 1, Constonts.alertCount);//给定数字 改变
        setUpdate(true);
        closed();
    }


    @Override
    public void savePIgDataSuccess(String msg) {
        // Same counter, badge and close sequence after a successful receipt save.
        Constonts.alertCount--;
        AppIconBadgeUtils.setIconBadge(this, "", 1, Constonts.alertCount);//给定数字 改变
        setUpdate(true);
        closed();
    }

    @Override
    public void saveIKnowSuccess(String msg) {
        // Same counter, badge and close sequence for the acknowledge result.
        Constonts.alertCount--;
        AppIconBadgeUtils.setIconBadge(this, "", 1, Constonts.alertCount);//给定数字 改变
        setUpdate(true);
        closed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // farmer is read after super.onCreate, so initView must have set it by this point.
        super.onCreate(savedInstanceState);
        initContractListData();

        // Loads the company config for funcKind "3" and source "crop_type"; the answer arrives in
        // setSellType and decides whether plans are required.
        FuncDefineRequest request = new FuncDefineRequest();
        request.setFuncKind("3");
        request.setSourceCode("crop_type");
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        request.setOrgId(loginInfo.getOrganize(this) == null ? "" : loginInfo.getOrganize(this).getUid());
        getPresenter().loadSellTypeData(request);

        String farmerId = farmer.getUid();
        // Asks whether a new batch needs a written reason; the answer arrives in
        // setNeedNoteStatus.
        getPresenter().checkNeedNoteInfo(farmerId);


    }

    @Override
    public void setSellType(DataDefineSourceData data) {
        // Only relabels step one; the plan requirement itself is enforced in the click handlers
        // and getYoungPigData.
        isReceivePlanCompany = data.isReceivePlanCompany();//是否根据排苗计划分阶段,true是
        if (isReceivePlanCompany) {
            radio1.setText("第一步,选择排苗计划");
        } else {
            radio1.setText("第一步,选择合同");
        }

    }

    @Override
    public void checkReceivePigletAuditMeeting(Boolean bool) {
    }

    @Override
    public void setContractType(String msg) {
        // An empty answer keeps the previous mode instead of clearing it.
        if (!TextUtils.isEmpty(msg)) {
            standardFeedingMode = msg;
        }
    }

    /**
     * Dialog that requires a non-empty reason before saving a new batch. The reason is stored on
     * the payload's model, then the save is sent with true; cancel only dismisses.
     */
    private void showNoteWindow(final YoungPigData youngPigData) {
        CustomDialog.build(this,
                R.layout.dialog_add_note_info,
                new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog customDialog, View v) {
                        Button cancel = (Button) v.findViewById(R.id.btn_cancel);
                        Button ok = (Button) v.findViewById(R.id.btn_ok);

                        EditText editText = (EditText) v.findViewById(R.id.et_input_content);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.doDismiss();
                            }
                        });
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String content = editText.getText().toString();
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtils.showShort("请先说明超标建批原因");
                                    return;
                                }
                                customDialog.doDismiss();
                                youngPigData.getExModel().setBatchOverDescription(content);
                                getPresenter().saveIntoPigData(youngPigData, true);
                            }
                        });
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Override
    public void setNeedNoteStatus(Boolean bool) {
        // A null answer keeps the previous flag, which starts as false.
        if (bool != null) {
            isNeedWindowPop = bool;
        }
    }
}
