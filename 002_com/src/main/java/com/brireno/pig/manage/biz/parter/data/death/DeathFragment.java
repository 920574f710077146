/*
 * Records a pig death or cull entry against a batch, either as a new entry or as an edit of an
 * existing record. newInstance packs the batch list, preset date, farmer, contract and optional
 * existing detail into arguments, and onCreate reads them back. onCreateView loads the reason and
 * handling-method lists from app state, wires the pickers, requests plan data for the chosen
 * batch, and then either fills the form from the existing detail or prepares a blank form.
 * Submitting runs onCommit, then the presenter's checkBatchFinish, checkBatchFinishData,
 * virtualNumberValidate, virtualNumber and saveDeathModel, ending in commitsuccess or commitError.
 * The clickCon flag blocks repeated submits until one of these paths resets it. Sub-screens (photo
 * picker, gallery, pen location, reason sheet) return through onActivityResult, keyed by request
 * code.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.activity.deathCheck.adapter.ItemImageAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.inputColumn.pigHomeLocation.PigHomeLocationActivity;
import com.brireno.pig.manage.data.model.DeathCullReportInfoModel;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DeathData;
import com.brireno.pig.manage.data.modelv1.DeathModel;
import com.brireno.pig.manage.data.modelv1.DeathPlanData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.event.BatchInfo;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.GifSizeFilter;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.LineWrapRadioGroup;
import com.brireno.pig.manage.view.MyDialog;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.brireno.pig.manage.view.PhotoScannerActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import fj.edittextcount.lib.FJEditTextCount;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import org.angmarch.views.NiceSpinner;

/**
 * Fragment acting as the view side of an IDeathPresenter. The presenter calls back through the
 * IDeathView methods below, and the fragment keeps the entry being built in deathModel between
 * those asynchronous callbacks.
 */
public class DeathFragment extends AppBaseFragment<IDeathPresenter> implements IDeathView
{

    /**
     * Argument keys written by newInstance and read in onCreate: param1 is the batch list, param2
     * a preset date string, param3 the farmer, param4 the contract and param5 an existing death
     * detail for edit mode.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM3 = "param3";
    public static final String ARG_PARAM4 = "param4";
    public static final String ARG_PARAM5 = "param5";
    //从首页选择的批次号如果不为空则放在下拉框第一个
    public static final String ARG_PARAM6 = "param6";
    /**
     * Main-reason id that filterReason selects automatically when the presenter reports that only
     * one reason should be offered.
     */
    private final String REASON_ID_KILL = "a0823269-f774-11ec-aa75-44a8423b86fd";
    /**
     * Main-reason id that shows et_other_reason; when it is selected, a non-blank remark is
     * required on submit.
     */
    private final String CODE_QT = "ef20707a-bd74-11ed-9959-08c0ebca1b1e";
    @Nullable
    @Bind(R.id.tv_death_pigpen)
    TextView tv_death_pigpen;
    @Nullable
    @Bind(R.id.spinner_piciNum_selector)
    NiceSpinner spinnerPiciNumSelector;
    @Nullable
    @Bind(R.id.tv_death_deathNumber)
    EditText tv_death_deathNumber;
    @Nullable
    @Bind(R.id.tv_all_death_count)
    TextView tv_all_death_count;
    @Bind(R.id.tv_death_date_selector)
    TextView tvDeathDateSelector;
    @Bind(R.id.txt_death_deathweight)
    @Nullable
    EditText tvDeathDeathweight;
    @Bind(R.id.sv_death)
    @Nullable
    ScrollView sv_death;
    @Nullable
    @Bind(R.id.tv_death_deathThing)
    TextView mDeathCause;//死因选择

    @Bind(R.id.tv_death_comeAboutReson)
    TextView mDeathHandle;//处理方式选择

