/*
 * Drives a livestock stock-count screen: the user picks a batch and a date, edits rows of head
 * counts and weights, and the fragment builds a count record and hands it to the presenter to
 * save. Arguments from newInstance are read in onCreate, and onActivityCreated then builds the
 * tab, spinner and list through setViewData and asks the presenter for batch data. Presenter
 * results come back through setFarmerEventsInfo, setData and setCheckDetailInfo, which reset the
 * rows, the baseline count and the video totals. onCommit calls getCheckCunLanData and may open
 * confirmation dialogs or the video-mismatch dialog. The submit flag blocks repeat saves until a
 * save callback or a dismissed dialog resets it.
 */
package com.brireno.pig.manage.biz.parter.data.check;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.CheckCunLanRecyclerAdapter;
import com.brireno.pig.manage.adapter.CheckVPAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.InventoryInfoModel;
import com.brireno.pig.manage.data.modelv1.PigPenInfo;
import com.brireno.pig.manage.data.modelv1.QueryCheckDetailInfoRequest;
import com.brireno.pig.manage.data.modelv1.VoidCheckDialogResult;
import com.brireno.pig.manage.data.modelv1.check.CheckPigData;
import com.brireno.pig.manage.data.modelv1.check.FarmerEventInventoryDetailsModel;
import com.brireno.pig.manage.data.modelv1.check.FarmerEventInventoryModel;
import com.brireno.pig.manage.data.modelv1.event.BatchInfo;
import com.brireno.pig.manage.data.modelv1.event.CheckDetailData;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.torradex.app.basic.androidboot.utils.AlertMsg;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckFragment extends AppBaseFragment<ICheckPresenter> implements ICheckView {

    /**
     * Bundle keys shared by newInstance and onCreate; each value must be written and read under
     * the same key for the arguments to round-trip.
     */
    public static final String BATCHCODE = "batchCode";
    public static final String PARAMER4 = "params4";
    private static final String FARMER = "FarmerInfoExData";
    private static final String CONTRACT = "ContractsModel";
    private static final String CHECKINFODATA = "CheckDetailData";
    private Context mContext;
    private LayoutInflater mInflater;
    CheckPigData checkPigData;
    FarmerEventsInfo farmerEventsInfo;
    private List<View> mViewList;
    private List<String> mTitleList;

    private TextView tv_check_actualcunlan;
    private TextView tv_check_cunlan1;
    private TextView tv_check_cunlan;
    private TextView tv_check_chayi;
    EditText edit_checkcunlan_Remarks;
    private View view1;
    Button btn_check_addcunlan;
    RecyclerView recycler_cunlan;
    private List<FarmerEventInventoryDetailsModel> mListSum_CunLan;

    /**
     * Baseline head count that the edited rows are compared with: the loaded stock in setData, or
     * the stock before the saved difference in setCheckDetailInfo.
     */
    private int currentCunlan = 0;
    /**
     * Video total is the sum of pig quantities over the pens; batchSum counts batches and
     * batchPigSum adds their head counts, all rebuilt in setData.
     */
    private int videoSum = 0;
    private int batchSum = 0;
    private int batchPigSum = 0;
    /**
     * Both counts are parsed back from the label texts in getCheckCunLanData, and a commit goes
     * ahead only when they are equal.
     */
    private int nowInventoryNum = 0;
    private int actualInventoryNum = 0;
    /**
     * Sum of the rows' total weights, reset to zero at the start of every getCheckCunLanData call.
     */
    private double actualInventoryWeight = 0.0;
    /**
     * Standard average weight per head from the loaded data; zero turns off the weight-difference
     * prompt.
     */
    private double standAvgWeight = 0.0;
    CheckCunLanRecyclerAdapter cunLanAdapter;
    private String batchCode;
    private String batchId;
    private List<String> spinnerData;

    /**
     * Indexed the same way as the spinner entries, so a spinner position selects a batch directly.
     */
    private List<BatchInfo> batchInfos;

    private CheckDetailData checkDetailData;
    private FarmerInfoExData farmer;
    private ContractsModel contract;
    ArrayAdapter<String> sponnerAdapter;
    private int batchPosition = 0;
    /**
     * Existing count record when an earlier check is opened; its uid is copied onto the new model
     * so the save refers to that record.
     */
    private InventoryInfoModel infoModel;
    private Date intoPigDate;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    Spinner spinner_check;
    TextView tv_check_time;
    TextView tv_void_check;
    Toolbar toolbar;

    /**
     * Opens a date picker capped at today; on confirm it writes the date into tv_check_time and
     * reloads feed data for the selected batch at that date.
     */
    public void setTime() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.data_time, null);
        final DatePicker picker = (DatePicker) view.findViewById(R.id.date_time);
        picker.setMaxDate(System.currentTimeMillis());
        picker.setCalendarViewShown(false);
        AlertDialog.Builder builder =
                new AlertDialog.Builder(mContext);
        builder.setPositiveButton("确定", (dialog, which) -> {
            StringBuilder sb = new StringBuilder();
            // DatePicker months start at zero, so one is added; for example, picking index 2 gives
            // "2024-3-5"-style text that Tools.getStringDate parses back.
            sb.append(picker.getYear())
                    .append("-")
                    .append(picker.getMonth() + 1)
                    .append("-")
                    .append(picker.getDayOfMonth());
            tv_check_time.setText(sb.toString());
            try {
                Date date = Tools.getStringDate(sb.toString());
                Date intoPigFarmDate = intoPigDate;
                // A date before the pig intake date is rejected: the label falls back to the
                // intake date and no reload is requested.
                if (intoPigFarmDate != null && intoPigFarmDate.compareTo(date) == 1) {
                    tv_check_time.setText(Tools.getDateString(intoPigDate));
                    showMsg("盘点时间不能小于进苗时间");
                    return;
                }
                // The batch is taken from batchInfos at batchPosition, so the spinner selection
                // decides which batch is reloaded; any exception raised while parsing or building
                // the request is shown as a message.
                BatchRequest batchRequest = new BatchRequest();
                batchRequest.setBatchId(batchInfos.get(batchPosition).getBatchId());
                batchRequest.setFarmId(IAppState.Factory.build().getCurrentFarmer().getUid());
                batchRequest.setContractId(contract.getUid());
                batchRequest.setEventDate(date);
                getPresenter().loadFeedTypeData(batchRequest);
            } catch (Exception e) {
                e.printStackTrace();
                showMsg(e.toString());
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Builds checkPigData from the rows and returns true only when the commit may go on without a
     * prompt. When a prompt is shown, its positive button saves on its own path, so false here can
     * mean "handled by a dialog" as well as "invalid".
     */
    public boolean getCheckCunLanData() {
        checkPigData = new CheckPigData();
        farmerEventsInfo = IAppState.Factory.build().getFarmerEventsInfo();
        String t1 = tv_check_actualcunlan.getText().toString();
        String t2 = tv_check_cunlan.getText().toString();
        // Removes CJK ideographs from label texts such as "当前存栏数  100头" so that only digits
        // remain; the spaces are stripped afterwards, giving "100".
        String re = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(re);
        Matcher m1 = p.matcher(t1);
        Matcher m2 = p.matcher(t2);
        // If either label cannot be parsed, both counts become 0, so they compare equal and the
        // mismatch check further down lets the commit through.
        try {
            nowInventoryNum = Integer.valueOf(m2.replaceAll("").replace(" ", ""));
            actualInventoryNum = Integer.valueOf(m1.replaceAll(""));
        } catch (Exception e) {
            nowInventoryNum = 0;
            actualInventoryNum = 0;
        }
        // No batch chosen or no rows means nothing is built, and the caller gets false without a
        // message.
        if (batchId == null) {
            return false;
        }
        if (cunLanAdapter.getEditData().size() == 0) {
            return false;
        }
        FarmerEventInventoryModel farmerEventInventoryModel = new FarmerEventInventoryModel();
        farmerEventInventoryModel.setBatchId(batchId);
        farmerEventInventoryModel.setFillUserId(IAppState.Factory.build().getLoginInfo().getUid());
        farmerEventInventoryModel.setFarmerId(farmer.getUid());
        // An unparseable date label falls back to the current time instead of failing.
        Date date = Tools.getStringDate(tv_check_time.getText().toString());
        if (date == null) {
            date = new Date();
        }
        farmerEventInventoryModel.setInventoryDate(date);
        farmerEventInventoryModel.setRemarks(edit_checkcunlan_Remarks.getText().toString());
        List<FarmerEventInventoryDetailsModel> list = new ArrayList<>();
        actualInventoryWeight = 0.0;
        int sum = 0;
        // Every row needs a non-zero total weight and a non-zero unit weight; the first row that
        // fails raises a toast and stops the build. Rows with a null head count are still saved
        // but left out of the sum.
        for (int i = 0; i < cunLanAdapter.getItemCount(); i++) {
            if (cunLanAdapter.getEditData().get(i).getTotalWeight() == 0.0
                    || cunLanAdapter.getEditData().get(i).getWeight() == 0.0) {
                Toast.makeText(mContext, "盘点估重必须大于0", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                actualInventoryWeight =
                        actualInventoryWeight + cunLanAdapter.getEditData().get(i).getTotalWeight();
                FarmerEventInventoryDetailsModel farmerEventInventoryDetailsModel = new FarmerEventInventoryDetailsModel();
                farmerEventInventoryDetailsModel.setTotalHerds(
                        cunLanAdapter.getEditData().get(i).getTotalHerds());
                farmerEventInventoryDetailsModel.setTotalWeight(
                        cunLanAdapter.getEditData().get(i).getTotalWeight());
                farmerEventInventoryDetailsModel.setWeight(
                        cunLanAdapter.getEditData().get(i).getWeight());
                list.add(farmerEventInventoryDetailsModel);
                if (cunLanAdapter.getEditData().get(i).getTotalHerds() != null) {
                    sum += cunLanAdapter.getEditData().get(i).getTotalHerds();
                }
            }
        }
        // Difference against the baseline: rows totalling 95 against a baseline of 100 store -5.
        farmerEventInventoryModel.setInventoryDifference(sum - currentCunlan);
        if (infoModel != null && infoModel.getPigInventory() != null) {
            farmerEventInventoryModel.setUid(infoModel.getPigInventory().getUid());
        }
        farmerEventInventoryModel.setTotalHerds(sum);
        checkPigData.setDetails(list);
        checkPigData.setModel(farmerEventInventoryModel);

        // Three outcomes. Unequal label counts block the save. A negative difference larger than
        // the first row's today-herd figure asks before allowing stock to go negative; for
        // example, -5 against 3 shows that prompt. Otherwise the weight difference decides.
        if (nowInventoryNum != actualInventoryNum) {
            showMsg("当前存栏数与实际存栏数有差异不能保存");
        } else if (farmerEventInventoryModel.getInventoryDifference() != null
                && farmerEventInventoryModel.getInventoryDifference() < 0
                && mListSum_CunLan.get(0).getTodayPigHeards() != null
                && farmerEventInventoryModel.getInventoryDifference() != null
                && (mListSum_CunLan.get(0).getTodayPigHeards()
                < Math.abs(farmerEventInventoryModel.getInventoryDifference()))) {
            AlertMsg alertMsg = new AlertMsg();
            alertMsg.setContent("本次盘点数据会造成存栏数为负，请确认是否需要提交.");
            alertMsg.setOk(mContext.getString(R.string.alertmsg_check_yes));
            alertMsg.setCancel(mContext.getString(R.string.alertmsg_check_no));
            alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A video config of false skips the video check and saves at once; when it is
                    // null or true, a mismatch between the video total and the batch total opens
                    // dialogShow2 first. The same rule is repeated in every save path.
                    if (IAppState.Factory.build().getVideoConfig() != null && !IAppState.Factory
                            .build()
                            .getVideoConfig()) {
                        getPresenter().saveCheckCunLanData(checkPigData);
                    } else {
                        if (videoSum != batchPigSum) {
                            dialogShow2();
                        } else {
                            getPresenter().saveCheckCunLanData(checkPigData);
                        }
                    }
                }
            });
            showAlertMsg(alertMsg);
        } else {
            // Actual weight minus the expected weight: 100 head × 50.0 kg standard against 5200 kg
            // entered gives 200, so the user is asked before saving.
            double diffWeight = actualInventoryWeight - nowInventoryNum * standAvgWeight;
            if ((standAvgWeight != 0) && (diffWeight != 0)) {
                AlertMsg alertMsg = new AlertMsg();
                alertMsg.setContent("本次估重与标准饲喂差异值:" +
                        Tools.cutNouseZero(diffWeight) + "kg  是否保存?");
                alertMsg.setOk(mContext.getString(R.string.alertmsg_check_yes));
                alertMsg.setCancel(mContext.getString(R.string.alertmsg_check_no));
                alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (IAppState.Factory.build().getVideoConfig() != null && !IAppState.Factory
                                .build()
                                .getVideoConfig()) {
                            getPresenter().saveCheckCunLanData(checkPigData);
                        } else {
                            if (videoSum != batchPigSum) {
                                dialogShow2();
                            } else {
                                getPresenter().saveCheckCunLanData(checkPigData);
                            }
                        }
                    }
                });
                showAlertMsg(alertMsg);
            } else {
                // Reached only when there is no standard weight or the estimate matches it
                // exactly; onCommit then goes on with its own checks.
                return true;
            }
        }

        return false;
    }

    /**
     * Shows the video-versus-stock mismatch dialog. Its confirm button saves both the mismatch
     * result and the count, and the cancel paths only re-arm submit.
     */
    private void dialogShow2() {
        VoidCheckDialogResult data = new VoidCheckDialogResult();
        // Reads the model built by getCheckCunLanData, so it must run after checkPigData has been
        // filled.
        data.setBatchId(checkPigData.getModel().getBatchId());
        data.setBatchQuantity(batchSum);
        data.setTotalQuantity(videoSum);
        data.setInventDate(checkPigData.getModel().getInventoryDate());
        data.setResult(false);
        data.setContent("");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final Dialog dialog = builder.create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_void_check, null);

        ((TextView) view.findViewById(R.id.tv_date)).setText(Tools.getDateString(data.getInventDate()));

        // Message text gives the video total, the batch count and the absolute gap; for example,
        // video 98 against stock 100 gives "少了2".
        String msg = new StringBuilder()
                .append("养户:")
                .append(farmer.getName())
                .append("视频盘点合计")
                .append(videoSum)
                .append("头（")
                .append(batchSum)
                .append("批次），比当前存栏合计")
                .append((videoSum > batchPigSum) ? "多了" : "少了")
                .append(Math.abs(videoSum - batchPigSum))
                .append("头").toString();

        ((TextView) view.findViewById(R.id.tv_context)).setText(msg);

        // The radio choice is mirrored into data.result as it changes; choosing the yes button
        // sets true and every other id sets false.
        final RadioButton rbNo = (RadioButton) view.findViewById(R.id.rb_no);
        final RadioButton rbYes = (RadioButton) view.findViewById(R.id.rb_yes);

        ((RadioGroup) view.findViewById(R.id.radios)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbNo.getId() == checkedId) {
                    data.setResult(false);
                } else {
                    data.setResult(true);
                }
            }
        });
        // Keeps data.content equal to the remarks text, storing an empty string when the field is
        // cleared.
        final EditText editRemarks = (EditText) view.findViewById(R.id.edit_remarks);
        editRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    data.setContent(s.toString());
                } else {
                    data.setContent("");
                }
            }
        });
        Button btn2 = (Button) view.findViewById(R.id.btn_no);
        Button btn1 = (Button) view.findViewById(R.id.btn_yes);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing yes requires a remark; without one, a message is shown and the dialog
                // stays open.
                if (rbYes.isChecked() && (editRemarks.getText() == null
                        || TextUtils.isEmpty(editRemarks.getText().toString()))) {
                    showMsg("请输入补充说明...");
                } else {
                    // The mismatch result is handed to the presenter before the count itself, and
                    // the dialog closes only after both calls.
                    getPresenter().saveVoidCheckResult(data);
                    getPresenter().saveCheckCunLanData(checkPigData);
                    dialog.dismiss();
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining or cancelling re-arms submit so the user can commit again.
                submit = true;
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(d -> submit = true);

        // The custom view is put into the window after show so that it replaces the builder's
        // default content. Clearing FLAG_ALT_FOCUSABLE_IM lets the remarks field bring up the soft
        // keyboard.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Entry point for committing. A total of exactly "0头" asks for confirmation first, because a
     * zero count ends the batch; otherwise the submit flag guards against a second save while one
     * is pending.
     */
    public void onCommit() {
        if (getCheckCunLanData()) {
            MobclickAgent.onEvent(mContext, "checkInfo");
            // Compared as label text, so the label must read exactly zero followed by the unit
            // character.
            if ("0头".equals(tv_check_actualcunlan.getText().toString())) {
                AlertMsg alertMsg = new AlertMsg();
                alertMsg.setTitle("系统提示");
                alertMsg.setContent("存栏盘点为0后系统会默认该批次已完成，是否继续？");
                alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (IAppState.Factory.build().getVideoConfig() != null && !IAppState.Factory
                                .build()
                                .getVideoConfig()) {
                            getPresenter().saveCheckCunLanData(checkPigData);
                        } else {
                            if (videoSum != batchPigSum) {
                                dialogShow2();
                            } else {
                                getPresenter().saveCheckCunLanData(checkPigData);
                            }
                        }
                    }
                });
                showAlertMsg(alertMsg);

            } else {
                // submit is cleared before the save starts and is set again only by the save
                // callbacks or by dismissing the mismatch dialog.
                if (submit) {
                    submit = false;
                    if (IAppState.Factory.build().getVideoConfig() != null && !IAppState.Factory
                            .build()
                            .getVideoConfig()) {
                        getPresenter().saveCheckCunLanData(checkPigData);
                    } else {
                        if (videoSum != batchPigSum) {
                            dialogShow2();
                        } else {
                            getPresenter().saveCheckCunLanData(checkPigData);
                        }
                    }
                }

            }
        }
    }

    /**
     * Sets up the screen in order: void-check label visibility, date label, then setViewData, then
     * the toolbar. When opening an existing check, it also asks for that check's details.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The video-total label is hidden when video checking is off, and also when viewing an
        // existing check.
        if (IAppState.Factory.build().getVideoConfig() != null && !IAppState.Factory.build().getVideoConfig()) {
            tv_void_check.setVisibility(View.GONE);
        }
        // An existing check fixes its date and disables the picker label; a new check starts at
        // today.
        if (checkDetailData != null) {
            tv_void_check.setVisibility(View.GONE);
            tv_check_time.setText(Tools.getDateString(checkDetailData.getInventoryDate()));
            tv_check_time.setEnabled(false);
        } else {
            tv_check_time.setText(Tools.getDateString(new Date(System.currentTimeMillis())));
        }
        setViewData();
        FragmentActivity activity = getActivity();
        // The toolbar becomes the action bar only when the host is an AppCompatActivity; the title
        // includes the contract code when one is set.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            FarmerInfoExData currentFarmer = IAppState.Factory.build().getCurrentFarmer();
            if (currentFarmer != null) {
                if (currentFarmer.getContractCode() == null || "".equals(currentFarmer.getContractCode())) {
                    toolbar.setTitle("盘点");
                } else {
                    toolbar.setTitle(String.format("%1$s的盘点", currentFarmer.getContractCode()));
                }
            } else {
                toolbar.setTitle("盘点");
            }
            toolbar.setTitleTextColor(Color.WHITE);
            appCompatActivity.setSupportActionBar(toolbar);
            appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // batchId is set here because the spinner listener does not change it when no batch list
        // has been loaded.
        if (checkDetailData != null) {
            batchId = checkDetailData.getBatchId();
            QueryCheckDetailInfoRequest request = new QueryCheckDetailInfoRequest();
            request.setBatchId(checkDetailData.getBatchId());
            request.setInventoryDate(checkDetailData.getInventoryDate());
            getPresenter().loadCheckDetailInfo(request);
        }
    }

    /**
     * Inflates the stock tab page, wires the spinner, the list adapter and the add-row button, and
     * then requests feed data for a new check. Any exception during setup is shown as a message.
     */
    private void setViewData() {
        mTitleList = new ArrayList<>();
        mViewList = new ArrayList<>();
        mListSum_CunLan = new ArrayList<>();
        spinnerData = new ArrayList<>();
        try {
            mInflater = LayoutInflater.from(mContext);
            view1 = mInflater.inflate(R.layout.item_check_cunlan, null);
            tv_check_actualcunlan = (TextView) view1.findViewById(R.id.tv_check_actualcunlan);
            tv_check_cunlan1 = (TextView) view1.findViewById(R.id.tv_check_cunlan1);
            tv_check_cunlan = (TextView) view1.findViewById(R.id.tv_check_cunlan);
            tv_check_chayi = (TextView) view1.findViewById(R.id.tv_check_chayi);

            edit_checkcunlan_Remarks = (EditText) view1.findViewById(R.id.edit_checkcunlan_Remarks);
            recycler_cunlan = (RecyclerView) view1.findViewById(R.id.recycler_check_cunlan);
            btn_check_addcunlan = (Button) view1.findViewById(R.id.btn_check_addcunlan);
            //加载spinner
            sponnerAdapter =
                    new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, spinnerData);
            // The spinner starts with one placeholder entry: the batch code for an existing check,
            // or a prompt to choose a batch; setFarmerEventsInfo replaces it later.
            if (checkDetailData != null) {
                spinnerData.add(batchCode);
            } else {
                spinnerData.add("请选择批次号");
            }
            //加载adapter到spinner控件上
            sponnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_check.setAdapter(sponnerAdapter);
            mViewList.add(view1);
            mTitleList.add("存栏");
            //设置TabLayout的模式  固定模式
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            // A single tab titled "存栏" is bound to a pager holding only view1.
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)));
            CheckVPAdapter adapter = new CheckVPAdapter(mViewList, mTitleList);
            mViewPager.setAdapter(adapter);
            //将TabLayout与ViewPager进行绑定
            mTabLayout.setupWithViewPager(mViewPager);

            recycler_cunlan.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter shares mListSum_CunLan with the fragment, so setData and
            // setCheckDetailInfo change the list and then call notifyDataSetChanged.
            cunLanAdapter = new CheckCunLanRecyclerAdapter(mListSum_CunLan, mContext);
            cunLanAdapter.setOnDataChangeListner(checkListner);
            recycler_cunlan.setAdapter(cunLanAdapter);
            btn_check_addcunlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a fresh adapter over the same list, adds a row at the end
                    // and re-attaches the listener, so the listener always reads the adapter
                    // currently shown.
                    cunLanAdapter =
                            new CheckCunLanRecyclerAdapter(mListSum_CunLan, mContext);
                    cunLanAdapter.addData(cunLanAdapter.getItemCount());
                    cunLanAdapter.setOnDataChangeListner(checkListner);
                    recycler_cunlan.setAdapter(cunLanAdapter);
                }
            });

            cunLanAdapter.setOnDataChangeListner(checkListner);
            // A selection updates batchId and batchPosition; for a new check with loaded batches,
            // it also reloads feed-type data for the selected batch at the date on the label.
            spinner_check.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position,
                        long id) {
                    if (batchInfos != null) {
                        batchId = batchInfos.get(position).getBatchId();
                    }
                    batchPosition = position;
                    Date date = Tools.getStringDate(tv_check_time.getText().toString());
                    if (checkDetailData == null && batchInfos != null) {
                        BatchRequest batchRequest = new BatchRequest();
                        batchRequest.setBatchId(batchInfos.get(batchPosition).getBatchId());
                        batchRequest.setFarmId(farmer.getUid());
                        batchRequest.setContractId(contract.getUid());
                        batchRequest.setEventDate(date);
                        getPresenter().loadFeedTypeData(batchRequest);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            showMsg(e.toString());
        }

        // Only a new check with a contract asks for the farmer's batches; an existing check loads
        // through loadCheckDetailInfo instead.
        if (contract != null && checkDetailData == null) {
            Date date = Tools.getStringDate(tv_check_time.getText().toString());
            BatchRequest batchRequest = new BatchRequest();
            batchRequest.setFarmId(farmer.getUid());
            batchRequest.setContractId(contract.getUid());
            batchRequest.setEventDate(date);
            getPresenter().loadFeedData(batchRequest);
        }
    }

    /**
     * Fills the screen from a saved count. The baseline is rebuilt as total minus the saved
     * difference; for example, 95 head with a difference of -5 gives a current stock of 100.
     */
    @Override
    public void setCheckDetailInfo(InventoryInfoModel data) {
        if (data != null) {
            infoModel = data;
            if (infoModel.getPigInventory() != null) {
                int totalHerds = infoModel.getPigInventory().getTotalHerds();
                currentCunlan = totalHerds - infoModel.getPigInventory().getInventoryDifference();
                tv_check_actualcunlan.setText(totalHerds + "头");
                tv_check_cunlan.setText("当前存栏数  " + currentCunlan + "头");
                // The difference labels are shown only when the saved record has detail rows.
                if (infoModel.getPigInventory().getDetails().size() > 0) {
                    tv_check_chayi.setVisibility(View.VISIBLE);
                    tv_check_cunlan1.setVisibility(View.VISIBLE);
                    tv_check_chayi.setText(infoModel.getPigInventory().getInventoryDifference() + "头");
                }
                // Saved rows are appended without clearing the list, so this relies on the list
                // being empty when an existing check is opened.
                mListSum_CunLan.addAll(data.getPigInventory().getDetails());
                cunLanAdapter.notifyDataSetChanged();
                edit_checkcunlan_Remarks.setText(
                        infoModel.getPigInventory().getRemarks() == null ? ""
                                : infoModel.getPigInventory().getRemarks());
            }
        }
    }

    /**
     * Replaces the spinner entries with the batch codes and selects the entry whose batch id
     * equals the batchCode argument, or the first entry when none matches, then applies the batch
     * data.
     */
    @Override
    public void setFarmerEventsInfo(FarmerEventsInfo result) {
        int n = 0;
        if (null != result) {
            batchInfos = result.getBatchInfos();
            if (batchInfos != null) {
                spinnerData.clear();
                for (int i = 0; i < batchInfos.size(); i++) {
                    spinnerData.add(batchInfos.get(i).getBatchCode());
                    // batchCode must not be null here, because equals is called on it.
                    if (batchCode.equals(batchInfos.get(i).getBatchId())) {
                        batchId = batchInfos.get(i).getBatchId();
                        n = i;
                    }
                }
                // The adapter is set again before setSelection so that the spinner picks up the
                // replaced entries.
                spinner_check.setAdapter(sponnerAdapter);
                spinner_check.setSelection(n);
            }
            setData(result);
        }
    }

    /**
     * Resets the count to one row holding the whole current stock with zero weights, so the
     * weights must be entered before getCheckCunLanData accepts the rows.
     */
    @Override
    public void setData(FarmerEventsInfo data) {
        if (data != null) {
            mListSum_CunLan.clear();
            tv_check_cunlan.setText("当前存栏数  " + data.getPigHerds() + "头");
            nowInventoryNum = data.getPigHerds();
            currentCunlan = data.getPigHerds();
            standAvgWeight = data.getStandAvgWeight();
            // The first row also carries the today-herd figure that the negative-stock prompt in
            // getCheckCunLanData reads through index 0.
            FarmerEventInventoryDetailsModel farmerEventInventoryDetailsModel =
                    new FarmerEventInventoryDetailsModel();
            farmerEventInventoryDetailsModel.setTotalHerds(currentCunlan);
            farmerEventInventoryDetailsModel.setWeight(0.0);
            farmerEventInventoryDetailsModel.setTotalWeight(0.0);
            farmerEventInventoryDetailsModel.setTodayPigHeards(data.getTodayPigHeards());
            mListSum_CunLan.add(farmerEventInventoryDetailsModel);
            cunLanAdapter.notifyDataSetChanged();
            recycler_cunlan.setAdapter(cunLanAdapter);
            tv_check_actualcunlan.setText(data.getPigHerds() + "头");
            // The video and batch totals start again from zero and are summed fresh from the pens
            // and batches.
            videoSum = 0;
            batchSum = 0;
            batchPigSum = 0;
            if (data.getPigPenInfo() != null) {
                for (PigPenInfo p : data.getPigPenInfo()) {
                    videoSum += p.getPigQuantity();
                }
            }
            if (data.getBatchInfos() != null) {
                for (BatchInfo b : data.getBatchInfos()) {
                    batchSum++;
                    batchPigSum += b.getPigHerds();
                }
            }
            tv_void_check.setText("视频盘点合计:      " + videoSum + "头 (" + batchSum + "批次)");
        }
    }

    /**
     * Starts true; onCommit clears it on the path without the zero-count prompt, and the save
     * callbacks or the mismatch dialog's dismissal set it back.
     */
    boolean submit = true;

    /**
     * Re-arms submit and sets RESULT_OK with the batch id on the host activity; it does not close
     * the activity.
     */
    @Override
    public void saveCheckPigOK(String data) {
        submit = true;
        Toast.makeText(mContext, "提交存栏盘点成功", Toast.LENGTH_SHORT).show();
        FragmentActivity activity = getActivity();
        if (activity instanceof Activity) {
            Intent intent = new Intent();
            intent.putExtra("batchId", batchId);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * The error path sets the same RESULT_OK result as success, so the caller cannot tell the two
     * apart from the result alone.
     */
    @Override
    public void showSavePIgError() {
        submit = true;
        FragmentActivity activity = getActivity();
        if (activity instanceof Activity) {
            Intent intent = new Intent();
            intent.putExtra("batchId", batchId);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check, parent, false);
    }

    /**
     * The pig intake date is stored under its own literal key, which onCreate reads back as the
     * lower bound for the date picker.
     */
    public static CheckFragment newInstance(FarmerInfoExData farmer, ContractsModel contract,
            CheckDetailData checkDetail, String batchCode, String params4, Date pigintoDate) {

        CheckFragment fragment = new CheckFragment();
        Bundle args = new Bundle();
        args.putParcelable(FARMER, farmer);
        args.putParcelable(CONTRACT, contract);
        args.putSerializable(CHECKINFODATA, checkDetail);
        args.putString(BATCHCODE, batchCode);
        args.putString(PARAMER4, params4);
        args.putSerializable("INTOPIGDATE", pigintoDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments back; every field stays null when no arguments were set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            farmer = args.getParcelable(FARMER);
            contract = args.getParcelable(CONTRACT);
            checkDetailData = (CheckDetailData) args.getSerializable(CHECKINFODATA);
            batchCode = args.getString(BATCHCODE);
            intoPigDate = (Date) args.getSerializable("INTOPIGDATE");
        }
    }

    /**
     * Recomputes the totals whenever a row changes. Only positive head counts are summed; for
     * example, rows of 60, 45 and -3 against a baseline of 100 give 105 and show a difference of
     * 5.
     */
    CheckCunLanRecyclerAdapter.OnDataChangeListner checkListner = new CheckCunLanRecyclerAdapter.OnDataChangeListner() {

        @Override
        public void onDataChangeListner() {
            int sumCunLanNum = 0;
            // only positive head counts are summed
            for (int i = 0; i < cunLanAdapter.getItemCount(); i++) {
                Integer sum = cunLanAdapter.getEditData().get(i).getTotalHerds();
                if (sum != null && sum > 0) {
                    sumCunLanNum += sum;
                }
            }
            // A zero difference hides the difference labels; any other value shows them, including
            // negative values.
            int cunLanChayi = sumCunLanNum - currentCunlan;
            if (0 == cunLanChayi) {
                tv_check_chayi.setVisibility(View.GONE);
                tv_check_cunlan1.setVisibility(View.GONE);
            } else {
                tv_check_chayi.setVisibility(View.VISIBLE);
                tv_check_cunlan1.setVisibility(View.VISIBLE);
            }
            tv_check_chayi.setText(cunLanChayi + "头");

            tv_check_actualcunlan.setText(sumCunLanNum + "头");
        }

        @Override
        public void onDelete(int pos) {
            cunLanAdapter.deleteData(pos);
        }
    };

    @Override
    protected CheckPresenter initPresenter() {
        return new CheckPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Dialogs, toasts and inflation all use mContext, which is null again after onDetach.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

}
