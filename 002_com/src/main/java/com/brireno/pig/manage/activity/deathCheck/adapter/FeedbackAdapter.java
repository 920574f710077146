/*
 * Shows a list of plain strings, placing each one as the text of tv_death_feedback in an
 * adapter_item_death_feedback row.
 */
package com.brireno.pig.manage.activity.deathCheck.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackAdapter(List<String> data) {
        super(R.layout.adapter_item_death_feedback, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_death_feedback, item);
    }

}
