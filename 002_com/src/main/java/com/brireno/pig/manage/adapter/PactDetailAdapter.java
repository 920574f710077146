/*
 * Shows a farmer's contracts as RecyclerView rows, one per ResultContractsModel, with each row's
 * values read from its getContractInfo() result. onBindViewHolder fills the texts and turns the
 * piglet type and strain into display text through the CallBackPact given to the constructor. It
 * decides whether the edit/delete controls show from three inputs: the isShow flag, the contract's
 * audit status and esign_switch_open. Delete and edit clicks go to an OnItemClickListenr set
 * through its setter. That listener is read at click time, so it may be set after rows are bound.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PactDetailAdapter extends RecyclerView.Adapter<PactDetailAdapter.MasonryView> {

    /**
     * The caller supplies this to translate raw contract values into display text. Both methods
     * are called on every bind, so the instance passed to the constructor must not be null.
     */
    public interface CallBackPact {

        String setFitType(String value);

        String setPigType(String value);

    }

    /**
     * Row holder whose package-private fields are filled by
     * PactDetailAdapter$MasonryView$$ViewBinder when the constructor calls ButterKnife.bind.
     */
    public static class MasonryView extends RecyclerView.ViewHolder {
        ImageView imgDelete;
        ImageView imgEdit;
        LinearLayout llEditandmodify;
        TextView tvPactDate;
        TextView tvPactCount;
        TextView tvPactFittype;
        TextView tvPactPigtype;
        TextView tvPactDay;
        TextView tv_pact_settlementtype;//结算方式
        LinearLayout ll_settlement;//结算方式

        TextView tv_pact_selltype;//出栏方式
        LinearLayout ll_contract_status;//审核状态
        TextView tv_contract_statu;
        TextView tv_line;

        public MasonryView(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

    private Context mContext;
    /**
     * When true, onBindViewHolder hides the whole edit/delete block whatever isShow or the audit
     * status say. It only takes effect on a row's next bind, so rows already on screen keep their
     * state until rebound.
     */
    private boolean esign_switch_open = false;
    private List<ResultContractsModel> types;

    public boolean isEsign_switch_open() {
        return esign_switch_open;
    }

    public void setEsign_switch_open(boolean esign_switch_open) {
        this.esign_switch_open = esign_switch_open;
    }

    private FarmerInfoExData farmer;
    /**
     * Fixed at construction. When false, the edit/delete block is hidden and no click listeners
     * are attached.
     */
    private boolean isShow;
    private CallBackPact callBackPact;

    public PactDetailAdapter(Context context, List<ResultContractsModel> types, FarmerInfoExData farmerInfo, boolean
            isShow, CallBackPact callBackPact) {
        // A null or empty list is replaced by a new empty list, so getItemCount and
        // onBindViewHolder never dereference null. A non-empty list is kept by reference, so later
        // changes to it appear once rows are rebound.
        if (types == null || types.size() == 0) {
            types = new ArrayList<>();
        }
        this.mContext = context;
        this.types = types;
        farmer = farmerInfo;
        this.callBackPact = callBackPact;
        this.isShow = isShow;
    }

    @Override
    public MasonryView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_pact_detail, viewGroup, false);
        return new MasonryView(view);
    }

    @Override
    public void onBindViewHolder(final MasonryView viewHolder, final int position) {
        // Listeners are attached here, but the icons are hidden again below and only shown for
        // audit status -1. Edit and delete can therefore only be tapped on rejected contracts.
        if (isShow) {
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at this bind. The edit callback
                    // additionally passes the list element at that position.
                    if (onItemClickListenr != null) {
                        onItemClickListenr.onDeleteClick(position);
                    }
                }
            });
            viewHolder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListenr != null) {
                        onItemClickListenr.onClick(position, types.get(position));
                    }
                }
            });
        } else {
            viewHolder.llEditandmodify.setVisibility(View.GONE);
        }
        Date date = types.get(position).getContractInfo().getContractAwardDate();
        // All three controls start hidden on every bind. Without this, a recycled holder that last
        // showed a rejected contract would keep them visible for a contract with another status.
        viewHolder.imgDelete.setVisibility(View.GONE);
        viewHolder.imgEdit.setVisibility(View.GONE);
        viewHolder.tv_line.setVisibility(View.GONE);
        viewHolder.tvPactDate.setText(Tools.getDateString(date));
        // Counts carry a unit suffix: a quantity of 200 shows as 200头, and 120 feeding days as
        // 120天.
        viewHolder.tvPactCount.setText(types.get(position).getContractInfo().getContractPorkerQuantity() + "头");
        viewHolder.tvPactDay.setText(types.get(position).getContractInfo().getContractFeedingDays() + "天");
        String pigletType = types.get(position).getContractInfo().getContractPigletType();
        // The piglet type is shown exactly as the callback returns it. The strain below is
        // replaced by an empty string when the callback returns null or empty.
        pigletType = callBackPact.setFitType(pigletType);
        viewHolder.tvPactFittype.setText(pigletType);

        String pigStrain = types.get(position).getContractInfo().getContractPigletStrain();
        pigStrain = callBackPact.setPigType(pigStrain);

        viewHolder.tvPactPigtype.setText(TextUtils.isEmpty(pigStrain) ? "" : pigStrain);

        String cropTypeName = types.get(position).getContractInfo().getCropTypeName();
        viewHolder.tv_pact_selltype.setText(TextUtils.isEmpty(cropTypeName) ? "" : cropTypeName);

        String settlementTemplateName = types.get(position).getContractInfo().getSettlementTemplateName();//结算名称
        viewHolder.tv_pact_settlementtype.setText(TextUtils.isEmpty(settlementTemplateName) ? "" :
                settlementTemplateName);
        // The visibility test reads back the text just set. Since a null name was turned into "",
        // both a null and an empty settlement template name hide the row.
        if (TextUtils.isEmpty(viewHolder.tv_pact_settlementtype.getText())) {
            viewHolder.ll_settlement.setVisibility(View.GONE);
        } else {
            viewHolder.ll_settlement.setVisibility(View.VISIBLE);
        }

        ContractsModel contractsModel = types.get(position).getContractInfo();
        // A null status hides the status row. Otherwise, -1 shows 已驳回 (rejected) and exposes edit,
        // delete and the divider; 0 shows 审核中 (under review); 1 shows 已通过 (approved). Any other
        // value keeps whatever text the holder had from its previous bind.
        if (contractsModel.getAuditStatus() == null) {
            viewHolder.ll_contract_status.setVisibility(View.GONE);
        } else {
            viewHolder.ll_contract_status.setVisibility(View.VISIBLE);
            if (contractsModel.getAuditStatus() == -1) {
                viewHolder.imgDelete.setVisibility(View.VISIBLE);
                viewHolder.imgEdit.setVisibility(View.VISIBLE);
                viewHolder.tv_line.setVisibility(View.VISIBLE);
                viewHolder.tv_contract_statu.setText("已驳回");
            } else if (contractsModel.getAuditStatus() == 0) {
                viewHolder.tv_contract_statu.setText("审核中");
            } else if (contractsModel.getAuditStatus() == 1) {
                viewHolder.tv_contract_statu.setText("已通过");
            }
        }
        // This check runs last so it overrides every visibility decided above for the edit/delete
        // block.
        if (esign_switch_open) {
            viewHolder.llEditandmodify.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The size of the list held since construction, which is never null, so an empty input
        // yields zero rows.
        return types.size();
    }

    private OnItemClickListenr onItemClickListenr;

    public OnItemClickListenr getOnItemClickListenr() {
        return onItemClickListenr;
    }

    public void setOnItemClickListenr(OnItemClickListenr onItemClickListenr) {
        this.onItemClickListenr = onItemClickListenr;
    }

    public interface OnItemClickListenr {

        /**
         * onDeleteClick receives only the position, while onClick also receives that row's
         * ResultContractsModel.
         */
        void onDeleteClick(int position);

        void onClick(int position, ResultContractsModel hopContractExData);


    }


}
