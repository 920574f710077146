/*
 * Renders a list of pre-sale weight estimates, each of which is weekly or monthly and either for
 * sale or not. convert fills in the dates, quantity, mean weight and period label, and for weekly
 * items that are on sale it builds a nested list of weight bands. setWeekOrMonth and setIsSaleView
 * then decide which rows stay visible. The delete and edit buttons are routed to the adapter's
 * child-click listener.
 */
package com.brireno.pig.manage.biz.salepigweight.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.salepigweight.bean.SaleWeightItemBean;

import java.util.ArrayList;
import java.util.List;

public class SalePigListAdapter extends BaseQuickAdapter<SaleWeightItemBean, BaseViewHolder> {
    public SalePigListAdapter(List<SaleWeightItemBean> data) {
        super(R.layout.adapter_sale_pig_weight_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleWeightItemBean item) {

        helper.addOnClickListener(R.id.btn_delete, R.id.btn_edit);
        // Both estimate dates are millisecond timestamps, formatted as year-month-day.
        helper.setText(R.id.tv_weight_date, TimeUtils.millis2String(item.getEstimateDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        helper.setText(R.id.tv_sale_date, TimeUtils.millis2String(item.getEstimateOpeningDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        helper.setText(R.id.tv_sale_count, item.getEstimateSalesQuantity() + "头");
        helper.setText(R.id.tv_sale_pig_weight, item.getEstimateMeanWeight() + "kg/头");


        // Any type other than "week", including null, takes the monthly labels here.
        if ("week".equals(item.getEstimateType())) {
            helper.setText(R.id.tv_weight_type, "售前周估重");
            helper.setText(R.id.tv_sale_month_title, "销售周次");
            // The weekly label is the year, 第, the week number and 周, so a salesWeek of 12 ends in
            // 第12周.
            helper.setText(R.id.tv_sale_month, item.getWkYear() + "第" + item.getSalesWeek() + "周");
        } else {
            helper.setText(R.id.tv_weight_type, "售前月度估重");
            helper.setText(R.id.tv_sale_month_title, "销售月份");
            // The month is not zero-padded, so month 3 gives a label ending in -3.
            helper.setText(R.id.tv_sale_month, item.getMonthYear() + "-" + item.getSalesMonth());
        }

        // The sale text set here is set again in setIsSaleView; this branch matters only for the
        // weight title and, for weekly items, the weight bands.
        if (item.isSale()) {
            helper.setText(R.id.tv_bool_sale, "是");
            switch (item.getEstimateType()) {

                case "week":
                    helper.setText(R.id.tv_sale_pig_weight_title, "全群猪估重");

                    List<MonthChoiceAdapter.OptionMenu> optionsItems = new ArrayList<>();

                    // Each of the seven weight fields becomes a band row only when it is
                    // non-empty. For example, weight0 "5", weight2 "" and weight6 "3" give two
                    // rows: 0kg-60kg with 5 and 120kg以上 with 3.
                    if (!TextUtils.isEmpty(item.getWeight0())) {
                        optionsItems.add(new MonthChoiceAdapter.OptionMenu("0kg-60kg", item.getWeight0()));
                    }
                    if (!TextUtils.isEmpty(item.getWeight1())) {
                        optionsItems.add(new MonthChoiceAdapter.OptionMenu("60kg-80kg", item.getWeight1()));
                    }
                    if (!TextUtils.isEmpty(item.getWeight2())) {
                        optionsItems.add(new MonthChoiceAdapter.OptionMenu("80kg-90kg", item.getWeight2()));
                    }
                    if (!TextUtils.isEmpty(item.getWeight3())) {
                        optionsItems.add(new MonthChoiceAdapter.OptionMenu("90kg-100kg", item.getWeight3()));
                    }
                    if (!TextUtils.isEmpty(item.getWeight4())) {
                        optionsItems.add(new MonthChoiceAdapter.OptionMenu("100kg-110kg", item.getWeight4()));
                    }
                    if (!TextUtils.isEmpty(item.getWeight5())) {
                        optionsItems.add(new MonthChoiceAdapter.OptionMenu("110kg-120kg", item.getWeight5()));
                    }
                    if (!TextUtils.isEmpty(item.getWeight6())) {
                        optionsItems.add(new MonthChoiceAdapter.OptionMenu("120kg以上", item.getWeight6()));
                    }

                    // A fresh nested list is bound on every convert, so a recycled row shows only
                    // the current item's bands.
                    bindRecyclerViewData(helper.getView(R.id.rv_level), optionsItems);
                    break;

                case "month":
                    helper.setText(R.id.tv_sale_pig_weight_title, "计划销售猪估重");
                    break;
            }
        } else {
            helper.setText(R.id.tv_bool_sale, "否");
        }
        setWeekOrMonth(helper, item);
    }

    void setWeekOrMonth(BaseViewHolder helper, SaleWeightItemBean item) {

        // The band title and list are shown only for weekly items on sale, the same case in which
        // convert fills the bands; monthly and not-for-sale items hide both.
        if ("week".equals(item.getEstimateType())) {
            if (item.isSale()) {
                helper.setGone(R.id.tv_weight_level_title, true);
                helper.setGone(R.id.rv_level, true);
            } else {
                helper.setGone(R.id.tv_weight_level_title, false);
                helper.setGone(R.id.rv_level, false);
            }
            setIsSaleView(helper, item);

        } else {
            helper.setGone(R.id.tv_weight_level_title, false);
            helper.setGone(R.id.rv_level, false);
            setIsSaleView(helper, item);

        }

    }

    /**
     * The sale date, count and mean weight rows appear only for items on sale, so the text convert
     * writes into them stays hidden otherwise.
     */
    void setIsSaleView(BaseViewHolder helper, SaleWeightItemBean item) {
        if (item.isSale()) {
            helper.setText(R.id.tv_bool_sale, "是");
            helper.setGone(R.id.tv_sale_date_title, true);
            helper.setGone(R.id.tv_sale_count_title, true);
            helper.setGone(R.id.tv_sale_pig_weight_title, true);
            helper.setGone(R.id.tv_sale_date, true);
            helper.setGone(R.id.tv_sale_count, true);
            helper.setGone(R.id.tv_sale_pig_weight, true);
        } else {
            helper.setText(R.id.tv_bool_sale, "否");
            helper.setGone(R.id.tv_sale_date_title, false);
            helper.setGone(R.id.tv_sale_count_title, false);
            helper.setGone(R.id.tv_sale_pig_weight_title, false);
            helper.setGone(R.id.tv_sale_date, false);
            helper.setGone(R.id.tv_sale_count, false);
            helper.setGone(R.id.tv_sale_pig_weight, false);
        }
    }

    /**
     * Creates a new LinearLayoutManager and a new WeightLevelAdapter on each call, using the outer
     * adapter's context.
     */
    private void bindRecyclerViewData(RecyclerView rvLevel, List<MonthChoiceAdapter.OptionMenu> optionsItems) {
        rvLevel.setLayoutManager(new LinearLayoutManager(mContext));
        rvLevel.setAdapter(new WeightLevelAdapter(optionsItems));
    }
}
