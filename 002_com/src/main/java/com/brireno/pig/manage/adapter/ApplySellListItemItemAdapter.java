/*
 * Adapter for the read-only rows nested in each sale record, one row per detail line: head count,
 * average weight, total weight, slaughterhouse weight and the pig grade. The numbers pass through
 * Tools helpers and get a unit suffix. The grade is shown by its name, looked up by uid in the
 * pig-type list from IAppState.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSaleDetailsModel;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class ApplySellListItemItemAdapter extends BrireNoBaseAdapter<FarmerEventSaleDetailsModel> {

    public ApplySellListItemItemAdapter(Context context, List<FarmerEventSaleDetailsModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_sell_plan_item_item,null,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String pigCount = Tools.intIsNull(getItem(position).getQuantity()).toString();
        String pigWeight = Tools.cutNouseZero(Tools.bigIsNull(getItem(position).getAvgWeight()).doubleValue());
        String sumWeight = Tools.cutNouseZero(Tools.bigIsNull(getItem(position).getWeight()).doubleValue());
        String sumWeightTwo = Tools.cutNouseZero(Tools.bigIsNull(getItem(position).getWeightBySlaughterhouse()).doubleValue());
        String level = getItem(position).getLevel();
        List<DataDefineData> levelData = IAppState.Factory.build().getPigType();
        // Cleared first because a recycled row would otherwise keep the previous line's grade. It
        // stays empty when the level is null, the type list is null or empty, or no uid matches.
        // The loop has no break, so if a uid repeats, the last match wins.
        holder.tvLevel.setText("");
        if(level != null && levelData != null && levelData.size() > 0){
            for(int i=0;i<levelData.size();i++){
                if(level.equals(levelData.get(i).getUid())){
                    holder.tvLevel.setText(levelData.get(i).getDdName());
                }
            }
        }

        // Unit suffixes: 头 counts head, so a quantity of 12 shows as 12头, and each weight gets kg.
        holder.tvPigCount.setText(pigCount + "头");
        holder.tvPigWeight.setText(pigWeight+"kg");
        holder.tvSumWeight.setText(sumWeight+"kg");
        holder.tvSumWeightTwo.setText(sumWeightTwo+"kg");

        return view;
    }


    static class ViewHolder {
        TextView tvPigCount;

        TextView tvPigWeight;

        TextView tvSumWeight;

        TextView tvSumWeightTwo;

        TextView tvLevel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
