/*
 * Shows contracts as the groups of an expandable list and each contract's pig plans as that
 * group's children. Both levels are drawn as check boxes ticked from the model's isCheck flag.
 * Clicks are only passed on: a group box reports its group position to OnGroupClickListener, and a
 * child box reports the group and child positions to OnChildClickListener. The count and lookup
 * methods treat a null list or null plans as empty, while the view methods read the lists
 * directly. Every view call inflates a new row and binds a new holder.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsExModel;
import com.brireno.pig.manage.utils.DoDate;

import java.util.List;

/**
 * 智能进猪ExAdapter
 */
public class SmartIntoPigExAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<ContractsExModel> mList;
    private OnGroupClickListener onGroupClickListener;
    private OnChildClickListener onChildClickListener;


    public SmartIntoPigExAdapter(Context context, List<ContractsExModel> datas) {
        mContext = context;
        mList = datas;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the list asks for no group views.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: a contract whose getPigPlans() returns null reports 0 children, so the list
        // never asks getChildView for that group.
        return (mList == null || mList.get(groupPosition).getPigPlans() == null) ? 0 :
                mList.get(groupPosition).getPigPlans().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null when there is no list; otherwise the ContractsExModel at that position.
        return mList == null ? null : mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a null list or null plans; otherwise the PigPlansData at childPosition.
        return (mList == null || mList.get(groupPosition).getPigPlans() == null) ? null : mList.get(groupPosition)
                .getPigPlans().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids. They shift when the data changes, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so the list must not treat them as stable when the data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new group row is inflated with no parent on every call; convertView is replaced.
        convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_smart_into_pig_group, null);
        GroupViewHolder viewHolder = new GroupViewHolder(convertView);
        ContractsExModel contractsExModel = mList.get(groupPosition);
        // Appending an empty string makes the argument a String, so setText uses its text
        // overload.
        viewHolder.checkContracts.setText(contractsExModel.getContractBatchCode() + "");
        viewHolder.checkContracts.setChecked(contractsExModel.isCheck());

        // The box toggles itself on screen, but only the listener can record the change in the
        // model. The field is read at click time, so a listener set later still gets clicks.
        viewHolder.checkContracts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onGroupClickListener) {
                    onGroupClickListener.onClick(groupPosition);
                }
            }
        });
        return convertView;
    }

    /**
     * These accessors let the screen swap listeners at any time, because handlers read the fields
     * only when a click happens.
     */
    public OnChildClickListener getOnChildClickListener() {
        return onChildClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public OnGroupClickListener getOnGroupClickListener() {
        return onGroupClickListener;
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View
            convertView, ViewGroup parent) {
        convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_smart_into_pig_child, null);
        ChildViewHolder viewHolder = new ChildViewHolder(convertView);
        // There is no null check on the plans here. getChildrenCount returns 0 for null plans, so
        // this line is only reached when plans exist.
        PigPlansData data = mList.get(groupPosition).getPigPlans().get(childPosition);
        // Example: source "S" with quantity 20 shows "S(<date>,20头)", where the date comes from
        // DoDate.getFormatDateNYR.
        viewHolder.checkPigPlan.setText(data.getSourceName() + "(" + DoDate.getFormatDateNYR(data.getPlanDate()) +
                "," + data.getPlanQuantity() + "头" + ")");
        viewHolder.checkPigPlan.setChecked(data.isCheck());
        // Reports both positions, which are captured as final when this row is built.
        viewHolder.checkPigPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onChildClickListener) {
                    onChildClickListener.onClick(groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take selection; the tick itself is handled by the check
        // box listener.
        return true;
    }

    /**
     * Bound by ButterKnife to the check_contracts box in item_smart_into_pig_group.
     */
    static class GroupViewHolder {
        @Bind(R.id.check_contracts)
        CheckBox checkContracts;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound by ButterKnife to the check_pigPlan box in item_smart_into_pig_child.
     */
    static class ChildViewHolder {
        @Bind(R.id.check_pigPlan)
        CheckBox checkPigPlan;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gets only the group position; the receiver finds the ContractsExModel itself.
     */
    public interface OnGroupClickListener {
        void onClick(int groupPosition);
    }

    /**
     * Gets the group and child positions, which together identify one PigPlansData.
     */
    public interface OnChildClickListener {
        void onClick(int groupPosition, int childPosition);
    }
}
