/*
 * Drives an expandable list in which each group is one MClouts transfer record and its children
 * are the entries of that record's transfer detail list. A group row shows a batch string set from
 * outside through setBatch, the transfer date, the number of details and the first detail's target
 * batch code, with an arrow that reflects the expanded state. A child row shows name, status,
 * quantity and planned quantity with the unit name. When isUpdate is true and a group has details,
 * its delete icon opens a confirmation dialog, and confirming reports the first detail's uid to
 * the IClickListenerWithItem.
 */
package com.brireno.pig.manage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.myBalances.MCloutDetail;
import com.brireno.pig.manage.data.modelv1.myBalances.MClouts;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.List;

public class BalancesDrugExListAdapter extends BaseExpandableListAdapter {

    /**
     * A single value shown in the batch field of every group; it is null until setBatch is called.
     */
    private String batch;
    private List<MClouts> mList;
    private Context mContext;
    private boolean isUpdate;
    private IClickListenerWithItem iClickListenerWithItem;

    public BalancesDrugExListAdapter(Context mContext, List<MClouts> mList, boolean isUpdate) {
        this.mContext = mContext;
        this.mList = mList;
        this.isUpdate = isUpdate;
    }


    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the framework then asks for no group or child
        // positions.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A record whose detail list is null has zero children.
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

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, which change whenever the list changes, so they are not declared
     * stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_balances_drug_exlist_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // The arrow is set on every bind because a recycled view may come from a group in the
        // other state.
        if (isExpanded) {
            holder.imgArrow.setImageResource(R.drawable.arrow_up);
        } else {
            holder.imgArrow.setImageResource(R.drawable.arrow_down);
        }

        holder.txtBatch.setText(batch);//批次号
        holder.txtDate.setText(mList.get(groupPosition).getTransfered());//调拨日期
        // Only groups with at least one detail get a count, a target batch and a delete action.
        if (mList.get(groupPosition).getTransferDetailList() != null && mList.get(groupPosition).getTransferDetailList().size() > 0) {
            holder.txtSum.setText("共" + mList.get(groupPosition).getTransferDetailList().size() + "种药品");//药品种类
            // The target batch code comes from the first detail alone.
            holder.txtTargetBatch.setText(mList.get(groupPosition).getTransferDetailList().get(0).getImportBatchCode());//目标批次号
            if (isUpdate) {
                holder.imgDelete.setVisibility(View.VISIBLE);
                // The listener is set again on every bind so that it captures this call's
                // groupPosition.
                holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                                if (iClickListenerWithItem != null) {
                                    // mList is read when the user confirms, not when the view was
                                    // bound, and only the first detail's uid is reported.
                                    iClickListenerWithItem.onItemDelete(mList.get(groupPosition).getTransferDetailList().get(0).getUid());
                                }
                            }
                        });

                        showAlertMsg(alertMsg);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the icon's space so the row layout does not
                // shift.
                holder.imgDelete.setVisibility(View.INVISIBLE);

            }
        } else {
            // A group without details clears its texts and its delete listener so that a recycled
            // view does not show or act on an earlier record.
            holder.txtSum.setText("");
            holder.txtTargetBatch.setText("");
            holder.imgDelete.setOnClickListener(null);
            holder.imgDelete.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_balances_drug_exlist_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        holder.txtDrugName.setText(mList.get(groupPosition).getTransferDetailList().get(childPosition).getMaterielName());//药品名
        holder.txtStatus.setText(mList.get(groupPosition).getTransferDetailList().get(childPosition).getStatusName());//状态
        // The quantity is joined to the unit name by plain string concatenation, with no
        // NumberUnits formatting.
        holder.txtQuantity.setText(mList.get(groupPosition).getTransferDetailList().get(childPosition).getQuantity() + mList.get(groupPosition).getTransferDetailList().get(childPosition).getQuantityUnitName());//调拨数量
        // The remaining-quantity field is filled from the planned quantity.
        holder.txtSurplusQuantity.setText(mList.get(groupPosition).getTransferDetailList().get(childPosition).getPlannedQuantity() + mList.get(groupPosition).getTransferDetailList().get(childPosition).getQuantityUnitName());//剩余数量

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setiClickListenerWithItem(IClickListenerWithItem iClickListenerWithItem) {
        this.iClickListenerWithItem = iClickListenerWithItem;
    }

    /**
     * Refreshes the views so every visible group picks up the new batch text.
     */
    public void setBatch(String batch) {
        this.batch = batch;
        notifyDataSetChanged();
    }

    /**
     * Builds and shows an AlertDialog from mContext. A null OK or cancel label is first filled
     * with a default, and this changes the AlertMsg that was passed in.
     */
    public void showAlertMsg(AlertMsg alertMsg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle(alertMsg.getTitle());
        dialog.setMessage(alertMsg.getContent());
        if (alertMsg.getOk() == null) {
            alertMsg.setOk("确定");
        }
        if (alertMsg.getCancel() == null) {
            alertMsg.setCancel("取消");
        }
        dialog.setPositiveButton(alertMsg.getOk(), alertMsg.getOnPositiveClick());

        dialog.setNegativeButton(alertMsg.getCancel(), alertMsg.getOnNegativeClick());
        final AlertDialog show = dialog.create();
        show.show();
    }

    /**
     * Created once per inflated group layout and stored as its tag; ButterKnife fills the fields
     * in the constructor.
     */
    static class GroupHolder {
        TextView txtBatch;
        TextView txtDate;
        TextView txtSum;
        TextView txtTargetBatch;
        ImageView imgArrow;
        ImageView imgDelete;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Created once per inflated child layout and stored as its tag; ButterKnife fills the fields
     * in the constructor.
     */
    static class ChildHolder {
        TextView txtDrugName;
        TextView txtStatus;
        TextView txtSurplusQuantity;
        TextView txtQuantity;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the owner of the data to delete the record identified by the reported uid.
     */
    public interface IClickListenerWithItem {
        void onItemDelete(String uid);
    }
}
