/*
 * Fills the rows of a farmer visit history list from RVisitFarmerData records. A list of
 * DataDefineData entries serves as a lookup table that turns each record's farmer status code into
 * a display name. getView reuses the holder stored in a recycled row's tag. The delete icon
 * reports the record's uid to an optional onDeleteClickListener.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.RVisitFarmerData;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class RVisitFarmerHistoryAdapter extends BrireNoBaseAdapter<RVisitFarmerData> {

    /**
     * Must not be null, and neither may any entry's code, because getView iterates the list and
     * calls equals on getDdCode for every row.
     */
    List<DataDefineData> dataDefineData;
    public RVisitFarmerHistoryAdapter(Context context, List<RVisitFarmerData> list, List<DataDefineData> dataDefineData) {
        super(context, list);
        this.dataDefineData = dataDefineData;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rvisit_farmer_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvRemarks.setText("" + getItem(position).getContent());
        holder.tvScale.setText(getItem(position).getScale() + "头");
        holder.tvDate.setText("" + Tools.getDateString(getItem(position).getVisitDate()));
        // The organisation name and the control user name are joined with three spaces.
        holder.txtOrgName.setText(getItem(position).getOrganizeName() + "   " + getItem(position).getControlUserName());
        // Cleared first so a recycled row doesn't keep the previous record's status when no entry
        // matches. The loop has no break, so if two entries share the code, the later entry's name
        // is shown.
        holder.tvState.setText("");
        for (DataDefineData data : dataDefineData){
            if (data.getDdCode().equals(getItem(position).getFarmerStatus())){
                holder.tvState.setText("" + data.getDdName());
            }
        }


        // The uid is fetched through getItem when the icon is tapped, using the position from this
        // bind; the listener is checked for null at that moment.
        holder.imgDelete.setOnClickListener((View view) -> {
            if (null != onDeleteClickListener) {
                onDeleteClickListener.onDelete(getItem(position).getUid());
            }
        });
        return convertView;
    }

    private onDeleteClickListener onDeleteClickListener;

    public onDeleteClickListener getOnDeleteClickListener() {
        return onDeleteClickListener;
    }

    public void setOnDeleteClickListener(onDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface onDeleteClickListener {
        void onDelete(String hisId);
    }

    static class ViewHolder {
        TextView tvDate;
        ImageView imgDelete;
        TextView tvState;
        TextView txtOrgName;
        TextView tvScale;
        TextView tvRemarks;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
