/*
 * Screen for entering a stocktaking record for one batch, either a new record or an edit of an
 * existing one. In add mode the batch spinner drives loading of that batch's materials through the
 * presenter. In edit mode, chosen when an inventoryId extra is present, the spinner and date are
 * locked and the saved record is loaded instead. Both loads fill allDatas, which the list adapter
 * shows and the user edits, and doCommit turns those rows into an AddStocktakingDto for upload.
 * The submit flag blocks repeat uploads until the presenter reports an error through setError; on
 * success a message is shown and the screen closes.
 */
package com.brireno.pig.manage.biz.stocktaking.addStocktaking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MaterielDetailInfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.addStocktaking.AddStocktakingDto;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailByEdit;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailByEditItem;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailInfo;
import com.brireno.pig.manage.data.modelv1.addStocktaking.QueryStocktakingInfoDto;
import com.brireno.pig.manage.data.modelv1.addStocktaking.StocktakingInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.NoScrollListView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class AddStocktakingActivity extends AppBaseActivity<IAddStocktakingPresenter> implements IAddStocktakingView {
    private static final String TAG = "AddStocktakingActivity";
    @Bind(R.id.stocktakingListView)
    NoScrollListView stocktakingListView;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.sp_pch)
    Spinner sp_pch;
    @Bind(R.id.txt_doDate)
    TextView txt_doDate;
    @Bind(R.id.mToolbar)
    Toolbar mToolbar;
    @Bind(R.id.btn_convert)
    TextView btn_convert;
    @Bind(R.id.edit_remarks)
    EditText edit_remarks;

    private MaterielDetailInfoAdapter materielDetailInfoAdapter;
    private ContractsModel contractsModel;
    /**
     * Batches passed in by the caller; spPosition indexes into this list, and doCommit takes the
     * batch id from it.
     */
    private ArrayList<BatchsWithStocktakingInfo> batchsesList = new ArrayList<>();
    /**
     * Index of the chosen batch, seeded from the spPositon intent extra and updated by the spinner
     * listener only in add mode.
     */
    private int spPosition;
    private String selectDate;

    /**
     * 从哪个批次点的
     */
    private String batchCode;


    /**
     * Non-empty only when editing an existing record, and this switches onCreate, the spinner
     * listener, doCommit and showUploadMsg into edit behaviour.
     */
    private String inventoryId;

    private String inventoryDate;

    private int balancePosition = 0;

    /**
     * Rows behind materielDetailInfoAdapter; the list is changed in place and never reassigned,
     * and doCommit refuses to submit while it is empty.
     */
    private List<MaterielDetailInfo> allDatas = new ArrayList<>();

    /**
     * Guards against double submission: it is cleared before an upload starts and set back only by
     * setError.
     */
    boolean submit = true;

    /**
     * Display types toggled by doConvert: every loaded row starts as type 1, and type 2 can only
     * be reached by a row with a non-zero factor.
     */
    public static final int DOCONVERT_TYPE1 = 1;
    public static final int DOCONVERT_TYPE2 = 2;



    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_stocktaking);
    }

    @OnClick({R.id.txt_submit})
    public void doCommit() {
        // Checks run in order: material rows, batch list, batch id, date, then remark length; the
        // first one that fails shows a message and stops the commit.
        if (allDatas == null || allDatas.size() == 0) {
            showMsg("此批次没有剩余物料,不能进行盘点.");
            return;
        }
        if (batchsesList == null || batchsesList.size() <= 0) {
            showMsg("批次为空,无法添加盘点记录.");
            return;
        }
        String batchId = batchsesList.get(spPosition).getUid();
        if (TextUtils.isEmpty(batchId)) {
            showMsg("请选择批次号.");
            return;
        }
        // Reads the date shown in the text view into a local variable that shadows the selectDate
        // field.
        String selectDate = txt_doDate.getText().toString();
        if (TextUtils.isEmpty(selectDate)) {
            showMsg("请选择盘点日期.");
            return;
        }

        String remark = edit_remarks.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            // Remarks longer than 500 characters are rejected; an empty remark passes and is sent
            // as it is.
            if (remark.length() > 500) {
                showMsg("请填写500个字符以内的备注.");
                return;
            }
        }

        // Without login info nothing is built or uploaded, and only a message is shown.
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo != null) {
            AddStocktakingDto addStocktakingDto = new AddStocktakingDto();
            addStocktakingDto.setTenantId(loginInfo.getTenantId());
            // The farmer id falls back to an empty string when no contract was passed in.
            addStocktakingDto.setFarmerId(contractsModel != null ? contractsModel.getFarmerId() : "");
            addStocktakingDto.setBatchId(batchId);
            addStocktakingDto.setInventoryDate(selectDate);
            addStocktakingDto.setRemark(remark);
            addStocktakingDto.setFillUserId(loginInfo.getUid());

            List<MaterielDetailInfo> items = materielDetailInfoAdapter.getData();
            List<StocktakingInfo> stocktakingInfos = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                MaterielDetailInfo item = items.get(i);
                StocktakingInfo stocktakingInfo1 = new StocktakingInfo();
                // Row uid and inventoryId are set only in edit mode, so the rows of a new record
                // carry neither.
                if (!TextUtils.isEmpty(inventoryId)) {
                    stocktakingInfo1.setUid(item.getUid());
                    stocktakingInfo1.setInventoryId(inventoryId);
                }
                stocktakingInfo1.setMaterielId(item.getMaterielId());
                stocktakingInfo1.setMaterielName(item.getName());
                stocktakingInfo1.setQuantity(item.getCurrentQuantityByUser());
                stocktakingInfo1.setQuantityUnit(item.getUnit());
                // The difference is counted quantity minus recorded quantity, e.g. 12 counted
                // against 10 recorded gives 2; initStocktakingInfo reverses this to rebuild the
                // recorded amount.
                stocktakingInfo1.setInventoryDifference(item.getCurrentQuantityByUser() - item.getCurrentQuantity());
                stocktakingInfo1.setSecondaryQuantity(item.getSecondaryCurrentQuantityByUser());
                stocktakingInfo1.setInventoryDifferenceUnit(item.getSecondaryUnit());
                stocktakingInfo1.setSecondaryInventoryDifference(item.getSecondaryCurrentQuantityByUser() - item.getSecondaryCurrentQuantity());
                stocktakingInfos.add(stocktakingInfo1);
            }
            addStocktakingDto.setInventoryDetaiList(stocktakingInfos);
            // While an upload is pending, further taps still build the DTO but send nothing.
            if (submit) {
                submit = false;
                getPresenter().uploadStocktakingInfo(addStocktakingDto);
                // 盘点事件
                MobclickAgent.onEvent(this, "excessStockCheck");
            }

        } else {
            showMsg("登录信息异常,请重新登陆后操作.");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Contract info must be read before initToolbar, which takes the title from it.
        contractsModel = getIntent().getParcelableExtra("pactInfo");
        initToolbar();
        inventoryId = getIntent().getStringExtra("inventoryId");
        inventoryDate = getIntent().getStringExtra("inventoryDate");
        batchCode = getIntent().getStringExtra("batchCode");
        // Edit mode: show the stored date, lock batch and date, and request the saved record.
        if (!TextUtils.isEmpty(inventoryId)) {
            selectDate = inventoryDate;
            txt_doDate.setText(selectDate);
            sp_pch.setEnabled(false);
            txt_doDate.setEnabled(false);
            QueryStocktakingInfoDto queryStocktakingInfoDto = new QueryStocktakingInfoDto();

            queryStocktakingInfoDto.setInventoryId(inventoryId);
            getPresenter().loadStocktakingInfo(queryStocktakingInfoDto);
        } else {
            // Add mode defaults the date to today, in the same yyyy-MM-dd form that setTime
            // produces.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            selectDate = sdf.format(new Date());
            txt_doDate.setText(selectDate);
        }
        // The extra key is spelled spPositon; a caller using another spelling gets position 0.
        spPosition = getIntent().getIntExtra("spPositon", 0);
        ArrayList<BatchsWithStocktakingInfo> temp = getIntent().getParcelableArrayListExtra("batchsesList");
        if (temp != null) {
            temp = getIntent().getParcelableArrayListExtra("batchsesList");
            batchsesList.addAll(temp);
        }
        // initData runs after batchsesList and spPosition are set, because it builds the spinner
        // from them and selects spPosition.
        initData();

    }

    private void initData() {

        // Only batches with a non-empty code get a spinner entry.
        List<String> bchs = new ArrayList<>();
        for (int i = 0; i < batchsesList.size(); i++) {
            if (!TextUtils.isEmpty(batchsesList.get(i).getBatchCode())) {
                bchs.add(batchsesList.get(i).getBatchCode());
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_test, bchs);
        sp_pch.setAdapter(adapter);

        sp_pch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode selections are ignored, so the loaded record is not replaced by a
                // fresh material list.
                if (TextUtils.isEmpty(inventoryId)) {
                    spPosition = position;
                    initMaterielInfos();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selects the batch the caller indicated; in add mode the selection listener loads that
        // batch's materials.
        sp_pch.setSelection(spPosition);


        materielDetailInfoAdapter = new MaterielDetailInfoAdapter(getContext(), allDatas);
        stocktakingListView.setEmptyView(new EmptyView(getContext()).contentView);
        stocktakingListView.setAdapter(materielDetailInfoAdapter);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        scrollView.smoothScrollTo(0, 10);
    }


    private void initMaterielInfos() {
        // Checks the entry at spPosition but queries with the spinner's current selection; the two
        // match when the listener has just set spPosition.
        if (batchsesList == null || batchsesList.get(spPosition) == null) {
            showMsg("批次数据异常.");
            return;
        }
        DetailWithStocktakingDto queryInfoDto = new DetailWithStocktakingDto();
        queryInfoDto.setBatchId(batchsesList.get(sp_pch.getSelectedItemPosition()).getUid());
        getPresenter().loadMaterielDetailInfo(queryInfoDto);
    }


    @Override
    protected IAddStocktakingPresenter initPresenter() {
        return new AddStocktakingPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen through closed(), and the item is still passed on
        // to the base class.
        if (item.getItemId() == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        if (contractsModel != null) {
            // The title shows the contract's batch code and is left unset when no contract was
            // passed.
            mToolbar.setTitle(String.format("%1$s的饲料盘点", contractsModel.getContractBatchCode()));
        }
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick({R.id.txt_doDate})
    public void setTime(final View view) {
        Context dialogContext = getContext();
        LayoutInflater dialogInflater = LayoutInflater.from(dialogContext);
        // 指定要填充的视图
        View dialogView = dialogInflater.inflate(R.layout.data_time, null);
        // 从填充视图中获取到引用
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_time);
        // 设置最大日期
        datePicker.setMaxDate(System.currentTimeMillis());
        // 不显示日历视图
        datePicker.setCalendarViewShown(false);

        // 创建Builder对象
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext,
                -2);
        // 设置确定按钮
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // 获取完整的日期
                        int year = datePicker.getYear();
                        // getMonth is zero-based, which is what GregorianCalendar expects, so no
                        // adjustment is needed.
                        int month = datePicker.getMonth();
                        int day = datePicker.getDayOfMonth();
                        Calendar calendar = new GregorianCalendar(year, month,
                                day);
                        Date date = calendar.getTime();
                        SimpleDateFormat format = new SimpleDateFormat(
                                "yyyy-MM-dd");
                        selectDate = format.format(date);
                        txt_doDate.setText(selectDate);
                    }
                });
        AlertDialog dialog = builder.create();
        // 将对话框的视图设为刚才填充的视图
        dialog.setView(dialogView);
        // 显示对话框
        dialog.show();
    }

    @OnClick({R.id.btn_convert})
    public void doConvert() {
        if (materielDetailInfoAdapter.getData() != null) {
            if (materielDetailInfoAdapter.getData().size() > 0) {
                for (MaterielDetailInfo info : materielDetailInfoAdapter.getData()) {
                    // A type 1 row with a non-zero factor becomes type 2 and any other row becomes
                    // type 1, so a row with factor 0 stays at type 1.
                    if (info.getDoconvert_type() == DOCONVERT_TYPE1 && info.getFactor() != 0) {
                        info.setDoconvert_type(DOCONVERT_TYPE2);
                    } else {
                        info.setDoconvert_type(DOCONVERT_TYPE1);
                    }
                }
            }
        }
        // Runs even when there are no rows, so the list redraws either way.
        materielDetailInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void initStocktakingInfo(MaterielDetailByEdit info) {
        // Rebuilds rows from a saved record and appends them to allDatas without clearing it; null
        // items are skipped.
        if (info != null) {
            String  remarks = info.getRemark();
           if(!TextUtils.isEmpty(remarks)){
               edit_remarks.setText(remarks);
           }
            List<MaterielDetailByEditItem> items = info.getInventoryDetaiList();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    MaterielDetailByEditItem item = items.get(i);
                    if(item!=null){
                        MaterielDetailInfo info1 = new MaterielDetailInfo();
                        info1.setUid(item.getUid());
                        info1.setMaterielId(item.getMaterielId());
                        info1.setName(item.getMaterielName());
                        info1.setUnit(item.getUnit());
                        info1.setUnitName(item.getUnitName());
                        info1.setSecondaryUnit(item.getSecondaryUnit());
                        info1.setSecondaryUnitName(item.getSecondaryUnitName());
                        info1.setFactor(item.getFactor());
                        info1.setDoconvert_type(DOCONVERT_TYPE1);
                        // Restores the recorded amount as quantity minus difference, e.g. 12 with
                        // a difference of 2 gives 10, while the saved quantity becomes the user's
                        // count.
                        info1.setCurrentQuantity(item.getQuantity()-item.getInventoryDifference());
                        info1.setSecondaryCurrentQuantity(item.getSecondaryQuantity()-item.getSecondaryInventoryDifference());
                        info1.setCurrentQuantityByUser(item.getQuantity());
                        info1.setSecondaryCurrentQuantityByUser(item.getSecondaryQuantity());
                        allDatas.add(info1);
                    }
                }
                materielDetailInfoAdapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void initMaterielDetailInfo(List<MaterielDetailInfo> detailInfos) {
        // Clears first, so an empty load or the null the presenter sends on error leaves an empty
        // list.
        allDatas.clear();
        if (detailInfos != null) {
            if (detailInfos.size() > 0) {
                for (MaterielDetailInfo info : detailInfos) {
                    info.setDoconvert_type(DOCONVERT_TYPE1);
                }
                allDatas.addAll(detailInfos);
            }
        }
        materielDetailInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError() {
        // Re-enables submit so the user can retry after a failed upload.
        submit = true;
    }


    @Override
    public void showUploadMsg(String msg) {
        // Success path: flags an update through the base class, prefixes the message according to
        // the mode, then closes the screen.
        setUpdate(true);
        if (!TextUtils.isEmpty(inventoryId)) {
            showMsg("编辑" + msg);
        } else {
            showMsg("添加" + msg);
        }
        closed();

    }
}
