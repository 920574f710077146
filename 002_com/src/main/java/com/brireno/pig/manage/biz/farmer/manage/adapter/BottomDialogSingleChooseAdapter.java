/*
 * Binds each selectable item of a single-choice bottom dialog to a row: the item's name fills the
 * text view, and its checked flag decides whether the check mark shows.
 */
package com.brireno.pig.manage.biz.farmer.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.farmer.manage.bean.ISelectItemBean;

import java.util.List;

public class BottomDialogSingleChooseAdapter extends BaseQuickAdapter<ISelectItemBean, BaseViewHolder> {

    public BottomDialogSingleChooseAdapter(List<ISelectItemBean> data) {
        super(R.layout.adapter_item_single_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ISelectItemBean item) {
        helper.setText(R.id.tv_choice_name, item.getSelectName());
        helper.setVisible(R.id.ic_check_flag, item.isChecked());
    }

    /**
     * 清除所有的选择项
     */
    public void clearAllChecks() {
        // Only the flags in the data change here; rows already on screen keep their old check
        // marks until the caller notifies the adapter.
        for (ISelectItemBean item : getData()) {
            item.setChecked(false);
        }
    }
}
