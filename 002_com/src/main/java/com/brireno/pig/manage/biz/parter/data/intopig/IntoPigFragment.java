/*
 * Collects a piglet intake (进苗) record for one farmer contract, either as a new entry or as an
 * edit of an existing record, and submits it through the presenter. onCreate reads the farmer,
 * contract, optional existing record, preferred batch id and TYPE from the arguments. onCreateView
 * binds the views and fires the first presenter requests, then fills the form either from the
 * existing record (initDetailData) or as a fresh form (initData). Presenter answers come back
 * through the IIntoPigView callbacks, which fill the spinners and shared fields such as piciInfo,
 * fromId, receivePlanId, breedId and the immune lists. getYoungPigData later reads those fields
 * back, and onCommit uses the submit flag so that only one submission is in flight at a time.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.IntoPigAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.parter.data.intopig.breedStrain.BottomSheetBreedStrainActivity;
import com.brireno.pig.manage.data.modelv1.BatchManagerQueryDto;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.MBatchManager;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.RiLingOrAvgWeight;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.event.BaseImmuneReceivePiglet;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryRequest;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceiveDetailsModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.DensityUtil;
import com.brireno.pig.manage.utils.DoDate;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.FlowLayout;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.torradex.app.basic.androidboot.utils.AlertMsg;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface.
 * Use the {@link IntoPigFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class IntoPigFragment extends AppBaseFragment<IIntoPigPresenter> implements IIntoPigView {

    /**
     * Bundle keys shared by newInstance and onCreate: param1 holds the farmer, param2 the
     * contract, param3 the existing record (edit mode) and param4 the preferred batch id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    /**
     * Matched in onActivityResult alongside code 100 (Matisse image picker) and code 101
     * (PhotoGalleryActivity).
     */
    public static final int BREED_STRAIN_REQUEST_CODE = 200;
    /**
     * Built by getYoungPigData in onCommit and kept in a field, so the confirm dialog and the
     * pre-check path later submit this same object.
     */
    private YoungPigData youngPigData;

    private FarmerInfoExData farmer;
    private ContractsModel contract;
    /**
     * A non-null value switches the fragment to edit mode: initDetailData runs instead of
     * initData, isEdit becomes true, and onCommit skips the plan pre-check.
     */
    private FarmerReceivePigletsExModel fExModel;

    /**
     * Set to false by setIntoPigPici when the server returns exactly one batch; saveData then
     * submits without the new-batch confirmation.
     */
    private boolean isShowDialog = true;

    private Context mContext;

    /**
     * Set in onAttach, which throws if the host does not implement the interface; cleared in
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Shows lingmiaoDate, the receive date chosen in setTime or taken from the existing record.
     */
    @Bind(R.id.tv_qiandingDate)
    TextView tvQiandingDate;
    /**
     * The three total labels are written by textChangedShow and parsed back as numbers by
     * getYoungPigData, so they must always hold numeric text before a commit.
     */
    @Bind(R.id.tv_totalCount)
    TextView tvTotalCount;
    @Bind(R.id.tv_totalQuality)
    TextView tvTotalQuality;
    @Bind(R.id.tv_averageQuality)
    TextView tvAverageQuality;
    /**
     * rbFy and rbWaitfy carry data-define uids as tags, set in setPigLetType; getYoungPigData
     * sends the tag of the checked one as the breed type.
     */
    @Bind(R.id.rb_fy)
    RadioButton rbFy;
    @Bind(R.id.rb_waitfy)
    RadioButton rbWaitfy;
    @Bind(R.id.radios)
    RadioGroup radios;
    /**
     * Lists piciInfo; the selected index is mirrored into piciPosition by the listener added in
     * setIntoPigPici.
     */
    @Bind(R.id.spinner_piciNum)
    NiceSpinner spinnerPiciNum;
    @Bind(R.id.relative_comefrom)
    RelativeLayout relative_comefrom;
    @Bind(R.id.relative_pigPlan)
    RelativeLayout relative_pigPlan;
    @Bind(R.id.mSpinner_PigPlan)
    Spinner mSpinnerPigPlan;
    @Bind(R.id.spinner_comefrom)
    Spinner spinnerComefrom;
    /**
     * onCreateView tags rbBaor with "boar" and rbSow with "sow"; rb_mix has no tag and maps to
     * "mix" in getYoungPigData.
     */
    @Bind(R.id.rb_baor)
    RadioButton rbBaor;
    @Bind(R.id.rb_sow)
    RadioButton rbSow;
    @Bind(R.id.rb_mix)
    RadioButton rb_mix;
    @Bind(R.id.img_isVisible)
    ImageView img_isVisible;
    @Bind(R.id.rl_immune)
    RelativeLayout rlImmune;
    /**
     * Holds one CheckBox per immune item, rebuilt on each setImmune call.
     */
    @Bind(R.id.gl_mianyi)
    FlowLayout glMianyi;
    @Bind(R.id.radios_sex)
    RadioGroup radiosSex;
    @Bind(R.id.ll_intopig_main)
    LinearLayout llIntopigMain;
    /**
     * Its adapter is an IntoPigAdapter of grade rows; getYoungPigData casts the adapter, so one
     * must be set before a commit.
     */
    @Bind(R.id.lv_chulan)
    RecyclerView lvChulan;

    @Bind(R.id.toolbar_intopig)
    Toolbar toolbarIntopig;
    @Bind(R.id.spinner_batchManager)
    Spinner spinnerBatchManager;
    @Bind(R.id.relative_batchManager)
    RelativeLayout relativeBatchManager;
    /**
     * 生长情况
     */
    private List<String> types = new ArrayList<>();
    /**
     * Parallel to types: index i of typeIds is the uid of the grade named at index i of types.
     */
    private List<String> typeIds = new ArrayList<>();
    /**
     * Rows for the grade adapter, built from mModels in create mode or from the record's details
     * in edit mode.
     */
    private List<IntoPigAdapter.IntoPigType> intoPigTypes = new ArrayList<>();
    /**
     * Immune items sent in create mode; setImmune replaces this reference with the server list,
     * and checkbox toggles add to or remove from it.
     */
    private List<BaseImmuneReceivePiglet> allImmunes = new ArrayList<>();
    /**
     * Immune items sent in edit mode; holds only the items currently checked.
     */
    private List<BaseImmuneReceivePiglet> changeImmunes = new ArrayList<>();
    private List<YoungPigFactoryData> pigFromTypes = new ArrayList<>();
    /**
     * Weight ranges mapped to age days, from setRiLingOrWeight; textChangedShow uses them to
     * derive the age from the average weight.
     */
    private List<RiLingOrAvgWeight> riLingOrAvgWeights = new ArrayList<>();


    ScrollView sv_intoPig1;

    TextView tvBreedStrain, tvTotal;
    LinearLayout llBreedStrain;


    /**
     * Batches filtered by TYPE in setIntoPigPici; stays null until a batch list arrives, which
     * saveData treats as a direct submit.
     */
    private List<YoungPigBatchData> piciInfo;
    /**
     * Grade definitions from setPigLetType; initData builds its rows from them and getName
     * resolves a level uid to its display name.
     */
    private List<DataDefineData> mModels = new ArrayList<>();
    /**
     * Built by setTime as year-month-day without zero padding; the "yyyy-MM-dd" parsers still
     * accept it because SimpleDateFormat ignores pattern letter counts when parsing numbers
     * separated by dashes.
     */
    private String lingmiaoDate ="";
    /**
     * Names shown in spinnerComefrom, in the same order as intoPigFroms in create mode;
     * getComefromPosition searches it by exact name.
     */
    private List<String> pigfroms = new ArrayList<>();
    private List<YoungPigFactoryData> intoPigFroms;
    /**
     * fromId is the uid of the selected pig source; getYoungPigData returns null while it is null.
     */
    private String fromId, tenantId, organizeId, standardFeedingMode;

    EditText tvFeeddays;
    private TextWatcher feedDaysWatcher;

    /**
     * Static, so one value is shared by every instance; onCreate sets it from the arguments. TYPE
     * 1 keeps only new-batch entries and queries plans without a batch id; TYPE 2 keeps only
     * existing batches.
     */
    private static int TYPE = 1;

    private boolean isEdit = false;
    /**
     * The existing record's immune items, used by setImmune in edit mode to decide which boxes
     * start checked.
     */
    private List<BaseImmuneReceivePiglet> intentImmunes;
    /**
     * 是否集团公司
     */
    private boolean isReceivePlanCompany = false;
    /**
     * When false, setAgeDayText ignores its input, so an age fixed by a plan's sale age is not
     * overwritten by weight-based lookups; direct tvFeeddays.setText calls still change it.
     */
    private boolean ageDayCanChange = true;

    private static final String TAG = "IntoPigFragment";
    @Bind(R.id.mphoto)
    AddPhotoBiggerView mphoto;
    private String extra_note_info;
    /**
     * 选中的排苗计划
     */
    private PigPlansData selectedPlanData = null;
    /**
     * 智慧养猪对接
     */
    private boolean smartPigCompany = false;
    /**
     * Guards against double submission: onCommit clears it, and it is set back to true by
     * setError, by the new-batch dialog's cancel button and by setSaveYoungPigCheckBefore.
     */
    private boolean submit = true;
    private String firstBatchCode, firstBatchId, breedId, breedName, strainId, strainName, breedTypeName;
    private String intentBatchId;
    /**
     * Index into piciInfo of the batch the record is filed under; reset to 0 whenever a new batch
     * list arrives.
     */
    private int piciPosition;
    /**
     * The last age value sent to getImmune; the feed-days watcher reloads immunes only when the
     * typed age differs from it.
     */
    private int lastFeedDay = 0;
    /**
     * Sent with the record; becomes false when a plan or the existing record fixes the breed and
     * strain.
     */
    private boolean editBreedStrain = true;
    private List<MBatchManager> batchManagerList = new ArrayList<>();
    private String selectedBatchManagerId = "";
    private String selectedBatchManagerName = "";

    /**
     * Builds the record and rejects a receive date earlier than the selected plan's sale date. It
     * then routes the submission: edit mode, companies that do not use receive plans, and transfer
     * plans go straight to saveData, while other plans first ask the presenter for a pre-check
     * whose answer arrives in setSaveYoungPigCheckBefore.
     */
    public void onCommit() {
        youngPigData = getYoungPigData();
        if (youngPigData == null) return;
        //加入输入领苗日期与所选的排苗计划的销售日期比较逻辑
        if (selectedPlanData != null) {
            if (!TextUtils.isEmpty(lingmiaoDate) && selectedPlanData.getSaleDate() != null) {
                Date lingmiao = TimeUtils.string2Date(lingmiaoDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                Date pailingDate = selectedPlanData.getSaleDate();
                // getTimeSpan returns the receive date minus the sale date in whole days, so
                // receiving 3 days after the sale gives 3, and any earlier date gives a negative
                // span that is refused.
                long over = TimeUtils.getTimeSpan(lingmiao, pailingDate, 24 * 60 * 60 * 1000);
                //说明选择的领苗日期在排苗计划之前
                if (over < 0) {
                    ToastUtils.showShort("领苗日期不能小于选中的排苗计划销售日期" + TimeUtils.date2String(selectedPlanData.getSaleDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
                    return;
                }
            }
        }
        // submit is not set back to true on the success path, because showSucess finishes the host
        // activity.
        if (submit) {
            submit = false;
            if (fExModel != null) {
                saveData();
            } else if (isReceivePlanCompany) {
                if ("transfer".equals(receivePlanType)) {
                    saveData();
                } else {
                    // The pre-check carries the contract id and plan id from the record that was
                    // just built.
                    IntoPigCheckReq intoPigCheckReq = new IntoPigCheckReq();
                    intoPigCheckReq.setContractId(youngPigData.getContractId());
                    intoPigCheckReq.setReceivePlanId(youngPigData.getExModel().getReceivePlanId());
                    getPresenter().saveYoungPigCheckBefore(intoPigCheckReq);
                }
            } else {
                saveData();
            }


        }
    }

    /**
     * Sends the record, asking for confirmation first when the selected batch is a new one.
     * piciInfo is only filled by a batch-list answer, and edit mode requests no batch list here,
     * so an edited record is sent without the dialog.
     */
    private void saveData() {
        //如果不是新的批次直接提交
        if (piciInfo == null) {
            getPresenter().saveIntoPigData(youngPigData);
            return;
        }
        if (isShowDialog) {
            // Reads the spinner's own selected index; it moves together with piciPosition through
            // the listener set in setIntoPigPici.
            YoungPigBatchData youngPigBatchData = piciInfo.get(spinnerPiciNum.getSelectedIndex());
            if (youngPigBatchData != null && youngPigBatchData.getBatchCode() != null && youngPigBatchData.getBatchCode().contains("新批次")) {
                AlertMsg msg = new AlertMsg();
                msg.setTitle("您确定要创建一个新的批次？");
                msg.setContent("新的批次需要单独进行管理，且无法合并至原有批次，我们建议，进苗日期相差较小直接使用原有批次，便于进行后续管理。");
                msg.setOk("使用新批次");
                msg.setCancel("取消");
                // Cancel re-arms submit so the user can commit again. The positive button does
                // not, because success finishes the activity and failure arrives through setError.
                msg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        submit = true;

                    }
                });
                msg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getPresenter().saveIntoPigData(youngPigData);
                    }
                });
                showAlertMsg(msg);
            } else {
                getPresenter().saveIntoPigData(youngPigData);
            }
        } else {
            getPresenter().saveIntoPigData(youngPigData);
        }
    }

    /**
     * Opens a date picker capped at today. On confirm it stores the date, recomputes the age from
     * the selected plan, checks the date against the contract award date, and reloads the batch
     * list for that date.
     */
    public void setTime(final View v) {
        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.data_time, null);
        final DatePicker datePicker = (DatePicker) viewDialog.findViewById(R.id.date_time);
        datePicker.setCalendarViewShown(false);
        datePicker.setMaxDate(System.currentTimeMillis());
        AlertDialog.Builder dateDialog = new AlertDialog.Builder(mContext);
        dateDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int year = datePicker.getYear();
                int monthOfYear = datePicker.getMonth();
                int dayOfMonth = datePicker.getDayOfMonth();
                // DatePicker months are zero-based, hence the +1 before the date is stored as
                // text.
                lingmiaoDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                tvQiandingDate.setText(lingmiaoDate);

                Calendar calendar = Calendar.getInstance();
                // Calendar.set leaves the current time of day, and this millisecond value is what
                // gets compared with the contract award date.
                calendar.set(year, monthOfYear, dayOfMonth);

                // Age equals the plan's sale age plus the days since the sale; for example, a sale
                // age of 21 with receipt 4 days after the sale gives 25. It is written directly,
                // bypassing ageDayCanChange, and the feed-days watcher then reloads immunes.
                if (selectedPlanData != null && selectedPlanData.getSaleAgeDay() > 0) {
                    Date lingmiao = TimeUtils.string2Date(lingmiaoDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                    Date pailingDate = selectedPlanData.getSaleDate();
                    long over = TimeUtils.getTimeSpan(lingmiao, pailingDate, 24 * 60 * 60 * 1000);
                    if (over >= 0) {
                        int jiulin = (int) (selectedPlanData.getSaleAgeDay() + over);
                        tvFeeddays.setText(String.valueOf(jiulin));
                    }
                }

                // With no contract nothing further happens. A date before the award resets to the
                // award date and skips the batch reload.
                if (contract != null) {
                    if (contract.getContractAwardDate().getTime() > calendar.getTimeInMillis()) {
                        showMsg("进苗时间必须在合同签订时间之后");
                        lingmiaoDate = Tools.getDateString(contract.getContractAwardDate());
                        tvQiandingDate.setText(lingmiaoDate);
                    } else {
                        loadPiciList(calendar.getTime());
                    }
                }
            }
        });

        AlertDialog dialog = dateDialog.create();
        dialog.setView(viewDialog);
        dialog.show();
    }

    /**
     * Passes the current breed and strain ids to the picker; its answer is handled in
     * onActivityResult under BREED_STRAIN_REQUEST_CODE.
     */
    public void showBreedStrain() {
        Intent intent = new Intent(mContext, BottomSheetBreedStrainActivity.class);
        intent.putExtra("breedId", breedId);
        intent.putExtra("strainId", strainId);
        startActivityForResult(intent, BREED_STRAIN_REQUEST_CODE);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain every @Bind id, since onCreateView binds against the
        // view it returns.
        return inflater.inflate(R.layout.fragment_into_pig, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only on RESULT_OK: code 100 appends the picked image paths, code 101
        // replaces the photo list with the gallery's "result" extra, and the breed code updates
        // breed and strain.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                List<String> listPaths = Matisse.obtainPathResult(data);
                mphoto.addPhotoData(listPaths);
            } else if (requestCode == 101) {
                ArrayList<String> result = data.getStringArrayListExtra("result");
                mphoto.setPhotoData(result);
            } else if (requestCode == BREED_STRAIN_REQUEST_CODE) {
                breedId = data.getStringExtra("breedId");
                breedName = data.getStringExtra("breedName");
                strainId = data.getStringExtra("strainId");
                strainName = data.getStringExtra("strainName");
                //第一步 没有选品种直接退出
                if (TextUtils.isEmpty(breedId)) return;

                // An empty strain is stored as "" and the label shows the breed alone; otherwise
                // the label reads "breed-strain".
                if (TextUtils.isEmpty(strainId)) {
                    strainId = "";
                    tvBreedStrain.setText(breedName);
                } else {
                    tvBreedStrain.setText(breedName + "-" + strainName);
                }
                editBreedStrain = true;
            }
        }
    }

    /**
     * 获取进苗批次成功
     */
    @Override
    public void setIntoPigPici(List<YoungPigBatchData> datas) {
        showLoadingView(false);
        if (datas.size() == 1) {
            isShowDialog = false;
        }
        List<YoungPigBatchData> pigBatchDataList = null;
        if (TYPE == 1) {
            if (datas != null) {
                pigBatchDataList = new ArrayList<>();
                for (int j = 0; j < datas.size(); j++) {
                    // TYPE 1 keeps entries whose code contains 新批次 and TYPE 2 keeps the rest; any
                    // other TYPE leaves the list null, which becomes an empty list and returns
                    // early.
                    if (datas.get(j).getBatchCode().contains("新批次")) {
                        pigBatchDataList.add(datas.get(j));
                    }
                }
            }
        } else if (TYPE == 2) {
            if (datas != null) {
                pigBatchDataList = new ArrayList<>();
                for (int k = 0; k < datas.size(); k++) {
                    if (!datas.get(k).getBatchCode().contains("新批次")) {
                        pigBatchDataList.add(datas.get(k));
                    }
                }
            }
        }
        piciInfo = pigBatchDataList;
        if (piciInfo == null) piciInfo = new ArrayList<>();

        //存在默认的批次id 则将该批次置顶
        if (!TextUtils.isEmpty(intentBatchId)) {
            for (int i = 0; i < piciInfo.size(); i++) {
                if (intentBatchId.equals(piciInfo.get(i).getBatchId())) {
                    YoungPigBatchData youngPigBatchData = piciInfo.get(i);
                    piciInfo.remove(i);
                    piciInfo.add(0, youngPigBatchData);
                }
            }
        }
        // On an empty result the spinner keeps its old entries, but piciInfo is empty, so
        // getYoungPigData will refuse to build.
        if (piciInfo.isEmpty()) return;
        spinnerPiciNum.attachDataSource(piciInfo);
        piciPosition = 0;
        String jiulin = tvFeeddays.getText().toString();
        // An age already in the field, for example from a plan, is pushed into batch 0's
        // feedingDays; otherwise the field takes that batch's feedingDays through setAgeDayText.
        if (!TextUtils.isEmpty(jiulin) && !"0".equals(jiulin)) {
            piciInfo.get(0).setFeedingDays(Integer.parseInt(jiulin));
        } else {
            setAgeDayText("" + piciInfo.get(0).getFeedingDays());
        }

        // Selecting a batch updates piciPosition, the age and the batch managers; immunes reload
        // only through the feed-days watcher when the age text actually changes.
        spinnerPiciNum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                YoungPigBatchData youngPigBatchData = piciInfo.get(position);
                piciPosition = position;
                setAgeDayText("" + youngPigBatchData.getFeedingDays());
                loadBatchManagers(youngPigBatchData.getBatchCode(), youngPigBatchData.getBatchId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        firstBatchId = piciInfo.get(0).getBatchId();
        firstBatchCode = piciInfo.get(0).getBatchCode();
        loadBatchManagers(firstBatchCode, firstBatchId);

        String jiuling = tvFeeddays.getText().toString();
        // Initial immune load for the first batch; its answer in setImmune installs the feed-days
        // watcher.
        getPresenter().getImmune(tenantId, contract.getUid(), piciInfo.get(piciPosition).getBatchId(), jiuling);
    }

    /**
     * Rebuilds plans and itemShow. itemShow has a placeholder at index 0 whenever any plan exists,
     * so spinner position p corresponds to plans[p - 1].
     */
    @Override
    public void setIntoPigPlans(List<PigPlansData> datas) {
        showLoadingView(false);

        plans.clear();
        if (datas != null) {
            plans.addAll(datas);
        }

        itemShow.clear();
        if (datas != null && datas.size() > 0) {
            itemShow.add("请选择排苗计划");
            for (PigPlansData planData : plans) {
                // The label format is source(date,N头); the selection handler recovers the source
                // name by cutting the label at the first "(".
                String show = planData.getSourceName() + "(" + DoDate.getFormatDateNYR(planData.getPlanDate()) + "," + planData.getPlanQuantity() + "头)";
                itemShow.add(show);
            }
            relative_pigPlan.setVisibility(View.VISIBLE);
        } else {
            relative_pigPlan.setVisibility(View.GONE);
        }
        mSpinnerPigPlan.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_spinner, itemShow));
        mSpinnerPigPlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder clears the plan and unlocks the source and breed-type choices,
                // and the age becomes editable again.
                if ("请选择排苗计划".equals(itemShow.get(position))) {
                    receivePlanId = "";
                    receivePlanType = "";
                    ageDayCanChange = true;
                    //放开
                    spinnerComefrom.setEnabled(true);
                    radios.setEnabled(true);
                    rbWaitfy.setEnabled(true);
                    rbFy.setEnabled(true);
                    //去除
                    selectedPlanData = null;
                } else {
                    //选中了排苗计划则按该计划的猪源选中来源，并且设置不可选择
                    String from = itemShow.get(position).substring(0, itemShow.get(position).indexOf("("));
                    spinnerComefrom.setEnabled(false);
                    // initPigFromsId sets fromId from the name, and the spinner moves to the
                    // matching name, or to index 0 when none matches.
                    initPigFromsId(from);
                    spinnerComefrom.setSelection(getComefromPosition(from));
                    PigPlansData planData = plans.get(position - 1);

                    receivePlanId = planData.getUid();
                    receivePlanType = planData.getPlanType();
                    // A positive sale age fixes the age: it equals the sale age when no receive
                    // date is set yet, or the sale age plus the days since the sale otherwise; the
                    // age is then locked against weight-based updates.
                    if (planData.getSaleAgeDay() > 0) {
                        selectedPlanData = planData;
                        //如果让用户本身没有选择领苗日期，而在后面选择了排苗计划，直接计算一个带进去
                        if (TextUtils.isEmpty(lingmiaoDate)) {
                            tvFeeddays.setText(String.valueOf(planData.getSaleAgeDay()));
                        } else {
                            Date lingmiao = TimeUtils.string2Date(lingmiaoDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                            Date pailingDate = planData.getSaleDate();
                            long over = TimeUtils.getTimeSpan(lingmiao, pailingDate, 24 * 60 * 60 * 1000);
                            if (over >= 0) {
                                int jiulin = (int) (planData.getSaleAgeDay() + over);
                                tvFeeddays.setText(String.valueOf(jiulin));
                            }
                        }

                        ageDayCanChange = false;
                    } else {
                        selectedPlanData = null;
                        ageDayCanChange = true;
                    }

                    //选择了某个排苗计划后按计划类型选中放养类型并且禁止修改
                    if ("purchase".equals(planData.getPlanType())) {
                        rbWaitfy.setChecked(true);
                        radios.setEnabled(false);
                        rbWaitfy.setEnabled(false);
                        rbFy.setEnabled(false);
                    } else {
                        rbFy.setChecked(true);
                        radios.setEnabled(false);
                        rbWaitfy.setEnabled(false);
                        rbFy.setEnabled(false);
                    }

                    breedId = planData.getBreedId();
                    breedName = planData.getBreedName();
                    strainId = planData.getStrainId();
                    strainName = planData.getStrainName();
                    //如果选择了排苗计划，且选择了品系。那么品系不能编辑
                    if (TextUtils.isEmpty(breedId) || TextUtils.isEmpty(strainId)) {
                        editBreedStrain = true;
                        tvBreedStrain.setClickable(true);

                        if (!TextUtils.isEmpty(breedName)) {
                            tvBreedStrain.setText(breedName);
                        }

                        if (!TextUtils.isEmpty(strainName)) {
                            tvBreedStrain.setText(breedName + "-" + strainName);
                        }
                        if (TextUtils.isEmpty(breedName) && TextUtils.isEmpty(strainName)) {
                            tvBreedStrain.setText("");
                        }
                    } else {
                        editBreedStrain = false;
                        tvBreedStrain.setClickable(false);
                        tvBreedStrain.setText(breedName + "-" + strainName);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns the first index whose name equals comefrom exactly, or 0 when there is no match or
     * the list is null.
     */
    private int getComefromPosition(String comefrom) {
        if (pigfroms != null) {
            for (int j = 0; j < pigfroms.size(); j++) {
                if (comefrom.equals(pigfroms.get(j))) {
                    return j;
                }
            }
        }
        return 0;
    }

    /**
     * 获取猪源成功
     */
    @Override
    public void setIntoPigFrom(List<YoungPigFactoryData> youngPigFactoryDatas) {
        showLoadingView(false);
        this.pigFromTypes = youngPigFactoryDatas;
        if (youngPigFactoryDatas == null) {
            return;
        } else {
            intoPigFroms = new ArrayList<>();
            intoPigFroms = youngPigFactoryDatas;

        }
        for (int i = 0; i < youngPigFactoryDatas.size(); i++) {
            String name = youngPigFactoryDatas.get(i).getName();
            pigfroms.add(name);
        }
        spinnerComefrom.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_spinner, pigfroms));

        fromId = intoPigFroms.get(0).getUid();
        spinnerComefrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initPigFromsId(pigfroms.get(position));
                getPresenter().getFangYangType(fromId, organizeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 设置猪苗类型，并标记放养类型
     */
    @Override
    public void setPigLetType(List<DataDefineData> dataDefineDatas) {
        showLoadingView(false);
        List<DataDefineData> breedTypes = IAppState.Factory.build().getBreedtype();

        for (int i = 0; i < breedTypes.size(); i++) {
            String name = breedTypes.get(i).getDdName();
            String uid = breedTypes.get(i).getUid();
            if ("自放养".equals(name)) {
                rbFy.setTag(uid);
            } else if ("代放养".equals(name)) {
                rbWaitfy.setTag(uid);
            }
        }
        this.mModels = dataDefineDatas;
    }

    /**
     * Records the company flags; companies that use receive plans see the plan row and not the
     * source row. Create mode requests plans (TYPE 1 without a batch id, otherwise with
     * intentBatchId); edit mode shows the record's fixed plan label or hides the row.
     */
    @Override
    public void setSellType(final DataDefineSourceData data) {
        isReceivePlanCompany = data.isReceivePlanCompany();
        smartPigCompany = data.isSmartPigCompany();
        if (data != null && isReceivePlanCompany) {
            relative_pigPlan.setVisibility(View.VISIBLE);
            relative_comefrom.setVisibility(View.GONE);
        }

        if (fExModel == null) {
            if (TYPE == 1) {
                getPresenter().queryReceivePlans(contract.getUid(), "");
            } else {
                getPresenter().queryReceivePlans(contract.getUid(), intentBatchId);
            }
        } else {
            //如果该数据中存在详细的排苗计划信息，那么要进行对应值的填充
            if (fExModel.getPlanSourceName() == null || fExModel.getPlanDate() == null)
                relative_pigPlan.setVisibility(View.GONE);
            else {
                itemShow.add(fExModel.getPlanSourceName() + "(" + DoDate.getFormatDateNYR(fExModel.getPlanDate()) + "," + fExModel.getPlanQuantity() + "头)");
                mSpinnerPigPlan.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_spinner, itemShow));
            }
        }

    }

    /**
     * Replaces the weight-to-age table; with an empty table, textChangedShow no longer changes the
     * age.
     */
    @Override
    public void setRiLingOrWeight(List<RiLingOrAvgWeight> datas) {
        riLingOrAvgWeights.clear();
        if (datas == null || datas.size() <= 0) {
            return;
        }

        riLingOrAvgWeights.addAll(datas);
    }

    /**
     * 获取到免疫的数据
     */
    @Override
    public void setImmune(List<BaseImmuneReceivePiglet> buildProtypes) {
        showLoadingView(false);
        if (buildProtypes == null || buildProtypes.size() == 0) {
            glMianyi.removeAllViews();
            allImmunes.clear();
            img_isVisible.setImageResource(R.drawable.ico_visible);
            rlImmune.setVisibility(View.GONE);
        } else {
            changeImmunes.clear();
            allImmunes.clear();
            // allImmunes now refers to the passed list itself, so checkbox toggles in create mode
            // change that list.
            allImmunes = buildProtypes;
            glMianyi.removeAllViews();
            img_isVisible.setImageResource(R.drawable.ico_gone);
            rlImmune.setVisibility(View.VISIBLE);
            for (int i = 0; i < buildProtypes.size(); i++) {
                CheckBox checkBox = new CheckBox(getNowContext());
                checkBox.setText(buildProtypes.get(i).getImmuneName());
                checkBox.setTag(buildProtypes.get(i));
                checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_content));
                checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_selector));
                // Items are matched by immuneDetailId. The boxes are checked before the listener
                // is attached, so these initial checks do not add items a second time.
                if (isEdit == true) {
                    for (int j = 0; j < intentImmunes.size(); j++) {
                        if (intentImmunes.get(j).getImmuneDetailId().equals(buildProtypes.get(i).getImmuneDetailId())) {
                            checkBox.setChecked(true);
                            changeImmunes.add(buildProtypes.get(i));
                            break;
                        } else {
                            checkBox.setChecked(false);
                        }
                    }
                } else {
                    checkBox.setChecked(true);
                }

                // Each box is half of (screen width minus 30dp) wide, which makes two columns; for
                // example, a 1080px screen at density 3 gives (1080 - 90) / 2 = 495px.
                if (getBaseContext() != null) {
                    int screenWidth = DensityUtil.getDisplayMetrics(getActivity()).widthPixels;
                    //减去父容器左右总边距
                    int tuwordWidth = screenWidth - DensityUtil.dip2px(getContext(), 30);

                    ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(tuwordWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    margin.bottomMargin = DensityUtil.dip2px(getNowContext(), 10);
                    checkBox.setPadding(DensityUtil.dip2px(getNowContext(), 5), DensityUtil.dip2px(getNowContext(), 5), DensityUtil.dip2px(getNowContext(), 5), DensityUtil.dip2px(getNowContext(), 5));
                    checkBox.setTextSize(12);
                    glMianyi.addView(checkBox, margin);
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (isEdit) {
                                changeImmunes.add((BaseImmuneReceivePiglet) buttonView.getTag());
                            } else {
                                allImmunes.add((BaseImmuneReceivePiglet) buttonView.getTag());

                            }
                        } else {
                            if (isEdit) {
                                changeImmunes.remove(buttonView.getTag());
                            } else {
                                allImmunes.remove(buttonView.getTag());

                            }
                        }
                    }
                });
            }
        }


        // The old watcher is removed first so that only one watcher is ever attached to
        // tvFeeddays.
        tvFeeddays.removeTextChangedListener(feedDaysWatcher);
        feedDaysWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String jiuling = tvFeeddays.getText().toString();
                // Empty or "0" ages are ignored. A changed age reloads immunes for the record's
                // batch in edit mode, or for the selected batch in create mode.
                if (!TextUtils.isEmpty(jiuling) && !"0".equals(jiuling)) {
                    if (lastFeedDay != Integer.parseInt(jiuling)) {
                        if (fExModel != null) {
                            getPresenter().getImmune(tenantId, contract.getUid(), fExModel.getBatchId(), jiuling);
                        } else {
                            getPresenter().getImmune(tenantId, contract.getUid(), piciInfo.get(piciPosition).getBatchId(), jiuling);

                        }
                        lastFeedDay = Integer.parseInt(jiuling);
                    }
                }
            }
        };
        tvFeeddays.addTextChangedListener(feedDaysWatcher);
    }

    /**
     * Sums counts and weights over all grade rows, shows the totals and the average, and derives
     * the age from the average. For example, rows of 10 head at 60 and 5 head at 35 give a count
     * of 15, a weight of 95 and an average of about 6.33.
     */
    private void textChangedShow(IntoPigAdapter adapter) {
        int countFinal = 0;
        double weightFinal = 0;
        List<IntoPigAdapter.IntoPigType> data = adapter.getData();
        for (int j = 0; j < data.size(); j++) {
            String countTemp = data.get(j).getTypeCount();
            if (TextUtils.isEmpty(countTemp) || TextUtils.isEmpty(countTemp)) {
                continue;
            }
            countFinal += Integer.parseInt(countTemp);
        }

        for (int k = 0; k < data.size(); k++) {
            String weightTemp = data.get(k).getTypeQuality();
            if (!TextUtils.isEmpty(weightTemp)) {
                weightFinal += Double.valueOf(Double.parseDouble(weightTemp));
            }
        }
        double average = 0;

        // A zero count shows 0 for the count and the average; the total weight label is updated
        // only if the summed weight is non-zero, otherwise it keeps its previous text.
        if (countFinal == 0) {
            tvTotalCount.setText("0");
            tvAverageQuality.setText("0");
            if (weightFinal == 0) {
                return;
            }
            tvTotalQuality.setText(Tools.cutNouseZero(weightFinal));
            return;
        } else {
            average = weightFinal / countFinal;
        }

        tvTotalCount.setText("" + countFinal);
        tvTotalQuality.setText(Tools.cutNouseZero(weightFinal));
        tvAverageQuality.setText(Tools.cutNouseZero(average));

        if (riLingOrAvgWeights != null && riLingOrAvgWeights.size() > 0) {
            for (int i = 0; i < riLingOrAvgWeights.size(); i++) {
                // The first range with min < average <= max gives the age. If no range matches,
                // the age becomes "0", which getYoungPigData refuses.
                if (riLingOrAvgWeights.get(i).getWeightMin() < average && riLingOrAvgWeights.get(i).getWeightMax() >= average) {
                    setAgeDayText("" + riLingOrAvgWeights.get(i).getAge());
                    return;
                }
            }

            setAgeDayText("" + 0);
        }
    }

    /**
     * 提交成功
     */
    @Override
    public void showSucess() {
        Toast.makeText(getNowContext(), "上传进苗数据成功", Toast.LENGTH_SHORT).show();
        Activity base = (Activity) getBaseContext();
        if (base != null) {
            base.setResult(Activity.RESULT_OK);
            Activity liveActivity = base;
            liveActivity.finish();
        }
    }

    @Override
    public void setError() {
        submit = true;
    }

    /**
     * true checks 代放养 and false checks 自放养; both branches re-enable the group and both buttons.
     */
    @Override
    public void setFangYangType(Boolean type) {
        if (type) {
            radios.setEnabled(true);
            rbWaitfy.setEnabled(true);
            rbFy.setEnabled(true);
            rbWaitfy.setChecked(true);
        } else {
            rbFy.setChecked(true);
            radios.setEnabled(true);
            rbFy.setEnabled(true);
            rbWaitfy.setEnabled(true);
        }
    }

    /**
     * The alert list is received but its content is not used.
     */
    @Override
    public void setWarningInfo(List<FarmerEventAlertInfo> infos) {
        if (infos != null) infos.size();
    }

    /**
     * "1" allows free mixed raising and shows only the mix option; any other non-empty value shows
     * boar and sow with boar checked; an empty value is ignored.
     */
    @Override
    public void setContractType(String standardFeedingMode) {
        if (TextUtils.isEmpty(standardFeedingMode)) return;
        this.standardFeedingMode = standardFeedingMode;
        // 是否自由混养 1 支持自由混养 0不支持
        if ("1".equals(standardFeedingMode)) {
            switchUi(true);
        } else {
            switchUi(false);
        }
    }

    /**
     * Re-arms submit, then blocks the save with a tips dialog when the check is true and no order
     * id came back; in every other case, including a null result, it saves.
     */
    @Override
    public void setSaveYoungPigCheckBefore(final IntoPigCheckResult intoPigCheckResult) {
        submit = true;
        if (intoPigCheckResult != null && intoPigCheckResult.getCheck() && TextUtils.isEmpty(intoPigCheckResult.getOrderId())) {
            CustomDialog.show((IntoPigActivity) getActivity(), R.layout.dialog_tips, new CustomDialog.OnBindView() {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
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
        } else {
            saveData();
        }
    }

    /**
     * Detaches the old listener before the list and adapter change, so that no stale listener
     * indexes the rebuilt list. The default is the first manager flagged as default, else index 0;
     * an empty answer clears the selected id and name.
     */
    @Override
    public void setBatchManagers(List<MBatchManager> data) {
        batchManagerList.clear();
        spinnerBatchManager.setOnItemSelectedListener(null);
        List<String> strings = new ArrayList<>();
        if (data != null && data.size() > 0) {
            batchManagerList.addAll(data);
            for (MBatchManager manager : batchManagerList) {
                strings.add(manager.getBatchManagerName());
            }

            spinnerBatchManager.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_spinner, strings));
            int postion = 0;
            for (int i = 0; i < batchManagerList.size(); i++) {
                if (batchManagerList.get(i).isDefaultManager()) {
                    postion = i;
                    break;
                }
            }
            spinnerBatchManager.setSelection(postion);
            selectedBatchManagerId = batchManagerList.get(postion).getBatchManagerId();
            selectedBatchManagerName = batchManagerList.get(postion).getBatchManagerName();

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
            return;
        }
        selectedBatchManagerId = "";
        selectedBatchManagerName = "";
        spinnerBatchManager.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_spinner, new ArrayList<String>()));

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * TYPE is stored under the literal key "TYPE" and read back with that same key in onCreate.
     */
    public static IntoPigFragment newInstance(FarmerInfoExData param1, ContractsModel param2, FarmerReceivePigletsExModel param3, String batchId, int type) {
        IntoPigFragment fragment = new IntoPigFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, param2);
        args.putParcelable(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, batchId);
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The note text is set on a field rather than in the arguments; getYoungPigData copies it to
     * batchOverDescription when it is not empty.
     */
    public static IntoPigFragment newInstance(FarmerInfoExData param1, ContractsModel param2, FarmerReceivePigletsExModel param3, String batchId, int type, String extra_note_info) {
        IntoPigFragment fragment = new IntoPigFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, param2);
        args.putParcelable(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, batchId);
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        fragment.setExtra_note_info(extra_note_info);
        return fragment;
    }

    public IntoPigFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the arguments; a present record turns on edit mode and captures its immune items for
     * pre-checking in setImmune.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            farmer = getArguments().getParcelable(ARG_PARAM1);
            contract = getArguments().getParcelable(ARG_PARAM2);
            fExModel = getArguments().getParcelable(ARG_PARAM3);
            intentBatchId = getArguments().getString(ARG_PARAM4);
            if (fExModel != null) {
                isEdit = true;
                intentImmunes = new ArrayList<>();
                intentImmunes = fExModel.getInitImmunes();
            }
            TYPE = getArguments().getInt("TYPE");
        }
    }

    @Override
    protected IntoPigPresenter initPresenter() {
        return new IntoPigPresenter();
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The stored context backs getNowContext and the adapters; the host must implement
     * OnFragmentInteractionListener or a RuntimeException is thrown.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, getNowContext returns null.
        mContext = null;
        mListener = null;
    }

    /**
     * Titles the toolbar "<contract batch code>的进苗", or 进苗 when there is no contract, and installs
     * it as the host's action bar with an up button.
     */
    private void initToolbar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            if (contract != null)
                toolbarIntopig.setTitle(String.format("%1$s的进苗", contract.getContractBatchCode()));
            else
                toolbarIntopig.setTitle("进苗");

            toolbarIntopig.setTitleTextColor(Color.WHITE);
            appCompatActivity.setSupportActionBar(toolbarIntopig);
            appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Create-mode setup: it requests the pig sources, wires photo add and preview, loads today's
     * batch list, and builds one grade row per definition in mModels.
     */
    private void initData() {
        YoungPigFactoryRequest youngPigFactoryRequest = new YoungPigFactoryRequest();
        youngPigFactoryRequest.setContractId(contract.getUid());
        youngPigFactoryRequest.setOrganizeId(organizeId);
        youngPigFactoryRequest.setTenantId(tenantId);
        getPresenter().getIntoPigFrom(youngPigFactoryRequest);

        mphoto.setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onAddClick(int maxPhotoCount) {
                // Opens the Matisse picker with camera capture through the app's file provider;
                // the maximum count comes from the photo view, and the result returns under code
                // 100.
                Matisse.from(IntoPigFragment.this)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .countable(true)
                        .captureStrategy(new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                        .maxSelectable(maxPhotoCount)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine())
                        .forResult(100);
            }

            @Override
            public void onItemClick(int position) {
                // Opens the gallery on a copy of the current paths at the tapped position; its
                // result returns under code 101.
                Intent intent = new Intent();
                intent.setClass(getNowContext(), PhotoGalleryActivity.class);
                ArrayList<String> pics = new ArrayList<>();
                pics.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data", pics);
                intent.putExtra("pos", position);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onRemoveClick(int position) {

            }
        });

        tvQiandingDate.setText("请选择");
        // The batch list is first loaded for the current date while lingmiaoDate is still empty;
        // the label reads 请选择 until the user picks a date.
        loadPiciList(new Date());

        if (mModels == null || mModels.size() == 0) {
            return;
        }
        for (int i = 0; i < mModels.size(); i++) {
            types.add(mModels.get(i).getDdName());
            typeIds.add(mModels.get(i).getUid());
        }

        for (int i = 0; i < types.size(); i++) {
            IntoPigAdapter.IntoPigType type = new IntoPigAdapter.IntoPigType();
            type.setTypeName(types.get(i));
            type.setTypeId(typeIds.get(i));
            intoPigTypes.add(type);
        }
        lvChulan.setLayoutManager(new LinearLayoutManager(getNowContext()));
        // Each row edit calls back into textChangedShow, so the totals and the age follow the
        // inputs.
        IntoPigAdapter adapter = new IntoPigAdapter(false, intoPigTypes, getNowContext(), new IntoPigAdapter.CallBack() {
            @Override
            public void updateData(IntoPigAdapter adpter) {
                textChangedShow(adpter);
            }
        });
        adapter.notifyDataSetChanged();
        lvChulan.setAdapter(adapter);
    }

    /**
     * Requests the batch list for the given date; it needs both the farmer and the contract, and
     * shows a toast otherwise.
     */
    private void loadPiciList(Date date) {
        ContractsModel temp = contract;
        FarmerInfoExData farmerTemp = farmer;
        if (farmerTemp == null || temp == null) {
            Toast.makeText(getNowContext(), "获取批次列表参数不足", Toast.LENGTH_SHORT).show();
            return;
        }

        String farmerId = farmerTemp.getUid();
        getPresenter().getIntoPigPici(farmerId, temp.getUid(), date);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and the sex tags come first, because later callbacks read these views and tags;
        // tenantId and organizeId are read before any request that uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        rbBaor.setTag("boar");
        rbSow.setTag("sow");
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo != null) {
            tenantId = loginInfo.getTenantId();
            organizeId = loginInfo.getOrganize(mContext) == null ? "" : loginInfo.getOrganize(mContext).getUid();
        }

        initToolbar();
        int left = Tools.dip2px(getBaseContext(), 10);
        int top = Tools.dip2px(getBaseContext(), 5);
        spinnerPiciNum.setPadding(left, top, top, top);
        mSpinnerPigPlan.setPadding(left, top, top, top);
        spinnerComefrom.setPadding(left, top, top, top);
        spinnerBatchManager.setPadding(left, top, top, top);
        showLoadingView(true, "正在获取进苗基本信息");
        FuncDefineRequest request = new FuncDefineRequest();
        request.setFuncKind("3");
        request.setSourceCode("crop_type");
        request.setOrgId(organizeId);
        getPresenter().loadSellTypeData(request);//获取是否是集团公司，以决定猪源是否是从合同获取还是排苗。

        FuncDefineRequest weightRequest = new FuncDefineRequest();
        // The answer arrives in setRiLingOrWeight and supplies the weight-to-age table.
        weightRequest.setFuncKind("7");
        getPresenter().loadRiLingOrWeightData(weightRequest);

        getPresenter().getIntoPigType(tenantId, organizeId);
        if (fExModel != null) {
            initDetailData(fExModel);
        } else {
            initData();
        }
        return view;
    }

    /**
     * Fills the form from the existing record and locks the fields that cannot be changed: date,
     * batch, sex, source, and the plan-driven choices.
     */
    private void initDetailData(FarmerReceivePigletsExModel fExModel) {
        //领苗日期
        tvQiandingDate.setEnabled(false);
        //可能存在日期为空的bug 直接写入一个默认时间
        Date date = fExModel.getBoughtDate() == null ? new Date() : fExModel.getBoughtDate();
        lingmiaoDate = Tools.getDateString(date);
        tvQiandingDate.setText(lingmiaoDate);
        spinnerPiciNum.setText(fExModel.getBatchCode());
        spinnerPiciNum.setEnabled(false);

        radiosSex.setEnabled(false);
        rbBaor.setEnabled(false);
        rbSow.setEnabled(false);
        rb_mix.setEnabled(false);

        // A plan id from the record locks the plan spinner and the breed-type group. The age is
        // set before ageDayCanChange can become false, so the record's age still shows.
        receivePlanId = fExModel.getReceivePlanId();
        setAgeDayText((fExModel.getAgeDays() == null ? 0 : fExModel.getAgeDays()) + "");
        if (receivePlanId != null) {
            mSpinnerPigPlan.setEnabled(false);
            if (fExModel.getSaleAgeDay() > 0) ageDayCanChange = false;

            radios.setEnabled(false);
            rbWaitfy.setEnabled(false);
            rbFy.setEnabled(false);
        }

        breedId = fExModel.getBreedId();
        breedName = fExModel.getBreedName();
        strainId = fExModel.getStrainId();
        strainName = fExModel.getStrainName();
        editBreedStrain = fExModel.isEditBreedStrain();

        if (!TextUtils.isEmpty(breedName)) {
            tvBreedStrain.setText(breedName);
        }

        if (!TextUtils.isEmpty(strainName)) {
            tvBreedStrain.setText(breedName + "-" + strainName);
        }

        if (TextUtils.isEmpty(breedName) && TextUtils.isEmpty(strainName)) {
            tvBreedStrain.setText("");
        }

        // The label stays clickable unless the record forbids editing and at least one of the two
        // names is present.
        if (!editBreedStrain && (!TextUtils.isEmpty(breedName) || !TextUtils.isEmpty(strainName))) {
            tvBreedStrain.setClickable(false);
        } else {
            tvBreedStrain.setClickable(true);
        }

        //进苗来源
        fromId = fExModel.getSourceId();
        spinnerComefrom.setEnabled(false);
        if (fromId != null) {
            //如果来源不为空说明来源的id，下面进行填充
            String name = fExModel.getSourceName();
            String nowName = name == null ? "" : name;
            pigfroms.add(nowName);
            spinnerComefrom.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_spinner, pigfroms));
        }
        List<String> files = fExModel.getFiles();
        if (files != null) {
            mphoto.addPhotoData(fExModel.getFiles());
        }

        // Compares against the uid tag that setPigLetType put on rbWaitfy; any other value, or
        // null, checks rbFy.
        if (fExModel.getBreedType() != null && fExModel.getBreedType().equals(rbWaitfy.getTag().toString())) {
            rbWaitfy.setChecked(true);
        } else {
            rbFy.setChecked(true);
        }

        // switchUi(false) checks boar by default, so the sow branch checks rbSow afterwards to
        // override it.
        if (fExModel.getSex() != null && fExModel.getSex().equals(rbBaor.getTag().toString())) {
            //公猪
            switchUi(false);
            rbBaor.setChecked(true);
        } else if (fExModel.getSex() != null && fExModel.getSex().equals(rbSow.getTag().toString())) {
            //母猪
            switchUi(false);
            rbSow.setChecked(true);
        } else {

            switchUi(true);
            rb_mix.setChecked(true);
        }
        //生长情况
        if (fExModel.getFarmerReceiveDetails() == null) {
            return;
        }
        List<FarmerReceiveDetailsModel> farmerReceiveDetails = fExModel.getFarmerReceiveDetails();
        for (int i = 0; i < farmerReceiveDetails.size(); i++) {
            IntoPigAdapter.IntoPigType type = new IntoPigAdapter.IntoPigType();
            // The name is looked up by level, but typeId ends up as the detail's uid, which
            // getYoungPigData matches against the record's details.
            type.setTypeId(farmerReceiveDetails.get(i).getLevel());
            type.setTypeName(getName(farmerReceiveDetails.get(i).getLevel()));
            type.setTypeQuality(Tools.cutNouseZero(farmerReceiveDetails.get(i).getWeight().doubleValue()));
            type.setTypeCount(farmerReceiveDetails.get(i).getQuantity() + "");
            type.setTypeAverage(Tools.cutNouseZero(farmerReceiveDetails.get(i).getAvgWeight().doubleValue()));
            type.setTypeId(farmerReceiveDetails.get(i).getUid());
            intoPigTypes.add(type);
        }
        lvChulan.setLayoutManager(new LinearLayoutManager(getNowContext()));
        IntoPigAdapter adapter = new IntoPigAdapter(true, intoPigTypes, getNowContext(), new IntoPigAdapter.CallBack() {
            @Override
            public void updateData(IntoPigAdapter adpter) {
                textChangedShow(adpter);
            }
        });
        lvChulan.setAdapter(adapter);
        //加载免疫
        String feedingDays = tvFeeddays.getText().toString();
        // Loads immunes for the record's batch; the answer installs the feed-days watcher.
        getPresenter().getImmune(tenantId, contract.getUid(), fExModel.getBatchId(), feedingDays);

        loadBatchManagers(fExModel.getBatchCode(), fExModel.getBatchId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Validates the form and builds the record, returning null after a message at the first failed
     * rule. Create mode builds new details from the grade rows; edit mode writes the row values
     * back into the existing record's details.
     */
    public YoungPigData getYoungPigData() {

        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        YoungPigData youngPigData = new YoungPigData();
        FarmerReceivePigletsExModel farmerReceivePigletsExModel = new FarmerReceivePigletsExModel();
        List<FarmerReceiveDetailsModel> farmerReceiveDetailsModels = new ArrayList<>();
        if (fExModel == null) {
            if (piciInfo == null || piciInfo.size() == 0) {
                Toast.makeText(mContext, "未能获取到批次信息", Toast.LENGTH_SHORT).show();
                return null;
            }
            // A piciPosition beyond the end of the list is refused, the same as an empty list.
            if (piciInfo.size() - 1 < piciPosition) {
                Toast.makeText(mContext, "未能获取到批次信息", Toast.LENGTH_SHORT).show();
                return null;
            }

            farmerReceivePigletsExModel.setBatchId(piciInfo.get(piciPosition).getBatchId());
            farmerReceivePigletsExModel.setBatchCode(piciInfo.get(piciPosition).getBatchCode());

            List<IntoPigAdapter.IntoPigType> data = ((IntoPigAdapter) lvChulan.getAdapter()).getData();
            if (data == null) {
                return null;
            }
            for (int i = 0; i < data.size(); i++) {
                FarmerReceiveDetailsModel pigsModel = new FarmerReceiveDetailsModel();
                // Empty inputs count as "0", and a row with a zero count, average or weight is
                // zeroed entirely; for example, 5 head with weight 0 becomes 0 / 0 / 0.
                String typeCount = TextUtils.isEmpty(data.get(i).getTypeCount()) ? "0" : data.get(i).getTypeCount();
                String typeWeigth = TextUtils.isEmpty(data.get(i).getTypeQuality()) ? "0" : data.get(i).getTypeQuality();
                String typeAvgWeight = TextUtils.isEmpty(data.get(i).getTypeAverage()) ? "0" : data.get(i).getTypeAverage();
                String uid = data.get(i).getTypeId();
                pigsModel.setWeight(new BigDecimal(typeWeigth));
                pigsModel.setAvgWeight(new BigDecimal(typeAvgWeight));
                pigsModel.setQuantity(Integer.parseInt(typeCount));
                pigsModel.setLevel(uid);
                //加入判断。如果猪头数为0  平均重量为0，或者头数为0  总重量为0。则认为都为0
                if (pigsModel.getQuantity() == 0 || pigsModel.getAvgWeight().doubleValue() == 0 || pigsModel.getWeight().doubleValue() == 0) {
                    pigsModel.setAvgWeight(new BigDecimal(0));
                    pigsModel.setQuantity(0);
                    pigsModel.setWeight(new BigDecimal(0));
                }
                farmerReceiveDetailsModels.add(pigsModel);
            }
        } else {
            // The record's own file list is emptied; the current photos go into youngPigData's
            // file list.
            if (fExModel.getFiles() != null) fExModel.getFiles().clear();
            List<FarmerReceiveDetailsModel> farmerReceiveDetails = fExModel.getFarmerReceiveDetails();
            farmerReceiveDetailsModels = farmerReceiveDetails;
            List<IntoPigAdapter.IntoPigType> data = ((IntoPigAdapter) lvChulan.getAdapter()).getData();
            if (data == null) {
                return null;
            }
            // Both loops run to data.size(), which relies on initDetailData having built exactly
            // one row per detail, so the two lists have the same length.
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(i).getTypeId().equals(farmerReceiveDetails.get(j).getUid())) {
                        //为了@null出错
                        if (!TextUtils.isEmpty(data.get(i).getTypeCount())) {
                            int count = Integer.parseInt(data.get(i).getTypeCount());
                            farmerReceiveDetails.get(j).setQuantity(count);
                        }
                        if (!TextUtils.isEmpty(data.get(i).getTypeQuality())) {
                            BigDecimal quality = new BigDecimal(data.get(i).getTypeQuality());
                            farmerReceiveDetails.get(j).setWeight(quality);
                        }
                        if (!TextUtils.isEmpty(data.get(i).getTypeAverage())) {
                            BigDecimal avgQuality = new BigDecimal(data.get(i).getTypeAverage());
                            farmerReceiveDetails.get(j).setAvgWeight(avgQuality);
                        }
                        //加入判断。如果猪头数为0  平均重量为0，或者头数为0  总重量为0。则认为都为0
                        if (farmerReceiveDetails.get(j).getQuantity() == 0 || farmerReceiveDetails.get(j).getWeight().doubleValue() == 0 || farmerReceiveDetails.get(j).getAvgWeight().doubleValue() == 0) {
                            farmerReceiveDetails.get(j).setAvgWeight(new BigDecimal(0));
                            farmerReceiveDetails.get(j).setQuantity(0);
                            farmerReceiveDetails.get(j).setWeight(new BigDecimal(0));
                        }
                    }
                }
            }
            // The edited record object itself is reused, so its details were changed in place
            // above.
            farmerReceivePigletsExModel = fExModel;
        }
        // A breed id or a strain id must be present.
        if (TextUtils.isEmpty(breedId) && TextUtils.isEmpty(strainId)) {
            showMsg("请选择品种品系...");
            return null;
        }

        // If neither button is checked, breedTypeName keeps its value from an earlier call.
        if (radios.getCheckedRadioButtonId() == rbFy.getId()) {
            breedTypeName = rbFy.getTag().toString();//自放养
        } else if (radios.getCheckedRadioButtonId() == rbWaitfy.getId()) {
            breedTypeName = rbWaitfy.getTag().toString();//代放养
        }

        farmerReceivePigletsExModel.setBreedType(breedTypeName);
        // Boar and sow send their tags; anything else sends "mix".
        String sex = "";
        if (radiosSex.getCheckedRadioButtonId() == rbBaor.getId()) {
            sex = rbBaor.getTag().toString();
        } else if (radiosSex.getCheckedRadioButtonId() == rbSow.getId()) {
            sex = rbSow.getTag().toString();
        } else {
            sex = "mix";
        }

        if (TextUtils.isEmpty(sex)) {
            showMsg("请选择猪苗性别");
            return null;
        }

        farmerReceivePigletsExModel.setSex(sex);
        // Edit mode sends only the boxes checked now; create mode sends allImmunes.
        if (isEdit) {
            farmerReceivePigletsExModel.setInitImmunes(changeImmunes);
        } else {
            farmerReceivePigletsExModel.setInitImmunes(allImmunes);
        }
        farmerReceivePigletsExModel.setFarmerId(farmer.getUid());
        youngPigData.setContractId(contract.getUid());
        youngPigData.setTenantId(loginInfo.getTenantId());

        List<String> filesTemp = ((AddPhotoBiggerView.GridAdapter) mphoto.getAdapter()).getData();
        List<String> files = filesTemp == null || filesTemp.size() == 0 ? new ArrayList<String>() : filesTemp;
        youngPigData.setFileUri(files);
        OrganizeModel organize = loginInfo.getOrganize(mContext);
        youngPigData.setOrganizeId(organize == null ? "" : organize.getUid());
        //添加为空的时候代表天数不连贯。不能提交。
        String jiulin = tvFeeddays.getText().toString();
        // An empty or "0" age means no weight range matched, and the record is refused.
        if (TextUtils.isEmpty(jiulin) || "0".equals(jiulin)) {
            showMsg("根据填写的均重没有找到对应的日龄配置.请检查数据准确性.");
            return null;
        }

        farmerReceivePigletsExModel.setAgeDays(Integer.parseInt(jiulin));
        farmerReceivePigletsExModel.setFillUserId(loginInfo.getUid());
        farmerReceivePigletsExModel.setFilled(new Date());
        Date date = new Date();
        try {
            if (TextUtils.isEmpty(lingmiaoDate)) {
                Toast.makeText(getNowContext(), "请选择领苗日期", Toast.LENGTH_SHORT).show();
                return null;
            }

            // Parses lingmiaoDate; a ParseException leaves date at the current time.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(lingmiaoDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        farmerReceivePigletsExModel.setBoughtDate(date);

        if (fromId == null) {
            return null;
        }
        farmerReceivePigletsExModel.setSourceId(fromId);
        farmerReceivePigletsExModel.setHasEpidemic(false);
        if (contract.getContractPigletStrain() != null && !TextUtils.isEmpty(contract.getContractPigletStrain())) {
            farmerReceivePigletsExModel.setBreedSeries(contract.getContractPigletStrain());
        } else {
            Toast.makeText(getNowContext(), "未能获取到肉猪品种，暂不能提交", Toast.LENGTH_SHORT).show();
            return null;
        }

        // The totals come from the labels written by textChangedShow; a count of "0" is refused.
        String countTemp = tvTotalQuality.getText().toString();
        BigDecimal quality = new BigDecimal(countTemp);
        farmerReceivePigletsExModel.setWeight(quality);

        String quality1 = tvTotalCount.getText().toString();
        if ("0".equals(quality1)) {
            Toast.makeText(mContext, "进苗数量不能为0", Toast.LENGTH_SHORT).show();
            return null;
        }
        int count = Integer.parseInt(quality1);
        farmerReceivePigletsExModel.setQuantity(count);
        String average = tvAverageQuality.getText().toString();
        BigDecimal avaerages = new BigDecimal(average);
        farmerReceivePigletsExModel.setAvgWeight(avaerages);
        farmerReceivePigletsExModel.setBatchManager(selectedBatchManagerId);
        farmerReceivePigletsExModel.setBatchManagerName(selectedBatchManagerName);
        farmerReceivePigletsExModel.setFarmerReceiveDetails(farmerReceiveDetailsModels);

        // Companies that use receive plans must pick a plan, and smartPigCompany refuses new
        // records under a transfer plan.
        if (isReceivePlanCompany && TextUtils.isEmpty(receivePlanId)) {
            showMsg("请选择排苗计划...");
            return null;
        }

        if (smartPigCompany && fExModel == null && "transfer".equals(receivePlanType)) {
            showMsg("放养集成了慧养猪，在排苗计划为“调拨”的情况下，用户不可以通过进苗手工填写进苗记录，只能进行进苗确认");
            return null;
        }

        farmerReceivePigletsExModel.setReceivePlanId(receivePlanId);

        if (!TextUtils.isEmpty(extra_note_info))
            farmerReceivePigletsExModel.setBatchOverDescription(extra_note_info);

        farmerReceivePigletsExModel.setBreedId(breedId);
        farmerReceivePigletsExModel.setStrainId(strainId);
        farmerReceivePigletsExModel.setEditBreedStrain(editBreedStrain);
        youngPigData.setExModel(farmerReceivePigletsExModel);
        return youngPigData;
    }

    /**
     * Returns the grade name for a level uid, or 猪苗类型 when mModels has no match.
     */
    private String getName(String level) {

        for (DataDefineData data : mModels) {
            if (level.equals(data.getUid())) {
                return data.getDdName();
            }
        }
        return "猪苗类型";
    }

    /**
     * Scans every source, so when names repeat the last match sets fromId; with no match, fromId
     * is unchanged.
     */
    private void initPigFromsId(String s) {
        if (intoPigFroms == null || s.isEmpty()) {
            return;
        }
        for (YoungPigFactoryData factory : intoPigFroms) {
            if (factory.getName().equals(s)) {
                fromId = factory.getUid();
            }
        }
    }

    private Context getNowContext() {
        return mContext;
    }

    //控制免疫单个商品的显示与隐藏
    public void ll_immune() {
        if (rlImmune.isShown()) {
            rlImmune.setVisibility(View.GONE);
            img_isVisible.setImageResource(R.drawable.ico_visible);
        } else {
            rlImmune.setVisibility(View.VISIBLE);
            img_isVisible.setImageResource(R.drawable.ico_gone);
        }
    }

    /**
     * plans and itemShow are filled together in setIntoPigPlans; itemShow has a leading
     * placeholder, so its index is one more than the matching index in plans.
     */
    private List<PigPlansData> plans = new ArrayList<>();
    private List<String> itemShow = new ArrayList<>();
    /**
     * Plan id and type of the selected plan; "" means none is selected. The type chooses between
     * direct save and pre-check in onCommit.
     */
    private String receivePlanId = "";
    private String receivePlanType = "";

    public void setExtra_note_info(String extra_note_info) {
        this.extra_note_info = extra_note_info;
    }

    /**
     * The only way the age is set that respects the plan lock.
     */
    private void setAgeDayText(String ageDay) {
        if (ageDayCanChange) tvFeeddays.setText(ageDay);
    }

    /**
     * Queries the managers of a batch for this farmer; the answer arrives in setBatchManagers.
     */
    private void loadBatchManagers(String batchCode, String batchId) {
        if (farmer == null) return;
        BatchManagerQueryDto batchManagerQueryDto = new BatchManagerQueryDto();
        batchManagerQueryDto.setBatchCode(batchCode);
        batchManagerQueryDto.setBatchId(batchId);
        batchManagerQueryDto.setFarmerId(farmer.getUid());
        getPresenter().queryBatchManagers(batchManagerQueryDto);
    }

    /**
     * true shows only the mix option and checks it; false shows boar and sow and checks boar.
     */
    public void switchUi(boolean type) {
        if (type) {
            rb_mix.setVisibility(View.VISIBLE);
            rbBaor.setVisibility(View.GONE);
            rbSow.setVisibility(View.GONE);
            rb_mix.setChecked(true);
        } else {
            rb_mix.setVisibility(View.GONE);
            rbBaor.setVisibility(View.VISIBLE);
            rbSow.setVisibility(View.VISIBLE);
            rbBaor.setChecked(true);
        }
    }

}
