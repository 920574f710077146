/*
 * Lets the user decide what happens to the leftover material of a contract batch: pick the batch,
 * a handling date, a handling type and a target farmer and batch for each material row, attach
 * photos, then submit. onCreate reads the intent extras, builds the toolbar and footer, then wires
 * the type dialog, batch spinner, list adapter and photo callbacks. Selecting a batch asks the
 * presenter for its materials, which arrive in initBalanceInfo; that callback in turn requests
 * target batches, which arrive in initTagBatchs. doCommit builds the request with getBalancesReq
 * and hands it to the presenter. An over-budget error can instead forward the request to an
 * approval screen, and success closes the screen through showUploadMsg.
 */
package com.brireno.pig.manage.biz.theBalance.addBalance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.contrarywind.view.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.AddBalanceAdapter;
import com.brireno.pig.manage.adapter.ArrayWheelAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.theBalance.RequsetFeedOA.RequsetFeedOAActivity;
import com.brireno.pig.manage.biz.theBalance.farms.ChoiceFarmActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.myBalances.FeedApproveReqVoStageDetail;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatchDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTransferDetail;
import com.brireno.pig.manage.data.modelv1.myBalances.SaveTransferStocksOverPlanTipInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.test.MBalance;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.torradex.app.basic.androidboot.utils.AlertMsg;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 添加余料处理
 */
public class AddBalanceActivity extends AppBaseActivity<IAddBalancePresenter> implements IAddBalanceView {
    /**
     * onActivityResult matches this code; the other request codes are literals: 100 for the photo
     * picker, 101 for the gallery and 888 for the approval screen.
     */
    public static final int CHOICE_FARM_RESULT = 1;//选择目标养户的requestCode
    PullToRefreshListView listView;
    Spinner sp_pch;
    TextView txt_doDate;
    Toolbar mToolbar;
    /**
     * This field and mphoto come from the footer in initFooter, not from the binder, so they stay
     * null until initToolbar has run.
     */
    LinearLayout ll_original_mode;
    AddPhotoBiggerView mphoto;
    private View footer;
    private FarmerInfoExData farmer;

    /**
     * Filled from the intent; the field itself is never reassigned, so it is non-null even when
     * the extra is missing.
     */
    private ArrayList<BatchsWithStocktakingInfo> batchsesList = new ArrayList<>();
    private ContractsModel contractsModel;
    private String selectDate;
    /**
     * An index into batchsesList, not a spinner position; the spinner listener translates
     * positions through pchIndexes.
     */
    private int spPosition;
    /**
     * -1 means the next target-batch answer applies to every row; any other value names the one
     * row whose target farmer was just changed.
     */
    private int balancePosition=-1;
    /**
     * For example, batches [A, empty code, C] give spinner items [A, C] and pchIndexes [0, 2], so
     * spinner item 1 selects batchsesList index 2.
     */
    private List<Integer> pchIndexes = new ArrayList<>();//spinner位置对应batchsesList的下标
    private AddBalanceAdapter addBalanceAdapter;
    private Dialog dialog;
    private List<String> mTypes = new ArrayList<>();
    /**
     * The same list object is shared with the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<MBalance> allDatas = new ArrayList<>();
    /**
     * The row whose handling type the picker dialog will set.
     */
    private int typePosition = 0;
    private static final String TAG = "AddBalanceActivity";

