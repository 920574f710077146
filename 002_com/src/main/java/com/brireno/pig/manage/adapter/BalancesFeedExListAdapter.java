/*
 * Feeds an ExpandableListView with transfer records. Each MClouts entry is a group row showing the
 * shared batch label and its transfer date. Each MCloutDetail in that entry's transfer detail list
 * is a child row showing the feed, status, a transfer or return panel, and quantities. Rows are
 * inflated once and reused through holders kept in the view tag. When isUpdate is true, a delete
 * icon opens a confirmation dialog and, on confirm, passes the detail's uid to the listener.
 */
package com.brireno.pig.manage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.theBalance.balances.BalancesActivity;
import com.brireno.pig.manage.data.modelv1.myBalances.MCloutDetail;
import com.brireno.pig.manage.data.modelv1.myBalances.MClouts;
import com.brireno.pig.manage.utils.Tools;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.List;

public class BalancesFeedExListAdapter extends BaseExpandableListAdapter{

    /**
     * The list is held by reference, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    private Context mContext;
    private List<MClouts> mList;
    private IClickListenerWithItem iClickListenerWithItem;
    /**
     * One batch label shown on every group header; it is set through setBatch and stays null until
     * then.
     */
    private String batch;
    private boolean isUpdate; //是否可以点击删除

    /**
     * isUpdate is fixed for the adapter's lifetime, and no listener is set here, so confirmed
     * deletes do nothing until setiClickListenerWithItem is called.
     */
    public BalancesFeedExListAdapter(Context mContext, List<MClouts> mList, boolean isUpdate) {
        this.mContext = mContext;
        this.mList = mList;
        this.isUpdate = isUpdate;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * A group whose transfer detail list is null counts as having no children, so it shows nothing
     * when expanded.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return mList.get(groupPosition).getTransferDetailList() == null ? 0 : mList.get(groupPosition).getTransferDetailList().size();
    }

    @Override
    public MClouts getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public MCloutDetail getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getTransferDetailList().get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so ids are not expected to survive
     * data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder viewHolder;
        if (convertView != null) {
            viewHolder = (GroupHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_balances_feed_exlist_group, null);
            viewHolder = new GroupHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // The arrow must be set on every call because a recycled row may still carry the image for
        // the other state.
        if (isExpanded) {
            viewHolder.imgArrow.setImageResource(R.drawable.arrow_up);
        } else {
            viewHolder.imgArrow.setImageResource(R.drawable.arrow_down);
        }
        viewHolder.txtBatch.setText(batch);
        viewHolder.txtDate.setText(mList.get(groupPosition).getTransfered());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ChildHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_balances_feed_exlist_child, null);
            viewHolder = new ChildHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // The code is prefixed with a trailing space when present: code "F01" and name "Corn" give
        // "F01 Corn", while a null code gives just "Corn".
        String feedCode = mList.get(groupPosition).getTransferDetailList().get(childPosition).getCode();
        viewHolder.txtFeedName.setText((feedCode == null ? "" : feedCode +" ")+mList.get(groupPosition).getTransferDetailList().get(childPosition).getMaterielName());
        // Inside BalancesActivity, both status views are hidden when the detail has no status name
        // and are shown with that name otherwise.
        if (mContext instanceof  BalancesActivity) {
            if (TextUtils.isEmpty(mList.get(groupPosition).getTransferDetailList().get(childPosition).getStatusName())) {
                viewHolder.txtStatus01.setVisibility(View.GONE);
                viewHolder.txtStatus.setVisibility(View.GONE);
            } else {
                viewHolder.txtStatus01.setVisibility(View.VISIBLE);
                viewHolder.txtStatus.setVisibility(View.VISIBLE);
                viewHolder.txtStatus.setText(mList.get(groupPosition).getTransferDetailList().get(childPosition).getStatusName());
            }
        } else {
            // Elsewhere the status falls back to "已完成" when the detail is enterStocked and "审核中"
            // when it is not, and a non-empty status name replaces either; visibility is not set
            // in this branch.
            if (mList.get(groupPosition).getTransferDetailList().get(childPosition).isEnterStocked()) {
                viewHolder.txtStatus.setText("已完成");
            } else {
                viewHolder.txtStatus.setText("审核中");
            }
            if (!TextUtils.isEmpty(mList.get(groupPosition).getTransferDetailList().get(childPosition).getStatusName())) {
                viewHolder.txtStatus.setText(mList.get(groupPosition).getTransferDetailList().get(childPosition).getStatusName());
            }
        }

        // The transfer panel with the destination batch and farmer appears only when both values
        // are non-empty; if either is empty the return panel shows instead.
        if (TextUtils.isEmpty(mList.get(groupPosition).getTransferDetailList().get(childPosition).getImportBatchCode()) || TextUtils.isEmpty(mList.get(groupPosition).getTransferDetailList().get(childPosition).getImportFarmerName())) {
            viewHolder.llDiaoBo.setVisibility(View.GONE);
            viewHolder.llTuiKu.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llDiaoBo.setVisibility(View.VISIBLE);
            viewHolder.llTuiKu.setVisibility(View.GONE);
            viewHolder.txtBatchName.setText(mList.get(groupPosition).getTransferDetailList().get(childPosition).getImportBatchCode());
            viewHolder.txtFarmerName.setText(mList.get(groupPosition).getTransferDetailList().get(childPosition).getImportFarmerName());
        }

