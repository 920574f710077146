/*
 * Shows the pens in a sale plan, one row per FarmerReceiveBuildingDetailsModel. Each row shows the
 * building and field names joined by a hyphen, and the head count followed by 头. The ViewHolder
 * fills its fields through ButterKnife.bind.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;

import java.util.List;

/**
 * 出栏计划--猪只详情适配器
 */
public class SellPlanDetailPigpenAdapter extends BrireNoBaseAdapter<FarmerReceiveBuildingDetailsModel> {
    /**
     * The same list that is given to the superclass; getView reads rows from this reference.
     */
    private List<FarmerReceiveBuildingDetailsModel> mList;
    private Context mContext;

    class ViewHolder {
        TextView tvPigpen;
        TextView tvQuality;
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public SellPlanDetailPigpenAdapter(Context context, List<FarmerReceiveBuildingDetailsModel> datas) {
        super(context, datas);
        mContext = context;
        mList = datas;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so each call builds its own holder.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sell_plan_detail_pigpen, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        // Example: building "A" and field "2" give "A-2"; string concatenation turns a null name
        // into "null".
        viewHolder.tvPigpen.setText(mList.get(position).getBuildingName() + "-" + mList.get(position).getBuildingFieldName());
        // Example: a quantity of 30 is shown as "30头".
        viewHolder.tvQuality.setText(mList.get(position).getQuantity() + "头");
        return convertView;
    }
}
