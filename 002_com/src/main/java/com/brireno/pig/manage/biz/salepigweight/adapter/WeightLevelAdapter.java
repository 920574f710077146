/*
 * Shows one weight band per row, with its title and its count text followed by 头;
 * SalePigListAdapter builds these rows from the non-empty weight fields of weekly estimates that
 * are on sale.
 */
package com.brireno.pig.manage.biz.salepigweight.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;

import java.util.List;

public class WeightLevelAdapter extends BaseQuickAdapter<MonthChoiceAdapter.OptionMenu, BaseViewHolder> {
    public WeightLevelAdapter(List<MonthChoiceAdapter.OptionMenu> data) {
        super(R.layout.adapter_sale_pig_week_item_weight, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthChoiceAdapter.OptionMenu item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_value, item.getInputCount() + "头");

    }
}
