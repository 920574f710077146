/*
 * Collects the details of one pig transfer out of a farmer's batch, to either another farmer's
 * contract or a farm, and drives its submission through the presenter. The screen mode comes from
 * the "transfeType" extra and decides which sections are shown and which checks commitPigTransfer
 * runs. Submission is a chain of presenter callbacks: checkBatchFinish, then checkBatchFinishData,
 * then virtualNumberValidate, then virtualNumber, then savePigTransfer, with the shared request
 * field and the submit flag carried across every step. Optional pen rows are fragments kept in two
 * LinkedHashMaps, and the outgoing rows also total up into the quantity field. Two focus-bound
 * TextWatchers keep total weight and average weight in step with the quantity.
 */
package com.brireno.pig.manage.biz.pigTransfer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.theBalance.farms.ChoiceFarmActivity;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferRequest;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements the view side of the presenter contract; the presenter answers through initTagBatchs,
 * checkBatchFinishData, virtualNumber, setError and showUploadMsg.
 */
public class PigTransferActivity extends AppBaseActivity<IPigTransferPresenter> implements IPigTransferView {
    private static final String TAG = "PigTransferActivity";
    /**
     * 选择养户请求码.
     */
    public static final int CHOICE_FARM_RESULT = 1;
    /**
     * 选择种猪场请求码.
     */
    public static final int FARM_RESULT = 2;
    Toolbar mToolbar;
    ScrollView scrollView;
    LinearLayout llBatch;
    LinearLayout llContract;
    LinearLayout linearNewBatch;
    LinearLayout llOutPigpen;
    LinearLayout llInPigpen;
    LinearLayout llOutAdd;
    LinearLayout llInAdd;
    /**
     * The text shows the chosen target farmer or farm name, and the tag holds its id; commit
     * treats a null or empty tag as nothing selected.
     */
    TextView txtMbyh;
    EditText editQuantity;
    EditText editWeight;
    EditText editAvgWeight;
    /**
     * Source batch spinner over batchsesList; its selection is mirrored into spPosition, which
     * commit uses to pick the from-batch id.
     */
    Spinner spPch;
    /**
     * Holds the ContractsModel items loaded for the chosen target farmer; commit casts the
     * selected item back to ContractsModel.
     */
    Spinner spMbpch;
    EditText editRemarks;
    TextView txtDoDate;
    TextView txtSubmit;
    RelativeLayout rlFarms;
    /**
     * Source farmer from the "farmer" extra; isEnablePigpen() decides whether outgoing pen rows
     * exist and are required.
     */
    private FarmerInfoExData farmer;
    /**
     * Used only to build the toolbar title, and may be absent.
     */
    private ContractsModel contracts;
    /**
     * Either "transfeToFarmer" or "transfeToFarm"; any other value falls into the farm-style else
     * branch of commit.
     */
    private String transfeType;
    /**
     * Comes from the farmer chooser result; when true, receiving pen rows are created and their
     * total must match the quantity.
     */
    private boolean inEnablePigpen;
    /**
     * Re-entry guard: cleared once a request starts through the presenter chain, and set back to
     * true by setError, the over-limit reply, the "no" button of the check dialog, or the
     * unprocessed-medicine message.
     */
    boolean submit = true;
    /**
     * Rebuilt on every commit attempt; the later callbacks read the from-batch id and quantity
     * back out of it.
     */
    private PigTransferRequest request;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pig_transfer);
    }

    @Override
    protected IPigTransferPresenter initPresenter() {
        return new PigTransferPresenter();
    }

    /**
     * 增加接收头数Fragment
     */
    public void addFragmentIn() {
        // Requires fmIn and fragmentInMap, which are only set after a target farmer with pens
        // enabled is chosen.
        addNewInFragment();
    }

    /**
     * 增加转出头数Fragment
     */
    public void addFragment() {
        // Requires fm and fragmentMap, which onCreate only creates when the source farmer has pens
        // enabled.
        addNewFragment();
    }

    /**
     * 提交转群.
     */
    public void commitPigTransfer() {
        // Checks run in order: quantity, total weight, average weight and date first, then
        // mode-specific checks. The first failure shows a message and returns without touching
        // submit.
        request = new PigTransferRequest();
        if (TextUtils.isEmpty(editQuantity.getText())) {
            showMsg("请输入数量...");
            return;
        }
        if (TextUtils.isEmpty(editWeight.getText())) {
            showMsg("请输入总重...");
            return;
        }
        if (TextUtils.isEmpty(editAvgWeight.getText())) {
            showMsg("请输入均重...");
            return;
        }
        if (TextUtils.isEmpty(txtDoDate.getText())) {
            showMsg("请选择申请时间...");
            return;
        }
        // Farmer mode: needs outgoing rows if the source uses pens, receiving rows if the target
        // does, a target farmer and a target contract.
        if ("transfeToFarmer".equals(transfeType)) {
            // Rows with an empty count, or with a missing field or building id, are skipped. At
            // least one complete row must remain, or the user is asked to fill in the data.
            if (farmer.isEnablePigpen()) {
                List<FarmerReceiveBuildingDetailsModel> list = new ArrayList<>();
                for (PigTransferPigPenFieldFragment fragment : fragmentMap.values()) {
                    if (fragment.editQuality.getText() == null || TextUtils.isEmpty(fragment.editQuality.getText().toString())) {
                        continue;
                    }
                    if (TextUtils.isEmpty(fragment.buildingFieldId) || TextUtils.isEmpty(fragment.buildingId)) {
                        continue;
                    }
                    FarmerReceiveBuildingDetailsModel farmerReceiveBuildingDetailsModel = new FarmerReceiveBuildingDetailsModel();
                    farmerReceiveBuildingDetailsModel.setQuantity(Integer.parseInt(fragment.editQuality.getText().toString()));
                    farmerReceiveBuildingDetailsModel.setBuildingFieldId(fragment.buildingFieldId);
                    farmerReceiveBuildingDetailsModel.setBuildingId(fragment.buildingId);
                    list.add(farmerReceiveBuildingDetailsModel);
                }
                if (list.size() == 0) {
                    showMsg("请将数据填写完整...");
                    return;
                }
                request.setFromPigpen(list);
            }
            // Running total of the receiving rows, compared with the outgoing quantity further
            // down.
            int sum = 0;
            if (inEnablePigpen) {
                List<FarmerReceiveBuildingDetailsModel> list = new ArrayList<>();
                for (PigTransferPigPenFieldFragment fragment : fragmentInMap.values()) {
                    if (fragment.editQuality.getText() == null || TextUtils.isEmpty(fragment.editQuality.getText().toString())) {
                        continue;
                    }
                    if (TextUtils.isEmpty(fragment.buildingFieldId) || TextUtils.isEmpty(fragment.buildingId)) {
                        continue;
                    }
                    FarmerReceiveBuildingDetailsModel farmerReceiveBuildingDetailsModel = new FarmerReceiveBuildingDetailsModel();
                    farmerReceiveBuildingDetailsModel.setQuantity(Integer.parseInt(fragment.editQuality.getText().toString()));
                    farmerReceiveBuildingDetailsModel.setBuildingFieldId(fragment.buildingFieldId);
                    farmerReceiveBuildingDetailsModel.setBuildingId(fragment.buildingId);
                    list.add(farmerReceiveBuildingDetailsModel);
                    sum += farmerReceiveBuildingDetailsModel.getQuantity();
                }
                if (list.size() == 0) {
                    showMsg("请将数据填写完整...");
                    return;
                }
                request.setToPigpen(list);
            }
            // Example: outgoing rows of 30 and 20 give a quantity of 50 through onTextChange.
            // Receiving rows of 25 and 25 pass, while 25 and 20 (sum 45) are rejected.
            int sources = Integer.parseInt(editQuantity.getText().toString());
            if (inEnablePigpen) {
                if (sum != sources) {
                    showMsg("接收数量必须等于转出数量...");
                    return;
                }
            }
            if (txtMbyh.getTag() == null || TextUtils.isEmpty(txtMbyh.getTag().toString())) {
                showMsg("请选择目标养户...");
                return;
            }
            // An empty contract spinner (its adapter is cleared when no contracts are found)
            // yields a null item and stops the commit here.
            if (spMbpch.getSelectedItem() == null || TextUtils.isEmpty(spMbpch.getSelectedItem().toString())) {
                showMsg("请选择目标合同号...");
                return;
            }
        } else {
            // Farm mode: only the outgoing pen rows and a chosen target farm are checked. No
            // batch, contract or receiving rows are involved.
            if (farmer.isEnablePigpen()) {
                List<FarmerReceiveBuildingDetailsModel> list = new ArrayList<>();
                for (PigTransferPigPenFieldFragment fragment : fragmentMap.values()) {
                    if (fragment.editQuality.getText() == null || TextUtils.isEmpty(fragment.editQuality.getText().toString())) {
                        continue;
                    }
                    if (TextUtils.isEmpty(fragment.buildingFieldId) || TextUtils.isEmpty(fragment.buildingId)) {
                        continue;
                    }
                    FarmerReceiveBuildingDetailsModel farmerReceiveBuildingDetailsModel = new FarmerReceiveBuildingDetailsModel();
                    farmerReceiveBuildingDetailsModel.setQuantity(Integer.parseInt(fragment.editQuality.getText().toString()));
                    farmerReceiveBuildingDetailsModel.setBuildingFieldId(fragment.buildingFieldId);
                    farmerReceiveBuildingDetailsModel.setBuildingId(fragment.buildingId);
                    list.add(farmerReceiveBuildingDetailsModel);
                }
                if (list.size() == 0) {
                    showMsg("请将数据填写完整...");
                    return;
                }
                request.setFromPigpen(list);
            }
            if (txtMbyh.getTag() == null || TextUtils.isEmpty(txtMbyh.getTag().toString())) {
                showMsg("请选择目标种猪场...");
                return;
            }
        }
        // While submit is false, a repeated tap passes validation but sends nothing, so only one
        // request is in the presenter chain at a time.
        if (submit) {
            submit = false;
            request.setTransferTime(txtDoDate.getText().toString());
            // Assumes batchsesList has an entry at spPosition. The list is filled from the
            // "batchInfoList" extra, and the position comes from the spinner or the
            // "batchPosition" extra.
            request.setFromBatchId(batchsesList.get(spPosition).getUid());
            request.setFromFarmerId(farmer.getUid());
            // Both weight fields were already checked as non-empty above; their text must parse as
            // a double.
            request.setAverageWeight(Double.parseDouble(editAvgWeight.getText().toString()));
            request.setTotalWeight(Double.parseDouble(editWeight.getText().toString()));
            request.setQuantity(Integer.parseInt(editQuantity.getText().toString()));
            request.setReason(editRemarks.getText() == null ? null : editRemarks.getText().toString());
            if ("transfeToFarmer".equals(transfeType)) {
                // The cast holds because initTagBatchs fills this spinner only with ContractsModel
                // items.
                request.setToContractId(((ContractsModel) spMbpch.getSelectedItem()).getUid());
                request.setType("to_farmer");
                request.setToFarmerId(txtMbyh.getTag().toString());
            } else {
                // Farm mode sends both the farm id from the tag and the farm name shown in the
                // text.
                request.setToZzcId(txtMbyh.getTag().toString());
                request.setType("to_zzc");
                request.setToZzcName(txtMbyh.getText().toString());
            }
            //校验药品及疫苗是否处理完毕.
            BatchRequest batchRequest = new BatchRequest();
            // First step of the chain: the batch id and quantity are checked by the presenter,
            // which answers in checkBatchFinishData.
            batchRequest.setBatchId(request.getFromBatchId());
            batchRequest.setQuantity(request.getQuantity());
            getPresenter().checkBatchFinish(batchRequest);
        }
    }

    /**
     * 点击选择目标养户或种猪场.
     */
    public void Addarmers() {
        // Both modes open ChoiceFarmActivity. Farm mode adds TYPE=farm and uses a separate request
        // code so onActivityResult reads different extras; any other type opens nothing.
        if ("transfeToFarmer".equals(transfeType)) {
            Intent i2 = new Intent();
            i2.setClass(this, ChoiceFarmActivity.class);
            this.startActivityForResult(i2, CHOICE_FARM_RESULT);
        } else if ("transfeToFarm".equals(transfeType)) {
            Intent i2 = new Intent();
            i2.putExtra("TYPE", "farm");
            i2.setClass(this, ChoiceFarmActivity.class);
            this.startActivityForResult(i2, FARM_RESULT);
        }
    }

    //选择转群日期
    public void setTime(View v) {
        // Shows a date picker dialog and writes the chosen day into txtDoDate.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.data_time, null);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_time);
        // Capping the picker at the current time stops a future transfer date from being chosen.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.setCalendarViewShown(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), -2);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                // DatePicker months are zero-based, the same as GregorianCalendar's month
                // argument, so the value is passed through unchanged.
                GregorianCalendar ca = new GregorianCalendar(year, month, day);
                // Same yyyy-MM-dd pattern as the default date set in initData, so the request's
                // transfer time has one format either way.
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                String value = sd.format(ca.getTime());
                txtDoDate.setText(value);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Type, contract and farmer come from the launching intent and must be read before the
        // mode branches below use them.
        transfeType = intent.getStringExtra("transfeType");
        contracts = intent.getParcelableExtra("pactInfo");
        farmer = intent.getParcelableExtra("farmer");
        // Farmer mode shows the batch and contract sections. A pen-enabled source gets one
        // outgoing row, and the quantity field is locked because onTextChange fills it from the
        // rows.
        if ("transfeToFarmer".equals(transfeType)) {
            llBatch.setVisibility(View.VISIBLE);
            llContract.setVisibility(View.VISIBLE);
            txtMbyh.setText("添加目标养户");
            if (farmer.isEnablePigpen()) {
                fm = getSupportFragmentManager();
                fragmentMap = new LinkedHashMap<>();
                addNewFragment();
                editQuantity.setEnabled(false);
            } else {
                llOutPigpen.setVisibility(View.GONE);
            }
        } else if ("transfeToFarm".equals(transfeType)) {
            // Farm mode hides the batch and contract sections, but the source batch is still taken
            // from spPosition at commit.
            llBatch.setVisibility(View.GONE);
            llContract.setVisibility(View.GONE);
            txtMbyh.setText("选择本公司种猪场");
            if (farmer.isEnablePigpen()) {
                fm = getSupportFragmentManager();
                fragmentMap = new LinkedHashMap<>();
                addNewFragment();
                editQuantity.setEnabled(false);
            } else {
                llOutPigpen.setVisibility(View.GONE);
            }
        }
        Tools.setEditTextFilters(editAvgWeight, 2, 11);
        Tools.setEditTextFilters(editWeight, 2, 11);
        // The watcher is attached only while its own field has focus. Text set on that field by
        // the other watcher therefore does not trigger a recalculation back and forth.
        editAvgWeight.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                editAvgWeight.addTextChangedListener(avgWeightWatcher);
            } else {
                editAvgWeight.removeTextChangedListener(avgWeightWatcher);
            }
        });
        editWeight.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                editWeight.addTextChangedListener(weightWatcher);
            } else {
                editWeight.removeTextChangedListener(weightWatcher);
            }
        });
        initToolbar();
        // The batch list is filled before initData builds the spinner adapter, so the adapter sees
        // the items and setSelection(spPosition) can land on one.
        spPosition = intent.getIntExtra("batchPosition", 0);
        if (intent.getParcelableArrayListExtra("batchInfoList") != null) {
            ArrayList<PorkerBatchProfilesModel> batchList = intent.getParcelableArrayListExtra("batchInfoList");
            batchsesList.addAll(batchList);
        }
        initData();
        // Resets the scroll position after the views are filled in.
        scrollView.setFocusable(true);// 重置ScrollView中的焦点
        scrollView.smoothScrollTo(0, 10);

    }

    private void initData() {
        // ArrayAdapter shows each batch through its toString().
        ArrayAdapter adapterpch = new ArrayAdapter<>(getContext(), R.layout.item_spinner_test, batchsesList);
        spPch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spPch.setAdapter(adapterpch);
        // Restores the position passed in. The listener set above keeps spPosition updated on
        // later picks.
        spPch.setSelection(spPosition);
        // Pre-fills today's date, so the date check in commit passes unless the text is later
        // cleared.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        txtDoDate.setText(str);
    }

    /**
     * 目标户换---重新匹配目标养户合同.
     *
     * @param uid 养户ID.
     */
    private void updatePicth(String uid) {
        // The farmer id comes from the chooser result. Contracts load asynchronously and come back
        // through initTagBatchs.
        if (!TextUtils.isEmpty(uid)) {
            FarmerContractListRequest request = new FarmerContractListRequest();
            request.setFarmerId(uid);
            getPresenter().loadTagContract(request);
        } else {
            showMsg("目标用户数据异常,无法查询目标批次.");
        }

    }

    @Override
    public void initTagBatchs(List<ContractsModel> list) {
        // On a null or empty list the adapter is cleared, so a contract chosen for an earlier
        // farmer can no longer be submitted.
        if (list != null && list.size() > 0) {
            ArrayAdapter adapterMbpch = new ArrayAdapter<>(getContext(), R.layout.item_spinner_test, list);
            spMbpch.setAdapter(adapterMbpch);
            spMbpch.setSelection(0);
        } else {
            spMbpch.setAdapter(null);
            showMsg("该养户下没有查询到在养合同");
        }

    }

    @Override
    public void setError() {
        // Called by the presenter on failure; re-enabling submit lets the user retry the commit.
        submit = true;
    }

    @Override
    public void showUploadMsg(String msg) {
        // Final step of the chain: flags the update with setUpdate(true), shows the message and
        // closes the screen through closed().
        setUpdate(true);
        showMsg(msg);
        closed();
    }

    @Override
    public void virtualNumber(String mark) {
        // "true" means the entered quantity is above what may be transferred. A single-button
        // dialog is shown and submit is re-enabled; any other reply goes straight to saving the
        // stored request.
        if ("true".equals(mark)) {
            submit = true;
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
            builder.setView(view);
            final android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();
            Button yes = (Button) view.findViewById(R.id.btn_submit);
            Button no = (Button) view.findViewById(R.id.btn_cancel);
            TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
            tv_msg.setText("录入的转群数量超过可转群数量,不能进行转群");
            yes.setText("确定");
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } else {
            //直接保存
            getPresenter().savePigTransfer(request);

        }
    }

    @Override
    public void checkBatchFinishData(String mark) {
        // An empty mark means the batch check passed and the chain moves on to
        // virtualNumberValidate with the same batch id and quantity.
        if (TextUtils.isEmpty(mark)) {
            VirtualNumberData vnd = new VirtualNumberData();
            vnd.setBatchId(request.getFromBatchId());
            vnd.setNumber(request.getQuantity());
            getPresenter().virtualNumberValidate(vnd);

        } else {
            // A reply reporting unprocessed medicine or vaccine only shows a toast and ends the
            // chain.
            if (mark.contains("剩余药品或疫苗未处理")) {
                submit = true;
                AppUtils.centerToast(mark);
            } else {
                // Any other message is shown with yes/no buttons. Yes continues to
                // virtualNumberValidate; no re-enables submit and stops.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
                builder.setView(view);
                final android.support.v7.app.AlertDialog dialog = builder.create();
                dialog.show();
                Button yes = (Button) view.findViewById(R.id.btn_submit);
                Button no = (Button) view.findViewById(R.id.btn_cancel);
                TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
                tv_msg.setText(mark);
                yes.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        VirtualNumberData vnd = new VirtualNumberData();
                        vnd.setBatchId(request.getFromBatchId());
                        vnd.setNumber(request.getQuantity());
                        getPresenter().virtualNumberValidate(vnd);
                    }
                });
                no.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit = true;
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only handled when the chooser returns RESULT_OK with data.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == CHOICE_FARM_RESULT) {
                    String sFarmId = data.getStringExtra("farmerId");
                    String sFarmName = data.getStringExtra("farmerName");
                    // The target's pen flag decides whether receiving rows are needed. The old
                    // receiving rows are removed and a fresh map with one row is built, so rows
                    // from a previously chosen target are not submitted.
                    inEnablePigpen = data.getBooleanExtra("enablePigpen", false);
                    if (!TextUtils.isEmpty(sFarmName)) {
                        if (inEnablePigpen) {
                            removeAllInFragment();
                            fmIn = getSupportFragmentManager();
                            fragmentInMap = new LinkedHashMap<>();
                            addNewInFragment();
                            llInPigpen.setVisibility(View.VISIBLE);
                        } else {
                            llInPigpen.setVisibility(View.GONE);
                        }
                        txtMbyh.setText(sFarmName);
                        // The id is stored in the tag, where commit reads it, and then the
                        // target's contracts are reloaded.
                        txtMbyh.setTag(sFarmId);
                        updatePicth(sFarmId);
                    } else {
                        // An empty name clears the selection, so commit asks for a target again.
                        txtMbyh.setText("");
                        txtMbyh.setTag(null);
                    }
                } else if (requestCode == FARM_RESULT) {
                    // The farm chooser returns its result under different extra keys from the
                    // farmer chooser.
                    String sFarmId = data.getStringExtra("farmId");
                    String sFarmName = data.getStringExtra("farmName");
                    if (!TextUtils.isEmpty(sFarmName)) {
                        txtMbyh.setText(sFarmName);
                        txtMbyh.setTag(sFarmId);
                    } else {
                        txtMbyh.setText("");
                        txtMbyh.setTag(null);
                    }
                }
            }
        }
    }

    private void initToolbar() {
        // Without a contract the toolbar keeps its default title.
        if (contracts != null) {
            mToolbar.setTitle(String.format("%1$s的转群操作", contracts.getContractBatchCode()));
        }
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home closes through closed(), and the item is still passed on to the superclass.
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Index into batchsesList of the selected source batch, taken from the intent or the spinner.
     */
    protected int spPosition = 0;
    protected ArrayList<PorkerBatchProfilesModel> batchsesList = new ArrayList<>();

    /*=============================================转出猪栏Fragment=======================*/
    private FragmentManager fm = null;
    /**
     * Outgoing pen rows keyed by the fragment's hashCode; the linked order keeps the rows in
     * insertion order when commit builds the request list.
     */
    private LinkedHashMap<Integer, PigTransferPigPenFieldFragment> fragmentMap = null;
    /**
     * Number of outgoing rows on screen, also passed to newInstance as the new row's index.
     */
    private int fragmentCount = 0;

    private void addNewFragment() {
        final PigTransferPigPenFieldFragment fragment = PigTransferPigPenFieldFragment.newInstance(fragmentCount, "转出头数");
        fragment.setListener(new PigTransferPigPenFieldFragment.OnFragmentInteractionListener() {
            @Override
            public void onDeleteFragment(PigTransferPigPenFieldFragment fragmentIn) {
                removeFragment(fragmentIn);
            }

            @Override
            public void onTextChange() {
                // Sums every non-empty outgoing row into the quantity field. For example, rows of
                // 12 and 8 set it to "20"; with no counts filled in it becomes "0".
                int size = 0;
                for (PigTransferPigPenFieldFragment fragment : fragmentMap.values()) {
                    if (fragment.editQuality.getText() != null && !TextUtils.isEmpty(fragment.editQuality.getText().toString())) {
                        size += Integer.parseInt(fragment.editQuality.getText().toString());
                    }
                }
                editQuantity.setText("" + size);
            }
        });
        // The same hashCode key is used by removeFragment, so each row maps to exactly one entry.
        fragmentMap.put(fragment.hashCode(), fragment);
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_layout_out, fragment);
        ft.commit();
        fragmentCount++;
    }

    public void removeFragment(PigTransferPigPenFieldFragment f) {
        // At least one outgoing row is always kept; deleting the last remaining row does nothing.
        if (fragmentCount > 1) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(f);
            ft.commit();
            fragmentMap.remove(Integer.valueOf(f.hashCode()));
            fragmentCount--;
        }
    }
    /*===================================接收猪栏Fragment=====================================*/

    private FragmentManager fmIn = null;
    private LinkedHashMap<Integer, PigTransferPigPenFieldFragment> fragmentInMap = null;
    private int fragmentInCount = 0;

    private void addNewInFragment() {
        // Receiving rows do not update any field as they are typed in; their total is only
        // compared with the quantity during commit.
        final PigTransferPigPenFieldFragment fragment = PigTransferPigPenFieldFragment.newInstance(fragmentInCount, "接收头数");
        fragment.setListener(new PigTransferPigPenFieldFragment.OnFragmentInteractionListener() {
            @Override
            public void onDeleteFragment(PigTransferPigPenFieldFragment fragmentIn) {
                removeInFragment(fragmentIn);
            }

            @Override
            public void onTextChange() {

            }
        });
        fragmentInMap.put(fragment.hashCode(), fragment);
        android.support.v4.app.FragmentTransaction ft = fmIn.beginTransaction();
        ft.add(R.id.fragment_layout_in, fragment);
        ft.commit();
        fragmentInCount++;
    }

    public void removeInFragment(PigTransferPigPenFieldFragment f) {
        // Same rule as the outgoing rows: the last receiving row cannot be deleted.
        if (fragmentInCount > 1) {
            FragmentTransaction ft = fmIn.beginTransaction();
            ft.remove(f);
            ft.commit();
            fragmentInMap.remove(Integer.valueOf(f.hashCode()));
            fragmentInCount--;
        }
    }

    /**
     * Each fragment is removed in its own transaction. The map itself is left as is, and
     * onActivityResult replaces it right after with a new one.
     */
    public void removeAllInFragment() {
        if (fragmentInMap != null && fragmentInMap.size() > 0) {
            for (PigTransferPigPenFieldFragment fragment : fragmentInMap.values()) {
                FragmentTransaction ft = fmIn.beginTransaction();
                ft.remove(fragment);
                ft.commit();
            }
        }
        fragmentInCount = 0;
    }

    /*=========================================TextWatcher=============*/
    TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Ends early while the text finishes with ".", so a partial entry such as "12." is not
            // parsed. Example: total 500 and quantity 4 give an average of 125, formatted by the
            // Tools helpers.
            if (!TextUtils.isEmpty(s)) {
                if (s.toString().substring(s.toString().length() - 1).contains(".")) {
                    return;
                }
                if (!TextUtils.isEmpty(editQuantity.getText())) {
                    Double sumsum = Double.parseDouble(s.toString());
                    // A quantity of 0 gives an infinite or NaN double average rather than an
                    // exception, because the division is done on a Double.
                    int total = Integer.parseInt(editQuantity.getText().toString());
                    Double ev = sumsum / total;
                    editAvgWeight.setText(Tools.subZeroAndDot(Tools.cutNouseZero(ev)));
                }
            }
        }
    };
    TextWatcher avgWeightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                // Same trailing-dot guard as the weight watcher, so partly typed decimals are left
                // alone.
                if (s.toString().substring(s.toString().length() - 1).contains(".")) {
                    return;
                }
                if (!TextUtils.isEmpty(editQuantity.getText())) {
                    Double avgSum = Double.parseDouble(s.toString());
                    int total = Integer.parseInt(editQuantity.getText().toString());
                    // Example: an average of 125.5 and a quantity of 4 give a total weight of 502,
                    // written into editWeight. No watcher fires on that field because it is not
                    // focused.
                    Double sumsum = avgSum * total;
                    editWeight.setText(Tools.subZeroAndDot(Tools.cutNouseZero(sumsum)));
                }
            }
        }
    };
}
