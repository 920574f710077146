/*
 * Lists plain strings, and setUI prefixes each row with a number taken from its position.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.universalAdapter.BaseCommAdapter;
import com.brireno.pig.manage.adapter.universalAdapter.ViewHolder;

import java.util.List;

public class DailySubmitFailedAdapter extends BaseCommAdapter<String> {

    public DailySubmitFailedAdapter(List<String> list) {
        super(list);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        TextView item_tv = (TextView) holder.getItemView(R.id.item_tv);
        // Numbering starts at one, so position 0 holding "timeout" shows "1. timeout".
        item_tv.setText((position + 1) + ". " + mDatas.get(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_daily_submit_faile;
    }
}
