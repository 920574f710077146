/*
 * Lets the user add or edit a weekly weight estimate for one pig batch and send it to the
 * presenter for saving. A caller opens the screen through one of three static starters: plain add,
 * edit with an existing SaleWeightItemBean, or add with a preselected RespWeekInfoBean week.
 * initView reads the extras and fills the form. loadData asks the presenter for the list of sale
 * weeks and for the lowest week the estimate date allows, and the presenter answers through
 * onWeeksInfoLoadSuccess and onWeekByDateLoadSuccess. The selected week lives in the selectYear,
 * selectWeek, selectStartWeek and selectEndWeek fields, which commitToServer validates and copies
 * into the request before calling saveWeekWeight.
 */
package com.brireno.pig.manage.biz.salepigweight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.salepigweight.adapter.ItemWeekAddWeightAdapter;
import com.brireno.pig.manage.biz.salepigweight.adapter.MonthChoiceAdapter;
import com.brireno.pig.manage.biz.salepigweight.adapter.MonthChoiceAdapter.OptionMenu;
import com.brireno.pig.manage.biz.salepigweight.bean.ItemWeekAddWeightBean;
import com.brireno.pig.manage.biz.salepigweight.bean.SaleWeightItemBean;
import com.brireno.pig.manage.biz.salepigweight.bean.req.ReqFarmerEventSalesEstimateWeekModel;
import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekIndexBean;
import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekInfoBean;
import com.brireno.pig.manage.biz.salepigweight.iview.ISalePigWeekAddActivityView;
import com.brireno.pig.manage.biz.salepigweight.presenter.ISalePigWeekAddActivityPresenter;
import com.brireno.pig.manage.biz.salepigweight.presenter.SalePigWeekAddActivityPresenterImpl;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.InputFilterMinMax;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SalePigWeekAddActivity extends AppBaseActivity<ISalePigWeekAddActivityPresenter> implements ISalePigWeekAddActivityView {
    TextView tv_left_title;
    TextView tv_date;
    TextView tv_batch_code;
    TextView tv_week;
    TextView tv_sale_date;
    EditText et_sale_num;
    EditText et_sale_plan_weight;
    LinearLayout ll_sale_view;
    RecyclerView rv_level;
    CheckBox cb_check_info;
    /**
     * The text view that the day pickers' select callbacks write into; showDatePicker and the
     * tv_sale_date click set it just before a picker is shown.
     */
    private TextView timePickTextView;
    private TimePickerView pvCustomTime;
    private String farmerId;
    private ItemWeekAddWeightAdapter itemWeekAddWeightAdapter;
    private TimePickerView pvSaleWeekTimeDay;
    private List<ItemWeekAddWeightBean> itemWeekAddWeightBeans = new ArrayList<>();
    private PorkerBatchProfilesModel batchInfo;
    private OptionsPickerView mTimePickerViewWeek;
    TextView timePickTitle;
    /**
     * optionYear and optionsWeek feed the week picker, and the tmp copies keep the full per-year
     * week lists from the server; the tv_week click replaces entries of optionsWeek with filtered
     * lists while the tmp list keeps every week.
     */
    private List<String> optionYear = new ArrayList<>();
    private List<String> tmpoptionYear = new ArrayList<>();
    private ArrayList<List<RespWeekInfoBean>> optionsWeek = new ArrayList<>();
    private ArrayList<List<RespWeekInfoBean>> tmpoptionsWeek = new ArrayList<>();
    FrameLayout fl_container;
    /**
     * Fields for the chosen week; selectStartWeek and selectEndWeek hold millisecond timestamps as
     * strings and are parsed with Long.parseLong wherever they are used.
     */
    private String selectYear;
    private String selectEndWeek;
    private String selectStartWeek;
    private String selectWeek;
    private SaleWeightItemBean saleWeightItemBean;
    /**
     * Lowest week number the week picker offers; -1 means no value has arrived yet, and the
     * tv_week click then treats it as 0.
     */
    private int selectMinIndexWeek = -1;
    /**
     * Week handed in by startSalePigWeekAddActivityByOder; it is set back to null once the user
     * picks a new estimate date.
     */
    RespWeekInfoBean respWeekInfoBean;

    /**
     * Opens the screen in plain add mode; the result comes back to the caller's onActivityResult
     * under requestCode.
     */
    public static void startSalePigWeekAddActivity(Activity activity, PorkerBatchProfilesModel batchInfo, String farmerId, int requestCode) {
        Intent intent = new Intent(activity, SalePigWeekAddActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, batchInfo);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, farmerId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen in edit mode; the extra key is INTENT_EXTRA_DATA with "edit" appended, so
     * it cannot collide with the batch extra.
     */
    public static void startSalePigWeekAddActivityEditMode(Activity activity, PorkerBatchProfilesModel batchInfo, String farmerId, int requestCode, SaleWeightItemBean item) {
        Intent intent = new Intent(activity, SalePigWeekAddActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, batchInfo);
        intent.putExtra(Constants.INTENT_EXTRA_DATA + "edit", item);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, farmerId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen in add mode with a sale week already chosen, stored under INTENT_EXTRA_DATA
     * with "week" appended.
     */
    public static void startSalePigWeekAddActivityByOder(Activity activity, PorkerBatchProfilesModel batchInfo, String farmerId, int requestCode, RespWeekInfoBean item) {
        Intent intent = new Intent(activity, SalePigWeekAddActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, batchInfo);
        intent.putExtra(Constants.INTENT_EXTRA_DATA + "week", item);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, farmerId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sale_pig_week_add);
        AppUtils.immersionBarStatusBarKeyBoardResize(this);
        // Default title for add mode; initEditData replaces it when an edit item is present.
        tv_left_title.setText("新增周估重");
        batchInfo = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA);
        farmerId = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING);
        saleWeightItemBean = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA + "edit");
        respWeekInfoBean = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA + "week");
        // Every later setup step reads batchInfo, so without it the screen closes before anything
        // is filled.
        if (batchInfo == null) {
            finish();
            return;
        }
        initAfterSetContent();

    }

    /**
     * Sets up the form in a fixed order: the level list and the checkbox first, then the day
     * picker, then the edit data, and finally the preselected week, whose values overwrite the
     * defaults set earlier.
     */
    private void initAfterSetContent() {
        tv_date.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        tv_batch_code.setText(batchInfo.getBatchCode());
        // Limits the quantity field to between 0 and the batch's pigherds count.
        et_sale_num.setFilters(new InputFilter[]{new InputFilterMinMax("0", "" + batchInfo.getPigherds())});
        et_sale_plan_weight.setFilters(new InputFilter[]{new InputFilterMinMax("0", "250", 3)});
        // The hint reads as a 1-to-count range, for example "1~300" for a batch of 300 pigs; when
        // the count is null or 0 it switches to the no-stock text.
        String hint = "1~" + batchInfo.getPigherds();
        if (batchInfo.getPigherds() == null || batchInfo.getPigherds() == 0) {
            hint = "暂无存栏";
        }
        et_sale_num.setHint(hint);
        et_sale_plan_weight.setHint("0~250");
        // The checkbox listener must be registered before initEditData and initCheckBox call
        // setChecked, so that restoring an edit item shows the sale section.
        initLevelWeightList();
        initCheckBox();
        initTimePickerWithDay();
        initEditData();
        // A preselected week overrides the week fields. For example, a week of "12" sets
        // selectMinIndexWeek to 12, so the week picker later lists only weeks 12 and later of that
        // year.
        if (respWeekInfoBean != null) {
            selectMinIndexWeek = Integer.parseInt(respWeekInfoBean.getWeek());
            selectWeek = respWeekInfoBean.getWeek();
            selectStartWeek = respWeekInfoBean.getBeginDate();
            selectEndWeek = respWeekInfoBean.getEndDate();
            selectYear = respWeekInfoBean.getYears();
            tv_week.setText(respWeekInfoBean.getYears() + "年第" + respWeekInfoBean.getWeek() + "周(" + TimeUtils.millis2String(Long.parseLong(respWeekInfoBean.getBeginDate()), TimeUtils.getSafeDateFormat("MM-dd")) + "至" + TimeUtils.millis2String(Long.parseLong(respWeekInfoBean.getEndDate()), TimeUtils.getSafeDateFormat("MM-dd")) + ")");
            // Moves the estimate date to the first day of the preselected week, taken from the
            // begin date formatted as yyyy-MM-dd.
            tv_date.setText(TimeUtils.millis2String(Long.parseLong(respWeekInfoBean.getBeginDate()), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        }
    }

    /**
     * Builds a dialog day picker that allows only dates between the selected week's begin and end.
     * It is rebuilt on every sale-date click so that the range follows the latest chosen week. It
     * expects both fields to hold numeric millisecond strings.
     */
    private void initSaleWeekInfo() {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(Long.parseLong(selectStartWeek));
//      设置日期范围
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(Long.parseLong(selectEndWeek));
        pvSaleWeekTimeDay = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickTextView != null) {
                    timePickTextView.setText(TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
                }
            }
        })
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.dialog_custom_date_picker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView de = v.findViewById(R.id.tv_finish);
                        TextView tiTle = v.findViewById(R.id.tv_title);
                        tiTle.setText("预计开栏日期");
                        de.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's current date,
                                // which writes it into timePickTextView; dismiss then closes the
                                // dialog.
                                pvSaleWeekTimeDay.returnData();
                                pvSaleWeekTimeDay.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)//（对应索引）
                .isCenterLabel(false)
                .setDividerColor(0xff12b36d)//设置分割线的颜色
                .build();
    }

    /**
     * In edit mode this copies the stored item into the form and the week fields. The sale date,
     * quantity and mean weight are filled only when the item is marked as a sale, which matches
     * the checkbox state set in initCheckBox.
     */
    private void initEditData() {
        if (saleWeightItemBean != null) {
            tv_left_title.setText("编辑周估重");
            tv_date.setText(TimeUtils.millis2String(saleWeightItemBean.getEstimateDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
            selectWeek = saleWeightItemBean.getSalesWeek() + "";
            selectYear = saleWeightItemBean.getWkYear() + "";
            selectEndWeek = saleWeightItemBean.getWeekEnd();
            selectStartWeek = saleWeightItemBean.getWeekBegin();
            // Week label format: year, week number and the begin-to-end range as MM-dd, the same
            // layout as the label built for a preselected week.
            tv_week.setText(saleWeightItemBean.getWkYear() + "年第" + saleWeightItemBean.getSalesWeek() + "周(" + TimeUtils.millis2String(Long.parseLong(saleWeightItemBean.getWeekBegin()), TimeUtils.getSafeDateFormat("MM-dd")) + "至" + TimeUtils.millis2String(Long.parseLong(saleWeightItemBean.getWeekEnd()), TimeUtils.getSafeDateFormat("MM-dd")) + ")");
            if (saleWeightItemBean.isSale()) {
                tv_sale_date.setText(TimeUtils.millis2String(saleWeightItemBean.getEstimateOpeningDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
                et_sale_num.setText(saleWeightItemBean.getEstimateSalesQuantity() + "");
                et_sale_plan_weight.setText(saleWeightItemBean.getEstimateMeanWeight() + "");
            }
        }
        // Runs in both modes, so the arrow icons always match whether the week and date can be
        // changed.
        setEditModeOrAddView();
    }

    /**
     * Builds the estimate-date picker, embedded in fl_container rather than shown as a dialog.
     * Selectable dates run from 1 January of the previous year up to today.
     */
    private void initTimePickerWithDay() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set((startDate.get(Calendar.YEAR) - 1), 0, 1);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickTextView != null) {
                    timePickTextView.setText(TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
                }
                //点击后清空销售周其他的数据
                respWeekInfoBean = null;
                HashMap<String, Object> map = new HashMap<>();
                // This reads tv_date after the setText above, so it sends the newly picked date
                // when the picker was opened from tv_date.
                map.put("estimateDate", tv_date.getText().toString());
                getPresenter().loadWeekByDate(GsonUtils.toJson(map));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_custom_date_picker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView de = v.findViewById(R.id.tv_finish);
                        // The title view is kept in a field so that the tv_date and tv_sale_date
                        // clicks can change the heading of this shared picker.
                        timePickTitle = v.findViewById(R.id.tv_title);
                        de.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setDecorView(fl_container)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)//（对应索引）
                .isCenterLabel(false)
                .setDividerColor(0xff12b36d)//设置分割线的颜色
                .build();
    }

    /**
     * Ties the visibility of the sale section to the checkbox, so the sale fields, level rows and
     * sale date are shown only while it is ticked.
     */
    private void initCheckBox() {
        cb_check_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_sale_view.setVisibility(View.VISIBLE);
                } else {
                    ll_sale_view.setVisibility(View.GONE);
                }
            }
        });
        if (saleWeightItemBean != null) {
            cb_check_info.setChecked(saleWeightItemBean.isSale());
        }
    }

    /**
     * Sets up the weight-level rows. In edit mode of a sale item there is one row for each
     * non-empty stored weight; otherwise there is a single blank row.
     */
    private void initLevelWeightList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        itemWeekAddWeightAdapter = new ItemWeekAddWeightAdapter(itemWeekAddWeightBeans);
        itemWeekAddWeightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        itemWeekAddWeightAdapter.remove(position);
                        break;
                    case R.id.rl_nice_spinner:
                        ItemWeekAddWeightBean clickItem = itemWeekAddWeightBeans.get(position);
                        showWeightChoice(clickItem);
                        break;
                }
            }
        });
        rv_level.setLayoutManager(layoutManager);
        rv_level.setAdapter(itemWeekAddWeightAdapter);
        rv_level.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(16);
            }
        });
        // Example: when weight0 is "5" and weight3 is "12", two rows are built. The first has
        // option 0 ticked and count 5, the second has option 3 ticked and count 12. Weight N
        // always maps to option index N.
        if (saleWeightItemBean != null && saleWeightItemBean.isSale()) {
            if (!TextUtils.isEmpty(saleWeightItemBean.getWeight0())) {
                ItemWeekAddWeightBean item1 = new ItemWeekAddWeightBean();
                // Each stored weight must be an integer string; Integer.parseInt throws on any
                // other text.
                item1.setInputNum(Integer.parseInt(saleWeightItemBean.getWeight0()));
                initLevelData(item1, 0);
                itemWeekAddWeightBeans.add(item1);
            }
            if (!TextUtils.isEmpty(saleWeightItemBean.getWeight1())) {
                ItemWeekAddWeightBean item1 = new ItemWeekAddWeightBean();
                item1.setInputNum(Integer.parseInt(saleWeightItemBean.getWeight1()));
                initLevelData(item1, 1);
                itemWeekAddWeightBeans.add(item1);
            }
            if (!TextUtils.isEmpty(saleWeightItemBean.getWeight2())) {
                ItemWeekAddWeightBean item1 = new ItemWeekAddWeightBean();
                item1.setInputNum(Integer.parseInt(saleWeightItemBean.getWeight2()));
                initLevelData(item1, 2);
                itemWeekAddWeightBeans.add(item1);
            }
            if (!TextUtils.isEmpty(saleWeightItemBean.getWeight3())) {
                ItemWeekAddWeightBean item1 = new ItemWeekAddWeightBean();
                item1.setInputNum(Integer.parseInt(saleWeightItemBean.getWeight3()));
                initLevelData(item1, 3);
                itemWeekAddWeightBeans.add(item1);
            }
            if (!TextUtils.isEmpty(saleWeightItemBean.getWeight4())) {
                ItemWeekAddWeightBean item1 = new ItemWeekAddWeightBean();
                item1.setInputNum(Integer.parseInt(saleWeightItemBean.getWeight4()));
                initLevelData(item1, 4);
                itemWeekAddWeightBeans.add(item1);
            }
            if (!TextUtils.isEmpty(saleWeightItemBean.getWeight5())) {
                ItemWeekAddWeightBean item1 = new ItemWeekAddWeightBean();
                item1.setInputNum(Integer.parseInt(saleWeightItemBean.getWeight5()));
                initLevelData(item1, 5);
                itemWeekAddWeightBeans.add(item1);
            }
            if (!TextUtils.isEmpty(saleWeightItemBean.getWeight6())) {
                ItemWeekAddWeightBean item1 = new ItemWeekAddWeightBean();
                item1.setInputNum(Integer.parseInt(saleWeightItemBean.getWeight6()));
                initLevelData(item1, 6);
                itemWeekAddWeightBeans.add(item1);
            }
            itemWeekAddWeightAdapter.notifyDataSetChanged();
        } else {
            itemWeekAddWeightBeans.add(new ItemWeekAddWeightBean());
            itemWeekAddWeightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ticks the option at the given index in the row's own option list. The row's options must be
     * ordered the same way as weight0 to weight6 and have at least index+1 entries.
     */
    private void initLevelData(ItemWeekAddWeightBean item, int index) {
        OptionMenu optionMenu = item.getOptionsItems().get(index);
        optionMenu.setCheck(true);
    }

    /**
     * Shows a bottom sheet that lists this row's options. The sheet's adapter is given the row's
     * own OptionMenu objects, so ticking one in the sheet changes the row directly.
     */
    private void showWeightChoice(ItemWeekAddWeightBean clickItem) {
        List<OptionMenu> optionMenus = clickItem.getOptionsItems();
        BottomMenu
                .build(this).setStyle(DialogSettings.STYLE.STYLE_KONGZUE)
                .setCustomView(R.layout.dialog_month_choice, new BottomMenu.OnBindView() {
                    @Override
                    public void onBind(final BottomMenu dialog, View v) {
                        final MonthChoiceAdapter choiceAdapter = new MonthChoiceAdapter(optionMenus);
                        RecyclerView rvChoice = v.findViewById(R.id.rv_choice);
                        rvChoice.setLayoutManager(new LinearLayoutManager(SalePigWeekAddActivity.this));
                        rvChoice.setAdapter(choiceAdapter);
                        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // The titles come from every row, including the one being edited.
                                // Picking a level that any row already uses, even the same one
                                // again, shows a toast and leaves the sheet open.
                                List<String> curentChoiceTitles = getSelectedOptionsItemTitles();
                                OptionMenu clickOptionMenu = (OptionMenu) adapter.getItem(position);
                                if (curentChoiceTitles.contains(clickOptionMenu.getTitle())) {
                                    AppUtils.centerToast(clickOptionMenu.getTitle() + "已存在，不能重复选择");
                                    return;
                                } else {
                                    // Clearing before ticking keeps one level per row; the row
                                    // list is then refreshed so that it shows the new title.
                                    choiceAdapter.clearAllSelected();
                                    clickOptionMenu.setCheck(true);
                                    choiceAdapter.notifyDataSetChanged();
                                    dialog.doDismiss();
                                    itemWeekAddWeightAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                    }
                })
                .setShowCancelButton(false)
                .show();
    }

    @Override
    protected ISalePigWeekAddActivityPresenter initPresenter() {
        return new SalePigWeekAddActivityPresenterImpl();
    }

    /**
     * loadData runs right after super.onCreate, and its respWeekInfoBean check sees that field
     * only as far as it is set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    /**
     * Both requests use today's date. The week list always loads, while the lowest-week lookup is
     * skipped when a preselected week already sets selectMinIndexWeek.
     */
    private void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("estimateDate", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        getPresenter().loadWeeksInfo(GsonUtils.toJson(map));
        //如果为null则默认获取当前小于等于的最大销售周
        if (respWeekInfoBean == null) {
            getPresenter().loadWeekByDate(GsonUtils.toJson(map));
        }
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add_level:
                itemWeekAddWeightAdapter.addData(new ItemWeekAddWeightBean());
                break;
            case R.id.btn_commit:
                commitToServer();
                break;
            // Editing keeps its stored week. Otherwise the picker's list for the estimate date's
            // year is rebuilt from the full list, keeping only weeks at or above
            // selectMinIndexWeek.
            case R.id.tv_week:
                if (saleWeightItemBean != null) {
                    AppUtils.centerToast("编辑模式不能修改销售周次");
                    return;
                }
                if (!TextUtils.isEmpty(tv_date.getText().toString()) && optionYear.contains(tv_date.getText().toString().split("-")[0])) {
                    // The year is the first "-" part of the yyyy-MM-dd estimate date. It must be
                    // one of the loaded years, because a missing year gives index -1 for the list
                    // lookups below.
                    int year = Integer.parseInt(tv_date.getText().toString().split("-")[0]);
                    int yearIndex = optionYear.indexOf(year + "");
                    //循环构建可选整理
                    if (selectMinIndexWeek == -1) {
                        selectMinIndexWeek = 0;
                    }
                    List<RespWeekInfoBean> newItems = new ArrayList<>();
                    RespWeekInfoBean weekItem = null;
                    // Example: with selectMinIndexWeek 10, selectWeek "15" and weeks 1 to 52
                    // loaded, newItems holds weeks 10 to 52 and weekItem is week 15, at position 5
                    // of the filtered list.
                    for (int i = 0; i < tmpoptionsWeek.get(yearIndex).size(); i++) {
                        int cur = Integer.parseInt(tmpoptionsWeek.get(yearIndex).get(i).getWeek());
                        if (cur >= selectMinIndexWeek) {
//                            最早为当前小于等于的最大销售周次
                            newItems.add(tmpoptionsWeek.get(yearIndex).get(i));
                            if ((cur + "").equals(selectWeek) && (TextUtils.isEmpty(selectYear) || optionYear.get(yearIndex).equals(selectYear))) {
                                weekItem = tmpoptionsWeek.get(yearIndex).get(i);
                            }
                        }
                    }
                    // Only optionsWeek is replaced, so tmpoptionsWeek keeps the full list for the
                    // next click, which can lower or raise the limit.
                    optionsWeek.set(yearIndex, newItems);
                    mTimePickerViewWeek.setPicker(optionYear, optionsWeek);
                    if (weekItem != null) {
                        int weekIndex = newItems.indexOf(weekItem);
                        if (weekIndex != -1) {
                            // Once a week has been chosen, its year index is used; before that,
                            // the estimate date's year index is used.
                            if (TextUtils.isEmpty(selectYear)) {
                                mTimePickerViewWeek.setSelectOptions(yearIndex, weekIndex);
                            } else {
                                mTimePickerViewWeek.setSelectOptions(optionYear.indexOf(selectYear), weekIndex);
                            }
                        }
                    }
                }
                if (mTimePickerViewWeek != null) {
                    // The picker shows full width at the bottom of the screen with the slide
                    // animation; the margins are cleared on its container before it is shown.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTimePickerViewWeek.getDialogContainerLayout().getLayoutParams();
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    mTimePickerViewWeek.getDialog().getWindow().setGravity(Gravity.BOTTOM);
                    mTimePickerViewWeek.getDialog().getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
                    mTimePickerViewWeek.show();
                }
                break;
            case R.id.tv_date:
                if (saleWeightItemBean != null) {
                    AppUtils.centerToast("编辑模式不能修改估重日期");
                    return;
                }
                // The shared picker's title is switched to the estimate-date heading, and its
                // wheels start from the date already shown.
                timePickTitle.setText("估重日期");
                if (!TextUtils.isEmpty(tv_date.getText().toString())) {
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(TimeUtils.string2Date(tv_date.getText().toString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
                    pvCustomTime.setDate(selectedDate);
                }
                showDatePicker(view);
                break;
            case R.id.tv_sale_date:
                // A week must be chosen first, because the sale-date picker's range comes from
                // that week's begin and end.
                if (TextUtils.isEmpty(tv_week.getText().toString())) {
                    AppUtils.centerToast("请先选择销售周次");
                    return;
                }
                // timePickTitle belongs to the estimate-date picker, while the sale-date picker
                // sets its own title in initSaleWeekInfo.
                timePickTextView = (TextView) view;
                timePickTitle.setText("预计开栏日期");
                initSaleWeekInfo();
                if (!TextUtils.isEmpty(tv_sale_date.getText().toString())) {
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(TimeUtils.string2Date(tv_sale_date.getText().toString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
                    pvSaleWeekTimeDay.setDate(selectedDate);
                }
                if (pvSaleWeekTimeDay != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pvSaleWeekTimeDay.getDialogContainerLayout().getLayoutParams();
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    pvSaleWeekTimeDay.getDialog().getWindow().setGravity(Gravity.BOTTOM);
                    pvSaleWeekTimeDay.getDialog().getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
                    pvSaleWeekTimeDay.show();
                }
                break;
        }
    }

    /**
     * Validates the form in order and stops with a toast at the first failure: estimate date,
     * week, then, only when the sale box is ticked, sale date, quantity, mean weight, at least one
     * level, the level total, and the sale date's range. The request then goes to the presenter.
     */
    private void commitToServer() {
        ReqFarmerEventSalesEstimateWeekModel reqFarmerEventSalesEstimateMonthModel = new ReqFarmerEventSalesEstimateWeekModel();
        reqFarmerEventSalesEstimateMonthModel.setFarmerId(farmerId);
        if (saleWeightItemBean != null) {
            // The uid is set only in edit mode, which ties the request to the existing record.
            reqFarmerEventSalesEstimateMonthModel.setUid(saleWeightItemBean.getUid());
        }
        String estimateDate = tv_date.getText().toString();
        if (TextUtils.isEmpty(estimateDate)) {
            ToastUtils.showShort("请选择估重日期");
            return;
        }
        // The yyyy-MM-dd text set here is replaced by a millisecond string just before the request
        // is sent.
        reqFarmerEventSalesEstimateMonthModel.setEstimateDate(estimateDate);
        String weekStr = tv_week.getText().toString();
        if (TextUtils.isEmpty(weekStr)) {
            ToastUtils.showShort("请选择销售周次");
            return;
        }
        reqFarmerEventSalesEstimateMonthModel.setSalesWeek(selectWeek);
        reqFarmerEventSalesEstimateMonthModel.setWkYear(selectYear);
        reqFarmerEventSalesEstimateMonthModel.setWeekBegin(selectStartWeek);
        reqFarmerEventSalesEstimateMonthModel.setWeekEnd(selectEndWeek);


        // Rows without a chosen level are skipped entirely, so their counts never add to totalNum.
        // A chosen level with an empty count adds 0 and sets its weight field to null.
        int totalNum = 0;
        if (cb_check_info.isChecked()) {
            String saleDate = tv_sale_date.getText().toString();
            if (TextUtils.isEmpty(saleDate)) {
                ToastUtils.showShort("请选择预计出栏日期");
                return;
            }
            reqFarmerEventSalesEstimateMonthModel.setEstimateOpeningDate(saleDate);
            String saleNum = et_sale_num.getText().toString();
            if (TextUtils.isEmpty(saleNum)) {
                ToastUtils.showShort("请输入预计出栏数量");
                return;
            }
            reqFarmerEventSalesEstimateMonthModel.setEstimateSalesQuantity(saleNum);
            String estimateMeanWeight = et_sale_plan_weight.getText().toString();
            if (TextUtils.isEmpty(estimateMeanWeight)) {
                ToastUtils.showShort("请输入估重重量");
                return;
            }
            reqFarmerEventSalesEstimateMonthModel.setEstimateMeanWeight(new BigDecimal(estimateMeanWeight));
            //处理估重信息
            boolean hasSelectLevel = false;
            for (ItemWeekAddWeightBean item : itemWeekAddWeightBeans) {
                OptionMenu selectItemMenu = item.getSelectedOptionsItem();
                if (selectItemMenu == null) {
                    continue;
                }
                hasSelectLevel = true;
                totalNum = totalNum + (item.getInputNum() == null ? 0 : item.getInputNum());
                if (selectItemMenu != null) {
                    // Each band title maps to one weight field, from weight0 for the lowest band
                    // to weight6 for the highest. These titles must match the OptionMenu titles
                    // exactly, or the count still adds to the total but no weight field is set.
                    switch (selectItemMenu.getTitle()) {
                        case "120kg以上":
                            reqFarmerEventSalesEstimateMonthModel.setWeight6(item.getInputNum());
                            break;
                        case "110kg-120kg":
                            reqFarmerEventSalesEstimateMonthModel.setWeight5(item.getInputNum());
                            break;
                        case "100kg-110kg":
                            reqFarmerEventSalesEstimateMonthModel.setWeight4(item.getInputNum());
                            break;
                        case "90kg-100kg":
                            reqFarmerEventSalesEstimateMonthModel.setWeight3(item.getInputNum());
                            break;
                        case "80kg-90kg":
                            reqFarmerEventSalesEstimateMonthModel.setWeight2(item.getInputNum());
                            break;
                        case "60kg-80kg":
                            reqFarmerEventSalesEstimateMonthModel.setWeight1(item.getInputNum());
                            break;
                        case "0kg-60kg":
                            reqFarmerEventSalesEstimateMonthModel.setWeight0(item.getInputNum());
                            break;
                    }
                }
            }
            if (!hasSelectLevel) {
                ToastUtils.showShort("请至少选择一个估重等级");
                return;
            }
            // Example: a sale quantity of 20 with rows of 8 and 12 passes, while rows of 8 and 10
            // give 18 and are rejected.
            if (totalNum != Integer.parseInt(saleNum)) {
                ToastUtils.showShort("估重等级数量总和必须等于预计出栏数量");
                return;
            }
            //校验出栏日期范围
            Date startDate = TimeUtils.millis2Date(Long.parseLong(selectStartWeek));
            Date endDate = TimeUtils.millis2Date(Long.parseLong(selectEndWeek));
            Date saleDate1 = TimeUtils.string2Date(saleDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            if (saleDate1.before(startDate) || saleDate1.after(endDate)) {
                AppUtils.centerToast("预计开栏日期必须在销售周次时间范围之内");
                return;
            }
        }
        reqFarmerEventSalesEstimateMonthModel.setBatchId(batchInfo.getUid());
        // When the box is not ticked, the sale date, quantity, mean weight and level fields are
        // left unset in the request.
        reqFarmerEventSalesEstimateMonthModel.setIsSale(cb_check_info.isChecked());
        reqFarmerEventSalesEstimateMonthModel.setEstimateType("week");
        reqFarmerEventSalesEstimateMonthModel.setEstimateDate(TimeUtils.date2Millis(TimeUtils.string2Date(estimateDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) + "");
        getPresenter().saveWeekWeight(reqFarmerEventSalesEstimateMonthModel);
    }

    @Override
    public void saveSuccess() {
        AppUtils.centerToast("保存成功");
        // RESULT_OK lets the caller that used startActivityForResult know that a record was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void saveFailed() {
        AppUtils.centerToast("保存失败");
    }

    /**
     * Collects the chosen level title of every row. showWeightChoice uses it to keep levels unique
     * across rows.
     */
    private List<String> getSelectedOptionsItemTitles() {
        List<String> selectedOptionsItemTitles = new ArrayList<>();
        for (ItemWeekAddWeightBean item : itemWeekAddWeightBeans) {
            OptionMenu selectedOptionsItem = item.getSelectedOptionsItem();
            if (selectedOptionsItem != null) {
                selectedOptionsItemTitles.add(selectedOptionsItem.getTitle());
            }
        }
        return selectedOptionsItemTitles;
    }

    private void showDatePicker(View v) {
        // Records tv_date as the target of the shared picker's select callback before showing it.
        timePickTextView = (TextView) v;
        if (pvCustomTime != null) {
            pvCustomTime.show();
        }
    }

    /**
     * Groups the server's weeks by year, keeping the server's order, because LinkedHashMap
     * iterates in insertion order. For example, weeks of two years become two entries, each with
     * that year's weeks in the order received.
     */
    @Override
    public void onWeeksInfoLoadSuccess(List<RespWeekInfoBean> weekInfoBeans) {
        LinkedHashMap<String, List<RespWeekInfoBean>> map = new LinkedHashMap<>();
        for (RespWeekInfoBean weekInfoBean : weekInfoBeans) {
            if (map.containsKey(weekInfoBean.getYears())) {
                map.get(weekInfoBean.getYears()).add(weekInfoBean);
            } else {
                ArrayList<RespWeekInfoBean> items = new ArrayList<>();
                items.add(weekInfoBean);
                map.put(weekInfoBean.getYears(), items);
            }
        }
        initTimePickWeek(map);
    }

    /**
     * Appends each year and its week list at the same index, so optionYear index i always matches
     * the week lists at index i. The lists are added to, never cleared, so each call grows them.
     */
    private void initTimePickWeek(HashMap<String, List<RespWeekInfoBean>> map) {
        for (Map.Entry<String, List<RespWeekInfoBean>> entry : map.entrySet()) {
            String year = entry.getKey();
            List<RespWeekInfoBean> weekInfoBeans = entry.getValue();
            optionYear.add(year);
            tmpoptionYear.add(year);
            optionsWeek.add(weekInfoBeans);
            tmpoptionsWeek.add(weekInfoBeans);
        }

        //条件选择器
        mTimePickerViewWeek = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectYear = optionYear.get(options1);
                selectWeek = optionsWeek.get(options1).get(option2).getWeek();
                tv_week.setText(optionYear.get(options1) + optionsWeek.get(options1).get(option2).getPickerViewText());
                selectStartWeek = optionsWeek.get(options1).get(option2).getBeginDate();
                selectEndWeek = optionsWeek.get(options1).get(option2).getEndDate();
            }
        }).setLayoutRes(R.layout.dialog_week_select, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final Button btnCommit = v.findViewById(R.id.btn_commit);
                btnCommit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTimePickerViewWeek.returnData();
                        mTimePickerViewWeek.dismiss();
                    }
                });
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTimePickerViewWeek.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2.0f)
                .isDialog(true)
                .setDividerColor(0xff12b36d)//设置分割线的颜色
                .build();
        mTimePickerViewWeek.setPicker(optionYear, optionsWeek);
        // Preselection runs only in plain add mode. It uses the week number minus one as the
        // position, so week 1 maps to position 0 of that year's list.
        if (respWeekInfoBean == null && saleWeightItemBean == null) {
            if (!(selectYear == null || selectWeek == null)) {
                //初始化时设置上一个选中下标
                mTimePickerViewWeek.setSelectOptions(optionYear.indexOf(selectYear), Integer.parseInt(selectWeek) - 1);
            }
        }
    }

    @Override
    public void onWeeksInfoLoadFailed() {
        AppUtils.centerToast("销售周信息加载失败");
    }

    /**
     * Returns the Calendar WEEK_OF_YEAR of the date, which depends on the default locale's first
     * day of the week.
     */
    public int getWeekIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weekIndex = calendar.get(Calendar.WEEK_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        return weekIndex;
    }

    /**
     * Parses a millisecond string and formats it as a full yyyy-MM-dd date.
     */
    private String getTimeFormatMMdd(String millis) {
        return TimeUtils.millis2String(Long.parseLong(millis), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
    }

    @Override
    public void onWeekByDateLoadSuccess(RespWeekIndexBean respWeekIndexBean) {
        // A null reply is ignored, and a successData value that is not a number only logs a stack
        // trace. In both cases selectMinIndexWeek keeps its earlier value, which may still be -1.
        if (respWeekIndexBean != null) {
            try {
                selectMinIndexWeek = Integer.parseInt(respWeekIndexBean.getSuccessData());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * The arrow icons hint that a field can be tapped; they are hidden in edit mode because the
     * tv_week and tv_date clicks refuse to change anything there.
     */
    private void setEditModeOrAddView() {
        if (saleWeightItemBean != null) {
            findViewById(R.id.tv_week_arrow).setVisibility(View.GONE);
            findViewById(R.id.tv_date_arrow).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_week_arrow).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_date_arrow).setVisibility(View.VISIBLE);
        }
    }
}
