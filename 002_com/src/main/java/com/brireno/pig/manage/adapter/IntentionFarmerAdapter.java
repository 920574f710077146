/*
 * Turns a list of CurrentFarmer2Info records into list rows, each showing the farmer's name plus
 * area, scale and planned stocking count wrapped in fixed labels and units. getView recycles rows:
 * it inflates item_intention_farmer only when no old view is offered, and keeps a
 * ButterKnife-bound ViewHolder in the view's tag for reuse.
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
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmer2Info;

import java.util.List;

public class IntentionFarmerAdapter extends BrireNoBaseAdapter<CurrentFarmer2Info> {


    public IntentionFarmerAdapter(Context context, List<CurrentFarmer2Info> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled row already carries its holder as tag from the inflate branch, so reusing it
        // skips inflation and id lookups; the tag is only ever set there.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_intention_farmer,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every text is rewritten on each call because a recycled row still shows the previous
        // item's values; for example an area of 120 becomes the area label, then 120, then ㎡.
        viewHolder.tvArea.setText("养殖面积" + getItem(position).getArea() + "㎡");
        viewHolder.tvName.setText(getItem(position).getFarmerName());
        viewHolder.tvPlan.setText("计划投苗数" + getItem(position).getPlanFeeding() + "头");
        viewHolder.tvScale1.setText("养殖规模" + getItem(position).getFarmerScale() + "头");

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.tv_scale1)
        TextView tvScale1;
        @Bind(R.id.tv_plan)
        TextView tvPlan;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
