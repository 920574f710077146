/*
 * Screen for adding or editing one monthly sales-weight estimate for a pig batch. A caller opens
 * it through one of the three static starters, which pass the batch, the farmer id and,
 * optionally, a month string or an existing item to edit. initView reads those extras and fills in
 * defaults: today as the estimate date and the following month as the sales month. The user can
 * change the estimate date, the sales month and, when the sale checkbox is ticked, an opening date
 * inside that month, a head count and a mean weight. commit2Server checks the fields in order,
 * builds a request and passes it to the presenter's saveMonthWeight, which answers through
 * saveSuccess or saveFailed.
 */
package com.brireno.pig.manage.biz.salepigweight;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.salepigweight.bean.SaleWeightItemBean;
import com.brireno.pig.manage.biz.salepigweight.bean.req.ReqFarmerEventSalesEstimateMonthModel;
import com.brireno.pig.manage.biz.salepigweight.iview.ISalePigMonthAddActivityView;
import com.brireno.pig.manage.biz.salepigweight.presenter.ISalePigMonthAddActivityPresenter;
import com.brireno.pig.manage.biz.salepigweight.presenter.SalePigMonthAddActivityPresenterImpl;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.InputFilterMinMax;

import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the view side of the presenter pair: it creates SalePigMonthAddActivityPresenterImpl and
 * receives the save callbacks declared by ISalePigMonthAddActivityView.
 */
public class SalePigMonthAddActivity extends AppBaseActivity<ISalePigMonthAddActivityPresenter> implements ISalePigMonthAddActivityView {


    /**
     * Holds the opening-date, head-count and weight inputs; it is visible only while cb_check_info
     * is checked.
     */
    LinearLayout ll_sale_view;
    TextView tv_sale_date;
    EditText et_sale_num;
    /**
     * Holds the estimated mean weight text; its filter and hint limit it to 0–250.
     */
    TextView et_sale_plan_num;
    CheckBox cb_check_info;
    TextView tv_date;
    TextView tv_batch_code;
    TextView tv_month;
    TextView tv_left_title;
    /**
     * Required extra: initView finishes the screen without it, and it supplies the uid, the batch
     * code and the head-count upper bound.
     */
    private PorkerBatchProfilesModel batchInfo;
    /**
     * Passed straight through to the request as farmerId.
     */
    private String farmetId;
    //新增销售估重的估重日期
    private TimePickerView pvCustomTime;
    /**
     * Rebuilt on every sales-month click, so its range always starts one month after the current
     * estimate date.
     */
    private TimePickerView pvCustomTimeMonth;
    /**
     * Also rebuilt on every click, so its range follows whatever month is shown at that moment.
     */
    TimePickerView pvCustomTimeSaleDatePicker = null;//预计开栏日期
    FrameLayout fl_container;
    /**
     * A non-null value switches on edit mode: a different title, prefilled fields, locked date and
     * month, and the uid sent back with the request.
     */
    private SaleWeightItemBean saleWeightItemBean;
    /**
     * Read from the "month" extra that only startSalePigMonthAddActivityOrder supplies.
     */
    private String monthDate;

