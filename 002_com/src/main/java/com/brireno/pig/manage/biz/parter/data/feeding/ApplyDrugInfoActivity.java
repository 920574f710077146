/*
 * Shows a vaccine application form for one pig batch and sends it through the presenter. initView
 * reads the intent extras, fills the header views, builds the list adapter and adds a live name
 * filter. loadNetData, called from onCreate, asks the presenter for the batch's vaccines, which
 * come back in setDrugList and are narrowed to one ddId into materielsModels. commitDrugInfo turns
 * the checked and filled-in rows of materielsModels into request items, and applySuccess closes
 * the screen once the presenter reports success.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.adapter.DrugItemAdapter;
import com.brireno.pig.manage.biz.parter.data.feeding.ipresenter.ApplyDrugInfoActivityPresenterImpl;
import com.brireno.pig.manage.biz.parter.data.feeding.ipresenter.IApplyDrugInfoActivityPresenter;
import com.brireno.pig.manage.biz.parter.data.feeding.iview.IApplyDrugInfoActivityView;
import com.brireno.pig.manage.data.modelv1.event.BatchInfo;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequestListModel;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ApplyDrugInfoActivity extends AppBaseActivity<IApplyDrugInfoActivityPresenter> implements IApplyDrugInfoActivityView{
    // view fields are assigned by ApplyDrugInfoActivity$$ViewBinder
    TextView tvLeftTitle;
    TextView tv_batch_info;
    TextView tv_level;
    TextView tv_count_info;
    TextView tv_cure_name;
    TextView tv_cure_date;
    EditText et_search_drug;
    RecyclerView rv_drug_list;
    TextView tv_level_title;
    /**
     * Read from the intent under the key INTENT_EXTRA_DATA + "BATCH"; the load request, the header
     * texts and the commit request all take their batch data from it.
     */
    BatchInfo batchInfo;
    FarmerEventsInfo mFarmerEventsInfo;
    String date;
    /**
     * Vaccines kept for the chosen ddId; the adapter is built with this list, the search filter
     * reads from it, and commitDrugInfo walks it.
     */
    List<MaterielsModel> materielsModels = new ArrayList<>();
    /**
     * Reused buffer for search hits; it is cleared and refilled on each non-empty search.
     */
    List<MaterielsModel> mTmpSearchmaterielsModels = new ArrayList<>();
    DrugItemAdapter drugItemAdapter;
    String  cure_name;
    /**
     * Used as the ddId filter in setDrugList; when it is empty the vaccine list is never filled.
     */
    String cure_name_parentId;
    /**
     * Set from the model's age in setDrugList and sent on commit, so it stays null if commit runs
     * before the list has loaded.
     */
    private String fullAge;

    private String contractId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_apply_drug_info);
        initIntentData();
        setViewAfterSetContent();
        et_search_drug.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Matching is a case-sensitive substring test on the name; for example "猪" keeps every
            // vaccine whose name contains that character. An empty box gives the adapter back the
            // full list with no highlight keyword.
            @Override
            public void afterTextChanged(Editable s) {
                String filter=s.toString();
                if(filter.length()>0) {
                    mTmpSearchmaterielsModels.clear();
                    for (MaterielsModel tmp : materielsModels) {
                        if (tmp.getName().contains(filter)) {
                            mTmpSearchmaterielsModels.add(tmp);
                        }
                    }
                    drugItemAdapter.setKeyword(filter);
                    drugItemAdapter.setNewData(mTmpSearchmaterielsModels);
                }else{
                    drugItemAdapter.setKeyword("");
                    drugItemAdapter.setNewData(materielsModels);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadNetData();
    }

    /**
     * Needs batchInfo to be set already by initIntentData. The farmer id here comes from AppUtils,
     * while commitDrugInfo takes it from mFarmerEventsInfo.
     */
    private void loadNetData() {
        String farmerId = AppUtils.getCurrentFarmerId();
        BaseRequest request = new BaseRequest();
        request.setBatchId(batchInfo.getBatchId());
        request.setFarmerId(farmerId);
        String requestStr = GsonUtils.toJson(request);
        getPresenter().getObserableImmuneListRequest(requestStr);
    }

    private void setViewAfterSetContent() {
        AppUtils.immersionBarStatusBarKeyBoardResize(this);
        tvLeftTitle.setText("申请疫苗");
        tv_level_title.setVisibility(View.GONE);
        tv_level.setVisibility(View.GONE);
        // The date shown defaults to today as yyyy-MM-dd; commitDrugInfo later parses this text
        // back as the receive date.
        tv_cure_date.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        tv_cure_name.setText(cure_name);
        // The herd count is shown with the "头" suffix, for example 120 becomes "120头".
        tv_count_info.setText(batchInfo.getPigHerds() + "头");
        tv_batch_info.setText(batchInfo.getBatchCode());
        initRecylerView();
    }

    private void initIntentData() {
        batchInfo = (BatchInfo) getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA + "BATCH");
        mFarmerEventsInfo = (FarmerEventsInfo) getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA);
        date = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING);
        cure_name = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING + "CURE_NAME");
        cure_name_parentId = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING + "CURE_ID");

        // The contract id is optional; commitDrugInfo sends it only when it is non-empty.
        contractId = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING + "CONTRACTID");
    }
    private void initRecylerView() {
        drugItemAdapter = new DrugItemAdapter(materielsModels);
        //空view
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view,null);
        drugItemAdapter.setEmptyView(view);
        LinearLayoutManager manager = new LinearLayoutManager(ApplyDrugInfoActivity.this);
        rv_drug_list.setLayoutManager(manager);
        rv_drug_list.setAdapter(drugItemAdapter);
        // Nested scrolling is turned off so the list scrolls together with its parent layout
        // instead of separately.
        rv_drug_list.setNestedScrollingEnabled(false);
    }

    @Override
    protected IApplyDrugInfoActivityPresenter initPresenter() {
        return new ApplyDrugInfoActivityPresenterImpl();
    }


    /**
     * Handles the three views wired up in the ViewBinder; any other id falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                commitDrugInfo();
                break;
            case R.id.tv_cure_date:
                showDatePicker();
                break;
        }
    }
    /**
     * Builds one request item for each row that is checked, has a DrugItemBean and has a non-empty
     * first input. For example, input "2.5" becomes quantity 2.5 in the row's selected unit. If
     * the second input is empty, no secondary quantity is set.
     */
    private void commitDrugInfo() {
        MaterielsRequest request = new MaterielsRequest();
        request.setBatchId(batchInfo.getBatchId());
        if (!TextUtils.isEmpty(contractId)) {
            request.setContractId(contractId);
        }
        request.setFarmerId(mFarmerEventsInfo.getFarmerId());
        request.setReceiveDate(Tools.getStringDate(tv_cure_date.getText().toString()));
        List<MaterielsRequestListModel> list = new ArrayList<>();

        for (MaterielsModel model : materielsModels) {
            if (model.isChecked() && model.getDrugItemBean()!=null && !TextUtils.isEmpty(model.getDrugItemBean().getInputString())) {
                MaterielsRequestListModel requestListModel = new MaterielsRequestListModel();
                requestListModel.setMaterialId(model.getUid());
                if(model.getDrugItemBean()!=null){
                    requestListModel.setCurrentUnit(model.getDrugItemBean().getSelectedUnit());
                    // BigDecimal keeps the typed decimal exactly, but it throws
                    // NumberFormatException if the input text is not a valid number.
                    requestListModel.setQuantity(new BigDecimal(model.getDrugItemBean().getInputString()));
                    if(!TextUtils.isEmpty(model.getDrugItemBean().getSecondInputString())){
                        requestListModel.setSecondaryQuantity(new BigDecimal(model.getDrugItemBean().getSecondInputString()));
                    }
                }
                requestListModel.setUnit(model.getUnit());
                requestListModel.setSecondaryUnit(model.getSecondaryUnit());
                requestListModel.setType(model.getType());
                requestListModel.setExtraImmune(true);
                list.add(requestListModel);
            }
        }
        // If no row qualifies, the user is shown a message and no request is sent.
        if (list.size() == 0) {
            showMsg("请至少填写一种疫苗申请数量...");
            return;
        }
        request.setItems(list);
        // Every request is marked with type "material_vaccine", and every item is marked with
        // extraImmune set to true.
        request.setType("material_vaccine");
        request.setFullAge(fullAge);
        getPresenter().applyDrugRequest(request);
    }

    private void showDatePicker() {
        View dateView = LayoutInflater.from(this).inflate(R.layout.data_time, null);
        final DatePicker datePicker = (DatePicker) dateView.findViewById(R.id.date_time);
        // Setting the minimum to the current time stops the user from choosing a date earlier than
        // today.
        datePicker.setMinDate(System.currentTimeMillis()); // 最小日期
        datePicker.setCalendarViewShown(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                int year = datePicker.getYear();
                // DatePicker months start at 0, the same as Calendar.set, so picking 5 March
                // passes month 2 straight through. The current time of day is kept in c.
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                Calendar c = Calendar.getInstance();
                c.set(year, month, day);
                tv_cure_date.setText(Tools.getDateString(c.getTime()));
            }
        });
        final AlertDialog dataDialog = builder.create();
        dataDialog.setView(dateView);
        dataDialog.show();
    }
    @Override
    public void setDrugList(BatchAndFodderListModel model) {
        if (model != null) {
            fullAge = Tools.intIsNull(model.getAgeDay()).toString();
            tv_level.setText(model.getDdName());
            List<MaterielsModel> tmpModels=new ArrayList<>();
            tmpModels.addAll(model.getPlannedVaccines());
            tmpModels.addAll(model.getAvailableVaccines());
            if(!TextUtils.isEmpty(cure_name_parentId)){
                String ddID=cure_name_parentId;
                filterFarmers(ddID, tmpModels);
            }
        }
    }



    /**
     * materielsModels is refilled in place rather than replaced, because the adapter was built
     * with it; notifyDataSetChanged then redraws the list. Each row is kept when its ddId equals
     * ddId exactly.
     */
    private void filterFarmers(String ddId, List<MaterielsModel> list) {
        materielsModels.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDdId().equals(ddId)) {
                materielsModels.add(list.get(i));
            }
        }
        drugItemAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the rows that are checked and have a DrugItemBean. Unlike commitDrugInfo, it does
     * not check whether a quantity was entered.
     */
    private List<MaterielsModel> getSelectedDrugs() {
        List<MaterielsModel> list=new ArrayList<>();
        for(MaterielsModel model:materielsModels){
            if(model.getDrugItemBean()!=null && model.isChecked()){
                list.add(model);
            }
        }
        return list;
    }

    @Override
    public void applySuccess() {
        // The toast is shown through AppUtils rather than the activity, so it still appears after
        // finish has been called.
        finish();
        AppUtils.centerToast("疫苗申请成功");
    }
}
