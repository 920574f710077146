/*
 * Adapter for the list of pig transfer requests under audit. getView reuses each row's ViewHolder
 * and shows either the target farm or the target contract batch, depending on the transfer type.
 * It fills the text fields with units and shows the approve and reject buttons only for requests
 * waiting for approval. Clicks on those buttons and on the info icon are passed, with the row's
 * PigTransferInfoDto, to the single OnIsOKClickListener set on the adapter.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class AuditPigTransferAdapter extends BrireNoBaseAdapter<PigTransferInfoDto> {

    /**
     * Read when a button is clicked, not when the row is built, so it may be set or replaced after
     * rows exist. While it is null, clicks do nothing.
     */
    private OnIsOKClickListener listener;


    public AuditPigTransferAdapter(Context context, List<PigTransferInfoDto> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            // Inflating against parent with attachToRoot false lets the row's root use the
            // ListView's layout params, while the ListView adds the row itself.
            view = inflater.inflate(R.layout.item_audit_pig_transfer, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        final PigTransferInfoDto item = data.get(position);

        // Both branches set both containers, because a recycled row may still show the other
        // type's layout.
        if("to_zzc".equals(item.getType())){
            holder.llToContract.setVisibility(View.GONE);
            holder.llToFarm.setVisibility(View.VISIBLE);
        }else{
            holder.llToContract.setVisibility(View.VISIBLE);
            holder.llToFarm.setVisibility(View.GONE);
        }

        holder.txtFromAdministratorName.setText(""+item.getFromAdministratorName());
        holder.txtAverageWeight.setText(""+item.getAverageWeight()+"kg");
        holder.txtQuantity.setText(""+item.getQuantity()+"头");
        holder.txtTotalWeight.setText(""+item.getTotalWeight()+"kg");
        holder.txtFeedingAge.setText(""+item.getFeedingAge()+"天");
        holder.txtTransferTime.setText(""+ Tools.getDateString(item.getTransferTime()));
        holder.txtToContractBatchCode.setText(""+item.getToContractBatchCode()+"(生成新批次)");
        holder.txtToFarm.setText(""+item.getToOrganizeName());
        holder.txtReason.setText(""+item.getReason());
        holder.tvFromBatchCode.setText(""+item.getFromBatchCode());
        holder.tvType.setText(""+item.getAuditStatusName());

        // Click listeners are set only in the waiting-approval branch. In other rows the bar is
        // hidden, so listeners left over from an earlier use of a recycled row cannot be reached.
        if(!"wait_approve".equals(item.getAuditStatus())){
            holder.llButton.setVisibility(View.GONE);
        }else{
            holder.llButton.setVisibility(View.VISIBLE);
            holder.btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onNoClick(item);
                    }
                }
            });
            holder.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onOKClick(item);
                    }
                }
            });
        }
        // Set on every call, so the icon of a recycled row reports this row's item and not an
        // earlier one.
        holder.imgInfo.setOnClickListener(v -> {
            if(listener != null){
                listener.showInfo(item);
            }
        });

        return view;
    }

    public OnIsOKClickListener getOnIsOKClickListener() {
        return listener;
    }

    public void setOnIsOKClickListener(OnIsOKClickListener l) {
        listener = l;
    }

    static class ViewHolder {

        TextView txtFromAdministratorName;

        TextView txtTransferTime;

        TextView tvFromBatchCode;

        TextView txtToContractBatchCode;

        TextView txtToFarm;

        TextView txtFeedingAge;

        TextView txtQuantity;

        TextView txtTotalWeight;

        TextView txtAverageWeight;

        TextView txtReason;

        LinearLayout llButton;

        Button btnNo;

        Button btnOk;

        TextView tvType;

        LinearLayout llToFarm;

        LinearLayout llToContract;

        ImageView imgInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the three clickable parts of a row; each receives the row's transfer record.
     */
    public interface OnIsOKClickListener {
        void onNoClick(PigTransferInfoDto data);
        void onOKClick(PigTransferInfoDto data);
        void showInfo(PigTransferInfoDto data);
    }
}
