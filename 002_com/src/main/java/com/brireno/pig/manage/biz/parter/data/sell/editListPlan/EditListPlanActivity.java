/*
 * Builds and submits a market-listing plan for one pig batch by filling a single SaveLaunchplanDto
 * (submitDto) from spinners, radio groups, pig-pen row fragments, photos and uploaded attachments.
 * The presenter loads data asynchronously and answers through the view callbacks: setSellType
 * builds the crop-type radio buttons, setSpinnerData fills the batch spinner, and setData fills
 * batch figures and picks a default crop type by age. The sale-reason and channel spinner
 * listeners rewrite the shared DTO and can shrink the crop-type group to one fixed button.
 * radioButtons keeps the full set so the group can be restored later. onSubmit validates in a
 * fixed order and sends the DTO once, guarded by the submit flag. Attachments go through
 * UploadUtil, and each finished upload is matched back to its row by a string key.
 */
package com.brireno.pig.manage.biz.parter.data.sell.editListPlan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter.ItemFileNameAdapter;
import com.brireno.pig.manage.data.modelv1.ChannelData;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.mywork.QueryWaitSaleBatchsDto;
import com.brireno.pig.manage.data.modelv1.mywork.TaotaiOaApplicationNumber;
import com.brireno.pig.manage.data.modelv1.mywork.WaitSalesBatchInfo;
import com.brireno.pig.manage.data.modelv1.sell.SaveLaunchplanDto;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.DensityUtil;
import com.brireno.pig.manage.utils.DocumentValidatorUtils;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.utils.UriUtils;
import com.brireno.pig.manage.utils.upload.OnUploadListener;
import com.brireno.pig.manage.utils.upload.UploadUtil;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.LineWrapRadioGroup;
import com.brireno.pig.manage.view.MyRecyclerView;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.torradex.app.basic.androidboot.utils.AlertMsg;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the IEditListPlanView callbacks the presenter calls after its requests finish; every
 * callback writes into the same submitDto that onSubmit later validates and sends.
 */
public class EditListPlanActivity extends AppBaseActivity<IEditListPlanPresenter> implements IEditListPlanView {

