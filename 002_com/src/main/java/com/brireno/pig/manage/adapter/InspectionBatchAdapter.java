/*
 * Shows one row per InpectionBatchData with its batch code, herd count, deaths, age, feeding days
 * and feed deviation rate. All values are read straight from the item and no listeners are set.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.universalAdapter.BaseCommAdapter;
import com.brireno.pig.manage.adapter.universalAdapter.ViewHolder;
import com.brireno.pig.manage.data.model.InpectionBatchData;

import java.util.List;

public class InspectionBatchAdapter extends BaseCommAdapter<InpectionBatchData> {


    public InspectionBatchAdapter(List<InpectionBatchData> mDatas) {
        super(mDatas);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_inspection_batch;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context mContext) {
        InpectionBatchData data = mDatas.get(position);
        TextView batchCodeTv = holder.getItemView(R.id.batch_code_tv);
        TextView inventoryNumTv = holder.getItemView(R.id.inventory_num_tv);
        TextView deadNumTv = holder.getItemView(R.id.dead_num_tv);
        TextView ageNumTv = holder.getItemView(R.id.age_num_tv);
        TextView feedingNumTv = holder.getItemView(R.id.feeding_num_tv);
        TextView deviationNumTv = holder.getItemView(R.id.deviation_num_tv);

        // Values become text by concatenation, so a rate of 12 shows as "12%" and the counts show
        // as plain numbers.
        deviationNumTv.setText(data.getFeedDeviationRate() + "%");
        feedingNumTv.setText(data.getFeedingDays() + "");
        ageNumTv.setText(data.getFullAge() + "");
        deadNumTv.setText(data.getDeathNum() + "");
        // getPigherds fills the inventory field.
        inventoryNumTv.setText(data.getPigherds() + "");
        batchCodeTv.setText(data.getBatchCode());
    }
}
