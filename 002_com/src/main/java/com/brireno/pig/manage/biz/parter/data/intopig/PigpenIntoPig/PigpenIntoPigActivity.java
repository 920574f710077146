/*
 * Records pigs entering a farmer's pens under a contract, either as a new entry or as an edit of
 * an existing record passed in the intent. onCreate reads the intent extras and login info, starts
 * the presenter loads and builds one child fragment per pig level. The presenter answers through
 * the set* callbacks, which fill the plan, batch, source and immunisation controls and the shared
 * state fields. Child fragments call onTextChange, which recomputes the totals and derives the
 * feed days from the average weight; a change in feed days reloads the immunisations. Submitting
 * runs getYoungPigData's checks, an optional pre-check, and then saveData, with the submit flag
 * blocking repeat submissions until a callback resets it.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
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

import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.RiLingOrAvgWeight;
import com.brireno.pig.manage.data.modelv1.event.BaseImmuneReceivePiglet;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryRequest;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceiveDetailsModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.Constants;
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
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class PigpenIntoPigActivity extends AppBaseActivity<IPigpenIntoPigPresenter> implements IPigpenIntoPigView, PigpenIntoPigFragment.OnFragmentInteractionListener {

    /**
     * Intent extra key for an existing record; when it is present, onCreate switches the screen
     * into edit mode.
     */
    public static final String INTENT_INTOPIGDETAIL = "intopigdetail";
    Toolbar mToolbar;
    @BindView(R.id.fl_mianyi)
    FlowLayout glMianyi;
    @BindView(R.id.tv_qianding_date)
    TextView tvQiandingDate;
    @BindView(R.id.tv_sum_weight)
    TextView tvSumWeight;
    @BindView(R.id.tv_avg_weight)
    TextView tvAvgWeight;
    @BindView(R.id.tv_pigLevelSum)
    TextView tvPigLevelSum;
    @BindView(R.id.spinner_pici_num)
    Spinner spinnerPiciNum;
    @BindView(R.id.ll_intopig_main)
    LinearLayout llIntopigMain;
    @BindView(R.id.sv_intoPig1)
    ScrollView sv_intoPig1;
    @BindView(R.id.radios_sex)
    RadioGroup radiosSex;
    @BindView(R.id.rb_boar)
    RadioButton rbBaor;
    @BindView(R.id.rb_sow)
    RadioButton rbSow;
    @BindView(R.id.rb_mix)
    RadioButton rbMix;
    /**
     * Photo grid: the add button opens the image picker with request 100 and tapping an item opens
     * the gallery with request 101, both handled in onActivityResult.
     */
    @BindView(R.id.mphoto)
    AddPhotoBiggerView mphoto;
    @BindView(R.id.fragment_layout)
    LinearLayout fragmentLayout;

    @BindView(R.id.rb_fangyang)
    RadioButton rbFy;
    @BindView(R.id.rb_waitfangyang)
    RadioButton rbWaitfy;
    @BindView(R.id.radios)
    RadioGroup radios;
    @BindView(R.id.spinner_comefrom)
    Spinner spinnerComefrom;

    @BindView(R.id.et_feeddays)
    EditText tvFeeddays;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.rl_immune)
    RelativeLayout rlImmune;
    @BindView(R.id.select_pigplan)
    Spinner mSpinnerPigPlan;//排苗计划
    ImageView ivSpinner;
    @BindView(R.id.iv_spinner_pigPlan)
    ImageView ivSpinnerPigPlan;
    @BindView(R.id.iv_spinner_comefrom)
    ImageView ivSpinnerComefrom;
    @BindView(R.id.relative_pigplan)
    LinearLayout relative_pigPlan;
    @BindView(R.id.relative_comefrom)
    LinearLayout relative_comefrom;
    @BindView(R.id.img_isVisible)
    ImageView img_isVisible;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    protected FarmerInfoExData farmerInfoExData;
    private YoungPigData youngPigData;
    private String tenantId, organizeId;
    private ContractsModel contract;
    private FarmerReceivePigletsExModel fexModel;//如果是空则是 新建进苗
    private List<BaseImmuneReceivePiglet> immunes;
    /**
     * Backs the batch spinner, so spinner positions index this list directly; every batch reload
     * replaces it and resets piciPosition to 0.
     */
    protected List<YoungPigBatchData> piciInfo;//批次信息
    protected int piciPosition = 0;//选择的批次位置
    /**
     * Batch id from the "BATCHID" extra; setIntoPigPici moves that batch to the front, and when
     * TYPE is not 1 it also filters the plan query.
     */
    private String intentBatchId;
    /**
     * Entry date as text: set by the date picker in unpadded year-month-day form, or by the record
     * in edit mode; while empty, submission asks for a date.
     */
    protected String lingmiaoDate = "";
    /**
     * Becomes false once a batch query returns exactly one batch, and nothing sets it back; while
     * false, saveData skips the new-batch confirmation.
     */
    private boolean isShowDialog = true;
    private boolean isEdit;//是否为编辑已有进苗
    private String extra_note_info;
    private boolean isReceivePlanCompany = false; // 是否要有排苗计划
    private boolean smartPigCompany = false;//是否集成了慧养猪
    /**
     * plans and itemShow are parallel lists, except that itemShow starts with a placeholder entry,
     * so spinner position p maps to plans.get(p - 1).
     */
    private List<PigPlansData> plans = new ArrayList<>(); // 排苗计划
    private List<String> itemShow = new ArrayList<>(); //计划展示
    private String receivePlanId = ""; // 排苗计划id
    private String receivePlanType = "";//计划类型
    /**
     * Static, so it is shared by every instance and overwritten from the "TYPE" extra on each
     * onCreate, defaulting to 1.
     */
    private static int TYPE = 1; //1 只显示新批次，2 只显示已有批次
    /**
     * intoPigFroms holds the source objects and pigfroms their names for the spinner; fromId is
     * resolved by matching a name back to an object.
     */
    private List<YoungPigFactoryData> intoPigFroms; //进苗来源
    private List<String> pigfroms = new ArrayList<>();// 进苗来源展示
    private String fromId;//来源ID

    /**
     * Level definitions read from app state; each one gets its own PigpenIntoPigFragment.
     */
    private List<DataDefineData> mModels = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_into_pig);
    }

    @Override
    protected IPigpenIntoPigPresenter initPresenter() {
        return new PigpenIntoPigPresenter();
    }

    private FragmentManager fm = null;
    /**
     * Keyed by each fragment's hashCode; LinkedHashMap keeps insertion order, so level details are
     * summed and submitted in the order the levels were added.
     */
    private LinkedHashMap<Integer, PigpenIntoPigFragment> fragmentMap = null;
    /**
     * Age-by-average-weight ranges, loaded through setRiLingOrWeight and searched in onTextChange.
     */
    private List<RiLingOrAvgWeight> riLingOrAvgWeights = new ArrayList<>();
    private String standardFeedingMode;//标准饲养模式
    /**
     * Last feed-day value that triggered an immunisation query, used so that setting the same
     * number again does not query twice.
     */
    private int lastFeedDay = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These tags are the sex codes that are submitted; initDetailData compares the record's
        // sex with the boar tag.
        rbBaor.setTag("boar");
        rbSow.setTag("sow");

        fm = getSupportFragmentManager();
        fragmentMap = new LinkedHashMap<>();
        immunes = new ArrayList<BaseImmuneReceivePiglet>();
        // With no login info, tenantId and organizeId stay null and are passed on that way.
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo != null) {
            tenantId = loginInfo.getTenantId();
            organizeId = loginInfo.getOrganize(this) == null ? "" : loginInfo.getOrganize(this).getUid();
        }
        farmerInfoExData = getIntent().getParcelableExtra("farmer");
        contract = getIntent().getParcelableExtra("ContractId");
        intentBatchId = getIntent().getStringExtra("BATCHID");
        fexModel = (FarmerReceivePigletsExModel) getIntent().getExtras().get(INTENT_INTOPIGDETAIL);
        extra_note_info = getIntent().getStringExtra(Constants.EXTRA_INFO_NOTE);
        TYPE = getIntent().getIntExtra("TYPE", 1);
        // Edit mode seeds immunes with the record's saved selection, so setImmune can re-check
        // those boxes when the list arrives.
        if (fexModel != null) {
            isEdit = true;
            immunes = fexModel.getInitImmunes();
        }
        // On every edit, when the text is non-empty, not "0" and differs from lastFeedDay, this
        // reloads immunisations filtered by age. Edit mode uses the record's batch and new mode
        // uses the selected batch. Typing "25" fires a query for 2 and then for 25.
        tvFeeddays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String feedDay = tvFeeddays.getText().toString();
                if (!TextUtils.isEmpty(feedDay) && !"0".equals(feedDay)) {
                    if (lastFeedDay != Integer.parseInt(feedDay)) {
                        /**
                         * 免疫接种需要送日龄进行筛选
                         */
                        if (fexModel != null) {
                            getPresenter().getImmune(tenantId, contract.getUid(), fexModel.getBatchId(), feedDay);
                        } else {
                            if (piciInfo != null && piciInfo.size() > 0 && piciPosition >= 0) {
                                getPresenter().getImmune(tenantId, contract.getUid(), piciInfo.get(piciPosition).getBatchId(), feedDay);
                            }
                        }
                        // Stored even when no batch was available to query, so the same value will
                        // not retry until it changes.
                        lastFeedDay = Integer.parseInt(feedDay);
                    }
                }
            }
        });
        // Function kind "3" with source "crop_type"; the reply arrives in setSellType, which
        // decides whether a plan is required and then queries the plans.
        FuncDefineRequest sellType = new FuncDefineRequest();
        sellType.setFuncKind("3");
        sellType.setSourceCode("crop_type");
        sellType.setOrgId(organizeId);
        getPresenter().loadSellTypeData(sellType);

        // 获取日龄与均重的对应配置
        FuncDefineRequest riLinOrWeight = new FuncDefineRequest();
        riLinOrWeight.setFuncKind("7");
        // The reply arrives in setRiLingOrWeight.
        getPresenter().loadRiLingOrWeightData(riLinOrWeight);

        mModels = IAppState.Factory.build().getPigLettype();

        List<DataDefineData> datas = IAppState.Factory.build().getBreedtype();

        // Finds the two breed-type entries by exact name and stores their uids as radio tags;
        // getYoungPigData submits the tag of the checked radio. A name that is absent leaves that
        // radio untagged.
        for (int i = 0; i < datas.size(); i++) {
            String breedType = datas.get(i).getDdName();
            String uid = datas.get(i).getUid();
            if ("自放养".equals(breedType)) {
                rbFy.setTag(uid);
            } else if ("代放养".equals(breedType)) {
                rbWaitfy.setTag(uid);
            }
        }


        // Edit mode fills the form from the record; new mode loads the sources and batches and
        // adds one blank fragment per level.
        if (fexModel != null) {
            initDetailData(fexModel);
        } else {
            initData();
        }
        initToolbar();
    }

    /**
     * Fills the form from an existing record and locks the date, sex, batch and source controls. A
     * missing bought date falls back to today.
     */
    private void initDetailData(FarmerReceivePigletsExModel data) {
        Date date = data.getBoughtDate();
        if (date == null) {
            date = new Date();
        }
        lingmiaoDate = Tools.getDateString(date);

        tvQiandingDate.setEnabled(false);
        radiosSex.setEnabled(false);
        rbBaor.setEnabled(false);
        rbSow.setEnabled(false);
        tvQiandingDate.setText(lingmiaoDate);

        // A one-entry batch list built from the record keeps piciPosition 0 valid, so
        // getYoungPigData and saveData work the same as in new mode.
        piciInfo = new ArrayList<>();
        YoungPigBatchData pigBatchData = new YoungPigBatchData();
        pigBatchData.setBatchCode(data.getBatchCode());
        pigBatchData.setBatchId(data.getBatchId());
        piciInfo.add(pigBatchData);
        spinnerPiciNum.setEnabled(false);
        spinnerPiciNum.setAdapter(new ArrayAdapter<YoungPigBatchData>(PigpenIntoPigActivity.this, R.layout.item_spinner_sell, piciInfo));

        // 这里判断有无排苗计划

        if (fexModel.getPlanSourceName() != null && fexModel.getPlanDate() != null) {
            // Uses the same display format as setIntoPigPlans: source name, then the plan date and
            // head count in parentheses. The plan row is hidden when the record lacks a source
            // name or a plan date.
            itemShow.add(fexModel.getPlanSourceName() + "("
                    + DoDate.getFormatDateNYR(fexModel.getPlanDate())
                    + "," + fexModel.getPlanQuantity() + "头)");
            mSpinnerPigPlan.setAdapter(new ArrayAdapter<String>(PigpenIntoPigActivity.this,
                    R.layout.item_spinner_sell, itemShow));
        } else {
            relative_pigPlan.setVisibility(View.GONE);
        }
        // The assignment copies the record's plan id; a non-null id locks the plan spinner and the
        // breed-type radios.
        if ((receivePlanId = data.getReceivePlanId()) != null) {
            mSpinnerPigPlan.setEnabled(false);
            radios.setEnabled(false);
            rbWaitfy.setEnabled(false);
            rbFy.setEnabled(false);
        }
        // Taken straight from the record, so getYoungPigData has a source id without the source
        // list being loaded.
        fromId = data.getSourceId();
        String sourceName = data.getSourceName();
        spinnerComefrom.setEnabled(false);
        if (sourceName != null) {
            List<String> array = new ArrayList<>();
            array.add(sourceName);
            spinnerComefrom.setAdapter(new ArrayAdapter<String>(PigpenIntoPigActivity.this, R.layout.item_spinner_sell, array));
        }

        if (data.getFiles() != null) {
            mphoto.addPhotoData(data.getFiles());
        }
        // Only an exact match with the rbWaitfy tag selects it; any other value, including null,
        // selects rbFy.
        if (data.getBreedType() != null && data.getBreedType().equals(rbWaitfy.getTag().toString())) {
            rbWaitfy.setChecked(true);
        } else {
            rbFy.setChecked(true);
        }
        // Any sex other than the boar code, including "mix", is shown as sow.
        if (data.getSex() != null && data.getSex().equals(rbBaor.getTag().toString())) {
            rbBaor.setChecked(true);
        } else {
            rbSow.setChecked(true);
        }
        // A null age becomes 0. Setting this text runs the feed-day watcher, which also queries
        // immunisations when the age is not 0.
        int days = data.getAgeDays() == null ? 0 : data.getAgeDays().intValue();
        tvFeeddays.setText(days + "");

        tvQuality.setText(data.getQuantity() + "");
        tvSumWeight.setText(data.getWeight().toString());
        tvAvgWeight.setText(data.getAvgWeight().toString());

        //判断各层级的数据
        if (data.getFarmerReceiveDetails() != null) {
            List<FarmerReceiveDetailsModel> models = data.getFarmerReceiveDetails();
            for (int level = 0; level < mModels.size(); level++) {
                if (level >= models.size()) {
                    addNewFragment(mModels.get(level), null);
                } else {
                    addNewFragment(mModels.get(level), models.get(level));
                }
            }
        }

        // The explicit query uses the text just set, so it also runs when the age is "0", which
        // the watcher ignores.
        String days1 = tvFeeddays.getText().toString();
        getPresenter().getImmune(tenantId, contract.getUid(), data.getBatchId(), days1);
    }

    /**
     * New-entry setup: requests the contract's sources, wires the photo callbacks, shows a date
     * placeholder, queries today's batches and adds one blank fragment per level.
     */
    private void initData() {
        YoungPigFactoryRequest request = new YoungPigFactoryRequest();
        request.setContractId(contract.getUid());
        request.setOrganizeId(organizeId);
        request.setTenantId(tenantId);
        getPresenter().getIntoPigFrom(request);
        mphoto.setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onAddClick(int maxCount) {
                // The picker allows up to maxCount images, with camera capture through the given
                // file-provider authority; paths come back under request 100.
                Matisse.from(PigpenIntoPigActivity.this)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .countable(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                        .maxSelectable(maxCount)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine())
                        .forResult(100);
            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(PigpenIntoPigActivity.this, PhotoGalleryActivity.class);
                // Passes a copy of the photo list with the tapped position; the gallery returns
                // the edited list as "result" under request 101.
                ArrayList<String> cloneData = new ArrayList<>();
                cloneData.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data", cloneData);
                intent.putExtra("pos", position);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onRemoveClick(int holdP) {

            }
        });
        sv_intoPig1.setFocusable(true);
        sv_intoPig1.smoothScrollTo(0, 10);
        // Only the label shows a placeholder; lingmiaoDate stays empty, so submission asks for a
        // date until one is picked.
        tvQiandingDate.setText("请选择");
        // Batches are first loaded for today and reloaded whenever a valid date is picked.
        loadPiciList(new Date());

        if (mModels != null && mModels.size() > 0) {
            for (int i = 0; i < mModels.size(); i++) {
                addNewFragment(mModels.get(i), null);
            }
        }

    }

    /**
     * Creates the level fragment, records it in fragmentMap, and adds it to the container; commit
     * schedules the add instead of running it at once.
     */
    private void addNewFragment(DataDefineData data, FarmerReceiveDetailsModel model) {
        PigpenIntoPigFragment fragment = PigpenIntoPigFragment.newInstance(data, model);
        fragmentMap.put(fragment.hashCode(), fragment);
        FragmentTransaction transaction = fm.beginTransaction();
        //将fragment添加到对应的容器中
        transaction.add(R.id.fragment_layout, fragment);
        transaction.commit();
    }

    private void initToolbar() {
        if (contract != null) {
            // The title embeds the contract's batch code; without a contract a plain title is
            // used.
            mToolbar.setTitle(String.format("%1$s的进苗", contract.getContractBatchCode()));
        } else {
            mToolbar.setTitle("进苗");
        }
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow goes through closed(), and the superclass result is still returned.
        if (itemId == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 加载日期批次集
     */
    private void loadPiciList(Date boughtDate) {
        if (farmerInfoExData != null && contract != null) {
            String fId = farmerInfoExData.getUid();
            String cId = contract.getUid();
            Date date = boughtDate;
            getPresenter().getIntoPigPici(fId, cId, date);
        } else {
            showMsg("获取批次列表参数不足");
        }
    }

    @Override
    public void setSellType(DataDefineSourceData data) {
        // When a plan is required, the plan row is shown and the source row hidden, because the
        // source is then taken from the chosen plan.
        isReceivePlanCompany = data.isReceivePlanCompany();
        smartPigCompany = data.isSmartPigCompany();
        if (data != null) {
            if (isReceivePlanCompany) {
                relative_pigPlan.setVisibility(View.VISIBLE);
                relative_comefrom.setVisibility(View.GONE);
            }
        }
        // Only new entries query plans: TYPE 1 passes an empty batch id and any other TYPE passes
        // the intent's batch id.
        if (fexModel == null) {
            if (TYPE == 1) {
                getPresenter().queryReceivePlans(contract.getUid(), "");
            } else {
                getPresenter().queryReceivePlans(contract.getUid(), intentBatchId);
            }
        }
    }

    /**
     * 设置排苗计划列表
     */

    @Override
    public void setIntoPigPlans(List<PigPlansData> pigPlansData) {
        super.showLoadingView(false);
        plans.clear();
        if (pigPlansData != null) {
            plans.addAll(pigPlansData);
        }
        itemShow.clear();
        if (pigPlansData != null && pigPlansData.size() > 0) {
            // 拼装展示数据
            itemShow.add("请选择排苗计划");
            for (PigPlansData data : plans) {
                itemShow.add(data.getSourceName() + "("
                        + DoDate.getFormatDateNYR(data.getPlanDate())
                        + "," + data.getPlanQuantity() + "头)");
            }
            relative_pigPlan.setVisibility(View.VISIBLE);
        } else {
            relative_pigPlan.setVisibility(View.GONE);
        }
        mSpinnerPigPlan.setAdapter(new ArrayAdapter<String>(PigpenIntoPigActivity.this,
                R.layout.item_spinner, itemShow));
        mSpinnerPigPlan.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // The placeholder clears the plan id and type and unlocks the source
                        // spinner and the breed-type radios.
                        if ("请选择排苗计划".equals(itemShow.get(position))) {
                            receivePlanId = "";
                            receivePlanType = "";
                            spinnerComefrom.setEnabled(true);
                            radios.setEnabled(true);
                            rbWaitfy.setEnabled(true);
                            rbFy.setEnabled(true);
                        } else {
                            // The source name is the text before the first "(", so "FarmA(…,50头)"
                            // yields "FarmA". The matching source is selected (entry 0 if none
                            // matches) and locked.
                            String sourceName = itemShow.get(position).substring(0,
                                    itemShow.get(position).indexOf("("));
                            spinnerComefrom.setEnabled(false);
                            initPigFromsId(sourceName);
                            spinnerComefrom.setSelection(getComefromPosition(sourceName));
                            // Minus one because itemShow has the placeholder at index 0.
                            receivePlanId = plans.get(position - 1).getUid();
                            receivePlanType = plans.get(position - 1).getPlanType();
                            // A "purchase" plan forces rbWaitfy and any other plan type forces
                            // rbFy; either way the breed type is locked.
                            if ("purchase".equals(plans.get(position - 1).getPlanType())) {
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
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
    }

    /**
     * Linear search for an exact name match; no match returns 0, the first source.
     */
    private int getComefromPosition(String sourceName) {
        if (pigfroms != null) {
            for (int i = 0; i < pigfroms.size(); i++) {
                if (sourceName.equals(pigfroms.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }


    @Override
    public void setIntoPigPici(List<YoungPigBatchData> data) {
        super.showLoadingView(false);
        // Counts the unfiltered reply; a single batch turns off the new-batch confirmation for the
        // rest of the screen's life.
        if (data.size() == 1) {
            isShowDialog = false;
        }
        // TYPE 为 1 时只显示新批次，为 2 时只显示已有批次
        if (TYPE == 1) {
            if (data != null) {
                piciInfo = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getBatchCode().contains("新批次")) {
                        piciInfo.add(data.get(i));
                    }
                }
            } else {
                piciInfo = null;
            }
        } else if (TYPE == 2 && data != null) {
            piciInfo = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).getBatchCode().contains("新批次")) {
                    piciInfo.add(data.get(i));
                }
            }
        } else {
            piciInfo = null;
        }
        if (piciInfo == null) {
            piciInfo = new ArrayList<>();
        }
        // Moves the intent's batch to index 0 so that it becomes the default spinner selection.
        if (!TextUtils.isEmpty(intentBatchId)) {
            for (int i = 0; i < piciInfo.size(); i++) {
                if (intentBatchId.equals(piciInfo.get(i).getBatchId())) {
                    YoungPigBatchData youngPigBatchData = piciInfo.get(i);
                    piciInfo.remove(i);
                    piciInfo.add(0, youngPigBatchData);
                }
            }
        }
        ArrayAdapter<YoungPigBatchData> spinnerAdapter = new ArrayAdapter<YoungPigBatchData>(getContext(),
                R.layout.item_spinner_sell, piciInfo);
        spinnerPiciNum.setAdapter(spinnerAdapter);
        piciPosition = 0;
        String feedDays = tvFeeddays.getText().toString();

        // A feed-day value the user already entered is written into the first batch; otherwise
        // that batch's days fill the field, which runs the watcher.
        if (!piciInfo.isEmpty() && !TextUtils.isEmpty(feedDays) && !"0".equals(feedDays)) {
            piciInfo.get(0).setFeedingDays(Integer.parseInt(feedDays));
        } else if (!piciInfo.isEmpty()) {
            tvFeeddays.setText(piciInfo.get(0).getFeedingDays() + "");
        }

        // Selecting a batch updates piciPosition and the feed days; the watcher then reloads
        // immunisations if the number changed.
        spinnerPiciNum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                YoungPigBatchData t = piciInfo.get(position);
                piciPosition = position;
                tvFeeddays.setText(t.getFeedingDays() + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Explicit query for the default batch, since the watcher skips an unchanged or "0" value.
        String feedday = tvFeeddays.getText().toString();
        if (!piciInfo.isEmpty()) {
            getPresenter().getImmune(tenantId, contract.getUid(), piciInfo.get(piciPosition).getBatchId(), feedday);
        }

    }


    /**
     * Rebuilds the immunisation checkboxes. immunes is rebuilt so that it always holds exactly the
     * checked items.
     */
    @Override
    public void setImmune(List<BaseImmuneReceivePiglet> data) {
        super.showLoadingView(false);
        glMianyi.removeAllViews();
        // 保留之前选中的免疫，用于编辑时恢复勾选
        List<BaseImmuneReceivePiglet> checkedImmunes = new ArrayList<>(immunes);
        immunes.clear();
        // An empty or null list hides the section and shows the "visible" icon so the user can
        // toggle it open.
        if (data == null || data.size() == 0) {
            img_isVisible.setImageResource(R.drawable.ico_visible);
            rlImmune.setVisibility(View.GONE);
        } else {
            glMianyi.removeAllViews();
            img_isVisible.setImageResource(R.drawable.ico_gone);
            rlImmune.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(data.get(i).getImmuneName());
                checkBox.setTag(data.get(i));
                checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_content));
                checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_selector));
                // Edit mode checks only the items whose immuneDetailId matches a previous
                // selection; new entries start with every item checked.
                if (isEdit) {
                    checkBox.setChecked(false);
                    for (int a = 0; a < checkedImmunes.size(); a++) {
                        if (checkedImmunes.get(a).getImmuneDetailId().equals(data.get(i).getImmuneDetailId())) {
                            checkBox.setChecked(true);
                            immunes.add(data.get(i));
                            break;
                        }
                    }
                } else {
                    checkBox.setChecked(true);
                    immunes.add(data.get(i));
                }

                // Each box is (screen width - 30dp) / 2 wide, giving two per row: a 1080px screen
                // at density 3 gives (1080 - 90) / 2 = 495px.
                if (this.getBaseContext() != null) {
                    int screenWidth = DensityUtil.getDisplayMetrics(this).widthPixels;
                    int mRealWidth = screenWidth - DensityUtil.dip2px(getContext(), 30);
                    ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(
                            mRealWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mp.bottomMargin = DensityUtil.dip2px(this, 10);
                    checkBox.setPadding(DensityUtil.dip2px(this, 5),
                            DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5));
                    checkBox.setTextSize(12);
                    glMianyi.addView(checkBox, mp);
                }
                //勾选状态同步到提交的免疫列表
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        immunes.add((BaseImmuneReceivePiglet) buttonView.getTag());
                    } else {
                        // The tag is the immunisation object itself, so removal matches it through
                        // equals.
                        immunes.remove(buttonView.getTag());
                    }
                });
            }
        }
        sv_intoPig1.setFocusable(true);
    }


    @Override
    public void setIntoPigFrom(List<YoungPigFactoryData> data) {
        super.showLoadingView(false);
        // A null reply leaves the source spinner and fromId unchanged.
        if (data == null) return;
        intoPigFroms = new ArrayList<>();
        intoPigFroms = data;
        for (int i = 0; i < data.size(); i++) {
            String shortName = data.get(i).getName();
            pigfroms.add(shortName);
        }
        spinnerComefrom.setAdapter(new ArrayAdapter<String>(PigpenIntoPigActivity.this, R.layout.item_spinner_sell, pigfroms));
        if (!intoPigFroms.isEmpty()) {
            // Defaults to the first source, matching the spinner's initial selection.
            fromId = intoPigFroms.get(0).getUid();
        }
        spinnerComefrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Resolves fromId from the chosen name and asks which breed type that source
                // implies; the answer arrives in setFangYangType.
                initPigFromsId(pigfroms.get(position));
                getPresenter().getFangYangType(fromId, organizeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The last item whose name matches wins; an empty name or no match leaves fromId as it was.
     */
    private void initPigFromsId(String data) {
        if (intoPigFroms != null && !data.isEmpty()) {
            for (YoungPigFactoryData item : intoPigFroms) {
                if (item.getName().equals(data)) {
                    fromId = item.getUid();
                }
            }
        }
    }


    @Override
    public void setFangYangType(Boolean data) {
        // true selects rbWaitfy and false selects rbFy; both branches leave the radios enabled.
        if (data) {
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
     * Builds the submission from the form, or returns null after a message when a check fails. The
     * checks run in order: level details, batch, feed days, date, source, strain, quantity, then
     * plan.
     */
    public YoungPigData getYoungPigData() {
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        YoungPigData youngPigData = new YoungPigData();
        FarmerReceivePigletsExModel model = new FarmerReceivePigletsExModel();
        List<FarmerReceiveDetailsModel> detailsModels = new ArrayList<>();
        // Carries the edited record's uid; new entries leave it unset.
        if (fexModel != null) {
            model.setUid(fexModel.getUid());
        }

        // Edit mode reuses each fragment's loaded detail; otherwise a new detail is tagged with
        // the fragment's level.
        for (PigpenIntoPigFragment fragment : fragmentMap.values()) {
            FarmerReceiveDetailsModel details = null;
            if (fragment.editModel != null) {
                details = fragment.editModel;
            } else {
                details = new FarmerReceiveDetailsModel();
                details.setLevel(fragment.level);
            }

            List<FarmerReceiveBuildingDetailsModel> buildingDetails = new ArrayList<>();
            for (PigpenIntoPigPenFieldFragment fra : fragment.fragmentMap.values()) {
                // A pen row is included only when its quantity, field id and building id are all
                // filled.
                if (fra.editQuality.getText() != null
                        && !TextUtils.isEmpty(fra.editQuality.getText().toString())
                        && (!TextUtils.isEmpty(fra.buildingFieldId))
                        &&
                        (!TextUtils.isEmpty(fra.buildingId))
                ) {
                    FarmerReceiveBuildingDetailsModel detailsModel = new FarmerReceiveBuildingDetailsModel();
                    detailsModel.setQuantity(Integer.parseInt(fra.editQuality.getText().toString()));
                    detailsModel.setBuildingFieldId(fra.buildingFieldId);
                    detailsModel.setBuildingId(fra.buildingId);
                    buildingDetails.add(detailsModel);
                }
            }
            details.setBuildingDetails(buildingDetails);
            // A level's totals are taken only when both its weights are filled; otherwise its
            // quantity and weights are sent as zero.
            if (fragment.editAvgWeight.getText() != null
                    && !TextUtils.isEmpty(fragment.editAvgWeight.getText().toString())
                    && fragment.editSumWeight.getText() != null
                    && !TextUtils.isEmpty(fragment.editSumWeight.getText().toString())) {
                details.setQuantity(Integer.parseInt(fragment.tvQuality.getText().toString()));
                details.setAvgWeight(new BigDecimal(fragment.editAvgWeight.getText().toString()));
                details.setWeight(new BigDecimal(fragment.editSumWeight.getText().toString()));

            } else {
                details.setQuantity(0);
                details.setAvgWeight(new BigDecimal(0));
                details.setWeight(new BigDecimal(0));
            }
            detailsModels.add(details);
        }
        // Empty only when no level fragments exist, since every fragment adds one detail.
        if (detailsModels.size() == 0) {
            showMsg("请将数据填写完整...");
            return null;
        }
        // piciPosition must index an existing batch.
        if (piciInfo == null || piciInfo.size() == 0 || (piciInfo.size() - 1 < piciPosition)) {
            Toast.makeText(mContext, "未能获取到批次信息", Toast.LENGTH_SHORT).show();
            return null;
        }

        model.setBatchId(piciInfo.get(piciPosition).getBatchId());
        model.setBatchCode(piciInfo.get(piciPosition).getBatchCode());

        // With neither radio checked, no breed type is set.
        if (radios.getCheckedRadioButtonId() == rbFy.getId()) {
            model.setBreedType(rbFy.getTag().toString());
        } else if (radios.getCheckedRadioButtonId() == rbWaitfy.getId()) {
            model.setBreedType(rbWaitfy.getTag().toString());
        }
        // Boar tag, sow tag, or "mix" when neither is checked, as in standard mode, where only
        // rbMix is shown.
        String sex = radiosSex.getCheckedRadioButtonId() == rbBaor.getId() ?
                rbBaor.getTag().toString() :
                radiosSex.getCheckedRadioButtonId() == rbSow.getId() ? rbSow.getTag().toString() : "mix";
        model.setSex(sex);
        model.setInitImmunes(immunes);
        model.setFarmerId(farmerInfoExData.getUid());
        youngPigData.setContractId(contract.getUid());
        youngPigData.setTenantId(loginInfo.getTenantId());
        //判断是否有图片

        List<String> photoData = ((AddPhotoBiggerView.GridAdapter) mphoto.getAdapter()).getData();

        youngPigData.setFileUri(photoData == null
                || photoData.size() == 0 ? new ArrayList<>() : photoData);

        youngPigData.setOrganizeId(organizeId);
        String days = tvFeeddays.getText().toString();
        // onTextChange writes "0" when no weight range matches, so this message points the user
        // back to the average weight.
        if (TextUtils.isEmpty(days) || "0".equals(days)) {
            showMsg("根据填写的均重没有找到对应的日龄配置.请检查数据准确性.");
            return null;
        }
        model.setAgeDays(Integer.parseInt(days));
        model.setFillUserId(loginInfo.getUid());
        model.setFilled(new Date());
        Date date = new Date();
        try {
            if (TextUtils.isEmpty(lingmiaoDate)) {
                Toast.makeText(PigpenIntoPigActivity.this, "请选择领苗日期", Toast.LENGTH_SHORT).show();
                return null;
            }

            // Numeric fields parse regardless of padding, so the picker's unpadded text also
            // parses; on ParseException the current date is kept.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(lingmiaoDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        model.setBoughtDate(date);
        // Submission stops here when no source id has been resolved.
        if (fromId == null) {
            return null;
        }

        model.setSourceId(fromId);
        model.setHasEpidemic(false);
        if (contract.getContractPigletStrain() == null || TextUtils.isEmpty(contract.getContractPigletStrain())) {
            showMsg("未能获取到肉猪品种，暂不能提交");
            return null;
        }
        model.setBreedSeries(contract.getContractPigletStrain());
        // The totals come from the summary views that onTextChange or initDetailData fill; only a
        // quantity of exactly "0" is rejected.
        String sw = tvSumWeight.getText().toString();
        model.setWeight(new BigDecimal(sw));
        String quality = tvQuality.getText().toString();
        if ("0".equals(quality)) {
            showMsg("进苗数量不能为0");

            return null;
        }
        model.setQuantity(Integer.parseInt(quality));
        String ag = tvAvgWeight.getText().toString();
        model.setAvgWeight(new BigDecimal(ag));
        model.setFarmerReceiveDetails(detailsModels);
        // When a plan is required, a plan id must be chosen. For a smartPigCompany new entry,
        // "transfer" plans cannot be entered by hand. Otherwise the plan id and any extra note are
        // attached.
        if (isReceivePlanCompany && TextUtils.isEmpty(receivePlanId)) {
            showMsg("请选择排苗计划...");
            return null;
        } else {
            if (smartPigCompany && fexModel == null) {
                if ("transfer".equals(receivePlanType)) {
                    showMsg("放养集成了慧养猪，在排苗计划为“调拨”的情况下，" +
                            "用户不可以通过进苗手工填写进苗记录，只能进行进苗确认");
                    return null;
                }
            }
            model.setReceivePlanId(receivePlanId);
            if (!TextUtils.isEmpty(extra_note_info)) {
                model.setBatchOverDescription(extra_note_info);
            }
        }

        youngPigData.setExModel(model);
        return youngPigData;
    }

    /**
     * Cleared when a submission starts and set again by setError, by setSaveYoungPigCheckBefore,
     * or by cancelling the new-batch dialog, so a second tap meanwhile does nothing.
     */
    private boolean submit = true;


    @OnClick({R.id.img_isVisible, R.id.tv_qianding_date, R.id.txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_isVisible:
                // Toggles the immunisation section and swaps the icon to match.
                if (rlImmune.isShown()) {
                    rlImmune.setVisibility(View.GONE);
                    img_isVisible.setImageResource(R.drawable.ico_visible);
                } else {
                    rlImmune.setVisibility(View.VISIBLE);
                    img_isVisible.setImageResource(R.drawable.ico_gone);
                }
                break;
            case R.id.tv_qianding_date:
                LayoutInflater mInflater = LayoutInflater.from(this);
                View view1 = mInflater.inflate(R.layout.data_time, null);
                final DatePicker datePicker = (DatePicker) view1.findViewById(R.id.date_time);
                datePicker.setCalendarViewShown(false);
                // Dates after today cannot be picked.
                datePicker.setMaxDate(System.currentTimeMillis());
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int day = datePicker.getDayOfMonth();
                    // DatePicker months are zero-based, hence month + 1 in the text; the Calendar
                    // keeps the current time of day, so that time is what gets compared with the
                    // award date.
                    lingmiaoDate = year + "-" + (month + 1) + "-" + day;
                    tvQiandingDate.setText(lingmiaoDate);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month, day);
                    //判断是否可以进苗
                    if (contract != null) {
                        // A date before the contract award date is replaced by the award date
                        // without reloading batches; a valid date reloads the batch list for that
                        // day.
                        if (contract.getContractAwardDate().getTime()
                                > calendar.getTimeInMillis()) {
                            showMsg("进苗时间必须在合同签订时间之后");
                            lingmiaoDate = Tools.getDateString(contract.getContractAwardDate());
                            tvQiandingDate.setText(lingmiaoDate);
                        } else {
                            //加载批次列表
                            loadPiciList(calendar.getTime());
                        }
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.setView(view1);
                dialog.show();
                break;
            case R.id.txt_submit:
                // A null result stops here before the submit flag is touched, so the user can
                // correct the form and retry.
                youngPigData = getYoungPigData();
                if (youngPigData == null) {
                    return;
                }
                if (submit) {
                    submit = false;
                    // With a required plan, "transfer" plans save directly; other plans first send
                    // a check request whose reply arrives in setSaveYoungPigCheckBefore.
                    if (isReceivePlanCompany) {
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
                break;
        }
    }

    @Override
    public void showSucess() {
        showMsg("上传进苗数据成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setError() {
        submit = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 100 appends the picked paths; request 101 replaces the list with the
            // gallery's edited result.
            if (requestCode == 100) {
                List<String> result = Matisse.obtainPathResult(data);
                mphoto.addPhotoData(result);
            } else if (requestCode == 101) {
                ArrayList<String> res = data.getStringArrayListExtra("result");
                mphoto.setPhotoData(res);
            }
        }
    }

    /**
     * Called by the level fragments. Sums head counts and total weights over all levels, then sets
     * average = weight / count when both are non-zero. Counts 40 and 60 with weights 800 and 1300
     * give 100 head, 2100.0 weight and an average of 21.
     */
    @Override
    public void onTextChange() {
        int tv = 0;
        double sw = 0;
        for (PigpenIntoPigFragment fragment : fragmentMap.values()) {
            if (fragment.tvQuality.getText() != null
                    && !TextUtils.isEmpty(fragment.tvQuality.getText().toString())
            ) {
                tv += Integer.parseInt(fragment.tvQuality.getText().toString());
            }
            if (fragment.editSumWeight.getText() != null
                    && !TextUtils.isEmpty(fragment.editSumWeight.getText().toString())
            ) {
                sw += Double.parseDouble(fragment.editSumWeight.getText().toString());
            }
        }


        tvQuality.setText(tv + "");
        tvSumWeight.setText(sw + "");
        double avg = 0;
        if (tv != 0 && sw != 0) {
            avg = sw / tv;
        }

        tvAvgWeight.setText(Tools.cutNouseZero(avg) + "");
        // Picks the first range where min < avg <= max and writes its age, which runs the feed-day
        // watcher. No match writes "0", which blocks submission. With no ranges loaded, the feed
        // days are left untouched.
        if (riLingOrAvgWeights != null && riLingOrAvgWeights.size() > 0) {
            for (int i = 0; i < riLingOrAvgWeights.size(); i++) {
                if (riLingOrAvgWeights.get(i).getWeightMin() < avg && riLingOrAvgWeights.get(i).getWeightMax() >= avg) {
                    tvFeeddays.setText(riLingOrAvgWeights.get(i).getAge() + "");
                    return;
                }
            }
            tvFeeddays.setText("0");
        }
    }

    @Override
    public void setRiLingOrWeight(List<RiLingOrAvgWeight> data) {
        riLingOrAvgWeights.clear();
        if (data != null && data.size() > 0) {
            riLingOrAvgWeights.addAll(data);
        }
    }

    @Override
    public void setContractType(String standardFeedingMode) {
        // "1" means standard mode, which shows only the mixed option; any other non-empty value
        // shows boar and sow with boar selected. An empty value changes nothing.
        if (!TextUtils.isEmpty(standardFeedingMode)) {
            this.standardFeedingMode = standardFeedingMode;
            if ("1".equals(standardFeedingMode)) {
                switchUi(true);
            } else {
                switchUi(false);
            }
        }

    }


    @Override
    public void setSaveYoungPigCheckBefore(IntoPigCheckResult data) {
        submit = true;
        if (data != null && data.getCheck() && TextUtils.isEmpty(data.getOrderId())) {
            CustomDialog.show(mContext, R.layout.dialog_tips, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
                    tvContent.setText("未找到正确的EBS采购单，请联系公司财务人员检查【PO】【" +
                            data.getDocNo() + "】，并创建采购订单！");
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
     * 切换性别选项，标准饲养模式下只显示混合
     *
     * @param isTrue
     */
    public void switchUi(boolean isTrue) {
        if (isTrue) {
            rbMix.setVisibility(View.VISIBLE);
            rbBaor.setVisibility(View.GONE);
            rbSow.setVisibility(View.GONE);
            rbMix.setChecked(true);
        } else {
            rbMix.setVisibility(View.GONE);
            rbBaor.setVisibility(View.VISIBLE);
            rbSow.setVisibility(View.VISIBLE);
            rbBaor.setChecked(true);
        }
    }

    /**
     * Saves directly when there is no batch list or the confirmation is off. Otherwise, if the
     * spinner's selected batch carries the new-batch marker, the user confirms before saving, and
     * cancelling re-arms submission.
     */
    private void saveData() {
        if (piciInfo == null) {
            getPresenter().saveIntoPigData(youngPigData);
        } else {
            if (!isShowDialog) {
                getPresenter().saveIntoPigData(youngPigData);
            } else {
                // Reads the spinner's current selection instead of piciPosition; both are updated
                // together by the batch spinner listener.
                int position = spinnerPiciNum.getSelectedItemPosition();
                YoungPigBatchData t = piciInfo.get(position);
                if (t != null && t.getBatchCode() != null
                        && t.getBatchCode().contains("新批次")) {
                    AlertMsg msg = new AlertMsg();
                    msg.setTitle("您确定要创建一个新的批次？");
                    msg.setContent("新的批次需要单独进行管理，且无法合并至原有批次，我们建议，进苗日期相差较小直接使用原有批次，便于进行后续管理。");
                    msg.setOk("使用新批次");
                    msg.setCancel("取消");
                    msg.setOnNegativeClick((dialog, which) -> {
                        submit = true;
                        dialog.dismiss();
                    });
                    msg.setOnPositiveClick((dialog, which) -> {
                        getPresenter().saveIntoPigData(youngPigData);
                    });
                    showAlertMsg(msg);
                } else {
                    getPresenter().saveIntoPigData(youngPigData);
                }
            }
        }
    }
}