    @Bind(R.id.add_photo_bigger_view)
    AddPhotoBiggerView mphoto;//照片添加
    @Bind(R.id.ll_original_mode)
    LinearLayout llOriginalMode;//原版本
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.rv_group_photo)
    RecyclerView rvGroupPhoto;
    @Bind(R.id.rv_single_photo)
    RecyclerView rvSinglePhoto;
    @Bind(R.id.ll_all_count)
    LinearLayout ll_all_count;
    @Bind(R.id.tv_count_info)
    TextView tvCountInfo;
    @Bind(R.id.ll_warn_info_single)
    LinearLayout ll_warn_info_single;
    @Bind(R.id.ll_warn_info_group)
    LinearLayout ll_warn_info_group;
    @Bind(R.id.radio_group)
    LineWrapRadioGroup radioGroup;
    @Bind(R.id.radio_btn_yes)
    RadioButton radioBtnYes;
    @Bind(R.id.radio_btn_no)
    RadioButton radioBtnNo;
    @Bind(R.id.et_death_from_virtual_inventory_pt)
    EditText editDeathFromVirtualInventoryPt;
    @Bind(R.id.et_death_from_virtual_inventory_zxjj)
    EditText editDeathFromVirtualInventoryZxjj;
    @Bind(R.id.ll_plan)
    LinearLayout llPlan;
    @Bind(R.id.et_death_from_virtual_inventory_fyj)
    EditText editDeathFromVirtualInventoryFyj;
    @Bind(R.id.ll_yes_plan)
    LinearLayout llYesPlan;
    @Bind(R.id.ll_new_mode)
    LinearLayout llNewMode;
    @Bind(R.id.rl_pigpen)
    RelativeLayout rl_pigpen;
    @Bind(R.id.et_other_reason)
    FJEditTextCount et_other_reason;
    @Bind(R.id.rlCountInfo)
    RelativeLayout rlCountInfo;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Request code for the bottom-sheet reason picker; its result is handled in onActivityResult.
     */
    private static final int BOTTOM_CHOOSE_REASON = 35;
    /**
     * Intent请求code
     */
    private static final int BATCH_PIGPENFIELD_REQUEST_CODE = 888;
    /**
     * Head count of the batch before this death, with -1 meaning unknown. setDeathAllCountView
     * shows -1 as "0头", and virtualNumber copies the value into beforeDeathQuantity only when it
     * is not -1.
     */
    private Integer mDeathCountAll = -1;

    /**
     * These four location fields are filled from the pen-picker result or from an existing detail.
     * When the farmer has pens enabled, a null buildingId blocks submission in both model
     * builders.
     */
    protected String buildingId;//猪舍ID
    protected String buildingName;//猪舍名称
    protected String buildingFieldId;//猪圈ID
    protected String buildingFieldName;//猪圈名称


    private OnFragmentInteractionListener mListener;
    private List<BatchInfo> batchInfos;
    /**
     * Kept as a yyyy-MM-dd string because both model builders parse it back with that same
     * pattern.
     */
    private String selectDate;//死淘日期
    private FarmerInfoExData farmer;
    private ContractsModel contract;
    /**
     * Built in onCommit and read again by checkBatchFinishData and virtualNumber after the
     * presenter calls back, so it must stay set until the save finishes.
     */
    private DeathData deathModel;
    private String dealId;//处理方式
    private String mMainReason;//主原因id
    private String mSecondReason;//次原因id
    /**
     * "Y" or "N" from the confirmation dialog shown for one specific main reason; null for every
     * other reason.
     */
    private String killed;//是否处理病死猪
    private Context mContext;
    private String intentBatchId;
    /**
     * Index into deal picked in the handling-method dialog; -1 means nothing was picked on this
     * screen.
     */
    private int dealPosition = -1;
    /**
     * Death reasons from app state. It is replaced with an empty list when app state has none, so
     * filterReason and getDeathReason can loop without a null check.
     */
    private List<DataDefineData> ddd = new ArrayList<>();
    private String mSecondReasonName;
    private List<DataDefineData> deal = new ArrayList<>();
    private DeathDetailData deathDetailData;
    private DeathPlanData deathPlanData;
    /**
     * Double-submit guard. onCommit clears it, and every validation exit, dialog cancel,
     * commitError and commitsuccess sets it back to true.
     */
    private boolean clickCon = true;

    public DeathFragment()
    {

    }

    @OnClick(R.id.ll_date)
    public void setTime(View view)
    {
        // The date dialog caps the picker at the current time, so no future date can be chosen.
        View ll2 = LayoutInflater.from(mContext).inflate(R.layout.data_time, null);
        final DatePicker dp = ll2.findViewById(R.id.date_time);
        dp.setMaxDate(System.currentTimeMillis());
        dp.setCalendarViewShown(false);

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setPositiveButton("确定", (dialog, which) -> {
            int year = dp.getYear();
            int month = dp.getMonth();
            int day = dp.getDayOfMonth();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // DatePicker months are zero-based, and GregorianCalendar also takes zero-based
            // months. For example, day 5 of month index 2 formats as "-03-05".
            Date date = new GregorianCalendar(year, month, day).getTime();
            selectDate = sdf.format(date);
            tvDeathDateSelector.setText(selectDate);
        });

        final AlertDialog dialog = builder.create();
        dialog.setView(ll2);

        dialog.show();
    }

    @OnClick({R.id.rl_pigpen})
    public void onSelectPigpen()
    {
        // The pen picker needs the currently selected batch id, so it refuses to open while the
        // batch list is empty. The current date is passed along as transferDate.
        Intent intent = new Intent(getContext(), PigHomeLocationActivity.class);
        int i = spinnerPiciNumSelector.getSelectedIndex();
        if (batchInfos == null || batchInfos.size() == 0)
        {
            Toast.makeText(getNowContext(), "请选择批次号", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("batchId", batchInfos.get(i).getBatchId());
        intent.putExtra("editHint", "死淘位置");
        intent.putExtra("transferDate", selectDate);
        startActivityForResult(intent, BATCH_PIGPENFIELD_REQUEST_CODE);
    }

    @OnClick(R.id.btnEventCommit)
    public void onCommit()
    {
        // Returns at once while a submission is in flight; clickCon is cleared before the model is
        // built.
        if (!clickCon) return;
        clickCon = false;
        MobclickAgent.onEvent(mContext, "deathInfo");
        // An existing detail means edit mode, so the model is built by updating that detail
        // instead of creating a fresh DeathModel.
        if (deathDetailData != null)
        {
            deathModel = getModefyDeathModel();
        }
        else
        {
            deathModel = getDeathModel();
        }
        // A null model means a builder already showed its own error; the guard is released so the
        // user can fix the input and retry.
        if (deathModel == null)
        {
            clickCon = true;
            return;
        }
        // All virtual-inventory fields are reset first, so a "no" answer or a batch without an
        // applied plan is sent as false with zero counts.
        deathModel.getDeathCull().setDeathFromVirtualInventory(false);
        deathModel.getDeathCull().setDeathFromVirtualInventoryPt(0);
        deathModel.getDeathCull().setDeathFromVirtualInventoryZxjj(0);
        deathModel.getDeathCull().setDeathFromVirtualInventoryFyj(0);
        // The counts of already-listed pigs are read only when the batch has an applied plan and
        // "yes" is selected. Empty fields stay at 0.
        if (deathPlanData != null && deathPlanData.getHaveApplied() && radioBtnYes.isChecked())
        {
            if (!TextUtils.isEmpty(editDeathFromVirtualInventoryPt.getText()))
            {
                deathModel.getDeathCull().setDeathFromVirtualInventoryPt(Integer.valueOf(editDeathFromVirtualInventoryPt.getText().toString()));
            }
            if (!TextUtils.isEmpty(editDeathFromVirtualInventoryZxjj.getText()))
            {
                deathModel.getDeathCull().setDeathFromVirtualInventoryZxjj(Integer.valueOf(editDeathFromVirtualInventoryZxjj.getText().toString()));
            }
            if (!TextUtils.isEmpty(editDeathFromVirtualInventoryFyj.getText()))
            {
                deathModel.getDeathCull().setDeathFromVirtualInventoryFyj(Integer.valueOf(editDeathFromVirtualInventoryFyj.getText().toString()));
            }
            //上架数量为0
            if ((deathModel.getDeathCull().getDeathFromVirtualInventoryPt() + deathModel.getDeathCull().getDeathFromVirtualInventoryZxjj() + deathModel.getDeathCull().getDeathFromVirtualInventoryFyj()) == 0)
            {
                showMsg("请填写其中已上市猪数量.");
                clickCon = true;
                return;
            }
            // Each category is capped by the plan's available count. In edit mode these caps were
            // already raised by the record's own earlier counts in setPlanData.
            if (deathModel.getDeathCull().getDeathFromVirtualInventoryPt() > deathPlanData.getVirtualInventoryPt()
                    || deathModel.getDeathCull().getDeathFromVirtualInventoryFyj() > deathPlanData.getVirtualInventoryFyj()
                    || deathModel.getDeathCull().getDeathFromVirtualInventoryZxjj() > deathPlanData.getVirtualInventoryZxjj()
            )
            {
                showMsg("死亡数量不能大于可销售数量.");
                clickCon = true;
                return;
            }
            // The three counts together cannot exceed the total death quantity. For example,
            // quantity 5 with counts 3, 2 and 1 sums to 6 and is rejected.
            if ((deathModel.getDeathCull().getDeathFromVirtualInventoryPt() + deathModel.getDeathCull().getDeathFromVirtualInventoryZxjj() + deathModel.getDeathCull().getDeathFromVirtualInventoryFyj()) > (deathModel.getDeathCull().getQuantity()))
            {
                showMsg("上市猪数量不能大于总死亡数量.");
                clickCon = true;
                return;
            }
            //有申请，并且选择了是
            deathModel.getDeathCull().setDeathFromVirtualInventory(true);
        }
        // The next step asks the presenter whether the batch can take this quantity; the answer
        // comes back through checkBatchFinishData.
        BatchRequest batchRequest = new BatchRequest();
        batchRequest.setBatchId(deathModel.getDeathCull().getBatchId());
        batchRequest.setQuantity(deathModel.getDeathCull().getQuantity());
        getPresenter().checkBatchFinish(batchRequest);

    }

    @Override
    public void commitsuccess()
    {
        // On a successful save the guard is released, the inputs and photos are cleared, the
        // listener gets a null Uri, and the host activity finishes with RESULT_OK.
        clickCon = true;
        showMsg("保存死淘数据成功");

        tv_death_deathNumber.setText("");
        tvDeathDeathweight.setText("");
        editDeathFromVirtualInventoryPt.setText("");
        editDeathFromVirtualInventoryZxjj.setText("");
        editDeathFromVirtualInventoryFyj.setText("");
        mphoto.setPhotoData(new ArrayList<>());

        if (mListener != null)
        {
            mListener.onFragmentInteraction(null);
        }

        if (getActivity() != null)
        {
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void commitError(String msg)
    {
        // An empty message releases the guard without showing a toast.
        if (!TextUtils.isEmpty(msg))
        {
            showMsg(msg);
        }
        clickCon = true;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        Activity targetActivity = getActivity();
        if (targetActivity instanceof AppCompatActivity)
        {
            AppCompatActivity activity = (AppCompatActivity) targetActivity;
            // The title uses the contract's batch code when a contract was passed in, and a
            // generic detail title otherwise.
            if (contract != null)
                toolbar.setTitle(String.format("%1$s的死淘", contract.getContractBatchCode()));
            else
            {
                toolbar.setTitleTextColor(Color.WHITE);
                toolbar.setTitle("死淘详情");
            }
            toolbar.setTitleTextColor(Color.WHITE);
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The pen-location row is shown only for farmers with pens enabled, and the model builders
        // then require a location.
        if (farmer.isEnablePigpen())
        {

            rl_pigpen.setVisibility(View.VISIBLE);
        }

        sv_death.setFocusable(true);
        sv_death.smoothScrollTo(0, 10);
        // An existing detail that has a report id locks the quantity and weight fields and asks
        // the presenter for the report, which arrives in setEditDeathData.
        if (deathDetailData != null && !TextUtils.isEmpty(deathDetailData.getReportId()))
        {
            tvDeathDeathweight.setEnabled(false);
            tv_death_deathNumber.setEnabled(false);
            getPresenter().loadEditDeathData(deathDetailData.getUid());
        }
    }

    /**
     * Packs everything into the arguments Bundle, so onCreate reads the values back when the
     * fragment is created.
     */
    public static DeathFragment newInstance(ArrayList<BatchInfo> param1,
                                            String param2,
                                            FarmerInfoExData farmer,
                                            ContractsModel contract,
                                            DeathDetailData detailsData, String fromIndexBatchId)
    {
        DeathFragment fragment = new DeathFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putParcelable(ARG_PARAM3, farmer);
        args.putParcelable(ARG_PARAM4, contract);
        args.putParcelable(ARG_PARAM5, detailsData);
        args.putString(ARG_PARAM6, fromIndexBatchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The arguments are read before super.onCreate. In edit mode they also seed the
        // before-death count and both reason ids from the existing detail.
        if (getArguments() != null)
        {
            batchInfos = getArguments().getParcelableArrayList(ARG_PARAM1);
            selectDate = getArguments().getString(ARG_PARAM2);
            farmer = getArguments().getParcelable(ARG_PARAM3);
            contract = getArguments().getParcelable(ARG_PARAM4);
            deathDetailData = getArguments().getParcelable(ARG_PARAM5);
            if (deathDetailData != null)
            {
                mDeathCountAll = deathDetailData.getBeforeDeathQuantity();
                mMainReason = deathDetailData.getReasonId();
                mSecondReason = deathDetailData.getReasonSecId();
            }
            intentBatchId = getArguments().getString(ARG_PARAM6);
        }
        // Ensures batchInfos is never null after creation; the spinner and the pigpen check only
        // test for emptiness.
        if (batchInfos == null)
        {
            batchInfos = new ArrayList<>();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DeathPresenter initPresenter()
    {
        return new DeathPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_death, container, false);
    }

    public void onButtonPressed(Uri uri)
    {
        if (mListener != null)
        {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mContext = context;
        // The host must implement OnFragmentInteractionListener; any other context makes attaching
        // fail with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener)
        {
            mListener = (OnFragmentInteractionListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Both fields are cleared on detach, so getNowContext returns null after that point.
        mContext = null;
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ddd = IAppState.Factory.build().getDeathNewReason();
        deal = IAppState.Factory.build().getDeathHandleMethod();
        // Picks the batch used for the first plan request. The first entry of a non-empty batch
        // list wins, then the existing detail's batch, then the id passed as ARG_PARAM6.
        if (deathDetailData != null)
        {
            intentBatchId = deathDetailData.getBatchId();
        }
        if (batchInfos != null && batchInfos.size() > 0)
        {
            intentBatchId = batchInfos.get(0).getBatchId();
        }
        if (ddd == null)
        {
            ddd = new ArrayList<>();
        }
        if (deal == null)
        {
            deal = new ArrayList<>();
        }
        Tools.setPricePoint(tvDeathDeathweight);
        // Choosing "no" hides the per-category count inputs. onCommit then ignores those inputs
        // because it checks radioBtnYes.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == radioBtnNo.getId())
                llYesPlan.setVisibility(View.GONE);
            else
                llYesPlan.setVisibility(View.VISIBLE);
        });
        mDeathCause.setOnClickListener(v -> showBottomReasonChooseDialog());
        // The dialog lists the handling-method names in the same order as deal, so the chosen
        // index maps straight back to its uid when the model is built.
        mDeathHandle.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getNowContext());
            String[] res = new String[deal.size()];
            for (int i = 0; i < deal.size(); i++)
            {
                res[i] = deal.get(i).getDdName();
            }
            builder.setItems(res, (dialog, which) -> {
                dealPosition = which;
                mDeathHandle.setText(deal.get(which).getDdName());
            });
            builder.create().show();
        });

        // Tapping add opens the Matisse picker (request 100). Tapping a photo opens the gallery
        // with a copy of the current list (request 101), and the gallery's result replaces the
        // list.
        mphoto.setCallback(new AddPhotoBiggerView.Callback()
        {
            @Override
            public void onAddClick(int pos)
            {
                DeathFragment.this.startAction();
            }

            @Override
            public void onItemClick(int pos)
            {
                Intent intent = new Intent();
                intent.setClass(getNowContext(), PhotoGalleryActivity.class);
                ArrayList<String> data = new ArrayList<>();
                data.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data", data);
                intent.putExtra("pos", pos);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onRemoveClick(int pos)
            {

            }
        });
        // The plan request for the initial batch. Its result in setPlanData decides whether the
        // listed-pig section appears.
        BatchRequest batchRequest = new BatchRequest();
        batchRequest.setBatchId(intentBatchId);
        getPresenter().loadPlanData(batchRequest);
        // Only new entries ask whether the reason list is limited to one reason; the answer
        // arrives in filterReason.
        if (farmer != null)
        {
            if (deathDetailData == null)
                getPresenter().boolShowOnlyOneReason(farmer.getUid());
        }
        // Edit mode fills every field from the existing detail; new mode sets the date and loads
        // or attaches the batch list.
        if (deathDetailData != null)
        {
            editDeathData(deathDetailData);
        }
        else
        {
            initData();
        }

        // Changing the batch updates the before-death count and reloads plan data. When the batch
        // has no count, it falls back to -1 only in new mode, so edit mode keeps the value seeded
        // from the detail.
        spinnerPiciNumSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (batchInfos != null)
                {
                    BatchRequest batchRequest = new BatchRequest();
                    batchRequest.setBatchId(batchInfos.get(position).getBatchId());
                    if (batchInfos.get(position).getBeforeDeathQuantity() != null)
                    {
                        mDeathCountAll = batchInfos.get(position).getBeforeDeathQuantity();
                        setDeathAllCountView(mDeathCountAll);
                    }
                    else if (deathDetailData == null)
                    {
                        mDeathCountAll = -1;
                        setDeathAllCountView(mDeathCountAll);
                    }
                    getPresenter().loadPlanData(batchRequest);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        setDeathAllCountView(mDeathCountAll);
        ButterKnife.bind(this, view);

        return view;
    }

    private void setDeathAllCountView(Integer deathAll)
    {
        // Both null and the -1 sentinel display as zero. For example, 12 displays as "12头".
        if (deathAll != null && deathAll != -1)
        {
            tv_all_death_count.setText(String.format("%d头", deathAll));
        }
        else
        {
            tv_all_death_count.setText("0头");
        }
    }

    private void startAction()
    {
        // Only the remaining free slots can be picked. For example, if the view allows 9 photos
        // and 4 are present, Matisse allows 5 more.
        int canSelectCount = this.mphoto.getMaxCount();
        int hasSelectCount = mphoto.getPhotoData() != null ? mphoto.getPhotoData().size() : 0;

        Matisse.from(DeathFragment.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .countable(true)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .captureStrategy(new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                .maxSelectable(canSelectCount - hasSelectCount)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .forResult(100);
    }

    private void showBottomReasonChooseDialog()
    {
        Intent intent = new Intent(mContext, BottomSheetReaonChooseActivity2.class);
        // The current main and secondary reason ids are passed so the picker can show them as
        // already selected.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("firstReasonId", mMainReason);
        intent.putExtra("secondReasonId", mSecondReason);
        startActivityForResult(intent, BOTTOM_CHOOSE_REASON);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed sub-screens change nothing; only RESULT_OK results are handled.
        if (resultCode == Activity.RESULT_OK)
        {

            if (requestCode == 100)
            {
                // Picked paths are appended, so earlier photos stay in place.
                List<String> result = Matisse.obtainPathResult(data);
                if (result != null && result.size() > 0)
                {
                    mphoto.addPhotoData(result);
                }
            }
            if (requestCode == 101)
            {
                // The gallery returns the whole list after the user's changes, and it replaces the
                // current photos.
                ArrayList<String> result = data.getStringArrayListExtra("result");
                mphoto.setPhotoData(result);
            }

            if (requestCode == BATCH_PIGPENFIELD_REQUEST_CODE)
            {
                buildingId = data.getStringExtra("buildingId");
                buildingName = data.getStringExtra("buildingName");
                buildingFieldId = data.getStringExtra("buildingFieldId");
                buildingFieldName = data.getStringExtra("buildingFieldName");
                // The row shows "building-field", for example "A-3" for building A and field 3.
                tv_death_pigpen.setText(buildingName + "-" + buildingFieldName);

            }

            if (requestCode == BOTTOM_CHOOSE_REASON)
            {
                // A reason result without a data object leaves the current selection untouched.
                DataDefineData customDataDefineData = data.getParcelableExtra(Constants.INTENT_EXTRA_DATA);
                if (customDataDefineData == null)
                {
                    return;
                }
                mMainReason = customDataDefineData.getUid();

                mDeathCause.setText(customDataDefineData.getDdName());
                // The secondary reason is cleared first, so picking a main reason without a child
                // drops any earlier child id.
                mSecondReason = "";
                String mainReasonId = customDataDefineData.getUid();
                if (customDataDefineData.getSelectedChildReason() != null)
                {
                    mDeathCause.setText(customDataDefineData.getDdName() + "-" + customDataDefineData.getSelectedChildReason().getDdName());
                    mSecondReason = customDataDefineData.getSelectedChildReason().getUid();
                }
                // The remark box is emptied each time a reason is picked, whether or not it stays
                // visible.
                if (CODE_QT.equals(mainReasonId))
                {
                    et_other_reason.setVisibility(View.VISIBLE);
                    et_other_reason.setText("");
                }
                else
                {
                    et_other_reason.setVisibility(View.GONE);
                    et_other_reason.setText("");
                }
                // For this one main reason a confirmation dialog sets killed to "Y" or "N". Until
                // a button is pressed, killed keeps its earlier value.
                if ("26c418ab-b338-11e9-8c92-44a8421c2cd6".equals(mMainReason))
                {
                    MyDialog dialog = new MyDialog(getContext());
                    dialog.setBtnClickInterface(new MyDialog.BtnClickInterface()
                    {
                        @Override
                        public void onBtnOkClick()
                        {
                            killed = "Y";
                        }

                        @Override
                        public void onBtnCancelClick()
                        {
                            killed = "N";
                        }
                    });
                    dialog.show();
                }
                else
                {
                    killed = null;
                }
            }

        }
    }

    @Override
    public void setData(FarmerEventsInfo data)
    {
        // Moves the batch matching intentBatchId to the front before attaching, so the spinner's
        // first entry is that batch, and shows its before-death count when it has one.
        if (data != null && data.getBatchInfos() != null)
        {
            batchInfos = data.getBatchInfos();

            if (!TextUtils.isEmpty(intentBatchId))
            {//把传入的批次放到第一个
                for (int i = 0; i < batchInfos.size(); i++)
                {
                    if (intentBatchId.equals(batchInfos.get(i).getBatchId()))
                    {
                        BatchInfo batchInfo = batchInfos.get(i);
                        batchInfos.remove(i);
                        batchInfos.add(0, batchInfo);
                        if (batchInfo.getBeforeDeathQuantity() != null)
                        {
                            mDeathCountAll = batchInfo.getBeforeDeathQuantity();
                            setDeathAllCountView(mDeathCountAll);
                        }
                    }
                }
            }

            spinnerPiciNumSelector.attachDataSource(batchInfos);
        }
    }

    /**
     * Returns null after onDetach, so callers that reach it late get a null context.
     */
    private Context getNowContext()
    {
        return mContext;
    }

    /**
     * Treats a missing count as zero, so the sums in setPlanData never unbox null.
     */
    private int orZero(Integer value)
    {
        return value == null ? 0 : value;
    }

    private void editDeathData(DeathDetailData detailsData)
    {
        // Edit mode offers only the record's own batch: a one-entry list holding just its id and
        // code.
        batchInfos = new ArrayList<>();
        BatchInfo model = new BatchInfo();
        model.setBatchId(detailsData.getBatchId());
        model.setBatchCode(detailsData.getBatchCode());
        batchInfos.add(model);
        buildingId = detailsData.getBuildingId();
        buildingName = detailsData.getBuildingName();
        buildingFieldId = detailsData.getBuildingFieldId();
        buildingFieldName = detailsData.getBuildingFieldName();
        tv_death_pigpen.setText(buildingName + "-" + buildingFieldName);
        spinnerPiciNumSelector.attachDataSource(batchInfos);
        // Uses the record's date, or today when it has none. selectDate is then copied from the
        // view so both stay the same.
        if (detailsData.getOccurrenced() != null)
        {
            String date = Tools.getDateString(detailsData.getOccurrenced());
            tvDeathDateSelector.setText(date);
        }
        else
        {
            tvDeathDateSelector.setText(Tools.getDateString(new Date()));
        }
        selectDate = tvDeathDateSelector.getText().toString();
        tv_death_deathNumber.setText(detailsData.getQuantity() == null ? "" : detailsData.getQuantity().toString());
        // A missing weight shows as 0 after Tools.cutNouseZero; a missing quantity shows as an
        // empty field.
        tvDeathDeathweight.setText(
                Tools.cutNouseZero(detailsData.getWeight() == null ? 0 : detailsData.getWeight().doubleValue()));
        if (detailsData.getDeathFromVirtualInventory() != null && detailsData.getDeathFromVirtualInventory())
        {
            radioBtnYes.setChecked(true);
        }
        else
        {
            radioBtnNo.setChecked(true);
        }
        // Zero and null counts are shown as empty fields, so the hint with the available count
        // stays visible.
        editDeathFromVirtualInventoryFyj.setText(detailsData.getDeathFromVirtualInventoryFyj() == null || detailsData.getDeathFromVirtualInventoryFyj() == 0 ? "" : detailsData.getDeathFromVirtualInventoryFyj().toString());
        editDeathFromVirtualInventoryZxjj.setText(detailsData.getDeathFromVirtualInventoryZxjj() == null || detailsData.getDeathFromVirtualInventoryZxjj() == 0 ? "" : detailsData.getDeathFromVirtualInventoryZxjj().toString());
        editDeathFromVirtualInventoryPt.setText(detailsData.getDeathFromVirtualInventoryPt() == null || detailsData.getDeathFromVirtualInventoryPt() == 0 ? "" : detailsData.getDeathFromVirtualInventoryPt().toString());
        mMainReason = detailsData.getReasonId() == null ? "" : detailsData.getReasonId();
        // The saved handling method is kept in dealId. dealPosition stays -1, so
        // getModefyDeathModel keeps the saved method unless the user picks a new one.
        dealId = detailsData.getDeathHandleMethod() != null ? detailsData.getDeathHandleMethod() : "";
        mDeathHandle.setText(detailsData.getHandleMethodName() == null ? "请选择死淘处理方式" : detailsData.getHandleMethodName());
        String res = detailsData.getReasonName();
        mDeathCause.setText(res);
        // The secondary name is appended only when onCreate seeded a secondary id from the same
        // detail and the detail also has a secondary name.
        if (!TextUtils.isEmpty(mSecondReason))
        {
            String secondReason = detailsData.getReasonSecName();
            if (!TextUtils.isEmpty(secondReason))
            {

                mDeathCause.setText(res + "-" + secondReason);
            }
        }
        killed = detailsData.getKilled();
        if (detailsData.getFiles() != null)
        {
            mphoto.addPhotoData(detailsData.getFiles());
        }
        // The remark box is shown only when the saved main reason is the "other" id and a remark
        // exists.
        if (!TextUtils.isEmpty(detailsData.getReasonOther()) && CODE_QT.equals(mMainReason))
        {
            et_other_reason.setVisibility(View.VISIBLE);
            et_other_reason.setText(detailsData.getReasonOther());
        }
    }

    /**
     * Linear search of the loaded reasons by uid; returns null when none matches. mainReason must
     * be non-null because equals is called on it.
     */
    public String getDeathReason(String mainReason)
    {
        for (DataDefineData dataDefineData : ddd)
        {
            if (mainReason.equals(dataDefineData.getUid()))
            {
                return dataDefineData.getDdName();
            }
        }
        return null;
    }


    private void initData()
    {

        // A preset date from the arguments locks the date view and removes its drawables;
        // otherwise today's date is used.
        if (selectDate != null)
        {
            tvDeathDateSelector.setEnabled(false);
            tvDeathDateSelector.setCompoundDrawables(null, null, null, null);
        }
        else
            selectDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tvDeathDateSelector.setText(selectDate);
        // When no batch list was passed, it asks the presenter for batches using the farm,
        // contract and selected date. A date that fails to parse leaves the event date unset.
        if (batchInfos == null || batchInfos.size() == 0)
        {
            BatchRequest batchRequest = new BatchRequest();
            batchRequest.setFarmId(farmer.getUid());
            batchRequest.setContractId(contract.getUid());
            // 把选择的日期传给后台
            try
            {
                Date selectDate2 = new SimpleDateFormat("yyyy-MM-dd").parse(selectDate);
                batchRequest.setEventDate(selectDate2);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            getPresenter().loadFeedData(batchRequest);
        }
        else
        {
            spinnerPiciNumSelector.attachDataSource(batchInfos);
        }
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the ButterKnife view bindings when the view is destroyed.
        ButterKnife.unbind(this);
    }


    /**
     * Edit-mode builder. It writes the form values into deathDetailData itself and wraps it with
     * the photo list. It returns null after showing an error at the first invalid field, and any
     * field set before that point stays changed on the detail.
     */
    public DeathData getModefyDeathModel()
    {
        DeathData data = new DeathData();

        // If the date text fails to parse, the current time is used instead.
        Date selectDate2 = new Date();
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            selectDate2 = sdf.parse(tvDeathDateSelector.getText().toString());
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        deathDetailData.setOccurrenced(selectDate2);

        if (farmer.isEnablePigpen())
        {

            if (buildingId == null)
            {
                showMsg("请选择死淘位置.");
                return null;
            }
            deathDetailData.setBuildingId(buildingId);
            deathDetailData.setBuildingName(buildingName);
            deathDetailData.setBuildingFieldId(buildingFieldId);
            deathDetailData.setBuildingFieldName(buildingFieldName);
        }

        String num = tv_death_deathNumber.getText().toString();
        // An empty or zero quantity is rejected and marked on the field itself.
        if ("".equals(num) || Integer.parseInt(num) == 0)
        {
            tv_death_deathNumber.setError("请填写死淘数量");
            return null;
        }

        int count = Integer.parseInt(num);
        deathDetailData.setQuantity(count);
        String weight = tvDeathDeathweight.getText().toString();

        if (TextUtils.isEmpty(weight))
        {
            tvDeathDeathweight.setError("请填写死淘重量");
            return null;
        }

        BigDecimal big = new BigDecimal(weight);
        if (big.equals(BigDecimal.ZERO))
        {
            tvDeathDeathweight.setError("请填写死淘重量");
            return null;
        }
        // Average weight per head must be 200 kg or less. For example, 450 kg over 2 head is 225
        // and is rejected, while 380 over 2 is 190 and passes.
        if (big.floatValue() / count > 200)
        {
            Toast.makeText(getNowContext(), "均重不能超过200kg", Toast.LENGTH_SHORT).show();
            return null;
        }
        deathDetailData.setWeight(big);
        // Both a reason id and a shown reason label are required.
        if (TextUtils.isEmpty(mMainReason) || TextUtils.isEmpty(mDeathCause.getText().toString()))
        {
            Toast.makeText(getNowContext(), "请选择死淘原因", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (!TextUtils.isEmpty(mMainReason))
        {
            deathDetailData.setReasonId(mMainReason);
        }

        if (!TextUtils.isEmpty(mSecondReason))
        {
            deathDetailData.setReasonSecId(mSecondReason);
        }
        // The "other" reason needs a remark that is not blank after trimming, but the untrimmed
        // text is stored. Any other reason clears a stored remark to null.
        if (CODE_QT.equals(mMainReason))
        {
            if (TextUtils.isEmpty(et_other_reason.getText().toString().trim()))
            {
                ToastUtils.showShort("请输入备注信息");
                return null;
            }
            deathDetailData.setReasonOther(et_other_reason.getText().toString());
        }
        else
        {
            deathDetailData.setReasonOther(null);
        }
        deathDetailData.setKilled(killed);
        // A new uuid is set each time the model is built, so each submit attempt carries a fresh
        // one.
        deathDetailData.setUuid(UUID.randomUUID().toString());
        // With no new pick, the detail must already hold a handling method; otherwise the new
        // pick's uid replaces it.
        if (dealPosition == -1)
        {
            if (deathDetailData.getDeathHandleMethod() == null)
            {
                Toast.makeText(getNowContext(), "请选择死淘处理方式", Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        else
        {
            dealId = deal.get(dealPosition).getUid();
            deathDetailData.setDeathHandleMethod(dealId);
        }
        // Photos are read from the grid adapter's data; at least one is required.
        List<String> imgs = ((AddPhotoBiggerView.GridAdapter) mphoto.getAdapter()).getData();
        if (imgs == null || imgs.size() == 0)
        {
            Toast.makeText(getNowContext(), "请至少上传一张图片", Toast.LENGTH_SHORT).show();
            return null;
        }
        data.setFileUri(imgs);
        data.setDeathCull(deathDetailData);
        return data;
    }

    /**
     * New-entry builder. It fills a fresh DeathModel from the selected batch and form fields,
     * returning null with a message at the first missing or invalid value.
     */
    public DeathData getDeathModel()
    {

        LoginInfo info = IAppState.Factory.build().getLoginInfo();
        DeathModel deathmodel = new DeathModel();

        // The herd total is sent as 0, and the filling user comes from the stored login info.
        deathmodel.setTotalHerds(0);
        deathmodel.setFillUserId(info.getUid());
        if (farmer == null)
        {
            Toast.makeText(getNowContext(), "没有批次基本数据", Toast.LENGTH_SHORT).show();
            return null;
        }
        deathmodel.setFarmerId(farmer.getUid());

        int i = spinnerPiciNumSelector.getSelectedIndex();
        if (batchInfos == null || batchInfos.size() == 0)
        {
            Toast.makeText(getNowContext(), "请选择批次号", Toast.LENGTH_SHORT).show();
            return null;
        }

        String batchId = batchInfos.get(i).getBatchId();
        String batchCode = batchInfos.get(i).getBatchCode();
        deathmodel.setBatchId(batchId);
        deathmodel.setBatchCode(batchCode);

        Date selectDate2 = new Date();
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // An empty date stops the build. A date that fails to parse falls back to the current
            // time.
            if (TextUtils.isEmpty(selectDate))
            {
                Toast.makeText(getNowContext(), "请选择死淘日期", Toast.LENGTH_SHORT).show();
                return null;
            }
            selectDate2 = sdf.parse(selectDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        deathmodel.setOccurrenced(selectDate2);
        if (farmer.isEnablePigpen())
        {

            if (buildingId == null)
            {
                showMsg("请选择死淘位置.");
                return null;
            }
            deathmodel.setBuildingId(buildingId);
            deathmodel.setBuildingName(buildingName);
            deathmodel.setBuildingFieldId(buildingFieldId);
            deathmodel.setBuildingFieldName(buildingFieldName);
        }

        String num = tv_death_deathNumber.getText().toString();
        if ("".equals(num) || Integer.parseInt(num) == 0)
        {
            tv_death_deathNumber.setError("请填写死淘数量");
            return null;
        }

        int count = Integer.parseInt(num);
        deathmodel.setQuantity(count);
        String weight = tvDeathDeathweight.getText().toString();

        if (TextUtils.isEmpty(weight))
        {
            tvDeathDeathweight.setError("请填写死淘重量");
            return null;
        }

        BigDecimal big = new BigDecimal(weight);
        float totalWeight = big.floatValue();
        if (big.equals(BigDecimal.ZERO))
        {
            tvDeathDeathweight.setError("请填写死淘重量");
            return null;
        }
        // Same 200 kg average cap as edit mode. For example, 610 kg over 3 head is about 203.3 and
        // is rejected.
        if (totalWeight / count > 200)
        {
            Toast.makeText(getNowContext(), "均重不能超过200kg", Toast.LENGTH_SHORT).show();
            return null;
        }
        deathmodel.setWeight(big);

        if (TextUtils.isEmpty(mMainReason))
        {
            Toast.makeText(getNowContext(), "请选择死淘原因", Toast.LENGTH_SHORT).show();
            return null;
        }

        if (!TextUtils.isEmpty(mMainReason))
        {
            deathmodel.setReasonId(mMainReason);
        }

        if (!TextUtils.isEmpty(mSecondReason))
        {
            deathmodel.setReasonSecId(mSecondReason);
        }
        // A remark is required only for the "other" reason, and no remark is set for any other
        // reason.
        if (CODE_QT.equals(mMainReason))
        {
            if (TextUtils.isEmpty(et_other_reason.getText().toString().trim()))
            {
                ToastUtils.showShort("请输入备注信息");
                return null;
            }
            deathmodel.setReasonOther(et_other_reason.getText().toString());
        }
        deathmodel.setKilled(killed);

        // Unlike edit mode, a new entry has no saved method to fall back on, so the handling
        // method must be picked here.
        if (dealPosition == -1)
        {
            Toast.makeText(getNowContext(), "请选择死淘处理方式", Toast.LENGTH_SHORT).show();
            return null;
        }

        dealId = deal.get(dealPosition).getUid();
        deathmodel.setDeathHandleMethod(dealId);
        deathmodel.setUuid(UUID.randomUUID().toString());

        DeathData model = new DeathData();
        model.setDeathCull(deathmodel);

        List<String> imgs = ((AddPhotoBiggerView.GridAdapter) mphoto.getAdapter()).getData();
        if (imgs == null || imgs.size() == 0)
        {
            Toast.makeText(getNowContext(), "请至少上传一张图片", Toast.LENGTH_SHORT).show();
            return null;
        }
        model.setFileUri(imgs);
        return model;
    }

    @Override
    public void virtualNumber(String data)
    {
        // "true" means the count needs confirmation. A dialog saves on submit and releases the
        // guard on cancel; any other value saves at once.
        if ("true".equals(data))
        {
            final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getNowContext());
            View view = LayoutInflater.from(getNowContext()).inflate(R.layout.dialog, null);
            builder.setView(view);
            final android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();
            dialog.setOnCancelListener(d -> clickCon = true);
            Button btn_sumbit = view.findViewById(R.id.btn_submit);
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_sumbit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                    // The before-death count goes into the model only when known, so the -1
                    // sentinel is never sent.
                    if (mDeathCountAll != null && mDeathCountAll != -1)
                        deathModel.getDeathCull().setBeforeDeathQuantity(mDeathCountAll);
                    getPresenter().saveDeathModel(deathModel);
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    clickCon = true;
                    dialog.dismiss();
                }
            });
        }
        else
        {
            if (mDeathCountAll != null && mDeathCountAll != -1)
                deathModel.getDeathCull().setBeforeDeathQuantity(mDeathCountAll);
            getPresenter().saveDeathModel(deathModel);
        }
    }

    @Override
    public void checkBatchFinishData(String data)
    {
        // An empty answer means no objection, and the count validation goes ahead at once.
        if (TextUtils.isEmpty(data))
        {
            VirtualNumberData request = new VirtualNumberData();
            request.setBatchId(deathModel.getDeathCull().getBatchId());
            request.setNumber(deathModel.getDeathCull().getQuantity());
            request.setDeathCullsId(deathModel.getDeathCull().getUid1());
            getPresenter().virtualNumberValidate(request);
        }
        else
        {
            // A message containing this phrase stops the submission with a centred toast. Any
            // other message becomes a confirm dialog, whose submit button goes on to the
            // validation.
            if (data.contains("剩余药品或疫苗未处理"))
            {
                AppUtils.centerToast(data);
                clickCon = true;
            }
            else
            {
                final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getNowContext());
                View view = LayoutInflater.from(getNowContext()).inflate(R.layout.dialog, null);
                builder.setView(view);
                final android.support.v7.app.AlertDialog dialog = builder.create();
                dialog.show();
                dialog.setOnCancelListener(d -> clickCon = true);
                Button btn_sumbit = view.findViewById(R.id.btn_submit);
                TextView tv_msg = view.findViewById(R.id.tv_msg);
                tv_msg.setText(data);
                Button btn_cancel = view.findViewById(R.id.btn_cancel);
                btn_sumbit.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                        VirtualNumberData request = new VirtualNumberData();
                        request.setBatchId(deathModel.getDeathCull().getBatchId());
                        request.setNumber(deathModel.getDeathCull().getQuantity());
                        request.setDeathCullsId(deathModel.getDeathCull().getUid1());
                        getPresenter().virtualNumberValidate(request);
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        clickCon = true;
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void setPlanData(DeathPlanData data)
    {
        // The plan result is stored and later used as the cap in onCommit. In edit mode the
        // record's own earlier counts are added back, so the caps include them. For example, 3
        // available plus 2 already recorded gives 5.
        this.deathPlanData = data;
        if (data.getHaveApplied())
        {
            if (deathDetailData != null)
            {
                deathPlanData.setVirtualInventoryFyj(orZero(deathPlanData.getVirtualInventoryFyj()) + orZero(deathDetailData.getDeathFromVirtualInventoryFyj()));
                deathPlanData.setVirtualInventoryPt(orZero(deathPlanData.getVirtualInventoryPt()) + orZero(deathDetailData.getDeathFromVirtualInventoryPt()));
                deathPlanData.setVirtualInventoryZxjj(orZero(deathPlanData.getVirtualInventoryZxjj()) + orZero(deathDetailData.getDeathFromVirtualInventoryZxjj()));
            }
            llPlan.setVisibility(View.VISIBLE);
            // Each hint shows the available count for its category. data is the same object as
            // deathPlanData, so the adjusted numbers appear.
            editDeathFromVirtualInventoryPt.setHint(data.getVirtualInventoryPt() + "头正在聚宝猪销售");
            editDeathFromVirtualInventoryZxjj.setHint(data.getVirtualInventoryZxjj() + "头正在聚宝猪销售");
            editDeathFromVirtualInventoryFyj.setHint(data.getVirtualInventoryFyj() + "头正在聚宝猪销售");
        }
        else
        {
            llPlan.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEditDeathData(DeathCullReportInfoModel data)
    {
        // Switches to the report layout and shows two 3-column image grids, one for group photos
        // and one for single-pig photos.
        llNewMode.setVisibility(View.VISIBLE);
        llOriginalMode.setVisibility(View.GONE);
        tvCode.setText(data.getDeathCode());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvGroupPhoto.setLayoutManager(manager);
        ItemImageAdapter allDeathPigsImgAdapter = new ItemImageAdapter(data.getHzFiles());
        boolean groupWarn = false;
        // A group warning is shown when any group image has a non-empty AI description.
        for (int i = 0; i < data.getHzFiles().size(); i++)
        {
            if (!TextUtils.isEmpty(data.getHzFiles().get(i).getAiDesc()))
                groupWarn = true;
        }
        rvGroupPhoto.setAdapter(allDeathPigsImgAdapter);

        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 3);
        rvSinglePhoto.setLayoutManager(manager1);
        ItemImageAdapter singleDeathPigsImgAdapter = new ItemImageAdapter(data.getGtzFiles());
        boolean singleWarn = false;
        for (int i = 0; i < data.getGtzFiles().size(); i++)
        {
            if (!TextUtils.isEmpty(data.getGtzFiles().get(i).getAiDesc()))
                singleWarn = true;
        }
        // Tapping an image opens the full-screen scanner at that position, over the same adapter's
        // image list.
        singleDeathPigsImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                PhotoScannerActivity.startPhotoViewActivity2(getActivity(), (ArrayList<DeathDetailData.ImageWithAiDesc>) singleDeathPigsImgAdapter.getData(), false, position);
            }
        });
        allDeathPigsImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                PhotoScannerActivity.startPhotoViewActivity2(getActivity(), (ArrayList<DeathDetailData.ImageWithAiDesc>) allDeathPigsImgAdapter.getData(), false, position);

            }
        });
        rvSinglePhoto.setAdapter(singleDeathPigsImgAdapter);
        // The merged-batch summary appears only when both the batch count and the merged head
        // count are non-zero.
        if (data.getBatchQuantity() != 0 && data.getMergeQuantity() != 0)
        {
            rlCountInfo.setVisibility(View.VISIBLE);
            tvCountInfo.setText(String.format("包含%d个批次,共计%d头死亡猪只", data.getBatchQuantity(), data.getMergeQuantity()));
        }
        // 显示告警
        if (singleWarn)
            ll_warn_info_single.setVisibility(View.VISIBLE);
        else ll_warn_info_single.setVisibility(View.GONE);
        if (groupWarn)
            ll_warn_info_group.setVisibility(View.VISIBLE);
        else ll_warn_info_group.setVisibility(View.GONE);

    }

    private boolean filterReason;

    @Override
    public void setData(DeathModel data)
    {

    }

    @Override
    public void filterReason(boolean bool)
    {
        // When told to offer only one reason, it preselects the REASON_ID_KILL entry and its first
        // filtered child. If that entry has no children, only the main id is set and the shown
        // label is left unchanged.
        filterReason = bool;
        if (filterReason)
        {
            for (int i = 0; i < ddd.size(); i++)
            {
                if (REASON_ID_KILL.equals(ddd.get(i).getUid()))
                {
                    mMainReason = ddd.get(i).getUid();
                    if (!CollectionUtils.isEmpty(ddd.get(i).getFilterChild()))
                    {
                        mSecondReason = ddd.get(i).getFilterChild().get(0).getUid();
                        mDeathCause.setText(ddd.get(i).getDdName() + "-" + ddd.get(i).getFilterChild().get(0).getDdName());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Callback the host activity must implement. commitsuccess calls it with a null Uri after a
     * save.
     */
    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(Uri uri);
    }
}
