/*
 * Shows death and cull records in a RecyclerView, one item_death_detail row per DeathDetailData
 * entry in the list given to the constructor. onCreateViewHolder inflates the row, and MasonryView
 * binds its widgets through ButterKnife. onBindViewHolder then fills in the count, weight, date,
 * feeding days, reason, handling, pen, pictures and the optional virtual-inventory breakdown, and
 * sets visibility from the record's fields. Row actions are not handled here but forwarded to the
 * OnDeathEditClickListener set through setOnImgEditClickListener: editing and deleting in edit
 * mode, and cancelling or reviewing a confirmation. Tapping a picture opens PhotoGalleryActivity
 * directly.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.commonAdapter.DeathPicAdapter;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.PhotoGalleryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 死淘明细
 */

public class DeathDetailAdapter extends RecyclerView.Adapter<DeathDetailAdapter.MasonryView> {

    /**
     * Rows to show. The position in onBindViewHolder indexes straight into this list, and
     * getItemCount returns its size.
     */
    private List<DeathDetailData> types;
    public static final String INTENT_DEATHDETAIL = "deathdetail";
    private Context mContext;
    /**
     * Edit mode is chosen at construction and decides whether the edit/delete row is shown and its
     * click handlers are set.
     */
    private boolean isEdit;
    private List<String> networkImages;


    public DeathDetailAdapter(List<DeathDetailData> typeList, Context context, boolean edit) {
        // A null list becomes an empty one, so getItemCount and the bind code never read null. A
        // non-null list is kept as given, so changes the caller makes to it appear after the usual
        // RecyclerView notify calls.
        this.types = typeList!=null?typeList:new ArrayList<>();
        mContext = context;
        isEdit = edit;
    }

    @Override
    public MasonryView onCreateViewHolder(ViewGroup parent, final int type) {
        // Inflates with the parent but attachToRoot false, because RecyclerView attaches the row
        // itself while the parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_death_detail, parent, false);

        return new MasonryView(view);
    }