    /**
     * Starts the screen in add mode with only the batch and the farmer id; the result comes back
     * to root under requestCode.
     */
    public static void startSalePigMonthAddActivity(Activity root, PorkerBatchProfilesModel batchInfoJson, String farmetId, int requestCode) {
        Intent intent = new Intent(root, SalePigMonthAddActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, batchInfoJson);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, farmetId);
        root.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the add-mode starter, plus dateNext stored under INTENT_EXTRA_STRING + "month", the
     * key initView reads into monthDate.
     */
    public static void startSalePigMonthAddActivityOrder(Activity root, PorkerBatchProfilesModel batchInfoJson, String farmetId, int requestCode, String dateNext) {
        Intent intent = new Intent(root, SalePigMonthAddActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, batchInfoJson);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, farmetId);
        intent.putExtra(Constants.INTENT_EXTRA_STRING + "month", dateNext);
        root.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen in edit mode; the item goes under INTENT_EXTRA_DATA + "edit", and initView
     * must read that same key for edit mode to take effect.
     */
    public static void startSalePigMonthAddActivityEditMode(Activity root, PorkerBatchProfilesModel batchInfoJson, String farmetId, int requestCode, SaleWeightItemBean saleWeightItemBean) {
        Intent intent = new Intent(root, SalePigMonthAddActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_DATA, batchInfoJson);
        intent.putExtra(Constants.INTENT_EXTRA_DATA + "edit", saleWeightItemBean);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, farmetId);
        root.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        // The content view has to be set before any view field is written below.
        setContentView(R.layout.activity_sale_pig_month_add);
        AppUtils.immersionBarStatusBar(this);
        tv_left_title.setText("新增月估重");
        // The extras are read before the batch check, so the edit item and the month are already
        // assigned even if the screen then finishes.
        batchInfo = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA);
        farmetId = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING);
        saleWeightItemBean = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA + "edit");
        monthDate = getIntent().getStringExtra(Constants.INTENT_EXTRA_STRING + "month");
        // Every later step dereferences batchInfo, so the method returns right after finish()
        // instead of running initAfterSetContent.
        if (batchInfo == null) {
            finish();
            return;
        }

        initAfterSetContent();
    }

    private void initAfterSetContent() {
        // Default estimate date is today, in the same yyyy-MM-dd form the pickers and
        // commit2Server parse.
        tv_date.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        Date date = new Date();//获取当前时间
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar clamps the day when adding a month, so the 31st before a 30-day month becomes
        // the 30th. The result still falls in the next month, so the yyyy-MM text is always the
        // month after today.
        c.add(Calendar.MONTH, 1);
        Date m = c.getTime();//月份+1
        String mon = TimeUtils.date2String(m, TimeUtils.getSafeDateFormat("yyyy-MM"));

        tv_month.setText(mon);
        tv_batch_code.setText(batchInfo.getBatchCode());
        // Head count may run from 1 up to the batch's current herd size.
        et_sale_num.setFilters(new InputFilter[]{new InputFilterMinMax("1", batchInfo.getPigherds() + "")});
        et_sale_plan_num.setFilters(new InputFilter[]{new InputFilterMinMax("0", "250",3)});
        // A batch with no herd count gets a hint instead of a numeric range.
        if (null == batchInfo.getPigherds() || batchInfo.getPigherds() == 0) {
            et_sale_num.setHint("暂无存栏");
        } else {
            et_sale_num.setHint("1~" + batchInfo.getPigherds());
        }

        et_sale_plan_num.setHint("0~250");

        // Registers the visibility listener before initEditData fills any sale fields.
        initCheckbox();

        // The estimate-date picker is built once here, so pvCustomTime already exists when tv_date
        // is first tapped.
        initTimePickerWithDay();

        // Runs last so that saved values overwrite the defaults set above.
        initEditData();
    }

    /**
     * In edit mode, replaces the defaults with saved values. The dates arrive as millis and are
     * shown as yyyy-MM-dd, and the month is rebuilt as monthYear-salesMonth, the shape
     * commit2Server later splits on "-".
     */
    private void initEditData() {
        if (saleWeightItemBean != null) {
            tv_left_title.setText("编辑月估重");
            tv_date.setText(TimeUtils.millis2String(saleWeightItemBean.getEstimateDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
            tv_month.setText(saleWeightItemBean.getMonthYear() + "-" + saleWeightItemBean.getSalesMonth());
            // Sale fields are prefilled only when the saved item was marked as a sale; otherwise
            // they stay empty.
            if (saleWeightItemBean.isSale()) {
                tv_sale_date.setText(TimeUtils.millis2String(saleWeightItemBean.getEstimateOpeningDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
                et_sale_num.setText(saleWeightItemBean.getEstimateSalesQuantity() + "");
                et_sale_plan_num.setText("" + saleWeightItemBean.getEstimateMeanWeight());
            }
            // Hidden arrows match the guards in onClickView that refuse date and month changes in
            // edit mode.
            findViewById(R.id.tv_month_arrow).setVisibility(View.GONE);
            findViewById(R.id.tv_date_arrow).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_month_arrow).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_date_arrow).setVisibility(View.VISIBLE);
        }
    }

    private void initCheckbox() {
        // Showing or hiding the sale block is the only effect of the checkbox here; commit2Server
        // reads isChecked separately.
        cb_check_info.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ll_sale_view.setVisibility(View.VISIBLE);
            } else {
                ll_sale_view.setVisibility(View.GONE);
            }
        });
        // setChecked is called after the listener is registered, so the sale block's visibility
        // updates for the saved state.
        if (saleWeightItemBean != null) {
            cb_check_info.setChecked(saleWeightItemBean.isSale());
        }
    }

    @Override
    protected ISalePigMonthAddActivityPresenter initPresenter() {
        return new SalePigMonthAddActivityPresenterImpl();
    }

    /**
     * Routes clicks by view id: back closes the screen, the three date rows open pickers, and
     * commit starts validation and the save.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
                // The estimate date stays locked in edit mode because the saved record is
                // identified by its date and month.
                if (saleWeightItemBean != null) {
                    AppUtils.centerToast("编辑模式下不可修改估重日期");
                    return;
                }
                // Seeds the picker with the currently shown date before showDatePicker applies its
                // own seeding and opens the dialog.
                if (!TextUtils.isEmpty(tv_date.getText().toString())) {
                    Calendar now = Calendar.getInstance();
                    Date nowDate = TimeUtils.string2Date(tv_date.getText().toString(), TimeUtils.getSafeDateFormat("yyyy-MM"));
                    now.setTime(nowDate);
                    pvCustomTime.setDate(now);
                }
                showDatePicker(view);
                break;
            case R.id.tv_sale_date:
                showSaleDatePicker(view);
                break;
            case R.id.tv_month:
                if (saleWeightItemBean != null) {
                    AppUtils.centerToast("编辑模式下不可修改销售月份");
                    return;
                }
                // The month picker's range is computed from the estimate date, so
                // initTimePickWithMonth cannot run without one.
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    AppUtils.centerToast("请先选择估重日期");
                    return;
                }
                // Builds a fresh picker each time, so the range reflects the current estimate
                // date.
                initTimePickWithMonth();
                if (!TextUtils.isEmpty(tv_month.getText().toString())) {
                    Calendar now = Calendar.getInstance();
                    Date nowDate = TimeUtils.string2Date(tv_month.getText().toString(), TimeUtils.getSafeDateFormat("yyyy-MM"));
                    now.setTime(nowDate);
                    pvCustomTimeMonth.setDate(now);
                }
                if (pvCustomTimeMonth != null) {
                    // Zero side margins, bottom gravity and a slide animation make the dialog a
                    // full-width bottom sheet; all three pickers use the same styling.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pvCustomTimeMonth.getDialogContainerLayout().getLayoutParams();
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvCustomTimeMonth.getDialog().getWindow().setGravity(Gravity.BOTTOM);
                    pvCustomTimeMonth.getDialog().getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
                    pvCustomTimeMonth.show();
                }
                break;
            case R.id.btn_commit:
                commit2Server();
                break;
            default:
                break;
        }
    }

    /**
     * Restricts the opening-date picker to the shown sales month, so nothing is built until a
     * month exists.
     */
    private void showSaleDatePicker(View view) {
        if (TextUtils.isEmpty(tv_month.getText().toString())) {
            AppUtils.centerToast("请先选择月份");
            return;
        }
        //收集如果选择了月份，外层的时间选择器已经完成操作
        Date start = TimeUtils.string2Date(tv_month.getText().toString() + "-01", TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(start);
        // end points to the same Date as start, but calendarEnd is its own Calendar, so moving it
        // to the last day leaves calendarStart unchanged.
        Date end = start;
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(end);
        // getActualMaximum gives the real length of the month: February in a leap year yields 29,
        // so the range ends on the 29th.
        int days = calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendarEnd.set(Calendar.DAY_OF_MONTH, days);


        // The listener writes yyyy-MM-dd, the format commit2Server parses back into millis.
        pvCustomTimeSaleDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_sale_date.setText(TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
            }
        }).setDate(calendarStart).setRangDate(calendarStart, calendarEnd)
                .setLayoutRes(R.layout.dialog_custom_date_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText("预计开栏日期");
                        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTimeSaleDatePicker.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTimeSaleDatePicker.returnData();
                                pvCustomTimeSaleDatePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff12b36d)
                .isDialog(true)
                .build();
        // Reopens on the earlier choice instead of on the first of the month, when one exists.
        if (!TextUtils.isEmpty(tv_sale_date.getText().toString())) {
            Calendar now = Calendar.getInstance();
            Date nowDate = TimeUtils.string2Date(tv_sale_date.getText().toString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            now.setTime(nowDate);
            pvCustomTimeSaleDatePicker.setDate(now);
        }
        if (pvCustomTimeSaleDatePicker != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pvCustomTimeSaleDatePicker.getDialogContainerLayout().getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTimeSaleDatePicker.getDialog().getWindow().setGravity(Gravity.BOTTOM);
            pvCustomTimeSaleDatePicker.getDialog().getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
            pvCustomTimeSaleDatePicker.show();
        }

    }

    /**
     * @des 完成数据收集，还有一点不同就是需要收集销售日期
     */
    private void commit2Server() {
        // Sets the fixed fields first, then checks each required field in turn. The first empty
        // one shows a toast and returns without calling the presenter.
        ReqFarmerEventSalesEstimateMonthModel input = new ReqFarmerEventSalesEstimateMonthModel();
        ////配置一些固定参数
        input.setBatchId(batchInfo.getUid());
        input.setIsSale(cb_check_info.isChecked());
        input.setEstimateType("month");
        input.setFarmerId(farmetId);
        // Only edit mode sends a uid, which lets the save refer to the existing record rather than
        // add a new one.
        if (saleWeightItemBean != null) {
            input.setUid(saleWeightItemBean.getUid());
        }

        //收集估重日期
        String date = tv_date.getText().toString();
        if (TextUtils.isEmpty(date)) {
            AppUtils.centerToast("请选择估重日期");
            return;
        }
        // The estimate date is sent as the yyyy-MM-dd text, while the opening date below is sent
        // as millis.
        input.setEstimateDate(date);
        String monInfo = tv_month.getText().toString();
        if (TextUtils.isEmpty(monInfo)) {
            AppUtils.centerToast("请选择销售月份");
            return;
        }
        // For "yyyy-MM" text the split gives the year and the month. Any other shape leaves both
        // fields unset, and the request is still sent.
        String[] monArry = monInfo.split("-");
        if (monArry.length == 2) {
            input.setMonthYear(monArry[0]);
            input.setSalesMonth(monArry[1]);
        }
        // Opening date, head count and weight are collected and checked only for a sale; otherwise
        // the request carries the base fields alone.
        if (cb_check_info.isChecked()) {
            String dateSale = tv_sale_date.getText().toString();
            if (TextUtils.isEmpty(dateSale)) {
                AppUtils.centerToast("请选择预计开栏日期");
                return;
            }
            // The opening date is converted to epoch millis at local midnight and sent as a
            // decimal string.
            input.setEstimateOpeningDate(TimeUtils.string2Millis(dateSale, TimeUtils.getSafeDateFormat("yyyy-MM-dd")) + "");
            String saleNum = et_sale_num.getText().toString();
            if (TextUtils.isEmpty(saleNum)) {
                AppUtils.centerToast("请输入计划销售猪头数");
                return;
            }
            input.setEstimateSalesQuantity(saleNum);
            String salePlanNum = et_sale_plan_num.getText().toString();
            if (TextUtils.isEmpty(salePlanNum)) {
                AppUtils.centerToast("请输入计划销售猪估重");
                return;
            }
            input.setEstimateMeanWeight(salePlanNum);
            ///校验预计开栏日期是否在销售月份的范围
            Date startDate = TimeUtils.string2Date(monInfo, TimeUtils.getSafeDateFormat("yyyy-MM"));

            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTime(startDate);
            calendarStart.set(Calendar.DAY_OF_MONTH, 1);
            Date startDateDay = calendarStart.getTime();

            Date end = TimeUtils.string2Date(monInfo, TimeUtils.getSafeDateFormat("yyyy-MM"));
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTime(end);
            // The last day of the month, at midnight, becomes the upper bound.
            int days = calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendarEnd.set(Calendar.DAY_OF_MONTH, days);
            Date endDayDate = calendarEnd.getTime();


            Date yjkl = TimeUtils.string2Date(dateSale, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            // The opening date picker is already bounded, but choosing a new estimate date resets
            // the month without clearing tv_sale_date. So an opening date picked for one month can
            // remain after the month moves on, and this check rejects it.
            if (yjkl.before(startDateDay) || yjkl.after(endDayDate)) {
                AppUtils.centerToast("预计开栏日期必须在销售月份之内");
                return;
            }
        }

        // The outcome arrives asynchronously through saveSuccess or saveFailed.
        getPresenter().saveMonthWeight(input);
    }

    @Override
    public void saveSuccess() {
        AppUtils.centerToast("保存成功");
        // RESULT_OK is what the caller of startActivityForResult receives.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void saveFailed() {
        // The screen stays open with its inputs intact so the user can try again.
        AppUtils.centerToast("保存失败");
    }


    /**
     * Builds the sales-month picker with year and month columns only. Its range runs from one
     * month after the estimate date to 50 years from now.
     */
    private void initTimePickWithMonth() {
        Calendar startDate = Calendar.getInstance();
        // Needs a non-empty yyyy-MM-dd estimate date, which the guard in onClickView ensures
        // before this runs.
        Date date = TimeUtils.string2Date(tv_date.getText().toString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        startDate.setTime(date);
        startDate.add(Calendar.MONTH, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 50);
        pvCustomTimeMonth = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes yyyy-MM, the form the opening-date picker and commit2Server both expect.
                tv_month.setText(TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy-MM")));
            }
        }).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_custom_date_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText("销售月份");
                        v.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTimeMonth.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTimeMonth.returnData();
                                pvCustomTimeMonth.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff12b36d)
                .isDialog(true)
                .build();

    }


    /**
     * Builds the estimate-date picker once. It defaults to now and ranges from January 1 of the
     * previous year up to the current moment.
     */
    private void initTimePickerWithDay() {
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here means January.
        startDate.set(startDate.get(Calendar.YEAR) - 1, 0, 1);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Along with the date, the sales month is reset to the month after the chosen
                // date, the same rule initAfterSetContent uses for the default.
                tv_date.setText(TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
                //d当估重日期发生变化之后，也跟着把月份更新掉
                Date now = date;
                Calendar c = Calendar.getInstance();
                c.setTime(now);
                c.add(Calendar.MONTH, 1);
                Date m = c.getTime();//月份+1
                String mon = TimeUtils.date2String(m, TimeUtils.getSafeDateFormat("yyyy-MM"));
                tv_month.setText(mon);

            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_custom_date_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText("估重日期");
                        v.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff12b36d)
                .isDialog(true)
                .build();

    }


    /**
     * Applies the bottom-sheet styling, seeds the picker with the shown date and opens it; without
     * a built picker nothing happens.
     */
    private void showDatePicker(View view) {
        if (pvCustomTime != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pvCustomTime.getDialogContainerLayout().getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialog().getWindow().setGravity(Gravity.BOTTOM);
            pvCustomTime.getDialog().getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
            if (!TextUtils.isEmpty(tv_date.getText().toString())) {
                Calendar now = Calendar.getInstance();
                Date nowDate = TimeUtils.string2Date(tv_date.getText().toString(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                now.setTime(nowDate);
                pvCustomTime.setDate(now);
            }
            pvCustomTime.show();
        }


    }

}
