/*
 * Lists sale records in a plain list, one row per CurrentSaleOut2Info, showing batch code, sale
 * date, head count, average weight and feeding age in days. Rows are recycled through a
 * ButterKnife-bound ViewHolder kept in the view's tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSaleOut2Info;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class SaleOut2InfoAdapter extends BrireNoBaseAdapter<CurrentSaleOut2Info> {

    public SaleOut2InfoAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with parent and false applies the parent's layout params without attaching the
        // row; a recycled view reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_saleout2info, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(getItem(position).getBatchCode());
        holder.tvTime.setText(Tools.getDateString(getItem(position).getSaleDate()));
        // The count, weight and age labels wrap the raw values in fixed Chinese text and units;
        // the average weight goes through Tools.cutNouseZero on its double value.
        holder.tvSaleCount.setText("出栏 " + getItem(position).getSaleTotal() + "头");
        holder.tvAvgWeight.setText("均重 " + Tools.cutNouseZero(getItem(position).getSaleAvg().doubleValue()) + "kg");
        holder.tvTimeDay.setText("饲喂日龄" + getItem(position).getInitAge() + "天");

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_timeDay)
        TextView tvTimeDay;
        @Bind(R.id.tv_saleCount)
        TextView tvSaleCount;
        @Bind(R.id.tv_avgWeight)
        TextView tvAvgWeight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
