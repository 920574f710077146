/*
 * Renders each sale plan as one list row and adapts which sections appear to the user type, the
 * history flag and the plan's own data. getView reuses the holder stored in the row's tag and
 * reads the plan's values through Tools helpers. It then sets the visibility of each section,
 * fills the texts and binds two nested lists: the pigpen rows and the attachment files. The
 * approve and reject buttons forward the row's plan to the listener given to setListener. The
 * history flag only changes rows drawn after it is set.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter.ItemFileNameAdapter;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.data.modelv1.sell.LaunchPlansExModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items come from the list given to the base adapter; getItem(position) returns the plan drawn in
 * each row.
 */
public class ApplySellListAdapter extends BrireNoBaseAdapter<LaunchPlansExModel>{
    /**
     * May stay null; the button handlers check it and then ignore clicks.
     */
    private OnIsOKClickListener listener;

    public ApplySellListAdapter(Context context, List<LaunchPlansExModel> list) {
        super(context, list);
    }

    /**
     * Read only when the user type is 1; other users see the same layout in both modes.
     */
    private boolean isHistory = false;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and bound; the holder is kept in the view's tag so recycled
        // rows skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_apply_sell, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final LaunchPlansExModel itemModel = getItem(position);
        String planDate = Tools.getDateString(itemModel.getPlanDate());
        Integer PlanSaleQuantity = Tools.intIsNull(itemModel.getPlanSaleQuantity());
        String LaunchTypeName = itemModel.getLaunchTypeName();
        String StatsCodeName = itemModel.getStatsCodeName();
        String batchCode = itemModel.getBatchCode();
        String salesChannel = itemModel.getSalesChannel();
        String CropTypeName = itemModel.getCropTypeName();
        // The variable feedDay holds the master name, and it is shown in tvFarmerName, not in
        // tvFeedDay.
        String feedDay = itemModel.getMasterName();
        Integer FeedingDays = Tools.intIsNull(itemModel.getFeedingDays());
        Integer FullAge = Tools.intIsNull(itemModel.getFullAge());
        Integer Pigherds = Tools.intIsNull(itemModel.getPigherds());
        String weight = Tools.cutNouseZero(Tools.bigIsNull(itemModel.getPlanAvgWeight()).doubleValue());
        List<String> uri = itemModel.getPictureUrlList();
        String saleReason = itemModel.getSaleReasonName();
        String fdPigSex= itemModel.getFdPigSex();
        // Each branch sets the visibility of every section it touches, because a recycled row
        // would otherwise keep the state of the item it showed before. In history mode llPigCount
        // is first made visible and then hidden, so it ends up hidden.
        if (Constants.UserTypeName==1) {
            holder.llPigCount.setVisibility(View.VISIBLE);
            holder.llButton.setVisibility(View.GONE);
            holder.llBatchCode.setVisibility(View.GONE);
            holder.llFarmerName.setVisibility(View.GONE);
            if (isHistory){
                holder.tv01.setVisibility(View.GONE);
                holder.tv02.setVisibility(View.GONE);
                holder.tvSellDate.setVisibility(View.GONE);
                holder.tvSalesChannel.setVisibility(View.GONE);
                holder.tvPlanCount.setVisibility(View.GONE);
                holder.llPigCount.setVisibility(View.GONE);
                holder.llPlanWeight.setVisibility(View.GONE);
            }else {
                holder.tv01.setVisibility(View.VISIBLE);
                holder.tv02.setVisibility(View.VISIBLE);
                holder.tvSellDate.setVisibility(View.VISIBLE);
                holder.tvSalesChannel.setVisibility(View.VISIBLE);
                holder.tvPlanCount.setVisibility(View.VISIBLE);
                holder.llPigCount.setVisibility(View.VISIBLE);
                holder.llPlanWeight.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llPigCount.setVisibility(View.GONE);
            holder.llButton.setVisibility(View.VISIBLE);
            holder.llBatchCode.setVisibility(View.VISIBLE);
            holder.llFarmerName.setVisibility(View.VISIBLE);
            // The buttons are kept only when the status name is exactly "待审核"; any other status,
            // including null, hides them.
            if (!"待审核".equals(StatsCodeName)) {
                holder.llButton.setVisibility(View.GONE);
            }

            // The handlers are attached again on every bind so that they capture this row's
            // itemModel and not the recycled row's earlier one.
            holder.btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onNoClick(itemModel);
                    }
                }
            });
            holder.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onOKClick(itemModel);
                    }
                }
            });
        }

        // The plan-type tag is shown only when the plan's launch type equals the uid of the first
        // entry in the plan types. A null or empty list makes the tag INVISIBLE, which keeps its
        // space in the row.
        List<DataDefineData> data = IAppState.Factory.build().getPlanType();
        if (data != null && data.size() != 0 && data.get(0).getUid().equals(itemModel.getLaunchType())) {
            holder.tvPlanType.setVisibility(View.VISIBLE);
        } else {
            holder.tvPlanType.setVisibility(View.INVISIBLE);
        }

        holder.tvFarmerName.setText(feedDay);
        holder.tvSellDate.setText(planDate);
        // The application number and quantity rows are hidden separately, each when its own value
        // is empty.
        if (TextUtils.isEmpty(itemModel.getTaotaiOaApplicationNumber())) {
            holder.llTaotaiOaApplicationNumber.setVisibility(View.GONE);
        } else {
            holder.llTaotaiOaApplicationNumber.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(itemModel.getTaotaiOaApplicationQuantity())) {
            holder.llTaotaiOaApplicationQuantity.setVisibility(View.GONE);
        } else {
            holder.llTaotaiOaApplicationQuantity.setVisibility(View.VISIBLE);
        }
        holder.tvTaotaiOaApplicationQuantity.setText(itemModel.getTaotaiOaApplicationQuantity()+"头");
        holder.tvTaotaiOaApplicationNumber.setText(itemModel.getTaotaiOaApplicationNumber());
        // A missing channel is written as empty text, so the text from a recycled row does not
        // stay.
        if (salesChannel==null){
            salesChannel="";
        }
        holder.tvSalesChannel.setText(salesChannel);
        // Units are appended to the numbers; for example, a PlanSaleQuantity of 12 shows "12头" and
        // FeedingDays of 30 shows "30天".
        holder.tvPlanCount.setText(PlanSaleQuantity+"头");
        holder.tvPlanType.setText(LaunchTypeName);
        holder.tvType.setText(StatsCodeName);
        holder.tvBatch.setText(batchCode);
        holder.tvSellType.setText(CropTypeName);
        holder.tvFeedDay.setText(FeedingDays + "天");
        holder.tvAllDay.setText(FullAge + "天");
        holder.tvPigCount.setText(Pigherds + "头");
        holder.tvPigWeight.setText(weight + "kg");
        holder.convenientBanner.setPhotoData(uri);
        // Photos in list rows are for viewing only.
        holder.convenientBanner.setCanEdit(false);
        holder.tvSellReason.setText(saleReason);
        // With no sex value the row is hidden. The value "M" shows "母", and any other non-empty
        // value, for example "F", shows "公".
        if (TextUtils.isEmpty(fdPigSex)){
            holder.linearSex.setVisibility(View.GONE);
        }else {
            holder.linearSex.setVisibility(View.VISIBLE);
            if ("M".equals(fdPigSex)){
                holder.tvSellTypeSex.setText("母");
            }else {
                holder.tvSellTypeSex.setText("公");
            }
        }
        // A new pigpen adapter is built on each bind. The height helper runs after setAdapter so
        // that it measures the new rows.
        if (itemModel.getLaunchDetails() != null && itemModel.getLaunchDetails().size() != 0){
            holder.lvPigpen.setVisibility(View.VISIBLE);
            holder.llPigpen.setVisibility(View.VISIBLE);
            holder.llPigpen1.setVisibility(View.VISIBLE);
            SellPlanDetailPigpenAdapter pigperAdapter=new SellPlanDetailPigpenAdapter(context,itemModel.getLaunchDetails());
            holder.lvPigpen.setAdapter(pigperAdapter);
            Tools.setListViewHeight(context,holder.lvPigpen);
        }else {
            holder.lvPigpen.setVisibility(View.GONE);
            holder.llPigpen.setVisibility(View.GONE);
            holder.llPigpen1.setVisibility(View.GONE);
        }
        // Runs for every row, so the attachment list is reset even when the plan has no files.
        bindRvFile(holder.rv_file,itemModel.getAttachmentList());
        return convertView;
    }

    public OnIsOKClickListener getListener() {
        return listener;
    }

    /**
     * Replaces any earlier listener; passing null turns both buttons into no-ops.
     */
    public void setListener(OnIsOKClickListener mLintenr) {
        this.listener = mLintenr;
    }

    /**
     * Both callbacks receive the plan of the row whose button was pressed.
     */
    public interface OnIsOKClickListener {
        void onOKClick(LaunchPlansExModel itemModel);

        void onNoClick(LaunchPlansExModel itemModel);
    }

    /**
     * The fields are filled by the matching ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        TextView tvSellDate;
        TextView tvPlanCount;
        TextView tvPlanType;
        TextView tvType;
        TextView tvBatch;
        TextView tvSellType;
        TextView tvFeedDay;
        TextView tvAllDay;
        TextView tvPigCount;
        TextView tvPigWeight;
        AddPhotoBiggerView convenientBanner;
        Button btnNo;
        Button btnOk;
        LinearLayout llButton;
        LinearLayout llBatchCode;
        LinearLayout llPigCount;
        LinearLayout llFarmerName;
        TextView tvFarmerName;
        TextView tv01;
        TextView tv02;
        LinearLayout llPlanWeight;
        TextView tvSalesChannel;
        TextView tvSellTypeSex;
        TextView tvSellReason;
        LinearLayout linearSex;
        ListView lvPigpen;
        LinearLayout llPigpen;
        LinearLayout llPigpen1;
        LinearLayout llTaotaiOaApplicationQuantity;
        LinearLayout llTaotaiOaApplicationNumber;
        TextView tvTaotaiOaApplicationQuantity;
        TextView tvTaotaiOaApplicationNumber;
        MyRecyclerView rv_file;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public boolean isHistory() {
        return isHistory;
    }

    /**
     * Has effect only for user type 1 and only on rows drawn afterwards.
     */
    public void setHistory(boolean history) {
        isHistory = history;
    }

    /**
     * Null or empty input removes the adapter and hides the list, so a recycled row shows none of
     * the previous item's files. Otherwise a new layout manager and adapter are set on each call.
     * Each name is joined from the file name and type, so "report" and "pdf" give "report.pdf".
     * The save address becomes the URL, and every entry is marked as uploaded.
     */
    private void bindRvFile(RecyclerView rv, List<DeathDetailData.ImageWithAiDesc> uploadedFiles) {
        if(uploadedFiles == null || uploadedFiles.size() == 0){
            rv.setAdapter(null);
            rv.setVisibility(View.GONE);
            return;
        }
        rv.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        List<ItemFileNameAdapter.ItemFileInfo> files = new ArrayList<>();
        for (DeathDetailData.ImageWithAiDesc data : uploadedFiles) {
            ItemFileNameAdapter.ItemFileInfo info = new ItemFileNameAdapter.ItemFileInfo();
            info.setFileName(data.getFileName() + "." + data.getFileType());
            info.setUploadUrl(data.getSaveAddress());
            info.setUploadStatus(true);
            files.add(info);
        }
        ItemFileNameAdapter adapter = new ItemFileNameAdapter(files);
        rv.setAdapter(adapter);
    }
}