        // A quantity of zero or less gives an empty string; otherwise the value passed through
        // Tools.cutNouseZero is followed by its unit name.
        String strQuantity = mList.get(groupPosition).getTransferDetailList().get(childPosition).getQuantity() > 0 ?
                Tools.cutNouseZero(mList.get(groupPosition).getTransferDetailList().get(childPosition).getQuantity())
                        + mList.get(groupPosition).getTransferDetailList().get(childPosition).getQuantityUnitName() : "";
        // Joins the formatted secondary quantity, empty when not positive, with the unit name, so
        // a zero quantity with unit "kg" still yields "kg", and a null unit name is appended as
        // the text "null".
        String strSecondaryQuantity = (mList.get(groupPosition).getTransferDetailList().get(childPosition).getSecondaryQuantity() > 0
                ? "" + Tools.cutNouseZero(mList.get(groupPosition).getTransferDetailList().get(childPosition).getSecondaryQuantity()) : "")
                +("".equals(mList.get(groupPosition).getTransferDetailList().get(childPosition).getSecondaryQuantityUnitName())
                ?"":mList.get(groupPosition).getTransferDetailList().get(childPosition).getSecondaryQuantityUnitName());
        viewHolder.txtQuantity.setText(Tools.subZeroAndDot(strQuantity));
        viewHolder.txtSecondaryQuantity.setText(Tools.subZeroAndDot(strSecondaryQuantity));

        // Overrides the text set above: the secondary quantity is blanked unless it is positive
        // and its unit name is non-null and non-empty, so the "kg"-only and "null" cases never
        // show.
        if (mList.get(groupPosition).getTransferDetailList().get(childPosition).getSecondaryQuantity() <= 0
                || mList.get(groupPosition).getTransferDetailList().get(childPosition).getSecondaryQuantityUnitName() == null
                || "".equals(mList.get(groupPosition).getTransferDetailList().get(childPosition).getSecondaryQuantityUnitName())) {
            viewHolder.txtSecondaryQuantity.setText("");
        }

        
        // The click listener is set again on every bind, so a recycled row deletes the record it
        // now shows, using the final positions captured here.
        if (isUpdate) {
            viewHolder.imgDelete.setVisibility(View.VISIBLE);
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /** 删除操作 */
                    AlertMsg alertMsg = new AlertMsg();
                    alertMsg.setContent("确定删除该记录？");
                    alertMsg.setTitle("系统提示");
                    alertMsg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The adapter never removes the row itself, so the listener's owner
                            // must update mList and refresh the view.
                            if (iClickListenerWithItem != null) {
                                iClickListenerWithItem.onItemDelete(mList.get(groupPosition).getTransferDetailList().get(childPosition).getUid());
                            }
                        }
                    });
                    showAlertMsg(alertMsg);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same
            // whether or not deleting is allowed.
            viewHolder.imgDelete.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupHolder {
        TextView txtBatch;
        TextView txtDate;
        ImageView imgArrow;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one child row's views; it is stored in the row's tag and reused for every detail that
     * row later shows.
     */
    static class ChildHolder {
        TextView txtFeedName;
        TextView txtStatus;
        TextView txtStatus01;
        TextView txtQuantity;
        TextView txtSecondaryQuantity;
        TextView txtFarmerName;
        TextView txtBatchName;
        ImageView imgDelete;
        LinearLayout llTuiKu; //退库
        LinearLayout llDiaoBo; //调拨

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the uid of a detail row that the user confirmed for deletion.
     */
    public interface IClickListenerWithItem { //带参item点击的监听接口
        void onItemDelete(String uid);
    }

    public void setiClickListenerWithItem(IClickListenerWithItem iClickListenerWithItem) {
        this.iClickListenerWithItem = iClickListenerWithItem;
    }

    /**
     * Every group header shows this value, so the whole list is redrawn.
     */
    public void setBatch(String batch) {
        this.batch = batch;
        notifyDataSetChanged();
    }

    /**
     * Builds and shows an AlertDialog from the AlertMsg's title, content and click handlers. Null
     * button labels are first filled with "确定" and "取消" and written back into the AlertMsg.
     */
    public void showAlertMsg(AlertMsg alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(alertMsg.getTitle());
        builder.setMessage(alertMsg.getContent());
        if (alertMsg.getOk() == null) {
            alertMsg.setOk("确定");
        }
        if (alertMsg.getCancel() == null) {
            alertMsg.setCancel("取消");
        }
        builder.setPositiveButton(alertMsg.getOk(), alertMsg.getOnPositiveClick());
        builder.setNegativeButton(alertMsg.getCancel(), alertMsg.getOnNegativeClick());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
