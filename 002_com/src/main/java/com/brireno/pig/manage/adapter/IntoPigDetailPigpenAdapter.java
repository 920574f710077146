/*
 * Lists the pen allocations of a receipt, one row per building detail, each showing a pen label
 * and a head count. getView inflates a fresh row and a new ViewHolder on every call, then reads
 * the item at position from the list given to the constructor.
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

public class IntoPigDetailPigpenAdapter extends BrireNoBaseAdapter<FarmerReceiveBuildingDetailsModel>{
    private Context mContext;

    private List<FarmerReceiveBuildingDetailsModel> mList;

    public IntoPigDetailPigpenAdapter(Context context, List<FarmerReceiveBuildingDetailsModel> list) {
        super(context,list);
        mContext = context;
        mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_intopig_detail_pigpen, container, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The label joins the building name and the field name with a hyphen, e.g. names "A" and
        // "3" give "A-3"; the count gets a unit suffix.
        viewHolder.tvPigpen.setText(mList.get(position).getBuildingName()+"-"+mList.get(position).getBuildingFieldName());
        viewHolder.tvQuality.setText(mList.get(position).getQuantity()+"头");
        return view;
    }

    class ViewHolder{
        TextView tvPigpen;
        TextView tvQuality;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