    /**
     * Sent unchanged in every request built by getBalancesReq; nothing in this class changes it.
     */
    private String sendOaApproveFlag = "N";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_balance);
    }

    private void initToolbar() {
        if (contractsModel != null)
            mToolbar.setTitle(String.format("%1$s的剩余物料处理", contractsModel.getContractBatchCode()));
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The footer is inflated without a parent; initBalanceInfo attaches it only when there are
        // rows.
        footer = LayoutInflater.from(this).inflate(R.layout.footer_add_balance, null,false);
        initFooter();
    }

    private void initFooter(){
        ll_original_mode=(LinearLayout) footer.findViewById(R.id.ll_original_mode);
        mphoto= (AddPhotoBiggerView) footer.findViewById(R.id.addphoto);
    }
    /**
     * Called by the bound click listener. The picker cannot go past today. On confirm, the
     * zero-based DatePicker month goes straight into GregorianCalendar, which uses the same base,
     * so month 2 is formatted as "03".
     */
    public void setTime(View view) {
        View viewA = LayoutInflater.from(getContext()).inflate(R.layout.data_time, null);
        DatePicker datePicker = (DatePicker) viewA.findViewById(R.id.date_time);
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.setCalendarViewShown(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), Dialog.BUTTON_NEGATIVE);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                GregorianCalendar c = new GregorianCalendar(year, month, day);
                // getBalancesReq reads the date from the text view, not from selectDate, so both
                // are kept in step.
                selectDate = sdf.format(c.getTime());
                txt_doDate.setText(selectDate);
            }
        });
        AlertDialog dialogA = builder.create();
        dialogA.setView(viewA);
        dialogA.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key is spelled "spPositon" and must match what the caller puts in.
        spPosition = getIntent().getIntExtra("spPositon", 0);
        if (getIntent().getParcelableArrayListExtra("batchsesList") != null) {
            ArrayList<BatchsWithStocktakingInfo> batchsesList = getIntent().getParcelableArrayListExtra("batchsesList");
            this.batchsesList.addAll(batchsesList);
        }
        contractsModel = getIntent().getParcelableExtra("pactInfo");
        farmer = getIntent().getParcelableExtra("farmer");
        // 初始化Toolbar
        initToolbar();
        // 初始化数据
        initData();
    }

    /**
     * Holds the views of the picker layout; ButterKnife.bind fills them from the given view.
     */
    class ViewHolder {
        WheelView wheelview01;
        TextView tvOk;
        TextView tvCancel;
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initData() {
        mTypes.add("调拨");
        mTypes.add("退库");
        mTypes.add("调回服务部");

        // 初始化Dialog
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_selector1, null);
        ViewHolder holder = new ViewHolder(view);
        // The dialog field is only assigned further down, but these lambdas run on clicks after
        // setup, by which time it is set.
        holder.tvCancel.setOnClickListener(view1 -> dialog.dismiss());
        holder.tvOk.setOnClickListener(view1 -> {
            dialog.dismiss();
            // The chosen label is mapped to a type code: wheel item 0 gives "transfer", 1 gives
            // "return" and 2 gives "return_to_org".
            if ("退库".equals(mTypes.get(holder.wheelview01.getCurrentItem()))) {
                allDatas.get(typePosition).setType("return");
            } else if ("调拨".equals(mTypes.get(holder.wheelview01.getCurrentItem()))) {
                allDatas.get(typePosition).setType("transfer");
            } else if ("调回服务部".equals(mTypes.get(holder.wheelview01.getCurrentItem()))) {
                allDatas.get(typePosition).setType("return_to_org");
            }
            addBalanceAdapter.notifyDataSetChanged();
        });
        holder.wheelview01.setAdapter(new ArrayWheelAdapter<>(mTypes));
        // The wheel is positioned only here, while typePosition is still 0; later openings keep
        // whatever item was last chosen.
        holder.wheelview01.setCurrentItem(typePosition);
        holder.wheelview01.setCyclic(false);

        dialog = new Dialog(mContext, R.style.pickerDialog);
        dialog.setContentView(view);
        // The picker dialog is stretched to the full screen width with its height fitted to its
        // content.
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        window.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(window);

        // 初始化批次选择Spinner
        List<String> forSpinnerPch = new ArrayList<>();//专门用于给spinner赋值用的pch list
        for (int i = 0; i < batchsesList.size(); i++) {
            // Batches with an empty code are left out of the spinner but keep their index in
            // batchsesList.
            if (!TextUtils.isEmpty(batchsesList.get(i).getBatchCode())){
                forSpinnerPch.add(batchsesList.get(i).getBatchCode());
                pchIndexes.add(i);
            }
        }
        ArrayAdapter<String> adapterPch = new ArrayAdapter<>(getContext(), R.layout.item_spinner_test, forSpinnerPch);
        sp_pch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spPosition = pchIndexes.get(position);
                // Every selection, including the first one made by setSelection, reloads the
                // material rows.
                initBalanceInfos();//重新请求数据
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_pch.setAdapter(adapterPch);
        // spPosition is used here as a spinner position; the listener then replaces it with the
        // mapped batchsesList index.
        sp_pch.setSelection(spPosition);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The date defaults to today until the user picks one.
        selectDate = sdf.format(new Date());
        txt_doDate.setText(selectDate);
        listView.setEmptyView(new EmptyView(getContext()).contentView);
        addBalanceAdapter = new AddBalanceAdapter(getContext(), allDatas);
        addBalanceAdapter.setItemOnClick(new AddBalanceAdapter.ItemOnClick() {
            @Override
            public void itemFarmerOnClick(int pos) {
                //选择目标养户
                Intent intent=new Intent();
                intent.setClass(AddBalanceActivity.this,ChoiceFarmActivity.class);
                // The row index goes to ChoiceFarmActivity and must come back in the result under
                // the same key.
                intent.putExtra("balancePosition", pos);
                startActivityForResult(intent,CHOICE_FARM_RESULT);
            }

            @Override
            public void itemTypeOnClick(int pos) {
                typePosition = pos;
                dialog.show();
            }
        });
        listView.setAdapter(addBalanceAdapter);
        mphoto .setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onAddClick(int maxSize) {
                // Opens an image picker limited to maxSize images, with the camera enabled. Camera
                // capture uses the given file provider authority, and the result comes back under
                // request code 100.
                Matisse.from(AddBalanceActivity.this)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .countable(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                        .maxSelectable(maxSize)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine())
                        .forResult(100);
            }

            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent();
                intent.setClass(AddBalanceActivity.this, PhotoGalleryActivity.class);
                ArrayList<String> arrayList = new ArrayList();
                // The current paths are copied for the gallery, which returns the edited list
                // under "result" with code 101.
                arrayList.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data",arrayList);
                intent.putExtra("pos", pos);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onRemoveClick(int pos) {

            }
        });
    }

    /**
     * 初始化余料信息
     */
    private void initBalanceInfos() {
        // Requests the material rows of the batch at spPosition by its uid; the presenter answers
        // through initBalanceInfo.
        if(batchsesList!=null && batchsesList.get(spPosition)!=null) {
            DetailWithStocktakingDto dto=new DetailWithStocktakingDto();
            dto.setBatchId(batchsesList.get(spPosition).getUid());
            getPresenter().loadBalanceInfo(dto);
        }else{
            showMsg("批次数据异常.");
        }
    }

    @Override
    protected IAddBalancePresenter initPresenter() {
        return new AddBalancePresenter();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After closed() the item still goes on to the superclass handler.
                closed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch runs only on RESULT_OK; a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOICE_FARM_RESULT) {
                if (data != null) {
                    // This local shadows the field; updatePicth copies it into the field.
                    int balancePosition = data.getIntExtra("balancePosition", 0);
                    String farmerId = data.getStringExtra("farmerId");
                    String farmerName = data.getStringExtra("farmerName");
                    allDatas.get(balancePosition).setFarmId(farmerId);
                    allDatas.get(balancePosition).setFramName(farmerName);
                    // The old target batch list is dropped until the new one arrives in
                    // initTagBatchs.
                    allDatas.get(balancePosition).setBatchList(null);
                    addBalanceAdapter.notifyDataSetChanged();
                    updatePicth(balancePosition, farmerId);
                }
            } else if (requestCode == 888) {
                // Code 888 returns from the approval screen: the screen marks an update and
                // closes.
                setUpdate(true);
                closed();
            }else if(requestCode ==100){
                List<String> result=Matisse.obtainPathResult(data);
                mphoto.addPhotoData(result);
            }else if(requestCode == 101){
                ArrayList<String>result=data.getStringArrayListExtra("result");
                mphoto.setPhotoData(result);
            }
        }
    }

    /**
     * 更新批次信息
     *
     * @param balancePosition
     * @param farmerId
     */
    private void updatePicth(int balancePosition, String farmerId) {
        // Stores the row so that initTagBatchs fills only this row.
        this.balancePosition=balancePosition;
        if (!TextUtils.isEmpty(farmerId)){
            MTagBatchDto dto=new MTagBatchDto();
            dto.setFarmerId(farmerId);
            getPresenter().loadTagBatchs(dto);
        }else{
            showMsg("目标用户数据异常,无法查询目标批次.");
        }
    }

    /**
     * False while a save is in progress, which blocks repeat commits; it is set back to true on a
     * validation failure, in setError, or when the approval screen opens.
     */
    boolean submit=true;
    //原始模式下 提交
    public void doCommit() {
        if(submit) {
            submit=false;
            // getBalancesReq shows its own message and returns null when validation fails.
            MBalanceInfoDto dto = getBalancesReq();
            // An empty photo list blocks the submit, while a null list skips the photo check.
            if (mphoto.getPhotoData()!=null){
                if (mphoto.getPhotoData().isEmpty()){
                    showMsg("至少添加一张余料照片信息");
                    submit=true;
                    return;
                }else if (dto != null)
                    dto.setFileUri(mphoto.getPhotoData());
            }
            if (dto != null) {
                getPresenter().saveBalanceInfo(dto);
                // The analytics event is sent once the request has been passed to the presenter.
                MobclickAgent.onEvent(this, "excessStock");
            } else {
                submit=true;
            }
        }
    }



    @Override
    public void initBalanceInfo(List<MBalance> list) {
        // Reset to -1 so that the following target-batch answer fills every row with the intent's
        // farmer.
        balancePosition = -1;
        allDatas.clear();
        if (list != null && list.size() > 0) {
            allDatas.addAll(list);
            for (MBalance m : allDatas) {
                // Every new row starts as "transfer", matching wheel item 0.
                m.setType("transfer");
            }
        }
        // Without a farmer no default target is loaded, so transfer rows need a farmer picked by
        // hand before getBalancesReq accepts them.
        if(farmer !=null&&!TextUtils.isEmpty(farmer.getUid())) {
            MTagBatchDto dto = new MTagBatchDto();
            dto.setFarmerId(farmer.getUid());
            getPresenter().loadTagBatchs(dto);
        }

        addBalanceAdapter.notifyDataSetChanged();
        if(allDatas.size() >0 ){
            // The footer is removed before it is added, so a reload never attaches it twice.
            listView.getRefreshableView().removeFooterView(footer);
            listView.getRefreshableView().addFooterView(footer);
        }else{
            listView.getRefreshableView().removeFooterView(footer);
        }
    }

    @Override
    public void initTagBatchs(List<MTagBatch> list) {
        // A null or empty answer leaves the rows unchanged.
        if (list != null && list.size() > 0) {
            // For example, with balancePosition 2 only row 2 gets the list, and its first batch is
            // preselected.
            if(balancePosition != -1){
                allDatas.get(balancePosition).setBatchList(list);
                allDatas.get(balancePosition).setBatchIdByChoice(list.get(0).getUid());
                allDatas.get(balancePosition).setBatchNameByChoice(list.get(0).getBatchCode());
            }else {
                // Every row gets the intent's farmer as its target, and the first returned batch
                // is preselected.
                for (MBalance m : allDatas) {
                    m.setFarmId(farmer.getUid());
                    m.setFramName(farmer.getName());
                    m.setBatchList(list);
                    m.setBatchIdByChoice(list.get(0).getUid());
                    m.setBatchNameByChoice(list.get(0).getBatchCode());
                }
            }
            addBalanceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setError(String error) {
        // Any error makes submitting possible again.
        submit=true;
        // An error text containing this JSON array prefix is parsed as over-budget tips. Each
        // batch code is followed by one line per stage detail, giving the feed number, the
        // requested quantity and the quantity over budget.
        if(error.contains("[{\"batchCode\":")){
            AlertMsg msg=new AlertMsg();
            msg.setTitle("超预算提醒");
            List<SaveTransferStocksOverPlanTipInfo> saveTransferStocksOverPlanTipInfos = Arrays.asList(Helpers.jsonHelper().fromJson(error, SaveTransferStocksOverPlanTipInfo[].class));
            ArrayList<SaveTransferStocksOverPlanTipInfo> param=new ArrayList<>();
            String content="";
            if(saveTransferStocksOverPlanTipInfos !=null){
                for(SaveTransferStocksOverPlanTipInfo temp:saveTransferStocksOverPlanTipInfos){
                    param.add(temp);
                    content+=temp.getBatchCode();
                    if(temp.getOverPlaneDetail() !=null){
                        for (FeedApproveReqVoStageDetail child:temp.getOverPlaneDetail()){
                            content+="申请领用"+child.getFodderNumber()+"饲料"+child.getRequestQuantity()+",超过预算量"+child.getOverStandardQuantity()+"."+"\n";
                        }
                    }
                }
            }
            msg.setContent(content);
            msg.setOk("补充材料"+"\n"+"提交审批");
            msg.setCancel("返回修改");
            msg.setOnPositiveClick((dialogInterface, i) -> {
                    // The earlier request was not kept, so a fresh one is built and passed, with
                    // the tips, to the approval screen, which answers with code 888.
                    MBalanceInfoDto dto=getBalancesReq();//需要再次准备一份数据,这是提供给oa界面用的
                    if(dto !=null) {
                        Intent intent=new Intent(this,RequsetFeedOAActivity.class);
                        intent.putExtra("request",dto);
                        intent.putParcelableArrayListExtra("tipInfos",param);//提示信息.
                        intent.putExtra("saveType", "AddBalance");
                        startActivityForResult(intent,888);
                        submit=true;
                    }
            });
            showAlertMsg(msg);
        }else {
            showMsg(error);
        }
    }

    private MBalanceInfoDto getBalancesReq() {
        // Checks run in order: batches present, batch uid, date text, material rows, the target of
        // each transfer row, then login and contract. The first failure shows a message and
        // returns null.
        if (batchsesList != null && batchsesList.size() > 0) {
            // spPosition is used as a batchsesList index here.
            String batchId = this.batchsesList.get(spPosition).getUid();
            if (TextUtils.isEmpty(batchId)) {
                showMsg("请选择批次号.");
                return null;
            }
            String doDate = txt_doDate.getText().toString();
            if (TextUtils.isEmpty(doDate)) {
                showMsg("请选择余料处理日期.");
                return null;
            }
            if (allDatas != null && allDatas.size() > 0) {
                List<MTransferDetail> modelList = new ArrayList<>();
                for (int i = 0; i < allDatas.size(); i++) {
                    MTransferDetail m = new MTransferDetail();
                    MBalance mBalance = allDatas.get(i);
                    // For example, a "transfer" row with a farmer but no chosen batch is rejected,
                    // while "return" rows need no target.
                    if("transfer".equals(mBalance.getType()) && (TextUtils.isEmpty(mBalance.getFarmId()) || TextUtils.isEmpty(mBalance.getBatchIdByChoice()))){
                        //类型选择为“调拨”,但是没有选择目标用户和目标批次.
                        showMsg("批次:"+mBalance.getName()+"的操作类型为调拨,请选择目标养户和目标批次.");
                        return null;
                    }
                    m.setQuantityUnit(mBalance.getUnit());
                    m.setSecondaryQuantityUnit(String.valueOf(mBalance.getSecondaryUnit()));
                    // Both the planned quantity and the quantity take the row's current quantity.
                    m.setPlannedQuantity(mBalance.getCurrentQuantity());
                    m.setSecondaryQuantity(mBalance.getSecondaryCurrentQuantity());
                    m.setType(mBalance.getType());
                    m.setImportFarmerId(mBalance.getFarmId());//选择的养户Id
                    m.setImportBatchId(mBalance.getBatchIdByChoice());//选择的批次Id
                    m.setQuantity(mBalance.getCurrentQuantity());
                    m.setMaterielId(mBalance.getMaterielId());
                    m.setPrice(mBalance.getPrice());
                    modelList.add(m);
                }

                LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
                if(loginInfo != null && contractsModel !=null){
                    MBalanceInfoDto dto=new MBalanceInfoDto();
                    dto.setTenantId(loginInfo.getTenantId());
                    // The farmer id comes from the contract, not from the farmer extra.
                    dto.setFarmerId(contractsModel.getFarmerId());
                    dto.setBatchId(batchId);
                    dto.setTransfered(doDate);
                    dto.setFillUserId(loginInfo.getUid());
                    dto.setModelList(modelList);
                    dto.setSendOaApproveFlag(sendOaApproveFlag);
                    // The presenter adds file URIs here; doCommit then sets the photo paths on the
                    // same request.
                    getPresenter().setFileUri(dto);
                    return dto;
                }else{
                    showMsg("登录信息异常,请重新登录.");
                }
            }else{
                showMsg("物料为空,不能添加余料处理记录.");
            }
        }else{
            showMsg("批次为空,不能添加余料处理记录.");
        }
        return null;
    }

    @Override
    public void showUploadMsg(String msg) {
        // On success the screen marks an update and closes, so submit is not reset.
        setUpdate(true);
        showMsg(msg);
        closed();
    }
}
