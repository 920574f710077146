/*
 * Lists the pens of a batch history, one row per BatchPigpenHerd, showing the building and field
 * name, the herd text and the biosafety status.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.BatchPigpenHerd;

import java.util.List;

public class BatchHistortyPigpenAdapter extends BrireNoBaseAdapter<BatchPigpenHerd> {

    private Context mContext;
    private List<BatchPigpenHerd> mList;

    public BatchHistortyPigpenAdapter(Context mContext, List<BatchPigpenHerd> mList) {
        super(mContext, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Each call inflates and binds a fresh row and ignores convertView, so no holder is reused and
     * no values carry over between rows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_batch_history_pigpen, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Building "A" and field "3" give "  A_3", with two leading spaces.
        viewHolder.tvPigpen.setText("  "+mList.get(position).getBuildName()+"_"+mList.get(position).getFieldName());
        // A null herd value, like a null biosafety status below, shows as empty text rather than
        // "null".
        viewHolder.tvQuality.setText(mList.get(position).getPigHerds() == null ? "" : mList.get(position).getPigHerds());
        String biosafetyStatus = mList.get(position).getFieldBiosafetyStatus();
        viewHolder.tvBiosafetyStatus.setText((biosafetyStatus != null) ? biosafetyStatus : "");
        return view;
    }

    class ViewHolder {
        TextView tvPigpen;
        TextView tvQuality;
        TextView tvBiosafetyStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