    @BindView(R.id.tv_all_day)
    TextView tvAllDay;
    @BindView(R.id.tv_doneNumber)
    TextView tvDoneNumber;  // 查看列表 已经出栏的头数
    @BindView(R.id.tv_surplusNumber)
    TextView tvSurplusNumber;
    @BindView(R.id.tv_no_doneNumber)
    TextView tvNoDoneNumber;   // 查看列表 未出栏的头数
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_farmer_name)
    TextView tvFarmerName;
    @BindView(R.id.tv_batch_name)
    TextView tvBatchName;
    @BindView(R.id.tv_feed_day)
    TextView tvFeedDay;
    @BindView(R.id.editListPlan_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.mphoto)
    AddPhotoBiggerView mphoto;   // 图片
    @BindView(R.id.tv_listPlan_time)
    TextView tvListPlanTime;    // 选择上市时间
    @BindView(R.id.editPigWeight)
    EditText editPigWeight;    //  输入均重
    @BindView(R.id.radio_group)
    LineWrapRadioGroup radioGroup;
    @BindView(R.id.editPlanNumber)
    EditText editPlanNumber;  // 编辑上市头数
    @BindView(R.id.ll_pigpen)
    LinearLayout llPigpen; // 控制显示猪舍
    @BindView(R.id.channelSpinner)
    Spinner channelSpinner;  // 渠道
    @BindView(R.id.saleSpinner)
    Spinner saleSpinner;
    @BindView(R.id.switchType)
    Switch switchType;
    @BindView(R.id.fragment_layout)
    LinearLayout fragmentLayout;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.radioGroup)
    LineWrapRadioGroup radioGroupSex;
    @BindView(R.id.ll_qudao)
    LinearLayout llQuDao;
    @BindView(R.id.radioBtnM)
    RadioButton radioBtnM;

    @BindView(R.id.linearSex)
    LinearLayout linearSex;
    @BindView(R.id.ll_oa_application)
    LinearLayout llOaApplication;

    @BindView(R.id.rv_file)
    MyRecyclerView rv_file;

    private ArrayAdapter arrayAdapter;
    private OrganizeModel organizeModel;
    /**
     * Guards against double submission: onSubmit clears it before calling savePlanData, setError
     * sets it back so the user can retry, and saveSuccess closes the screen.
     */
    private boolean submit = true;
    /**
     * Listeners replace this with a new list and a new adapter instead of changing it in place, so
     * each channel spinner adapter keeps the list it was built with.
     */
    private ArrayList<ChannelData> channelSpinnerData;
    /**
     * The same list backs arrayAdapter, so the reason setSellType appends appears after
     * notifyDataSetChanged.
     */
    private ArrayList<ChannelData> saleSpinnerData;
    /**
     * Holds the batch choices; in contract mode it starts with a placeholder whose uid is null,
     * and the selection listener ignores that entry.
     */
    private ArrayList<PorkerBatchProfilesModel> spinnerData;
    /**
     * Filled by addAll in setSellType, in server order; index 0 is the fallback crop type in
     * setData for young batches.
     */
    private List<DataDefineData> sellTypes = new ArrayList<>();
    /**
     * The one request object for the whole screen; every listener writes its part here, and
     * onSubmit completes it and clears fields that do not apply.
     */
    private SaveLaunchplanDto submitDto = new SaveLaunchplanDto();
    /**
     * Available head count from setData; onSubmit rejects any planned quantity above it.
     */
    private int salesQuantity = 0;   // 某批次 预上市数量
    private String contractId = "";
    protected String batchId = "";
    /**
     * Crop-type uid that setData picks from the batch's full age; choosing a different type (other
     * than the 1e8cd918 uid) later asks for confirmation in showDayMsgDialog.
     */
    private String numType = "";   // 按日龄默认选中的身份码
    private FragmentManager fm = null;
    /**
     * Rows are keyed by fragment.hashCode(), and removeFragment uses the same key; insertion order
     * keeps the summing and submit loops in on-screen order.
     */
    private LinkedHashMap<Integer, EditListPlanPigPenFieldFragment> fragmentMap = null;
    /**
     * Counts live rows; removeFragment never takes it below 1, so at least one pig-pen row always
     * remains.
     */
    private int fragmentCount = 0;
    /**
     * Positions match the checkboxes built in setData, because each checkbox writes its flag back
     * to the item at its own index.
     */
    private List<TaotaiOaApplicationNumber> oaApplicationNumbers = new ArrayList<>();
    /**
     * Comes from setSellType; when true it adds the backup_sale reason, hides the channel row by
     * default, and sets when a channel or OA application numbers are sent.
     */
    private boolean lowLevelOnlineSaleSwitch = false;  // 是否低于一级商品猪线上销售开关
    /**
     * Age limits from setSellType compared with the batch's full age in setData: above
     * saleTypeThreshold selects the a9cc3d1a uid, above saleTypeThresholdBaoyu selects the
     * aa01cf7a uid, otherwise the first sell type is used.
     */
    private int saleTypeThreshold;
    private int saleTypeThresholdBaoyu;
    protected FarmerInfoExData farmerInfoExData;
    /**
     * Batch code shown in the age-confirmation dialog text; set from setData or from the batch
     * spinner selection.
     */
    private String prompt;

    /**
     * Read from the launching intent; together with the sale reason it decides whether quantities
     * come from pig-pen rows or from direct entry.
     */
    private boolean enablePigpen;

    private UploadUtil uploadUtil;
    /**
     * Uploads still in progress, keyed by the same string passed to UploadUtil; entries are
     * removed when an upload finishes or is interrupted.
     */
    private HashMap<String, ItemFileNameAdapter.ItemFileInfo> itemFileInfoHashMap = new HashMap<>();
    /**
     * The list the file adapter shows directly, so adding here plus notifyDataSetChanged shows a
     * new row; onSubmit reads each item's upload URL from it.
     */
    private List<ItemFileNameAdapter.ItemFileInfo> itemFileInfos = new ArrayList<>();
    private ItemFileNameAdapter itemFileNameAdapter;
    /**
     * Size limits in bytes: 50 * 1024 * 1024 = 52,428,800 and 5 * 1024 = 5,120; a picked file
     * outside this range is rejected in onActivityResult.
     */
    private int maxFilelength = 50 * 1024 * 1024;
    private int minFilelength = 5 * 1024;

    /**
     * Full set of crop-type buttons built by setSellType, each tagged with its DataDefineData;
     * kept apart from the group so the group can be rebuilt after it was reduced to one fixed
     * button.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();


    // 设置InputFilter，保留两位小数
    private static final int DECIMAL_DIGITS = 2;
    private static final String TAG = "EditListPlanActivity";
    /**
     * Limits the average-weight field to two decimals by cutting the typed text when the existing
     * text already has a fractional part.
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 删除字符时不做处理
            if ("".equals(source.toString())) {
                return null;
            }
            // 如果已经有小数点了，执行该方法
            String[] split = dest.toString().split("\\.");
            if (split.length > 1) {
                // i is how many typed characters would go past the allowed decimals: with "3.14"
                // already entered and "5" typed, i = 2 + 1 - 2 = 1, so the source is cut to empty;
                // with "3.1" and "4" typed, i = 0 and the input is kept.
                int i = split[1].length() + 1 - DECIMAL_DIGITS;
                if (i > 0) {
                    return source.subSequence(start, end - i);
                }
            }
            return null;
        }
    };

    /**
     * Adds another pig-pen row to fill in.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        addNewFragment();
    }

    /**
     * Validates in order: pig-pen rows, planned quantity, average weight, crop type,
     * available-quantity cap, channel and sex clean-up, OA application numbers, attachments. The
     * first failure shows a message and stops, so nothing is sent.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmit(View view) {
        // The sale-reason spinner always has an item from initSaleReasonData, so the cast has
        // something to read.
        ChannelData channelData = (ChannelData) saleSpinner.getSelectedItem();
        // Pig-pen rows are needed only for reasons other than pt_sale and no_level1_sale, which
        // matches when the sale-reason listener shows the rows.
        if (enablePigpen && !("pt_sale".equals(channelData.getCode())) && !("no_level1_sale".equals(channelData.getCode()))) {   // 判断是否启用了猪舍管理（true）   用户上市的类型如果不是普通销售
            List<FarmerReceiveBuildingDetailsModel> buildingDtos = new ArrayList<>();
            for (EditListPlanPigPenFieldFragment fragment : fragmentMap.values()) {
                // A row counts only when quantity, building id and building field id are all set;
                // a row with a quantity but no building stops the submit, and empty rows are skipped.
                if (fragment.editQuality.getText() != null && !TextUtils.isEmpty(fragment.editQuality.getText().toString()) && !TextUtils.isEmpty(fragment.buildingFieldId) && !TextUtils.isEmpty(fragment.buildingId)) {
                    FarmerReceiveBuildingDetailsModel model = new FarmerReceiveBuildingDetailsModel();
                    model.setQuantity(Integer.parseInt(fragment.editQuality.getText().toString()));     // 出栏头数
                    model.setBuildingFieldId(fragment.buildingFieldId);    // 猪舍栋舍id
                    model.setBuildingId(fragment.buildingId);
                    buildingDtos.add(model);
                } else if (fragment.editQuality.getText() != null && !TextUtils.isEmpty(fragment.editQuality.getText().toString())) {
                    showMsg("请将数据填写完整.");
                    return;
                }
            }
            // At least one complete row is needed when rows are needed.
            if (buildingDtos.size() == 0) {
                showMsg("请将数据填写完整.");
                return;
            }
            submitDto.setBuildingDtos(buildingDtos);
        }

        // In pig-pen mode this field holds the sum that onTextChange wrote, so it is checked the
        // same way as a typed value.
        String submitPlanNumber = editPlanNumber.getText().toString();    // 输入的上市头数
        if (TextUtils.isEmpty(submitPlanNumber) || Integer.parseInt(submitPlanNumber) <= 0) {   // 如果上市头数是0头 或者 是空
            showMsg("请输入上市头数.");
            return;
        } else {
            submitDto.setPlanSaleQuantity(Integer.parseInt(submitPlanNumber));
        }

        String weight = editPigWeight.getText().toString();

        // The input filter has already limited the text to two decimals, so the BigDecimal keeps
        // at most two fractional digits.
        if (TextUtils.isEmpty(weight) || ".".equals(weight) || Double.parseDouble(weight) <= 0) {
            showMsg("请输入预估均重.");
            return;
        } else {
            submitDto.setPlanAvgWeight(new BigDecimal(weight));
        }

        // Crop type is set by the radio buttons, by setData's default, or by the fixed buttons
        // that the channel and sale-reason listeners create.
        if (TextUtils.isEmpty(submitDto.getCropType())) {
            showMsg("请至少选择一项销售类型.");
            return;
        }

        // Example: with 120 available, entering 130 is rejected and 120 passes.
        if (salesQuantity < submitDto.getPlanSaleQuantity()) {   // 如果输入的上市头数 大于可上市数量
            showMsg("申请上市数量不能大于可上市数量.");
            return;
        }

        // 开启低于1级商品猪线上销售开关时，只有普通销售的商品猪才传渠道
        if (lowLevelOnlineSaleSwitch && !("a9cc3d1a-11e3-11e6-b000-005056a74d33".equals(submitDto.getCropType()) && "pt_sale".equals(submitDto.getSaleReason()))) {
            submitDto.setSalesChannel(null);
        }

        // 身份码不是商品种猪时不传种猪性别
        if (!("1e8cd918-7574-11e6-af4c-000c291a402f".equals(submitDto.getCropType()))) {
            submitDto.setFdPigSex(null);
        }

        // 非一级淘汰销售的商品猪需关联OA淘汰申请单
        if ("no_level1_sale".equals(submitDto.getSaleReason()) && lowLevelOnlineSaleSwitch && "a9cc3d1a-11e3-11e6-b000-005056a74d33".equals(submitDto.getCropType()) && oaApplicationNumbers != null && oaApplicationNumbers.size() > 0) {
            String oaApplicationNumber = "";
            int oaApplicationQuantity = 0;
            for (int i = 0; i < oaApplicationNumbers.size(); i++) {
                if (oaApplicationNumbers.get(i).isCheckSelect()) {
                    if (i == oaApplicationNumbers.size() - 1) {
                        oaApplicationNumber += oaApplicationNumbers.get(i).getOaApplicationNumber();
                    } else {
                        oaApplicationNumber += oaApplicationNumbers.get(i).getOaApplicationNumber() + ",";
                    }
                    oaApplicationQuantity += oaApplicationNumbers.get(i).getOaApplicationQuantity();
                }
            }
            if (oaApplicationNumber.endsWith(",")) {
                oaApplicationNumber = oaApplicationNumber.substring(0, oaApplicationNumber.length() - 1);
            }
            if (submitDto.getPlanSaleQuantity() > oaApplicationQuantity) {// 上市数量大于所选申请单的数量时 提示修改上市头数
                showMsg("上市数量大于生物资产淘汰申请数量，请修改后提交.");
                return;
            }
            submitDto.setTaotaiOaApplicationNumber(oaApplicationNumber);
            submitDto.setTaotaiOaApplicationQuantity(oaApplicationQuantity);
        }

        // channelData here is the sale reason; special (zx_sale) and urgent (jj_sale) sales need
        // at least one attachment.
        if (("zx_sale".equals(channelData.getCode()) || "jj_sale".equals(channelData.getCode())) && itemFileNameAdapter.getData() != null && (itemFileNameAdapter.getData().size() == 0)) {
            AppUtils.centerToast("专项/紧急销售时必须上传附件.");
            return;
        }

        // Sends the server URL of every attachment row; a URL is filled in by the upload callback
        // once that file's upload finishes.
        if (itemFileNameAdapter.getData() != null && itemFileNameAdapter.getData().size() > 0) {
            List<String> attachmentUrls = new ArrayList<>();
            for (ItemFileNameAdapter.ItemFileInfo itemFileInfo : itemFileNameAdapter.getData()) {
                attachmentUrls.add(itemFileInfo.getUploadUrl());
            }
            submitDto.setAttachmentUrls(attachmentUrls);
        }

        // The flag stays false until setError, so repeated taps while the request is pending do
        // nothing.
        if (submit == true) {
            submit = false;
            getPresenter().savePlanData(submitDto);
        }
    }

    /**
     * Opens a date-only picker; on confirm the chosen day at midnight becomes both the label text
     * and the DTO's plan date.
     */
    public void setTime(View view) {
        View outerView = LayoutInflater.from(this).inflate(R.layout.data_time, null);
        // datePicker 隐藏日历 直显示 年月日
        DatePicker datePicker = outerView.findViewById(R.id.date_time);
        datePicker.setCalendarViewShown(false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                // The six-argument set below does not touch milliseconds, so they are cleared here
                // to get an exact midnight.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // DatePicker months are zero-based, the same as Calendar, so the month is passed
                // on unchanged.
                calendar.set(year, month, day, 0, 0, 0);
                tvListPlanTime.setText("" + Tools.getDateString(calendar.getTime()));
                submitDto.setPlanDate(calendar.getTime());
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setView(outerView);
        alertDialog.show();
    }

    // 初始化标题栏
    private void initToolbar() {
        myToolbar.setTitle("编辑上市申请");
        myToolbar.setTitleTextColor(Color.WHITE);
        //在getSupportActionBar()方法之前调用setSupportActionBar() 方法
        setSupportActionBar(myToolbar);
        // The back arrow this enables is handled by the android.R.id.home case in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 设置返回按钮
    }

    // 初始化渠道数据
    public void initChannelData() {
        // Builds a new five-entry list on each call, so adapters built on the old list keep their
        // contents; used at startup and again when pt_sale is chosen with the switch off.
        channelSpinnerData = new ArrayList<>();
        ChannelData channelData = new ChannelData();
        channelData.setName("对外销售");
        channelData.setCode("outer");
        channelSpinnerData.add(channelData);

        ChannelData channelData3 = new ChannelData();
        channelData3.setName("内部销售");
        channelData3.setCode("inner");
        channelSpinnerData.add(channelData3);

        ChannelData channelData1 = new ChannelData();
        channelData1.setName("定向合同销售");
        channelData1.setCode("targeted");
        channelSpinnerData.add(channelData1);

        ChannelData channelData2 = new ChannelData();
        channelData2.setName("非一级招标销售");
        channelData2.setCode("tender");
        channelSpinnerData.add(channelData2);

        ChannelData channelData4 = new ChannelData();
        channelData4.setName("转后备销售");
        channelData4.setCode("backup");
        channelSpinnerData.add(channelData4);
    }

    // 初始化子销售类型
    public void initSaleReasonData() {
        // Four base reasons; setSellType may append backup_sale when the switch is on.
        saleSpinnerData = new ArrayList<>();
        ChannelData channelData = new ChannelData();
        channelData.setName("普通销售");
        channelData.setCode("pt_sale");
        saleSpinnerData.add(channelData);

        ChannelData channelData1 = new ChannelData();
        channelData1.setName("专项销售");
        channelData1.setCode("zx_sale");
        saleSpinnerData.add(channelData1);

        ChannelData channelData2 = new ChannelData();
        channelData2.setName("紧急销售");
        channelData2.setCode("jj_sale");
        saleSpinnerData.add(channelData2);

        ChannelData channelData3 = new ChannelData();
        channelData3.setName("非一级淘汰销售");
        channelData3.setCode("no_level1_sale");
        saleSpinnerData.add(channelData3);
    }

    // 添加fragment
    private void addNewFragment() {
        // Each row gets the current count as its argument, and its listener calls back here to
        // delete the row or to recompute the total.
        EditListPlanPigPenFieldFragment fragment = EditListPlanPigPenFieldFragment.newInstance(fragmentCount);
        fragment.setListener(new EditListPlanPigPenFieldFragment.OnFragmentInteractionListener() {

            @Override
            public void onDeleteFragment(EditListPlanPigPenFieldFragment f) {
                removeFragment(f);
            }

            // Sums every non-empty row into the planned-quantity field. Example: rows of 20, 35
            // and an empty row give 55. That field is disabled while rows are shown, so the sum is
            // the only way it changes.
            @Override
            public void onTextChange() {        // 如果启用了猪舍管理，编辑框内容发生改变后，计算上市头数
                int fragmentSum = 0;
                for (EditListPlanPigPenFieldFragment pfragment : fragmentMap.values()) {
                    if (pfragment.editQuality.getText() != null && !TextUtils.isEmpty(pfragment.editQuality.getText().toString())) {
                        fragmentSum += Integer.parseInt(pfragment.editQuality.getText().toString());
                    }
                }
                editPlanNumber.setText("" + fragmentSum);
            }
        });
        // The hashCode key must match the key that removeFragment uses later.
        fragmentMap.put(fragment.hashCode(), fragment);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment_layout, fragment);
        transaction.commit();
        fragmentCount++;
    }

    // 去掉fragment
    public void removeFragment(EditListPlanPigPenFieldFragment f) {
        // With only one row left the call is ignored.
        if (fragmentCount > 1) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(f);
            transaction.commit();
            fragmentMap.remove(f.hashCode());
            fragmentCount--;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The channel and reason lists must exist before arrayAdapter wraps saleSpinnerData on the
        // next lines.
        super.onCreate(savedInstanceState);    // 初始化标题栏
        initToolbar();
        initUploadUtils();
        initRecyclerView();
        initChannelData();          // 销售渠道初始化数据
        initSaleReasonData();       // 子销售类型初始化数据
        arrayAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_sell, saleSpinnerData);   // 绑定适配器

        // Two ways to start: a PlanInfo extra fixes one batch and loads it at once; otherwise a
        // farmer, a contract id and an optional batch id come in, and the batch list loads
        // asynchronously.
        WaitSalesBatchInfo info = getIntent().getParcelableExtra("PlanInfo");

        if (info != null) {
            enablePigpen = info.isEnablePigpen();
            spinnerData = new ArrayList<>();
            PorkerBatchProfilesModel patchInfo = new PorkerBatchProfilesModel();
            patchInfo.setBatchCode(info.getBatchCode());
            patchInfo.setUid(info.getBatchId());
            batchId = info.getBatchId();
            spinnerData.add(patchInfo);
            // This single-entry spinner has no selection listener, so queryData below is the only
            // batch load in this mode.
            spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner_sell, spinnerData));  // 批次号spinner 绑定数据
            queryData(info.getBatchId());
        } else {
            farmerInfoExData = getIntent().getParcelableExtra("farmer");
            contractId = getIntent().getStringExtra("contractId");   // 传过来的合同号
            batchId = getIntent().getStringExtra("batchId");
            // In this mode the farmer extra must be present, because its pig-pen setting is read
            // directly.
            enablePigpen = farmerInfoExData.isEnablePigpen();

            // The result arrives in setSpinnerData, which replaces the placeholder adapter built
            // below.
            updateSellBatchList(contractId);    // 更新合同批次列表

            spinnerData = new ArrayList<>();
            PorkerBatchProfilesModel patchInfo = new PorkerBatchProfilesModel();
            patchInfo.setBatchCode("请选择批次");
            spinnerData.add(patchInfo);
            spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner_sell, spinnerData));  // 批次号spinner 绑定数据

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    PorkerBatchProfilesModel data = ((PorkerBatchProfilesModel) parent.getAdapter().getItem(position));
                    // Skips the placeholder entry, whose uid is null, so it never triggers a
                    // query.
                    if (data != null && data.getUid() != null) {
                        prompt = data.toString();
                        batchId = data.getUid();
                        submitDto.setBatchId(batchId);
                        submitDto.setBatchCode(data.getBatchCode());
                        queryData(batchId);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // 性别选择监听
        submitDto.setFdPigSex("M");
        radioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioBtnF) {
                submitDto.setFdPigSex("F");
            }
            if (checkedId == R.id.radioBtnM) {
                submitDto.setFdPigSex("M");
            }
        });
        saleSpinner.setAdapter(arrayAdapter);
        // A Spinner also reports its first selection, so the default pt_sale case runs once after
        // layout and sets up the channel and crop-type views.
        saleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {   // 监听普通销售选项 改变事件
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ChannelData data = ((ChannelData) parent.getAdapter().getItem(position));
                submitDto.setSaleReason(data.getCode());
                submitDto.setSaleReasonName(data.getName());
                // With pig-pen management on, only pt_sale and no_level1_sale allow typing the
                // quantity; other reasons take it from the summed rows, which become visible.
                if (enablePigpen == true) {    // 猪舍类型
                    // 用户选择的类型为普通销售
                    if ("pt_sale".equals(data.getCode()) || "no_level1_sale".equals(data.getCode())) {
                        editPlanNumber.setEnabled(true);
                        llPigpen.setVisibility(View.GONE);
                    } else {
                        editPlanNumber.setEnabled(false);
                        llPigpen.setVisibility(View.VISIBLE);
                    }
                } else {
                    editPlanNumber.setEnabled(true);
                    llPigpen.setVisibility(View.GONE);
                }
                // Both optional panels are hidden first, and only the matching branch below shows
                // them again.
                llOaApplication.setVisibility(View.GONE);
                linearSex.setVisibility(View.GONE);

                // 只剩单个身份码按钮时，恢复全部身份码按钮
                if (radioGroup.getChildCount() == 1) {
                    radioGroup.removeAllViews();
                    for (RadioButton button : radioButtons) {
                        if (button.isChecked()) {
                            DataDefineData data1 = (DataDefineData) button.getTag();
                            submitDto.setCropType(data1.getUid());
                        }
                        radioGroup.addView(button);
                    }
                }

                // 按销售类型切换渠道选项
                if ("zx_sale".equals(data.getCode()) || "jj_sale".equals(data.getCode())) {
                    llOaApplication.setVisibility(View.GONE);
                    if (lowLevelOnlineSaleSwitch) {
                        if ("a9cc3d1a-11e3-11e6-b000-005056a74d33".equals(submitDto.getCropType())) {
                            llQuDao.setVisibility(View.GONE);
                        }
                    } else {
                        llQuDao.setVisibility(View.VISIBLE);
                    }
                    channelSpinnerData = new ArrayList<>();
                    ChannelData channelData2 = new ChannelData();
                    channelData2.setName("内部销售");
                    channelData2.setCode("inner");
                    channelSpinnerData.add(channelData2);
                    ChannelData channelData1 = new ChannelData();
                    channelData1.setName("定向合同销售");
                    channelData1.setCode("targeted");
                    channelSpinnerData.add(channelData1);
                    ChannelData channelData3 = new ChannelData();
                    channelData3.setName("非一级招标销售");
                    channelData3.setCode("tender");
                    channelSpinnerData.add(channelData3);
                    channelSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.item_spinner_sell, channelSpinnerData));
                } else if ("no_level1_sale".equals(data.getCode())) {   // 非一级淘汰销售

                    // With the switch on and the a9cc3d1a crop type, the OA application list
                    // replaces the channel choice; onSubmit then requires enough checked
                    // application quantity.
                    if (lowLevelOnlineSaleSwitch) {   // 低于1级商品猪线上销售开关
                        if ("a9cc3d1a-11e3-11e6-b000-005056a74d33".equals(submitDto.getCropType())) {
                            llOaApplication.setVisibility(View.VISIBLE);
                            llQuDao.setVisibility(View.GONE);
                        }
                    } else {
                        llOaApplication.setVisibility(View.GONE);
                        llQuDao.setVisibility(View.VISIBLE);
                    }

                    channelSpinnerData = new ArrayList<>();
                    ChannelData channelData2 = new ChannelData();
                    channelData2.setName("内部销售");
                    channelData2.setCode("inner");
                    channelSpinnerData.add(channelData2);
                    ChannelData channelData1 = new ChannelData();
                    channelData1.setName("定向合同销售");
                    channelData1.setCode("targeted");
                    channelSpinnerData.add(channelData1);
                    ChannelData channelData3 = new ChannelData();
                    channelData3.setName("非一级招标销售");
                    channelData3.setCode("tender");
                    channelSpinnerData.add(channelData3);
                    channelSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.item_spinner_sell, channelSpinnerData));
                } else if ("backup_sale".equals(data.getCode())) {  // 转后备销售
                    if (lowLevelOnlineSaleSwitch) {   // 低于1级商品猪线上销售开关
                        llQuDao.setVisibility(View.GONE);
                    } else {
                        llQuDao.setVisibility(View.VISIBLE);
                    }
                    linearSex.setVisibility(View.VISIBLE);
                    radioBtnM.setChecked(true);
                    radioGroup.removeAllViews();
                    RadioButton radioButton = new RadioButton(EditListPlanActivity.this);
                    radioButton.setText("商品种猪");
                    radioButton.setTag("1e8cd918-7574-11e6-af4c-000c291a402f");
                    radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_content));
                    radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.btn_radio));
                    RadioGroup.MarginLayoutParams layoutParams =
                            new RadioGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = Tools.dip2px(EditListPlanActivity.this, 10);
                    radioButton.setPadding(DensityUtil.dip2px(EditListPlanActivity.this, 5), DensityUtil.dip2px(EditListPlanActivity.this, 5),
                            DensityUtil.dip2px(EditListPlanActivity.this, 5), DensityUtil.dip2px(EditListPlanActivity.this, 5));
                    radioButton.setTextSize(13);
                    radioButton.setChecked(true);
                    submitDto.setCropType("1e8cd918-7574-11e6-af4c-000c291a402f");
                    radioGroup.addView(radioButton, layoutParams);
                } else if ("pt_sale".equals(data.getCode())) {   // 普通销售
                    // With the switch on, pt_sale offers only outer and inner channels, and only
                    // for the a9cc3d1a crop type; any other crop type hides the channel row.
                    if (lowLevelOnlineSaleSwitch) {   // 低于1级商品猪线上销售开关   当选择了 商品身份码时
                        if ("a9cc3d1a-11e3-11e6-b000-005056a74d33".equals(submitDto.getCropType())) {  // 商品码 且为普通销售
                            channelSpinnerData = new ArrayList<>();
                            ChannelData channelData2 = new ChannelData();
                            channelData2.setName("对外销售");
                            channelData2.setCode("outer");
                            channelSpinnerData.add(channelData2);
                            ChannelData channelData1 = new ChannelData();
                            channelData1.setName("内部销售");
                            channelData1.setCode("inner");
                            channelSpinnerData.add(channelData1);
                            channelSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.item_spinner_sell, channelSpinnerData));
                            llQuDao.setVisibility(View.VISIBLE);
                        } else {    // 非商品码 隐藏选择渠道
                            llQuDao.setVisibility(View.GONE);
                        }
                    } else {
                        llQuDao.setVisibility(View.VISIBLE);
                        initChannelData();
                        channelSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.item_spinner_sell, channelSpinnerData));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 添加猪舍
        fm = getSupportFragmentManager();
        fragmentMap = new LinkedHashMap<>();
        addNewFragment();
        llPigpen.setVisibility(View.GONE);

        // 渠道
        channelSpinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner_sell, channelSpinnerData));
        // 渠道监听 按渠道切换身份码按钮
        channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ChannelData data = ((ChannelData) parent.getAdapter().getItem(position));
                submitDto.setSalesChannel(data.getCode());

                // The backup channel locks the crop type to one 1e8cd918 button and shows the sex
                // panel; outer locks it to one a9cc3d1a button; any other channel restores the
                // full button set if it had been reduced.
                if ("backup".equals(data.getCode())) {
                    linearSex.setVisibility(View.VISIBLE);
                    radioBtnM.setChecked(true);
                    radioGroup.removeAllViews();
                    RadioButton radioButton = new RadioButton(EditListPlanActivity.this);
                    radioButton.setText("商品种猪");
                    radioButton.setTag("1e8cd918-7574-11e6-af4c-000c291a402f");
                    radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_content));
                    radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.btn_radio));
                    RadioGroup.MarginLayoutParams layoutParams =
                            new RadioGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = Tools.dip2px(EditListPlanActivity.this, 10);
                    radioButton.setPadding(DensityUtil.dip2px(EditListPlanActivity.this, 5), DensityUtil.dip2px(EditListPlanActivity.this, 5),
                            DensityUtil.dip2px(EditListPlanActivity.this, 5), DensityUtil.dip2px(EditListPlanActivity.this, 5));
                    radioButton.setTextSize(13);
                    radioButton.setChecked(true);
                    submitDto.setCropType("1e8cd918-7574-11e6-af4c-000c291a402f");
                    radioGroup.addView(radioButton, layoutParams);
                } else if ("outer".equals(data.getCode())) {
                    linearSex.setVisibility(View.GONE);
                    radioGroup.removeAllViews();
                    RadioButton radioButton = new RadioButton(EditListPlanActivity.this);
                    radioButton.setText("育肥猪");
                    radioButton.setTag("a9cc3d1a-11e3-11e6-b000-005056a74d33");
                    radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_content));
                    radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.btn_radio));
                    RadioGroup.MarginLayoutParams layoutParams =
                            new RadioGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = Tools.dip2px(EditListPlanActivity.this, 10);
                    radioButton.setPadding(DensityUtil.dip2px(EditListPlanActivity.this, 5), DensityUtil.dip2px(EditListPlanActivity.this, 5),
                            DensityUtil.dip2px(EditListPlanActivity.this, 5), DensityUtil.dip2px(EditListPlanActivity.this, 5));
                    radioButton.setTextSize(13);
                    radioButton.setChecked(true);
                    submitDto.setCropType("a9cc3d1a-11e3-11e6-b000-005056a74d33");
                    radioGroup.addView(radioButton, layoutParams);
                } else {
                    linearSex.setVisibility(View.GONE);
                    if (radioGroup.getChildCount() == 1) {
                        radioGroup.removeAllViews();
                        for (RadioButton button : radioButtons) {
                            if (button.isChecked()) {
                                submitDto.setCropType(((DataDefineData) button.getTag()).getUid());
                            }
                            radioGroup.addView(button);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 上市时间 并且初始化选择上市时间
        tvListPlanTime.setText("" + Tools.getDateString(new Date()));
        submitDto.setPlanDate(Tools.getNoHourDate());
        // getDateBefore adds days, so the end date is three days after today at midnight.
        submitDto.setPlanEndDate(getDateBefore(new Date(), 3));  // 接货日期 默认到当前时间 往后推3天


        // Needs at least two plan types: index 1 is the default, shown when the switch is off, and
        // index 0 is shown when it is on.
        List<DataDefineData> dataDefineDatas = IAppState.Factory.build().getPlanType();    // 获取上市类型

        // An empty or missing list stops onCreate here, so photo setup, the weight filters and the
        // sell-type request below do not run.
        if (dataDefineDatas == null || dataDefineDatas.size() == 0) {
            showMsg("没有获取到销售类型配置，请尝试重新登录.");
            return;
        }
        switchType.setTextOff(dataDefineDatas.get(1).getDdName());
        submitDto.setLaunchType(dataDefineDatas.get(1).getUid());
        switchType.setTextOn(dataDefineDatas.get(0).getDdName());
        switchType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {      // 上市类型监听方法
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    submitDto.setLaunchType(dataDefineDatas.get(0).getUid());
                } else {
                    submitDto.setLaunchType(dataDefineDatas.get(1).getUid());
                }
            }
        });

        // Photos picked in Matisse come back under request code 100 and gallery edits under 101;
        // both are handled in onActivityResult.
        mphoto.setMaxCount(4);
        mphoto.setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onAddClick(int maxCount) {
                Matisse.from(EditListPlanActivity.this).choose(MimeType.ofImage()).countable(true).capture(true)
                        .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileProvider")).maxSelectable(maxCount)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine()).forResult(100);
            }

            @Override
            public void onRemoveClick(int pos) {

            }

            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent();
                intent.setClass(EditListPlanActivity.this, PhotoGalleryActivity.class);
                ArrayList<String> urls = new ArrayList<>();
                urls.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data", urls);
                intent.putExtra("pos", pos);
                startActivityForResult(intent, 101);
            }
        });

        // The two-decimal filter runs before the 10-character length limit.
        editPigWeight.setFilters(new InputFilter[]{lengthfilter, new InputFilter.LengthFilter(10)});   // 限制输入长度和小数位数

        organizeModel = IAppState.Factory.build().getLoginInfo().getOrganize(this);

        // Asks for crop-type definitions for the user's organisation; the answer arrives in
        // setSellType, which builds the crop-type buttons.
        FuncDefineRequest funcDefineRequest = new FuncDefineRequest();
        funcDefineRequest.setFuncKind("3");
        funcDefineRequest.setSourceCode("crop_type");
        funcDefineRequest.setOrgId(organizeModel.getUid());

        // 销售类型
        getPresenter().loadSellTypeData(funcDefineRequest);
    }

    /**
     * The adapter wraps itemFileInfos directly, so uploadFile and the interrupt callback update
     * rows just by changing that list; edit mode is turned on for this screen.
     */
    private void initRecyclerView() {
        // 第一步：layoutManager的设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EditListPlanActivity.this);
        rv_file.setLayoutManager(linearLayoutManager);
        // 第二步：设置适配器
        itemFileNameAdapter = new ItemFileNameAdapter(itemFileInfos);
        itemFileNameAdapter.setEditMode(true);
        rv_file.setAdapter(itemFileNameAdapter);
    }

    /**
     * Allows at most 9 attachments before opening the file picker.
     */
    void clickview(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                if (itemFileNameAdapter.getData() != null && itemFileNameAdapter.getData().size() >= 9) {
                    ToastUtils.showShort("最大支持9个附件.");
                    return;
                }
                chooseFile();
                break;
        }
    }

    /**
     * Opens the system file picker under request code 19, which onActivityResult checks before
     * uploading.
     */
    private void chooseFile() {
        String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                "application/pdf",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                "application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                "image/jpeg",
                "image/png"};
        openDirChooseFile(19, mimeTypes);
    }

    private void openDirChooseFile(int requestCode, String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Adds i days to the given date and sets the time to midnight; Calendar rolls past the month
     * end, so day 30 of a 31-day month plus 3 gives day 2 of the next month.
     */
    public static Date getDateBefore(Date date, int i) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        now.set(Calendar.DATE, now.get(Calendar.DATE) + i);
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTime();
    }

    /**
     * Requests the first page of up to 10 rows for one batch; setData uses only the first row.
     */
    public void queryData(String batchId) {
        QueryWaitSaleBatchsDto requestModel = new QueryWaitSaleBatchsDto();
        requestModel.setBatchId(batchId);
        requestModel.setPageIndex(1);
        requestModel.setPageSize(10);
        getPresenter().loadData(requestModel);
    }

    @Override
    public void setData(PageResult<WaitSalesBatchInfo> data) {
        // Clears the OA list and its views on every answer, so switching batches does not stack
        // old checkboxes or application numbers.
        oaApplicationNumbers.clear();
        llOaApplication.removeAllViews();
        if (data != null && data.getObjects().size() > 0) {
            List<WaitSalesBatchInfo> list = data.getObjects();
            // Only the first result is used; a null object list on a non-null result is not
            // checked.
            WaitSalesBatchInfo info = list.get(0);
            tvBatchName.setText("" + info.getBatchCode());
            tvDoneNumber.setText("已出栏" + (Tools.intIsNull(info.getSaledQuantity())) + "头");              // 累计出圈头数
            tvNoDoneNumber.setText(" (未出栏" + (Tools.intIsNull(info.getSalesQuantity())) + "头)");       // 未出栏头数
            tvSurplusNumber.setText("可上市" + Tools.intIsNull(info.getSalesQuantity()) + "头");     // 可上市数量
            tvAllDay.setText(info.getFullAge() + "天");
            // The heading is added again each time because the container was emptied above.
            TextView textViewOa = new TextView(this);
            textViewOa.setText("关联生物资产淘汰申请流程");
            textViewOa.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_title));
            RadioGroup.MarginLayoutParams layoutParams1 =
                    new RadioGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewOa.setPadding(DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 10), 0, DensityUtil.dip2px(this, 10));
            textViewOa.setTextSize(16);
            llOaApplication.addView(textViewOa, layoutParams1);
            //申请淘汰编号列表
            if (info.getTaotaiOaApplicationNumberList() != null && info.getTaotaiOaApplicationNumberList().size() > 0) {
                oaApplicationNumbers.addAll(info.getTaotaiOaApplicationNumberList());
                for (int i = 0; i < info.getTaotaiOaApplicationNumberList().size(); i++) {
                    TaotaiOaApplicationNumber application = info.getTaotaiOaApplicationNumberList().get(i);

                    CheckBox checkBox = new CheckBox(this);
                    // The index points back into oaApplicationNumbers, which was filled just above
                    // in the same order, so each checkbox writes its own item's flag.
                    final int finalI = i;
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                oaApplicationNumbers.get(finalI).setCheckSelect(true);
                            } else {
                                oaApplicationNumbers.get(finalI).setCheckSelect(false);
                            }
                        }
                    });
                    checkBox.setText(application.getOaApplicationNumber()+ "  "+ application.getOaApplicationQuantity() + "头");
                    checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_title));
                    checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox_selector));
                    RadioGroup.MarginLayoutParams layoutParams =
                            new RadioGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = Tools.dip2px(this, 10);
                    checkBox.setPadding(DensityUtil.dip2px(this, 10), 0, 0, 0);
                    checkBox.setTextSize(14);
                    llOaApplication.addView(checkBox, layoutParams);
                }
            }
            // Picks a default crop type by full age when the buttons exist. Example: with
            // thresholds 150 and 70, an age of 160 selects a9cc3d1a, 100 selects aa01cf7a, and 50
            // selects the first type. If setSellType has not answered yet, no default is picked.
            if (radioButtons.size() > 0) {
                if (info.getFullAge() > saleTypeThreshold) {
                    for (int i = 0; i < radioButtons.size(); i++) {
                        DataDefineData data1 = ((DataDefineData) radioButtons.get(i).getTag());
                        if ("a9cc3d1a-11e3-11e6-b000-005056a74d33".equals(data1.getUid())) {
                            numType = data1.getUid();
                            radioButtons.get(i).setChecked(true);
                            submitDto.setCropType(data1.getUid());
                            break;
                        }
                    }
                } else if (info.getFullAge() > saleTypeThresholdBaoyu) {
                    for (int i = 0; i < radioButtons.size(); i++) {
                        DataDefineData data1 = ((DataDefineData) radioButtons.get(i).getTag());
                        if ("aa01cf7a-11e3-11e6-b000-005056a74d33".equals(data1.getUid())) {
                            numType = data1.getUid();
                            radioButtons.get(i).setChecked(true);
                            submitDto.setCropType(data1.getUid());
                            break;
                        }
                    }
                } else {
                    numType = sellTypes.get(0).getUid();
                    radioButtons.get(0).setChecked(true);
                    submitDto.setCropType(sellTypes.get(0).getUid());
                }
            }
            tvFeedDay.setText(info.getFeedingDays() + "天");             // 饲养天数
            tvFarmerName.setText("" + info.getMasterName());
            // Prefills the full available count and records it as the cap for onSubmit.
            editPlanNumber.setText("" + Tools.intIsNull(info.getSalesQuantity()));
            salesQuantity = info.getSalesQuantity();
            prompt = info.getBatchCode();
            submitDto.setBatchId(info.getBatchId());
            submitDto.setBatchCode(info.getBatchCode());
            submitDto.setPlanSaleQuantity(info.getSalesQuantity());
        }
    }

    @Override
    public void setError() {
        // Allows another submit after a failed save.
        submit = true;
    }

    // 更新合同批次列表
    private void updateSellBatchList(String contractId) {
        QueryBatchsRequest requestModel = new QueryBatchsRequest();
        requestModel.setContractID(contractId);
        getPresenter().loadPactListData(requestModel);
    }

    @Override
    public void setSpinnerData(List<PorkerBatchProfilesModel> data) {
        if (data != null && data.size() > 0) {
            spinnerData.clear();
            spinnerData.addAll(data);
            // Moves the batch passed in to the front so it becomes the spinner's first selection,
            // which starts queryData through the selection listener.
            if (!TextUtils.isEmpty(batchId)) {
                for (int i = 0; i < data.size(); i++) {
                    if (batchId.equals(data.get(i).getUid())) {
                        PorkerBatchProfilesModel profilesModel = data.get(i);
                        data.remove(i);
                        data.add(0, profilesModel);
                    }
                }
            }
            showErrorView(false);
            // The new adapter wraps the reordered server list, not spinnerData.
            spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner_sell, data));
        } else {
            // With no batches, a placeholder with a null uid is appended and the error view is
            // shown.
            PorkerBatchProfilesModel patchInfo = new PorkerBatchProfilesModel();
            patchInfo.setBatchCode("请选择批次号");
            spinnerData.add(patchInfo);
            showErrorView(true);
            spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner_sell, spinnerData));
        }
    }

    @Override
    public void setSellType(DataDefineSourceData data) {
        // Rebuilds the crop-type group; the thresholds and the switch come from the same answer.
        radioGroup.removeAllViews();
        if (data != null && data.getDataDefineList() != null) {
            saleTypeThreshold = data.getSaleTypeThreshold();
            saleTypeThresholdBaoyu = data.getSaleTypeThresholdBaoyu();
            sellTypes.addAll(data.getDataDefineList());
            //低于1级商品猪线上销售开关
            lowLevelOnlineSaleSwitch = data.isLowLevelOnlineSaleSwitch();
            // With the switch on, adds the backup_sale reason to the shared list and refreshes the
            // sale-reason spinner.
            if (lowLevelOnlineSaleSwitch == true) {
                ChannelData channelData4 = new ChannelData();
                channelData4.setName("转后备销售");
                channelData4.setCode("backup_sale");
                saleSpinnerData.add(channelData4);
                llQuDao.setVisibility(View.GONE);
                arrayAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < sellTypes.size(); i++) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(sellTypes.get(i).getDdName());
                // The tag carries the full DataDefineData, which the listeners, setData and
                // showDayMsgDialog read back.
                radioButton.setTag(sellTypes.get(i));
                radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_content));
                radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.btn_radio));
                RadioGroup.MarginLayoutParams layoutParams =
                        new RadioGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = Tools.dip2px(this, 10);
                radioButton.setPadding(DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5),
                        DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5));
                radioButton.setTextSize(13);
                radioButtons.add(radioButton);
                radioGroup.addView(radioButton, layoutParams);
                // Setting a button checked in code also calls this listener, so setData's default
                // selection runs through here too.
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        DataDefineData dataDefineData = ((DataDefineData) buttonView.getTag());
                        // With the switch on, the a9cc3d1a crop type shows OA applications for
                        // no_level1_sale and outer/inner channels for pt_sale, and other crop
                        // types hide both panels; with the switch off, the channel row is always
                        // shown.
                        if (lowLevelOnlineSaleSwitch) {
                            // 商品码：非一级淘汰销售显示OA申请单，普通销售显示渠道
                            if ("a9cc3d1a-11e3-11e6-b000-005056a74d33".equals(dataDefineData.getUid())) {
                                if ("no_level1_sale".equals(submitDto.getSaleReason())) {
                                    llOaApplication.setVisibility(View.VISIBLE);
                                    llQuDao.setVisibility(View.GONE);
                                } else if ("pt_sale".equals(submitDto.getSaleReason())) {    // 普通销售
                                    channelSpinnerData = new ArrayList<>();
                                    ChannelData channelData2 = new ChannelData();
                                    channelData2.setName("对外销售");
                                    channelData2.setCode("outer");
                                    channelSpinnerData.add(channelData2);
                                    ChannelData channelData1 = new ChannelData();
                                    channelData1.setName("内部销售");
                                    channelData1.setCode("inner");
                                    channelSpinnerData.add(channelData1);
                                    channelSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.item_spinner_sell, channelSpinnerData));
                                    llQuDao.setVisibility(View.VISIBLE);
                                    llOaApplication.setVisibility(View.GONE);
                                }
                            } else {    // 非商品码 不需要OA申请单
                                llOaApplication.setVisibility(View.GONE);
                                llQuDao.setVisibility(View.GONE);
                            }

                        } else {
                            llQuDao.setVisibility(View.VISIBLE);
                            llOaApplication.setVisibility(View.GONE);
                        }

                        // Once an age-based default exists, choosing any other type except
                        // 1e8cd918 needs confirmation; otherwise the choice goes straight into the
                        // DTO.
                        if (!(TextUtils.isEmpty(numType)) && !dataDefineData.getUid().equals(numType) && !("1e8cd918-7574-11e6-af4c-000c291a402f".equals(dataDefineData.getUid()))) {
                            showDayMsgDialog(dataDefineData);
                        } else {
                            submitDto.setCropType(dataDefineData.getUid());
                        }
                    }
                });
            }
        }
    }

    // 判断日龄
    public void showDayMsgDialog(DataDefineData data) {
        // The question combines the batch code, the full-age label and the chosen type's text.
        AlertMsg alertMsg = new AlertMsg();
        alertMsg.setCancel("否");
        alertMsg.setOk("是");
        alertMsg.setContent("批次号" + prompt + " 的全程日龄为" + tvAllDay.getText().toString() + "是否按" + data.toString() + "销售?");
        // "Yes" accepts the new crop type; "No" checks again the button whose uid matches the crop
        // type still held in the DTO.
        alertMsg.setOnPositiveClick((dialog, which) -> {
            submitDto.setCropType(data.getUid());
        });
        alertMsg.setOnNegativeClick((dialog, which) -> {
            for (RadioButton button : radioButtons) {
                if (((DataDefineData) button.getTag()).getUid().equals(submitDto.getCropType())) {
                    button.setChecked(true);
                    break;
                }
            }
        });
        showAlertMsg(alertMsg);
    }

    @Override
    public void saveSuccess() {
        showMsg("提交成功");
        Intent intent = new Intent();
        // Returns the batch id to the calling screen together with RESULT_OK.
        intent.putExtra("batchId", batchId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView() {
        // Provides the screen layout to AppBaseActivity.
        setContentView(R.layout.activity_edit_list_plan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back arrow closes the screen through the base class's closed().
                closed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IEditListPlanPresenter initPresenter() {
        return new EditListPlanPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Matisse adds the picked images to the photo view, and the DTO's file list takes
            // every photo the view now shows.
            if (requestCode == 100) {
                List<String> datas = Matisse.obtainPathResult(data);
                mphoto.addPhotoData(datas);
                submitDto.setFileUri(new ArrayList<>(mphoto.getPhotoData()));
            }
            // The gallery returns the full edited list, which replaces both the view and the DTO
            // list.
            if (requestCode == 101) {
                ArrayList<String> datas = data.getStringArrayListExtra("result");
                mphoto.setPhotoData(datas);
                submitDto.setFileUri(datas);
            }

            if (requestCode == 19) {
                Uri uri = data.getData();
                // Turns the content URI into a file path, falling back to the URI's own path when
                // that lookup gives nothing.
                String path = UriUtils.getPath(this, uri);
                if (TextUtils.isEmpty(path)) {
                    path = uri.getPath();
                }
                // /root/ 处理
                if (path.startsWith("/root/")) {
                    path = path.replace("/root/", "");
                }

                File file = new File(path);
                if (file.exists()) {
                    // Files under 5,120 bytes also fail this check and get the same size message.
                    if (FileUtils.getLength(file) < minFilelength || FileUtils.getLength(file) > maxFilelength) {
                        AppUtils.centerToast("单个文件大小需小于50M");
                        return;
                    }
                    // Uploads only when DocumentValidatorUtils accepts the file as a document or
                    // image.
                    if (DocumentValidatorUtils.checkFileDocAndImg(file)) {
                        uploadFile(path);
                    } else {
                        AppUtils.centerToast("暂时不支持该文件类型");
                    }
                } else {
                    AppUtils.centerToast("未找到该文件，请查看是否有该文件的读写权限");
                }
            }
        }
    }

    private void uploadFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            HashMap<String, String> paths = new HashMap<>();
            ItemFileNameAdapter.ItemFileInfo itemFileInfo = new ItemFileNameAdapter.ItemFileInfo();
            itemFileInfo.setLocalPath(path);
            itemFileInfo.setFileName(FileUtils.getFileName(file));
            // The item's toString() is the key shared by the upload queue and itemFileInfoHashMap,
            // so upload callbacks can find this row.
            String uuId = itemFileInfo.toString();
            paths.put(uuId, itemFileInfo.getLocalPath());
            itemFileInfoHashMap.put(uuId, itemFileInfo);
            // The row appears at once; its upload URL is filled in only when the upload finishes.
            itemFileInfos.add(itemFileInfo);
            itemFileNameAdapter.notifyDataSetChanged();
            uploadPicInfo(paths);
        } else {
            AppUtils.centerToast("文件不存在或者你没有该权限");
        }
    }

    private void uploadPicInfo(HashMap<String, String> paths) {
        // The wait dialog stays until onAllSuccess, onAllFailed or onThreadInterrupted dismisses
        // it.
        WaitDialog.show(EditListPlanActivity.this, "文件上传中");
        uploadUtil.addQueue(paths);
    }

    private void initUploadUtils() {
        uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadListener(new OnUploadListener() {
            @Override
            public void onAllSuccess() {
                WaitDialog.dismiss();
                Log.e("uploadUtil", "onAllSuccess");
            }

            @Override
            public void onAllFailed() {
                WaitDialog.dismiss();
                Log.e("uploadUtil", "onAllFailed");
            }

            @Override
            public void onThreadProgressChange(String id, int progress) {
                Log.e("uploadUtil", "onThreadProgressChange");
            }

            @Override
            public void onThreadFinish(String id, String url) {
                // Links the returned server URL to its row, which onSubmit sends, and drops the
                // pending entry.
                ItemFileNameAdapter.ItemFileInfo itemFileInfo = itemFileInfoHashMap.get(id);
                if (itemFileInfo != null) {
                    itemFileInfo.setUploadUrl(url);
                    itemFileInfoHashMap.remove(id);
                }
            }

            @Override
            public void onThreadInterrupted(String id) {
                Log.e("uploadUtil", "onThreadInterrupted");
                WaitDialog.dismiss();
                // An interrupted upload removes its row from the list, so the file is not
                // submitted.
                ItemFileNameAdapter.ItemFileInfo itemFileInfo = itemFileInfoHashMap.get(id);
                if (itemFileInfo != null) {
                    itemFileInfo.setUploadStatus(false);
                    if (itemFileInfos.contains(itemFileInfo)) {
                        itemFileInfos.remove(itemFileInfo);
                        itemFileNameAdapter.notifyDataSetChanged();
                    }
                    itemFileInfoHashMap.remove(id);
                }
            }

            @Override
            public void onThreadCancel(String id) {
                Log.e("uploadUtil", "onThreadCancel");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets UploadUtil clear its cache directory when the screen is destroyed.
        uploadUtil.cleanCacheDir(this);
    }
}
