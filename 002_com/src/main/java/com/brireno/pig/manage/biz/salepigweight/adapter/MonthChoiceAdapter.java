/*
 * Lists OptionMenu choices and shows a check icon beside checked ones. OptionMenu is also the row
 * model for the weekly weight entry and weight-band adapters, which read its title, check flag and
 * count text.
 */
package com.brireno.pig.manage.biz.salepigweight.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;

import java.util.List;

public class MonthChoiceAdapter extends BaseQuickAdapter<MonthChoiceAdapter.OptionMenu, BaseViewHolder> {
    public MonthChoiceAdapter(List<OptionMenu> data) {
        super(R.layout.adapter_dialog_item_month_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionMenu item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.getView(R.id.tv_title).setSelected(item.isCheck());

        helper.setGone(R.id.iv_checked, item.isCheck());
    }

    /**
     * Clears every check flag without redrawing, so the caller refreshes the list afterward.
     */
    public void clearAllSelected() {
        for (OptionMenu optionMenu : mData) {
            optionMenu.setCheck(false);
        }
    }

    /**
     * Holds a title and a check flag for choice lists, plus a count string used when the option
     * stands for a weight band and its head count.
     */
    public static class OptionMenu {
        String title;
        boolean isCheck;
        public String inputCount;

        public String getInputCount() {
            return inputCount;
        }

        public void setInputCount(String inputCount) {
            this.inputCount = inputCount;
        }

        /**
         * Leaves isCheck at its default of false; SalePigListAdapter uses this form for
         * weight-band rows, which show only a title and a count.
         */
        public OptionMenu(String title, String count) {
            this.title = title;
            this.inputCount = count;
        }

        public OptionMenu(String title, boolean isCheck) {
            this.title = title;
            this.isCheck = isCheck;
        }

        public OptionMenu(String title) {
            this.title = title;
            this.isCheck = false;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
