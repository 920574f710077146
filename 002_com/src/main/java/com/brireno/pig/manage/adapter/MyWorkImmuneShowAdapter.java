/*
 * Shows one row per immunization batch: its batch code, the head count on hand, the immune type
 * and, when past due, the number of overdue days. ButterKnife.bind fills the ViewHolder in its
 * constructor through the matching ViewBinder for the four views. The holder rides on each row's
 * tag for reuse, and the inflater uses the base adapter's context.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesItems2Info;

import java.util.List;

public class MyWorkImmuneShowAdapter extends BrireNoBaseAdapter<CurrentImmunesItems2Info> {

    public MyWorkImmuneShowAdapter(Context context, List<CurrentImmunesItems2Info> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_immune_farmer, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(getItem(position).getBatchCode());
        holder.tvCount.setText("存栏(" + getItem(position).getPigQuantity() + "头)");
        holder.tvImmuneName.setText(getItem(position).getImmuneType());
        // Zero or negative out days hide the remark with GONE, so 0 removes the line. For example,
        // an outDay of 3 makes the remark visible with a 3-day overdue text.
        if (getItem(position).getOutDay() > 0) {
            holder.tvRemarks.setVisibility(View.VISIBLE);
            holder.tvRemarks.setText("(超期" + getItem(position).getOutDay() + "天)");
        } else {
            holder.tvRemarks.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvCount;
        TextView tvImmuneName;
        TextView tvRemarks;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