    @Override
    public void onBindViewHolder(MasonryView holder, final int position) {

        // In edit mode the handlers capture the position passed to this bind, so they are set
        // again on every bind to report the right record.
        if (isEdit) {
            holder.tvTimeNum.setText("");
            holder.imgDelete.setOnClickListener(v -> onImgEditClickListener.onDeleteClick(position));
            holder.imgEdit.setOnClickListener(v -> {
                if (onImgEditClickListener != null) {
                    // Hands over the whole list together with the position so the listener can
                    // read the record to edit.
                    onImgEditClickListener.onClick(position, types);
                }
            });
        } else {
            // Hidden here and then set again from isEdit further down, which also resets recycled
            // rows.
            holder.llEditdeath.setVisibility(View.GONE);
        }
        DeathDetailData deathDetailData = types.get(position);
        // The count text comes from the pig_count format resource, filled with the record's
        // quantity.
        String sumnum = String.format(mContext.getResources().getString(R.string.pig_count), types.get(position).getQuantity());
        // The weight is narrowed to float before being widened back to double. Tools.cutNouseZero
        // formats it and kg is appended.
        double weightDeath = types.get(position).getWeight().floatValue();

        holder.tvDeadWeight.setText(Tools.cutNouseZero(weightDeath) + "kg");
        holder.tvDeadCount.setText(sumnum);
        String occurceddata = Tools.getDateString(types.get(position).getOccurrenced());
        holder.tvDeadDate.setText(occurceddata);
        holder.tvFeedtimes.setText(types.get(position).getFeedingDays() + "天");
        // The reason shows the main name alone when the secondary name is null or empty, and
        // otherwise both joined by a dash; for example, main A and secondary B give A-B.
        if (TextUtils.isEmpty(types.get(position).getReasonSecName()))
            holder.tvDeadReason.setText(types.get(position).getReasonName());
        else {
            holder.tvDeadReason.setText(types.get(position).getReasonName() + "-" + types.get(position).getReasonSecName());
        }
        // A null handling method shows as empty text rather than the word null.
        String deathmethods = types.get(position).getHandleMethodName()!= null ? types.get(position).getHandleMethodName() : "";
        holder.tvDeadResolve.setText(deathmethods);
        networkImages =  types.get(position).getFiles();


        Integer beforeDeathQuantity = types.get(position).getBeforeDeathQuantity();

        // A null accumulated count is shown as 0, so this line always appears, for example as
        // 批次当前累计死淘数 0头.
        if(beforeDeathQuantity!=null){
            holder.tv_death_all.setText(String.format("批次当前累计死淘数 %d头", beforeDeathQuantity));
        }else{
            holder.tv_death_all.setText(String.format("批次当前累计死淘数 %d头", 0));
        }

        // Passes the record's image list; a null or empty list hides the picture grid.
        bindReycviewDeathPicInfo(holder, types.get(position).getImageList());

        Boolean deathFromVirtualInventory = types.get(position).getDeathFromVirtualInventory();
        // The flag is a boxed Boolean, so null counts as false and hides the whole breakdown
        // block.
        if(deathFromVirtualInventory!=null && deathFromVirtualInventory){

            holder.llPlan.setVisibility(View.VISIBLE);

            Integer deathFromVirtualInventoryPt = types.get(position).getDeathFromVirtualInventoryPt();
            // Each part row is shown only for a count above zero. For example, counts Pt 3, Fyj 0
            // and Zxjj null show only the Pt row, reading 3头.
            if(deathFromVirtualInventoryPt!=null && deathFromVirtualInventoryPt>0){
                holder.tv_deathFromVirtualInventoryPt.setText(types.get(position).getDeathFromVirtualInventoryPt() + "头");
                holder.ll_deathFromVirtualInventoryPt.setVisibility(View.VISIBLE);
            }else{
                holder.ll_deathFromVirtualInventoryPt.setVisibility(View.GONE);
            }

            Integer deathFromVirtualInventoryFyj = types.get(position).getDeathFromVirtualInventoryFyj();
            if(deathFromVirtualInventoryFyj!=null && deathFromVirtualInventoryFyj>0){
                holder.tv_deathFromVirtualInventoryFyj.setText(types.get(position).getDeathFromVirtualInventoryFyj() + "头");
                holder.ll_deathFromVirtualInventoryFyj.setVisibility(View.VISIBLE);
            }else{
                holder.ll_deathFromVirtualInventoryFyj.setVisibility(View.GONE);
            }

            Integer deathFromVirtualInventoryZxjj = types.get(position).getDeathFromVirtualInventoryZxjj();
            if(deathFromVirtualInventoryZxjj!=null && deathFromVirtualInventoryZxjj>0){
                holder.tv_deathFromVirtualInventoryZxjj.setText(types.get(position).getDeathFromVirtualInventoryZxjj() + "头");
                holder.ll_deathFromVirtualInventoryZxjj.setVisibility(View.VISIBLE);
            }else{
                holder.ll_deathFromVirtualInventoryZxjj.setVisibility(View.GONE);
            }

        }else{
            holder.llPlan.setVisibility(View.GONE);
        }

        // The pen row depends only on buildingId being non-empty. Its text joins the building name
        // and the field name with a dash.
        if(!TextUtils.isEmpty(types.get(position).getBuildingId())){
            holder.ll_pigpen.setVisibility(View.VISIBLE);
            holder.tv_dead_pigpen.setText(  types.get(position).getBuildingName() + "-" + types.get(position).getBuildingFieldName());
        }else {
            holder.ll_pigpen.setVisibility(View.GONE);
        }

        // An empty killed value hides the row. Y shows 是, and any other non-empty value shows 否.
        if(TextUtils.isEmpty(types.get(position).getKilled())){
            holder.ll_chusi.setVisibility(View.GONE);
        }else {
            holder.ll_chusi.setVisibility(View.VISIBLE);
            if("Y".equals(types.get(position).getKilled())) {
                holder.tv_chusi.setText("是");
            }else {
                holder.tv_chusi.setText("否");
            }
        }
        // Resets every status-related view to its default before the switch, because a recycled
        // holder may still carry the visibility set for an earlier record with another status.
        holder.tv_contract.setVisibility(View.GONE);
        holder.tv_contract_cancel.setVisibility(View.GONE);
        holder.llEditdeath.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.tv_status.setVisibility(View.GONE);
        holder.ll_right.setVisibility(View.VISIBLE);
        // The null check comes first because switching on a null String would throw.
        if (deathDetailData.getConfirmStatus() == null) {
            holder.tv_status.setVisibility(View.GONE);
        } else {
            holder.tv_status.setVisibility(View.VISIBLE);
            // Red is the default style for any non-null status; only CONFIRMED replaces it with
            // the green style.
            holder.tv_status.setBackgroundResource(R.drawable.shape_materiel_history_state_bg);
            holder.tv_status.setTextColor(Color.parseColor("#FB4545"));
            switch (deathDetailData.getConfirmStatus()) {
                case "UN_CONFIRM":
                    holder.tv_status.setText("养户未确认");
                    break;
                // Confirmed records hide the edit row even in edit mode and offer both the cancel
                // and the review action.
                case "CONFIRMED":
                    holder.tv_status.setBackgroundResource(R.drawable.shape_materiel_history_bg);
                    holder.tv_status.setTextColor(Color.parseColor("#00BC8D"));
                    holder.tv_contract.setVisibility(View.VISIBLE);
                    holder.tv_contract_cancel.setVisibility(View.VISIBLE);
                    holder.tv_status.setText("养户已确认");
                    holder.llEditdeath.setVisibility(View.GONE);
                    holder.tv_contract_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onImgEditClickListener != null) {
                                onImgEditClickListener.cancelConfirm(position);
                            }
                        }
                    });
                    holder.tv_contract.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onImgEditClickListener != null) {
                                onImgEditClickListener.reviewConfirm(position, deathDetailData);
                            }
                        }
                    });
                    break;
                case "WAIT_SEND":
                    holder.tv_status.setText("养户待确认");
                    break;
                // Waiting for cancellation hides the whole right-hand area, so no action is
                // offered.
                case "WAIT_CANCEL":
                    holder.ll_right.setVisibility(View.GONE);
                    holder.tv_status.setText("待养户取消");
                    break;
                // Cancelled records offer only the review action; the cancel button stays hidden
                // from the reset above.
                case "CANCELED":
                    holder.tv_contract.setVisibility(View.VISIBLE);
                    holder.tv_status.setText("养户已取消");
                    holder.tv_contract.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onImgEditClickListener != null) {
                                onImgEditClickListener.reviewConfirm(position, deathDetailData);
                            }
                        }
                    });
                    break;
                case "ESIGN_FAIL":
                    holder.tv_status.setText("电子签失败");
                    break;
            }
        }
    }

    /**
     * On each bind with images, builds a fresh four-column grid and DeathPicAdapter for the row,
     * replacing whatever the recycled row held.
     */
    private void bindReycviewDeathPicInfo(MasonryView holder, final List<DeathDetailData.ImageWithAiDesc> imageList) {
        if (imageList == null || imageList.size() <= 0) {
            holder.rvpic.setVisibility(View.GONE);
        } else {
            holder.rvpic.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            holder.rvpic.setLayoutManager(gridLayoutManager);
            DeathPicAdapter deathPicAdapter = new DeathPicAdapter(imageList);
            deathPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PhotoGalleryActivity.class);
                    // Copies the images into an ArrayList because putParcelableArrayListExtra
                    // requires that type. The gallery gets the tapped index under pos and delete
                    // set to false.
                    ArrayList<DeathDetailData.ImageWithAiDesc> arrayList = new ArrayList<>();
                    arrayList.addAll(imageList);
                    intent.putParcelableArrayListExtra("extra_data_parcelable_list", arrayList);
                    intent.putExtra("pos", position);
                    intent.putExtra("delete", false);
                    mContext.startActivity(intent);
                }
            });
            holder.rvpic.setAdapter(deathPicAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }


    public OnDeathEditClickListener getOnImgEditClickListener() {
        return onImgEditClickListener;
    }

    public void setOnImgEditClickListener(OnDeathEditClickListener onimgEditClickListener) {
        this.onImgEditClickListener = onimgEditClickListener;
    }

    /**
     * Receiver of row actions. It may stay null; the edit, cancel and review handlers skip the
     * call when it is.
     */
    private OnDeathEditClickListener onImgEditClickListener;


    /**
     * Callbacks for row actions: onClick for edit with the full list, onDeleteClick for delete,
     * cancelConfirm for the cancel button, and reviewConfirm with the tapped record for the review
     * button.
     */
    public interface OnDeathEditClickListener {
        void onClick(int pos, List<DeathDetailData> types);

        void onDeleteClick(int pos);

        void cancelConfirm(int pos);

        void reviewConfirm(int pos, DeathDetailData deathDetailData);
    }

    /**
     * Holds one row's widgets. The constructor fills the package-private fields through
     * ButterKnife, which uses the matching $$ViewBinder class.
     */
    public static class MasonryView extends RecyclerView.ViewHolder {

        TextView tvTimeNum;
        ImageView imgDelete;
        ImageView imgEdit;
        TextView tvDeadDate;
        TextView tvFeedtimes;
        TextView tvDeadCount;
        TextView tvDeadWeight;
        TextView tvDeadReason;
        TextView tvDeadResolve;
        RecyclerView rvpic;
        LinearLayout llTitleDeath;
        LinearLayout ll_right;
        TextView tv_dead_pigpen;
        LinearLayout ll_pigpen;
        TextView tvTitleDeath;
        LinearLayout llEditdeath;
        LinearLayout ll_chusi;
        TextView tv_chusi;
        TextView tv_death_all;


        LinearLayout llPlan;

        LinearLayout ll_deathFromVirtualInventoryPt;

        LinearLayout ll_deathFromVirtualInventoryZxjj;

        LinearLayout ll_deathFromVirtualInventoryFyj;


        TextView tv_deathFromVirtualInventoryPt;

        TextView tv_deathFromVirtualInventoryZxjj;

        TextView tv_deathFromVirtualInventoryFyj;

        TextView tv_contract;
        TextView tv_status;
        TextView tv_contract_cancel;

        public MasonryView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
