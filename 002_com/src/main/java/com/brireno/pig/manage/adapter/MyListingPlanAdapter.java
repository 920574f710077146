/*
 * Fills list rows with listing plan entries. Each row shows a batch code, the current age in days,
 * the live head count, a sale date formatted by Tools.getDateString, and an overdue label. getView
 * inflates the row layout only for a new view and caches its five text views in a ViewHolder
 * stored as the view's tag, so recycled views skip the lookups.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.NextListingPlanDetailInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 出栏管理 Adapter
 */
public class MyListingPlanAdapter extends
        BrireNoBaseAdapter<NextListingPlanDetailInfo> {

    public MyListingPlanAdapter(Context context, List<NextListingPlanDetailInfo> list) {
        super(context, list);
    }

    class ViewHolder {
        TextView txt_name;
        TextView txt_feedAge;
        TextView txt_liveCount;
        TextView txt_saleDate;
        TextView txt_outDate;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Only a newly inflated view needs the lookups. A convertView handed back by the list
        // already carries the holder set below, so the tag cast expects this class's ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listingplan, parent, false);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_outDate = (TextView) convertView.findViewById(R.id.txt_outDate);
            holder.txt_feedAge = (TextView) convertView.findViewById(R.id.txt_feedAge);
            holder.txt_liveCount = (TextView) convertView.findViewById(R.id.txt_liveCount);
            holder.txt_saleDate = (TextView) convertView.findViewById(R.id.txt_saleDate);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NextListingPlanDetailInfo model = getItem(position);
        if (null != model) {
            holder.txt_name.setText(model.getBatchCode());
            holder.txt_feedAge.setText(model.getCurrentAge() + "天");
            holder.txt_liveCount.setText(model.getLivePig() + "头");
            holder.txt_saleDate.setText(Tools.getDateString(model.getSaleDate()));

            // The boolean flag alone picks one of two labels, overdue or not overdue; no dates are
            // compared here.
            String OutDate = model.isOutDateFlag() ? "已超期" : "未超期";
            holder.txt_outDate.setText(OutDate);
        }
        return convertView;
    }
}
