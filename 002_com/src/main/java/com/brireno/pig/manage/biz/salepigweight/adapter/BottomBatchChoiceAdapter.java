/*
 * Lists pig batches for a bottom choice dialog using the month-choice row layout; each row shows
 * the batch code, and checked batches get a selected title and a check icon.
 */
package com.brireno.pig.manage.biz.salepigweight.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;

import java.util.List;

public class BottomBatchChoiceAdapter extends BaseQuickAdapter<PorkerBatchProfilesModel, BaseViewHolder> {
    public BottomBatchChoiceAdapter(List<PorkerBatchProfilesModel> data) {
        super(R.layout.adapter_dialog_item_month_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PorkerBatchProfilesModel item) {

        // setVisible false hides the divider but keeps its space in every batch row.
        helper.setVisible(R.id.view_line, false);


        helper.setText(R.id.tv_title, item.getBatchCode());
        helper.getView(R.id.tv_title).setSelected(item.isChecked());

        // setGone shows the check icon only for checked batches and removes it from all others.
        helper.setGone(R.id.iv_checked, item.isChecked());

    }

    /**
     * Only resets the flags in the data list and does not redraw, so the caller must refresh the
     * adapter afterward.
     */
    public void clearAllSelected() {
        for (PorkerBatchProfilesModel model : mData) {
            model.setChecked(false);
        }
    }
}
