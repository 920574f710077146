/*
 * Screen for reviewing one reported pig death: it loads the report, lets the reviewer correct the
 * cause, handling method, date, place, weight and count, then approves or rejects it. onCreate
 * asks the presenter for the report by uid, and the IDeathCheckView callbacks take the results.
 * showDeathInfoData fills the form, requests the sale plan through setPlanData and builds
 * deathModel once in dataCovert. Approval runs in a fixed chain: showConfirmDialog validates and
 * calls checkBatchFinish, then checkBatchFinishData, then virtualNumberValidate, then
 * virtualNumber, which saves through getRequestData. Rejection sends a remark and ends in
 * rejectSuccess.
 */
package com.brireno.pig.manage.activity.deathCheck;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.activity.deathCheck.adapter.FeedbackAdapter;
import com.brireno.pig.manage.activity.deathCheck.adapter.ItemImageAdapter;
import com.brireno.pig.manage.activity.deathCheck.ipresenter.IDeathCheckPresenter;
import com.brireno.pig.manage.activity.deathCheck.ipresenter.impl.DeathCheckPresenterImpl;
import com.brireno.pig.manage.activity.deathCheck.iview.IDeathCheckView;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.inputColumn.pigHomeLocation.PigHomeLocationActivity;
import com.brireno.pig.manage.biz.parter.data.death.BottomSheetReaonChooseActivity;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportModel;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DeathData;
import com.brireno.pig.manage.data.modelv1.DeathModel;
import com.brireno.pig.manage.data.modelv1.DeathPlanData;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.brireno.pig.manage.data.request.QueryOneDeathReportDto;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.LineWrapRadioGroup;
import com.brireno.pig.manage.view.MyDialog;
import com.brireno.pig.manage.view.PhotoScannerActivity;

