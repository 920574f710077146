/*
 * Builds the list rows for pig transfer records in a getView-based adapter on top of
 * BrireNoBaseAdapter, reading each record from the inherited data list. getView reuses the holder
 * stored in a recycled row's tag and fills the texts. It switches which destination rows are
 * visible according to the record's type, and wires the info icon to an optional listener set
 * through setmListener.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 调栏列表界面
 */
public class PigTransfeListAdapter extends BrireNoBaseAdapter<PigTransferInfoDto> {

    public PigTransfeListAdapter(Context context, List<PigTransferInfoDto> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row is inflated and its holder stored as the tag, while a recycled row hands back
        // its holder from the tag. Every convertView passed in must therefore be one created by
        // this method.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pig_transfer, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the info click below reports this row's record. The listener is
        // replaced on every bind, so a reused holder reports its current record.
        final PigTransferInfoDto dto = data.get(position);

        holder.txtFromBatchCode.setText(dto.getFromBatchCode() + "");
        holder.txtTransferTime.setText(Tools.getDateString(dto.getTransferTime()) + "");
        // Type "to_zzc" shows only the farm row. Any other type, including null, shows the
        // contract and farmer rows and hides the farm row.
        if ("to_zzc".equals(dto.getType())) {
            holder.llToContract.setVisibility(View.GONE);
            holder.llToFarmer.setVisibility(View.GONE);
            holder.llToFarm.setVisibility(View.VISIBLE);
        } else {
            holder.llToContract.setVisibility(View.VISIBLE);
            holder.llToFarmer.setVisibility(View.VISIBLE);
            holder.llToFarm.setVisibility(View.GONE);
        }
        holder.txtToFarmerName.setText(dto.getToFarmerName() + "");
        holder.txtToFarmName.setText(dto.getToOrganizeName() + "");
        holder.txtToContractName.setText(dto.getToContractBatchCode() + "");
        holder.txtAuditStatusName.setText(dto.getAuditStatusName() + "");
        holder.txtQuantity.setText(dto.getQuantity() + "头");
        // A null weight becomes "0" before subZeroAndDot, and the kg suffix is appended to
        // whatever that returns.
        holder.txtTotalWeight.setText(Tools.subZeroAndDot((null==dto.getTotalWeight())?0+"":dto.getTotalWeight().toString()) + "kg");
        holder.txtAverageWeight.setText(Tools.subZeroAndDot((null==dto.getAverageWeight())?0+"":dto.getAverageWeight().toString()) + "kg");
        // The new-batch marker is set both ways because a recycled row may still show it from an
        // earlier record.
        if (dto.isCreateNewBatch()) {
            holder.txtIsNewBatch.setVisibility(View.VISIBLE);
        } else {
            holder.txtIsNewBatch.setVisibility(View.GONE);
        }

        holder.imgInfo.setOnClickListener((View v) -> {
                    // mListener is read when the icon is tapped, so a listener set after rows
                    // appear still receives the clicks.
                    if (null != mListener) {
                        mListener.showInfo(dto);
                    }
                });
        return convertView;
    }



    /**
     * Its fields are assigned by PigTransfeListAdapter$ViewHolder$$ViewBinder when the constructor
     * calls ButterKnife.bind.
     */
    static class ViewHolder {
        TextView txtFromBatchCode;
        TextView txtTransferTime;
        TextView txtToFarmerName;
        TextView txtToFarmName;
        TextView txtToContractName;
        TextView txtIsNewBatch;
        TextView txtQuantity;
        TextView txtTotalWeight;
        TextView txtAverageWeight;
        TextView txtAuditStatusName;
        LinearLayout llToContract;
        LinearLayout llToFarmer;
        LinearLayout llToFarm;
        ImageView imgInfo;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private onClickImgShowInfoListener mListener;

    public void setmListener(onClickImgShowInfoListener listener) {
        mListener = listener;
    }

    public interface onClickImgShowInfoListener {
        void showInfo(PigTransferInfoDto dto);
    }



}
