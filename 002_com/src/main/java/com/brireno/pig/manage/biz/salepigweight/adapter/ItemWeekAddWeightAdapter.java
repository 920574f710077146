/*
 * Binds the editable rows of a weekly weight entry list, where each row pairs a typed whole number
 * with a graded-weight option. Each bind writes the bean's number into the input and then attaches
 * a MyTextWatcher tied to that bean, so typing updates the bean directly. Clicks on the spinner
 * area and the delete icon go to the adapter's child-click listener. The row label shows the
 * bean's first checked option.
 */
package com.brireno.pig.manage.biz.salepigweight.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.salepigweight.bean.ItemWeekAddWeightBean;
import com.brireno.pig.manage.view.ExtendedEditText;

import java.util.List;

public class ItemWeekAddWeightAdapter extends BaseQuickAdapter<ItemWeekAddWeightBean, BaseViewHolder> {
    public ItemWeekAddWeightAdapter(List<ItemWeekAddWeightBean> data) {
        super(R.layout.adapter_item_week_add_weight, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemWeekAddWeightBean item) {

        ExtendedEditText et_input = helper.getView(R.id.et_input);
        // A recycled row still holds its old watcher, which would write into the previous item's
        // bean; removing it first keeps edits on the bound item.
        et_input.clearTextChangedListeners();
        helper.addOnClickListener(R.id.rl_nice_spinner, R.id.iv_del);

        if (item.getInputNum() != null) {
            helper.setText(R.id.et_input, item.getInputNum() + "");
        } else {
            helper.setText(R.id.et_input, "");
        }
        // The watcher is added only after the text is set, so filling the field during bind does
        // not fire it.
        et_input.addTextChangedListener(new MyTextWatcher(item));


        if (getSelectedItem(item) != null) {
            helper.setText(R.id.tv_content, getSelectedItem(item).getTitle());
        } else {
            helper.setText(R.id.tv_content, "选择分级估重");
        }

    }

    /**
     * Returns the first checked option in the bean's list, or null when none is checked.
     */
    private MonthChoiceAdapter.OptionMenu getSelectedItem(ItemWeekAddWeightBean item) {
        for (MonthChoiceAdapter.OptionMenu optionsItem : item.getOptionsItems()) {
            if (optionsItem.isCheck()) {
                return optionsItem;
            }
        }
        return null;
    }


    public static class MyTextWatcher implements TextWatcher {

        /**
         * 当前正在编辑的项
         */
        ItemWeekAddWeightBean itemWeekAddWeightBean;

        public MyTextWatcher(ItemWeekAddWeightBean itemWeekAddWeightBean) {
            this.itemWeekAddWeightBean = itemWeekAddWeightBean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both empty text and text that does not parse as an int, such as "12.5" or a value
            // beyond int range, store 0, so the field shows 0 on the next bind.
            String str = s.toString();
            if (TextUtils.isEmpty(str)) {
                itemWeekAddWeightBean.setInputNum(0);
            } else {
                try {
                    Integer countNum = Integer.parseInt(str);
                    itemWeekAddWeightBean.setInputNum(countNum);
                } catch (Exception e) {
                    itemWeekAddWeightBean.setInputNum(0);
                }
            }
        }
    }
}