import butterknife.BindView;
import butterknife.OnClick;
import fj.edittextcount.lib.FJEditTextCount;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class DeathCheckActivity extends AppBaseActivity<IDeathCheckPresenter> implements IDeathCheckView {


    /**
     * Holds the three sold-pig count inputs; initListeners hides it when the No radio button is
     * checked and shows it for any other checked button.
     */
    @BindView(R.id.ll_yes_plan)
    LinearLayout llYesPlan;

    /**
     * Free-text reason box, shown only when the main reason is CODE_QT; getRequestData requires it
     * to be non-blank for that reason.
     */
    @BindView(R.id.et_other_reason)
    FJEditTextCount et_other_reason;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_death_pigpen)
    TextView tv_death_pigpen;//猪圈-栏位
    @BindView(R.id.rv_group_photo)
    RecyclerView rvGroupPhoto;
    @BindView(R.id.rv_single_photo)
    RecyclerView rvSinglePhoto;
    @BindView(R.id.rv_feedback)
    RecyclerView rvFeedback;
    @BindView(R.id.spinner_death_cause)
    TextView mDeathCause;
    @BindView(R.id.spinner_death_handle)
    TextView mDeathHandle;
    @BindView(R.id.tv_death_date_selector)
    TextView tvDeathDateSelector;
    @BindView(R.id.tv_batch_code)
    TextView tvBatchCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Despite the id, this field holds the dead pigs' weight; showConfirmDialog parses it as a
     * double.
     */
    @BindView(R.id.tv_date)
    EditText tvDeathWeight;
    @BindView(R.id.tv_deathNumber)
    EditText tvDeathNumber;
    @BindView(R.id.tv_countInfo)
    TextView tvCountInfo;
    /**
     * Layout container for the death count summary; the number itself is written to
     * tv_all_death_count in showDeathInfoData.
     */
    @BindView(R.id.all_death_count)
    LinearLayout ll_all_count;//所有的死淘数量信息
    @BindView(R.id.rl_count_info)
    RelativeLayout rlCountInfo;//新增当前事件中死猪数量信息展示区域


    /**
     * Per-category counts of dead pigs taken from the stock already on sale; they are read only
     * when a plan has been applied and the Yes button is checked.
     */
    @BindView(R.id.edit_death_from_vitual_inventory_pt)
    EditText editDeathFromVirtualInventoryPt;
    @BindView(R.id.edit_death_from_vitual_inventory_zxjj)
    EditText editDeathFromVirtualInventoryZxjj;
    @BindView(R.id.edit_death_from_vitual_inventory_fyj)
    EditText editDeathFromVirtualInventoryFyj;
    @BindView(R.id.rg_check_box)
    LineWrapRadioGroup radioGroup;
    @BindView(R.id.radio_btn_yes)
    RadioButton radioBtnYes;
    @BindView(R.id.radio_btn_no)
    RadioButton radioBtnNo;


    @BindView(R.id.tv_all_death_count)
    TextView tv_all_death_count;


    /**
     * Warning rows shown when at least one group image (ll_warn_info) or single image
     * (ll_warn_info_single) carries an AI description.
     */
    @BindView(R.id.ll_warn_info)
    LinearLayout ll_warn_info;
    @BindView(R.id.ll_warn_info_single)
    LinearLayout ll_warn_info_single;


    /**
     * Whole sale-plan section; setPlanData shows it only when the batch has an applied plan.
     */
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;

    /**
     * Request code for the reason picker; onActivityResult matches it to read the chosen reason.
     */
    private static final int BOTTOM_CHOOSE_REASON = 35;
    /**
     * A reason id that triggers the extra Y/N dialog; it is compared with endsWith, so it matches
     * when the constant ends with the reason id, an exact match included.
     */
    private static final String DEATH_SPECIAL = "26c418ab-b338-11e9-8c92-44a8421c2cd6";

    /**
     * Main reason id that needs a typed remark in et_other_reason.
     */
    private final String CODE_QT = "ef20707a-bd74-11ed-9959-08c0ebca1b1e";
    /**
     * Uid of the chosen handling method; showConfirmDialog blocks approval while it is empty, and
     * getRequestData copies it into the model.
     */
    private String dealId;
    private int dealPosition;
    private boolean needRefresh = false;
    protected String buildingId;
    protected String buildingFieldId;
    protected String buildingName;
    protected String buildingFieldName;
    private String uid;
    private String reportId;
    /**
     * True when a reportId was passed in; dataCovert then writes both uid and reportId to the
     * model instead of using uid as the report id.
     */
    private boolean isUpdateMode = false;

    /**
     * Uid of the chosen main reason and of the optional sub-reason; they are set from the report,
     * then from the reason picker, and sent by getRequestData.
     */
    private String mMainReason;
    private String mSecondReason;

    /**
     * Request code for the pigpen location picker.
     */
    private static final int BATCH_PIGPENFIELD_REQUEST_CODE = 136;
    /**
     * Death count before this report, taken from the report; it stays null when the report has
     * none, and getRequestData then leaves the model's value untouched.
     */
    private Integer allDeathCount;//总死亡的数量
    private ItemImageAdapter allDeathPigsImgAdapter;
    /**
     * Only read in setPlanData, where its amounts are added to the plan's available counts when it
     * is non-null.
     */
    private DeathDetailData deathDetailData;

    private List<DeathDetailData.ImageWithAiDesc> allDeathPigsImgDatas = new ArrayList<>();

    private ItemImageAdapter singleDeathPigsImgAdapter;
    private List<DeathDetailData.ImageWithAiDesc> singleDeathPigsImgDatas = new ArrayList<>();

    private FeedbackAdapter feedbackAdapter;
    private List<String> feedbackContentDatas = new ArrayList<>();

    /**
     * 当前死淘方案数据
     */
    private DeathPlanData deathPlanData;

    /**
     * Request body built once by dataCovert; approval validation and saving both change and send
     * this same object.
     */
    private DeathData deathModel;

    private List<DataDefineData> mDeathReason = new ArrayList<>();
    private List<DataDefineData> mDealHandle = new ArrayList<>();
    private int reasonPosition;
    private String otherReason, selectDate;
    private FarmerEventDeathReportModel farmerEventDeathReportModel;

    /**
     * Opens the screen from a fragment for a result; "extra_uid" is the report to review, and an
     * empty reportId means new mode rather than update mode.
     */
    public static void startDeathCheckActivity(Fragment fragment, String uid, String reportId, int reqCode) {
        Intent intent = new Intent(fragment.getActivity(), DeathCheckActivity.class);
        intent.putExtra("extra_uid", uid);
        intent.putExtra("reportId", reportId);
        fragment.startActivityForResult(intent, reqCode);
    }

    /**
     * Same launch as the fragment version, started from an activity.
     */
    public static void startDeathCheckActivity(Activity activity, String uid, String reportId, int reqCode) {
        Intent intent = new Intent(activity, DeathCheckActivity.class);
        intent.putExtra("extra_uid", uid);
        intent.putExtra("reportId", reportId);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Answer from the special-reason dialog: "Y" on OK, "N" on cancel, null when the reason is not
     * the special one.
     */
    private String killed;

    /**
     * Sets up the layout, toolbar, listeners and adapters. It closes the screen when no uid came
     * in; finish only schedules the close, so the setup above has already run.
     */
    @Override
    protected void initView() {
        setContentView(com.brireno.pig.manage.R.layout.activity_death_check);
        initToolbar();
        initListeners();
        initDataBefore();
        if (TextUtils.isEmpty(uid)) {
            finish();
        }
    }


    private void initListeners() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == radioBtnNo.getId()) {
                llYesPlan.setVisibility(View.GONE);
            } else {
                llYesPlan.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the launch extras and the cached reason and handling lists. A null list becomes empty,
     * so the pickers and lookups below can loop over it without null checks.
     */
    private void initDataBefore() {
        uid = getIntent().getStringExtra("extra_uid");
        reportId = getIntent().getStringExtra("reportId");
        if (TextUtils.isEmpty(reportId)) {
            isUpdateMode = false;
        } else {
            isUpdateMode = true;
        }
        mDeathReason = IAppState.Factory.build().getDeathNewReason();
        mDealHandle = IAppState.Factory.build().getDeathHandleMethod();
        if (mDeathReason == null) {
            mDeathReason = new ArrayList<>();
        }
        if (mDealHandle == null) {
            mDealHandle = new ArrayList<>();
        }


        // Tapping a photo opens the viewer on the adapter's whole list at that index; the cast
        // needs getData to hold an ArrayList, which holds for the lists built in
        // showDeathInfoData.
        allDeathPigsImgAdapter = new ItemImageAdapter(allDeathPigsImgDatas);
        allDeathPigsImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoScannerActivity.startPhotoViewActivity2(DeathCheckActivity.this, (ArrayList<DeathDetailData.ImageWithAiDesc>) allDeathPigsImgAdapter.getData(), false, position);
            }
        });

        singleDeathPigsImgAdapter = new ItemImageAdapter(singleDeathPigsImgDatas);
        singleDeathPigsImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoScannerActivity.startPhotoViewActivity2(DeathCheckActivity.this, (ArrayList<DeathDetailData.ImageWithAiDesc>) singleDeathPigsImgAdapter.getData(), false, position);
            }
        });

        feedbackAdapter = new FeedbackAdapter(feedbackContentDatas);
        initRecylerView();

    }

    /**
     * Both photo grids use three columns, and the feedback list is vertical.
     */
    private void initRecylerView() {
        GridLayoutManager gridlayoutManagerGroup = new GridLayoutManager(this, 3);
        rvGroupPhoto.setLayoutManager(gridlayoutManagerGroup);
        rvGroupPhoto.setAdapter(allDeathPigsImgAdapter);

        GridLayoutManager gridlayoutManagerSingle = new GridLayoutManager(this, 3);
        rvSinglePhoto.setLayoutManager(gridlayoutManagerSingle);
        rvSinglePhoto.setAdapter(singleDeathPigsImgAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFeedback.setLayoutManager(linearLayoutManager);
        rvFeedback.setAdapter(feedbackAdapter);

    }


    /**
     * The report is requested only when uid is set by the time super.onCreate returns. uid is
     * filled in initDataBefore, so that method must have run before this check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(uid)) {
            QueryOneDeathReportDto dto = new QueryOneDeathReportDto();
            dto.setUid(uid);
            getPresenter().queryOneDeathReportServiceImpl(dto);
        }
    }

    @Override
    protected IDeathCheckPresenter initPresenter() {
        return new DeathCheckPresenterImpl();
    }

    private void initToolbar() {
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setTitle("死亡上报审核");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The toolbar's up arrow closes the screen without setting a result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Routes the two action buttons and the four editable fields to their handlers.
     */
    @OnClick({R.id.btn_confirm, R.id.btn_reject, R.id.spinner_death_cause, R.id.spinner_death_handle, R.id.tv_death_date_selector, R.id.tv_death_pigpen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                //审核通过
                showConfirmDialog();
                break;
            case R.id.btn_reject:
                //审核驳回
                showRejectDialog();
                break;
            case R.id.spinner_death_cause:
                //死淘原因
                showBottomReasonChooseDialog();
                break;
            case R.id.spinner_death_handle:
                showDeathDealDialog();
                break;
            case R.id.tv_death_date_selector:
                showTimeSelector();
                break;
            case R.id.tv_death_pigpen:
                //死淘地点
                onSelectPigpen();
                break;
        }
    }

    /**
     * Opens the reason picker with the current main and sub-reason ids so it can show them as
     * selected; the answer comes back in onActivityResult under BOTTOM_CHOOSE_REASON.
     */
    private void showBottomReasonChooseDialog() {
        Intent intentChooseReason = new Intent(mContext, BottomSheetReaonChooseActivity.class);
        intentChooseReason.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentChooseReason.putExtra("firstReasonId", mMainReason);
        intentChooseReason.putExtra("secondReasonId", mSecondReason);
        startActivityForResult(intentChooseReason, BOTTOM_CHOOSE_REASON);
    }


    /**
     * Opens the pigpen picker for the report's batch, if the report has loaded. selectDate is set
     * only by the date picker, so it is null until the reviewer picks a date.
     */
    public void onSelectPigpen() {

        Intent intent = new Intent(getContext(), PigHomeLocationActivity.class);
        if (farmerEventDeathReportModel != null) {
            intent.putExtra("batchId", farmerEventDeathReportModel.getBatchId());
        }
        intent.putExtra("editHint", "死淘位置");
        intent.putExtra("transferDate", selectDate);
        startActivityForResult(intent, BATCH_PIGPENFIELD_REQUEST_CODE);
    }


    /**
     * Date picker capped at the current time. DatePicker months are zero-based, as
     * GregorianCalendar expects, so month index 0 with day 5 formats to yyyy-01-05.
     */
    private void showTimeSelector() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.data_time, null);
        final DatePicker datePicker = (DatePicker) (view.findViewById(R.id.date_time));
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.setCalendarViewShown(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setPositiveButton("确定", (dialog1, which) -> {
            int year = datePicker.getYear();
            int month = datePicker.getMonth();
            int day = datePicker.getDayOfMonth();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            selectDate = format.format((new GregorianCalendar(year, month, day)).getTime());
            tvDeathDateSelector.setText(selectDate);
        });
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Asks a yes/no question and records the answer in killed. The dialog does not block, so
     * killed stays unchanged until the user taps, and getRequestData reads it at save time.
     */
    private void showDialogDeathSpecial() {
        MyDialog myDialog = new MyDialog(getContext());
        myDialog.setBtnClickInterface(new MyDialog.BtnClickInterface() {
            @Override
            public void onBtnOkClick() {
                killed = "Y";
            }

            @Override
            public void onBtnCancelClick() {
                killed = "N";
            }
        });
        myDialog.show();

    }

    /**
     * Lists the handling method names in mDealHandle order, so the tapped index maps straight back
     * to the same entry for its uid; an empty list gives an empty dialog.
     */
    private void showDeathDealDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] items = new String[mDealHandle.size()];
        for (int i = 0; i < mDealHandle.size(); i++) {
            items[i] = mDealHandle.get(i).getDdName();
        }
        builder.setItems(items, (dialog, which) -> {
            dealPosition = which;
            mDeathHandle.setText(mDealHandle.get(which).getDdName());
            dealId = mDealHandle.get(dealPosition).getUid();
        });

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Rejection dialog with a remark box, a 200-character counter and a button to call the farmer.
     * The rejection is sent as JSON holding the logged-in user id, this report's uid and the
     * remark.
     */
    private void showRejectDialog() {
        CustomDialog.show(this, R.layout.dialog_death_reject, new CustomDialog.OnBindView() {
            EditText editText;
            TextView tvCount;

            @Override
            public void onBind(CustomDialog dialog, View v) {
                editText = v.findViewById(R.id.et_suggestion);
                tvCount = v.findViewById(R.id.tv_count);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String count = s.toString();
                        if (TextUtils.isEmpty(count)) {
                            tvCount.setText("200字内");
                        } else {
                            int length = count.length();
                            tvCount.setText(String.format("%d/200", length));
                        }
                    }
                });
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                dialog.doDismiss();
                                break;
                            case R.id.tv_ok:
                                HashMap<String, String> hashMap = new HashMap<>();
                                String userId = IAppState.Factory.build().getLoginInfo().getUid();
                                String remark = editText.getText().toString();
                                // An empty remark only shows a toast; the dialog stays open so the
                                // reviewer can type one.
                                if (TextUtils.isEmpty(remark)) {
                                    ToastUtils.showShort("驳回意见不能为空");
                                    return;
                                }
                                hashMap.put("userId", userId);
                                hashMap.put("uid", uid);
                                hashMap.put("remark", remark);
                                dialog.doDismiss();
                                getPresenter().rejectDeath(GsonUtils.toJson(hashMap));
                                break;
                            case R.id.fl_phone:
                                // Calls the report's phone number when CALL_PHONE is granted;
                                // otherwise it only asks for the permission, and the user must tap
                                // again to place the call.
                                if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                                    PhoneUtils.call(farmerEventDeathReportModel.getPhoneInfo());
                                } else {
                                    PermissionUtils.permission(Manifest.permission.CALL_PHONE).request();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };
                v.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                v.findViewById(R.id.fl_phone).setOnClickListener(listener);
                v.findViewById(R.id.tv_ok).setOnClickListener(listener);

            }
        });
    }

    /**
     * Approval dialog. Tapping OK closes the dialog before validating, so any failed check leaves
     * the reviewer on the form and they must press approve again. Needs deathModel, which
     * dataCovert builds when the report loads.
     */
    private void showConfirmDialog() {
        CustomDialog.show(this, R.layout.dialog_confirm, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                break;
                            case R.id.tv_ok:
                                BatchRequest request = new BatchRequest();

                                request.setBatchId(deathModel.getDeathCull().getBatchId());
                                // The cause, handling method, weight and count must all be filled
                                // in; weight and count are parsed straight from their text, so
                                // they must be numeric.
                                if (TextUtils.isEmpty(mMainReason) || TextUtils.isEmpty(mDeathCause.getText().toString())) {
                                    ToastUtils.showShort("请先选择死淘原因");
                                    return;
                                }
                                if (TextUtils.isEmpty(dealId)) {
                                    ToastUtils.showShort("请先选择死淘处理方式");
                                    return;
                                }
                                if (TextUtils.isEmpty(tvDeathWeight.getText().toString()) || TextUtils.isEmpty(tvDeathNumber.getText().toString())) {
                                    ToastUtils.showShort("死猪重量或者数量不能为空");
                                    return;
                                }
                                deathModel.getDeathCull().setWeight(BigDecimal.valueOf(Double.parseDouble(tvDeathWeight.getText().toString())));
                                deathModel.getDeathCull().setQuantity(Integer.parseInt(tvDeathNumber.getText().toString()));
                                // The sale-stock flag and the three counts are reset on every
                                // attempt, so switching to No after an earlier Yes does not send
                                // old numbers.
                                deathModel.getDeathCull().setDeathFromVirtualInventory(false);
                                deathModel.getDeathCull().setDeathFromVirtualInventoryPt(0);
                                deathModel.getDeathCull().setDeathFromVirtualInventoryZxjj(0);
                                deathModel.getDeathCull().setDeathFromVirtualInventoryFyj(0);
                                // Sale-stock counts apply only when a plan exists, has been
                                // applied and Yes is checked; empty fields stay at 0.
                                if (deathPlanData != null && deathPlanData.getHaveApplied() && radioBtnYes.isChecked()) {
                                    if (!TextUtils.isEmpty(editDeathFromVirtualInventoryPt.getText())) {
                                        deathModel.getDeathCull().setDeathFromVirtualInventoryPt(Integer.valueOf(editDeathFromVirtualInventoryPt.getText().toString()));
                                    }
                                    if (!TextUtils.isEmpty(editDeathFromVirtualInventoryZxjj.getText())) {
                                        deathModel.getDeathCull().setDeathFromVirtualInventoryZxjj(Integer.valueOf(editDeathFromVirtualInventoryZxjj.getText().toString()));
                                    }
                                    if (!TextUtils.isEmpty(editDeathFromVirtualInventoryFyj.getText())) {
                                        deathModel.getDeathCull().setDeathFromVirtualInventoryFyj(Integer.valueOf(editDeathFromVirtualInventoryFyj.getText().toString()));
                                    }

                                    // At least one category must be non-zero. Each count must be
                                    // within its available amount, and their sum must not exceed
                                    // the death count; for example, 2 + 0 + 1 = 3 against a
                                    // quantity of 2 is refused.
                                    if (deathModel.getDeathCull().getDeathFromVirtualInventoryPt() +
                                            deathModel.getDeathCull().getDeathFromVirtualInventoryZxjj() +
                                            deathModel.getDeathCull().getDeathFromVirtualInventoryFyj() == 0) {
                                        showMsg("请填写其中已上市猪数量.");
                                        return;
                                    }

                                    if (deathModel.getDeathCull().getDeathFromVirtualInventoryPt() > deathPlanData.getVirtualInventoryPt() ||
                                            deathModel.getDeathCull().getDeathFromVirtualInventoryFyj() > deathPlanData.getVirtualInventoryFyj() ||
                                            deathModel.getDeathCull().getDeathFromVirtualInventoryZxjj() > deathPlanData.getVirtualInventoryZxjj()) {
                                        showMsg("死亡数量不能大于可销售数量.");
                                        return;
                                    }

                                    if (deathModel.getDeathCull().getDeathFromVirtualInventoryPt() +
                                            deathModel.getDeathCull().getDeathFromVirtualInventoryZxjj() +
                                            deathModel.getDeathCull().getDeathFromVirtualInventoryFyj() > deathModel.getDeathCull().getQuantity()) {
                                        showMsg("上市猪数量不能大于总死亡数量.");
                                        return;
                                    }
                                    deathModel.getDeathCull().setDeathFromVirtualInventory(true);
                                }


                                // Only the batch id and death count go to the batch-finish check;
                                // the full model is saved later in virtualNumber.
                                request.setQuantity(deathModel.getDeathCull().getQuantity());
                                getPresenter().checkBatchFinish(request);
                                break;
                            default:
                                break;
                        }
                    }
                };
                v.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                v.findViewById(R.id.tv_ok).setOnClickListener(listener);
            }
        });

    }


    /**
     * Stores the batch's plan. When it is applied and deathDetailData is set, each available count
     * is raised by the detail's amount, for example 10 available plus 3 gives 13, and the hints
     * show these raised numbers.
     */
    @Override
    public void setPlanData(DeathPlanData data) {
        this.deathPlanData = data;
        if (deathPlanData.getHaveApplied()) {

            if (deathDetailData != null) {
                deathPlanData.setVirtualInventoryFyj(deathPlanData.getVirtualInventoryFyj() + deathDetailData.getDeathFromVirtualInventoryFyj());
                deathPlanData.setVirtualInventoryPt(deathPlanData.getVirtualInventoryPt() + deathDetailData.getDeathFromVirtualInventoryPt());
                deathPlanData.setVirtualInventoryZxjj(deathPlanData.getVirtualInventoryZxjj() + deathDetailData.getDeathFromVirtualInventoryZxjj());
            }
            llPlan.setVisibility(View.VISIBLE);
            editDeathFromVirtualInventoryPt.setHint(data.getVirtualInventoryPt() + "头正在聚宝猪销售");
            editDeathFromVirtualInventoryZxjj.setHint(data.getVirtualInventoryZxjj() + "头正在聚宝猪销售");
            editDeathFromVirtualInventoryFyj.setHint(data.getVirtualInventoryFyj() + "头正在聚宝猪销售");
        } else {
            llPlan.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form from the loaded report and asks for the batch's plan. Each part runs in
     * order, and the cause text set later from the report's descriptions replaces the name set by
     * findSelectPosReason.
     */
    @Override
    public void showDeathInfoData(FarmerEventDeathReportModel farmerEventDeathReportModel) {

        this.farmerEventDeathReportModel = farmerEventDeathReportModel;


        if (this.farmerEventDeathReportModel != null) {
            BatchRequest req = new BatchRequest();
            req.setBatchId(this.farmerEventDeathReportModel.getBatchId());
            getPresenter().loadPlanData(req);
        }


        tvBatchCode.setText(String.format("批次号：%s", farmerEventDeathReportModel.getBatchCode()));
        // allDeathCount is set only when the report has a value; otherwise the label shows zero
        // and the field keeps its old value.
        if (farmerEventDeathReportModel.getBeforeDeathQuantity() != null) {
            allDeathCount = farmerEventDeathReportModel.getBeforeDeathQuantity();
            tv_all_death_count.setText(String.format("%d头", farmerEventDeathReportModel.getBeforeDeathQuantity()));
        } else {
            tv_all_death_count.setText(String.format("0头"));
        }

        // The date text written here is parsed again by dataCovert and getRequestData, so its
        // yyyy-MM-dd format must match theirs.
        tvDeathDateSelector.setText(TimeUtils.millis2String(farmerEventDeathReportModel.getOccurrenced(),
                TimeUtils.getSafeDateFormat("yyyy-MM-dd")));

        if (!TextUtils.isEmpty(farmerEventDeathReportModel.getDeathHandleMethod())) {
            findSelectDealPosition(farmerEventDeathReportModel.getDeathHandleMethod());
        }

        if (!TextUtils.isEmpty(farmerEventDeathReportModel.getReasonId())) {
            findSelectPosReason(farmerEventDeathReportModel.getReasonId());
            // Loading a report with the special reason asks the Y/N question at once; any other
            // reason clears killed.
            if (DEATH_SPECIAL.endsWith(farmerEventDeathReportModel.getReasonId())) {
                showDialogDeathSpecial();
            } else {
                killed = null;
            }
        }

        if (!TextUtils.isEmpty(farmerEventDeathReportModel.getReasonId())) {
            mMainReason = farmerEventDeathReportModel.getReasonId();
        }

        if (!TextUtils.isEmpty(farmerEventDeathReportModel.getReasonSecId())) {
            mSecondReason = farmerEventDeathReportModel.getReasonSecId();
        }

        // The merged-batch line is shown only when both counts are non-zero, for example
        // "包含2个批次,共计15头死亡猪只"; otherwise the area keeps its layout default.
        if (farmerEventDeathReportModel.getBatchQuantity() != 0 && farmerEventDeathReportModel.getMergeQuantity() != 0) {
            rlCountInfo.setVisibility(View.VISIBLE);
            tvCountInfo.setText(String.format("包含%d个批次,共计%d头死亡猪只",
                            farmerEventDeathReportModel.getBatchQuantity(), farmerEventDeathReportModel.getMergeQuantity())
            );
        }

        String reasonIdName = farmerEventDeathReportModel.getReasonIdDescription();
        String reasonSecIDName = farmerEventDeathReportModel.getReasonSecIdDescription();

        // Shows "main,sub" when a sub-reason description exists, otherwise only the main
        // description.
        if (TextUtils.isEmpty(reasonSecIDName)) {
            mDeathCause.setText(reasonIdName);
        } else {
            mDeathCause.setText(reasonIdName + "," + reasonSecIDName);
        }

        // The remark box shows the stored remark only for CODE_QT with non-empty text; in every
        // other case it is hidden and cleared.
        if (!TextUtils.isEmpty(farmerEventDeathReportModel.getReasonOther()) && CODE_QT.equals(mMainReason)) {
            et_other_reason.setVisibility(View.VISIBLE);
            et_other_reason.setText(farmerEventDeathReportModel.getReasonOther());
        } else {
            et_other_reason.setVisibility(View.GONE);
            et_other_reason.setText("");
        }

        tvDeathWeight.setText(farmerEventDeathReportModel.getWeight());
        tvDeathNumber.setText(String.valueOf(farmerEventDeathReportModel.getQuantity()));
        tvCode.setText(farmerEventDeathReportModel.getDeathCode());

        if (farmerEventDeathReportModel.getImageList() != null) {
            List<DeathDetailData.ImageWithAiDesc> groupPigsImgData = new ArrayList<>();
            List<DeathDetailData.ImageWithAiDesc> singlePigsImgData = new ArrayList<>();
            boolean isHaveData = false;
            boolean isHaveGroupData = false;
            // Images of type "0" go to the single grid and type "1" to the group grid; any other
            // type is dropped. A non-empty AI description in either group turns on that group's
            // warning row.
            for (DeathDetailData.ImageWithAiDesc boj : farmerEventDeathReportModel.getImageList()) {
                if ("0".equals(boj.getImageType())) {
                    if (!TextUtils.isEmpty(boj.getAiDesc())) {
                        isHaveData = true;

                    }
                    singlePigsImgData.add(boj);
                } else if ("1".equals(boj.getImageType())) {
                    if (!TextUtils.isEmpty(boj.getAiDesc())) {
                        isHaveGroupData = true;
                    }
                    groupPigsImgData.add(boj);
                }
            }

            if (isHaveData) {
                ll_warn_info_single.setVisibility(View.VISIBLE);
            } else {
                ll_warn_info_single.setVisibility(View.GONE);
            }

            if (isHaveGroupData) {
                ll_warn_info.setVisibility(View.VISIBLE);
            } else {
                ll_warn_info.setVisibility(View.GONE);
            }


            singleDeathPigsImgAdapter.setNewData(singlePigsImgData);
            allDeathPigsImgAdapter.setNewData(groupPigsImgData);
        }

        if (farmerEventDeathReportModel.getContents() != null) {
            feedbackAdapter.setNewData(farmerEventDeathReportModel.getContents());
        }

        // Must run after the date text is set above, because dataCovert parses the model's date
        // from that view.
        dataCovert(farmerEventDeathReportModel);

    }

    /**
     * Builds deathModel from the first report only; later calls change nothing. It also resets the
     * reason ids and dealId from the report, so edits made earlier on this screen are replaced on
     * that first load.
     */
    private void dataCovert(FarmerEventDeathReportModel farmerEventDeathReportModel) {
        if (deathModel == null) {
            deathModel = new DeathData();
            DeathModel deathCull = new DeathModel();
            deathModel.setDeathCull(deathCull);
            deathCull.setBatchId(farmerEventDeathReportModel.getBatchId());
            deathCull.setQuantity(farmerEventDeathReportModel.getQuantity());
            deathCull.setReasonId(farmerEventDeathReportModel.getReasonId());
            mMainReason = farmerEventDeathReportModel.getReasonId();
            mSecondReason = farmerEventDeathReportModel.getReasonSecId();
            deathCull.setOccurrenced(TimeUtils.string2Date(tvDeathDateSelector.getText().toString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
            deathCull.setBatchCode(farmerEventDeathReportModel.getBatchCode());
            deathCull.setFarmerId(farmerEventDeathReportModel.getFarmerId());
            deathCull.setDeathHandleMethod(farmerEventDeathReportModel.getDeathHandleMethod());
            dealId = farmerEventDeathReportModel.getDeathHandleMethod();
            // In update mode the model carries both ids so the server record is overwritten; in
            // new mode the report's uid becomes the form's report id.
            if (isUpdateMode) {//编辑模式使用reportid,uid 覆盖服务器
                deathCull.setUid(uid);
                deathCull.setReportId(reportId);
            } else {
                deathCull.setReportId(uid);//新建模式表单id为上报审核id
            }

            deathCull.setFillUserId(IAppState.Factory.build().getLoginInfo().getUid());
            // At load time killed is usually still null, because the special dialog answer arrives
            // later; getRequestData copies it again before saving.
            deathCull.setKilled(killed);
        }
    }

    /**
     * Copies the current form choices into deathModel just before saving. Each call gives a new
     * random uuid. It returns null when no model exists or when a CODE_QT reason has a blank
     * remark, in which case a toast is shown.
     */
    private DeathData getRequestData() {
        if (deathModel == null) {
            return null;
        }
        DeathModel deathCull = deathModel.getDeathCull();
        if (allDeathCount != null) {
            deathCull.setBeforeDeathQuantity(allDeathCount);
        }
        deathCull.setUuid(UUID.randomUUID().toString());
        deathCull.setDeathHandleMethod(dealId);
        deathCull.setKilled(killed);

        deathCull.setOccurrenced(TimeUtils.string2Date(tvDeathDateSelector.getText().toString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        deathCull.setReasonId(mMainReason);
        // An empty sub-reason is sent as null rather than as an empty string, since the reason
        // picker resets it to "".
        if (!TextUtils.isEmpty(mSecondReason)) {
            deathCull.setReasonSecId(mSecondReason);
        } else {
            deathCull.setReasonSecId(null);
        }
        if (CODE_QT.equals(mMainReason)) {
            if (TextUtils.isEmpty(et_other_reason.getText().trim())) {
                ToastUtils.showShort("请先输入备注原因");
                return null;
            }
            deathCull.setReasonOther(et_other_reason.getText().trim());
        } else {
            deathCull.setReasonOther(null);
        }
        return deathModel;
    }


    /**
     * Handles the two picker results. The pigpen result is accepted whenever data is non-null,
     * whatever the result code; the reason result needs RESULT_OK and a parcelled DataDefineData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BATCH_PIGPENFIELD_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            //获取批次所属的猪舍栏位信息
            buildingId = data.getStringExtra("buildingId");
            buildingName = data.getStringExtra("buildingName");
            buildingFieldId = data.getStringExtra("buildingFieldId");
            buildingFieldName = data.getStringExtra("buildingFieldName");
            tv_death_pigpen.setText(buildingName + "-" + buildingFieldName);
        } else if (requestCode == BOTTOM_CHOOSE_REASON) {
            if (resultCode == Activity.RESULT_OK) {
                DataDefineData dataDefineData = data.getParcelableExtra(Constants.INTENT_EXTRA_DATA);
                if (dataDefineData == null) {
                    return;
                }
                // The sub-reason is cleared first, then set only when a child reason was picked,
                // so choosing a main reason alone drops an older sub-reason.
                mMainReason = dataDefineData.getUid();
                mDeathCause.setText(dataDefineData.getDdName());
                mSecondReason = "";
                String id = dataDefineData.getUid();
                if (dataDefineData.getSelectedChildReason() != null) {
                    mDeathCause.setText(dataDefineData.getDdName() + "," + dataDefineData.getSelectedChildReason().getDdName());
                    mSecondReason = dataDefineData.getSelectedChildReason().getUid();
                }
                // Changing the reason always clears the remark box, and it stays visible only for
                // CODE_QT.
                if (CODE_QT.equals(id)) {
                    et_other_reason.setVisibility(View.VISIBLE);
                    et_other_reason.setText("");
                } else {
                    et_other_reason.setVisibility(View.GONE);
                    et_other_reason.setText("");
                }
                if (DEATH_SPECIAL.endsWith(id)) {
                    showDialogDeathSpecial();
                } else {
                    killed = null;
                }
            }

        }

    }


    /**
     * Finds the reason by uid in the cached list and shows its name; with no match, reasonPosition
     * and the cause text are left as they were.
     */
    private void findSelectPosReason(String reasonId) {
        for (int i = 0; i < mDeathReason.size(); i++) {
            DataDefineData deathReason = mDeathReason.get(i);
            if (reasonId.equals(deathReason.getUid())) {
                reasonPosition = i;
                mMainReason = deathReason.getUid();
                mDeathCause.setText(deathReason.getDdName());
                break;
            }
        }
    }

    /**
     * Returns the launch intent with needRefresh and the uid so the caller can update its list,
     * then closes.
     */
    @Override
    public void rejectSuccess() {
        needRefresh = true;
        Intent intent = getIntent().putExtra("needRefresh", needRefresh);
        intent.putExtra("uid", uid);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Finds the handling method by uid and shows its name; unlike the reason lookup, dealId is not
     * set here, so dataCovert sets it.
     */
    private void findSelectDealPosition(String deathHandleMethod) {
        for (int i = 0; i < mDealHandle.size(); i++) {
            DataDefineData deathDeal = mDealHandle.get(i);
            if (deathHandleMethod.equals(deathDeal.getUid())) {
                dealPosition = i;
                mDeathHandle.setText(deathDeal.getDdName());
                break;
            }
        }
    }


    /**
     * Result of the batch-finish check. Empty text goes straight to the sale-stock validation.
     * Text about unprocessed medicine or vaccine stops approval with a toast. Any other text is
     * shown, and the reviewer can continue with it or cancel.
     */
    @Override
    public void checkBatchFinishData(String data) {
        if (TextUtils.isEmpty(data)) {

            // The validation request carries the batch id, the death count and the model's getUid1
            // value.
            VirtualNumberData vdata = new VirtualNumberData();
            vdata.setBatchId(deathModel.getDeathCull().getBatchId());
            vdata.setNumber(deathModel.getDeathCull().getQuantity());
            vdata.setDeathCullsId(deathModel.getDeathCull().getUid1());

            getPresenter().virtualNumberValidate(vdata);
        } else {
            if (data.contains("剩余药品或疫苗未处理")) {
                AppUtils.centerToast(data);
                return;
            }
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
            builder.setView(view);
            android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();
            Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
            TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
            tvMsg.setText(data);
            Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    VirtualNumberData data = new VirtualNumberData();
                    data.setBatchId(deathModel.getDeathCull().getBatchId());
                    data.setNumber(deathModel.getDeathCull().getQuantity());
                    data.setDeathCullsId(deathModel.getDeathCull().getUid1());

                    getPresenter().virtualNumberValidate(data);

                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * "true" from the sale-stock validation asks for one more confirmation before saving; any
     * other reply saves at once. Both paths send whatever getRequestData returns, including null.
     */
    @Override
    public void virtualNumber(String data) {
        if ("true".equals(data)) {

            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
            builder.setView(view);
            android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();
            Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
            Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getPresenter().saveDeathModel(getRequestData());
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


        } else {
            getPresenter().saveDeathModel(getRequestData());
        }
    }

    /**
     * After a successful save it returns the same result extras as rejectSuccess and closes.
     */
    @Override
    public void commitsuccess() {
        ToastUtils.showShort("死淘审核成功");
        needRefresh = true;
        Intent intent = getIntent();
        intent.putExtra("needRefresh", needRefresh);
        intent.putExtra("uid", uid);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public void commitError(String err) {
        ToastUtils.showShort(err);
    }

    /**
     * Looks up a reason's display name by uid in the cached list; returns null for a null id or
     * when nothing matches.
     */
    public String getDeathReason(String reasonId) {
        if (reasonId == null) {
            return null;
        }
        for (DataDefineData deathReason : mDeathReason) {
            if (reasonId.equals(deathReason.getUid())) {
                return deathReason.getDdName();
            }
        }
        return null;
    }
}
