/*
 * Shows drug treatment records as an expandable list: each record is a group with a checkbox and a
 * name, and each group has exactly one child where the unit, usage and remarks are edited. Edits
 * in the child write straight back into the shared record list that getAdapterData returns. Usage
 * typed in one unit is converted into the other unit through the record's unit factor. On the
 * first group render, the adapter snapshots each record's starting usage into two parallel lists
 * indexed by group position. The child view adds these snapshots to the stock figure it displays.
 * Every group render also tells the switch listener to open or close that group, based on the
 * record's isEx flag.
 */
package com.brireno.pig.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DrugExListAdapter extends BaseExpandableListAdapter {

    //治疗记录内容
    private List<FarmerEventMedRecordsExModel> mList;
    /**
     * Must be an Activity, because getChildView casts it to one to clear focus.
     */
    private Context mContext;
    /**
     * Starting secondary-unit usage of each record; filled in getGroupView.
     */
    private List<BigDecimal> secondaryUnitQuantity = new ArrayList<>();
    /**
     * Starting primary-unit usage of each record; getChildView reads it, so a group must render
     * before its child.
     */
    private List<BigDecimal> quantity = new ArrayList<>();
    private OnExpandableListSwitchListener onExpandableListSwitchListener;

    public DrugExListAdapter(Context context, List<FarmerEventMedRecordsExModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is one child per group, so the child is the group's own record and childPosition
        // is ignored.
        return mList.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //获取子项布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_child_druglist, null);
        ChildHolder childHolder = new ChildHolder();
        childHolder.childHolder(view, groupPosition);
        // A missing or empty selected unit defaults to the primary unit before the radio state is
        // decided.
        if (mList.get(groupPosition).getSelectedUnit() == null || "".equals(mList.get(groupPosition).getSelectedUnit())) {
            mList.get(groupPosition).setSelectedUnit(mList.get(groupPosition).getPrimaryUnitId());
        }


        // The secondary radio is hidden but keeps its space when there is no secondary name or the
        // factor is null or zero.
        if (mList.get(groupPosition).getSecondaryUnitName() == null || "".equals(mList.get(groupPosition).getSecondaryUnitName()) || mList.get(groupPosition).getUnitFactor() == null || mList.get(groupPosition).getUnitFactor().doubleValue() == 0) {
            childHolder.secondaryUnit.setVisibility(View.INVISIBLE);
        } else {
            childHolder.secondaryUnit.setVisibility(View.VISIBLE);
        }


        // Only a selected unit equal to the primary unit id checks the primary radio; any other
        // value checks the secondary radio.
        if (mList.get(groupPosition).getSelectedUnit().equals(mList.get(groupPosition).getPrimaryUnitId())) {
            //第一单位选中
            childHolder.firstUnit.setChecked(true);
            childHolder.secondaryUnit.setChecked(false);
        } else {
            childHolder.firstUnit.setChecked(false);
            childHolder.secondaryUnit.setChecked(true);
        }

        // With the primary unit shown, inventory is stock plus the starting primary usage: stock
        // 10 and usage 2 display as "12" followed by the primary unit name. Setting tv_Employ
        // below fires its watcher, which writes the parsed value back into the record.
        if (childHolder.firstUnit.isChecked()) {
            childHolder.tv_Inventory.setText(Tools.cutNouseZero(Tools.bigIsNull(mList.get(groupPosition).
                    getStockQuantity()).add(quantity.get(groupPosition)).doubleValue()) + mList.get(groupPosition).getPrimaryUnitName());
            childHolder.tv_quantityUnit.setText("使用量(" + mList.get(groupPosition).getPrimaryUnitName() + ")");
            childHolder.tv_Employ.setText(Tools.cutNouseZero(Tools.bigIsNull(mList.get(groupPosition).getPrimaryUnitQuantity()).doubleValue()).toString());
            childHolder.tv_remarks.setText(mList.get(groupPosition).getCause());
            childHolder.secondaryUnit.setText(mList.get(groupPosition).getSecondaryUnitName());
            childHolder.firstUnit.setText(mList.get(groupPosition).getPrimaryUnitName());
        } else {
            // With the secondary unit shown, inventory is stock times the factor plus the starting
            // secondary usage: stock 10, factor 5 and usage 3 display 53.
            childHolder.tv_Inventory.setText(Tools.cutNouseZero(Tools.bigIsNull(mList.get(groupPosition).
                    getStockQuantity()).multiply(mList.get(groupPosition).getUnitFactor()).add(secondaryUnitQuantity.get(groupPosition)).doubleValue()) + mList.get(groupPosition).getSecondaryUnitName());
            childHolder.tv_quantityUnit.setText("使用量(" + mList.get(groupPosition).getSecondaryUnitName() + ")");
            childHolder.tv_Employ.setText(Tools.cutNouseZero(Tools.bigIsNull(mList.get(groupPosition).getSecondaryUnitQuantity()).doubleValue()).toString());
            childHolder.tv_remarks.setText(mList.get(groupPosition).getCause());
            childHolder.secondaryUnit.setText(mList.get(groupPosition).getSecondaryUnitName());
            childHolder.firstUnit.setText(mList.get(groupPosition).getPrimaryUnitName());
        }
        //清除当前焦点
        View v = ((Activity) mContext).getCurrentFocus();
        if (v != null)
            v.clearFocus();

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Fills both snapshot lists from every record while quantity has fewer entries than the
        // list.
        if (quantity.size() < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                secondaryUnitQuantity.add(Tools.bigIsNull(mList.get(i).getSecondaryUnitQuantity()));
                quantity.add(Tools.bigIsNull(mList.get(i).getPrimaryUnitQuantity()));
            }
        }


        GroupHolder mHolder;
        // Group views are recycled through the holder kept in the view tag.
        if (convertView == null) {
            //获取父布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_druglist, null);
            mHolder = new GroupHolder();
            mHolder.isWrite = (CheckBox) convertView.findViewById(R.id.iswrite);
            mHolder.tv_drug_name = (TextView) convertView.findViewById(R.id.tv_drug_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (GroupHolder) convertView.getTag();
        }
        //赋值
        mHolder.tv_drug_name.setText(mList.get(groupPosition).getMaterielName());
        mHolder.isWrite.setChecked(mList.get(groupPosition).isEx());


        // Each render of a group reports its isEx state to the listener, if one is set.
        if (mList.get(groupPosition).isEx()) {
            if (onExpandableListSwitchListener != null) {
                onExpandableListSwitchListener.openExpandableList(groupPosition);
            }
        } else {
            if (onExpandableListSwitchListener != null) {
                onExpandableListSwitchListener.closeExpandableList(groupPosition);
            }
        }


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public OnExpandableListSwitchListener getOnExpandableListSwitchListener() {
        return onExpandableListSwitchListener;
    }

    public void setOnExpandableListSwitchListener(OnExpandableListSwitchListener onExpandableListSwitchListener) {
        this.onExpandableListSwitchListener = onExpandableListSwitchListener;
    }

    //监听ExpandableListView是否展开
    public interface OnExpandableListSwitchListener {

        /**
         * Called from getGroupView for each group whose record has isEx set.
         */
        void openExpandableList(int position);

        /**
         * Called from getGroupView for each group whose record does not have isEx set.
         */
        void closeExpandableList(int position);
    }


    /**
     * View references for a group row, stored as the row's tag.
     */
    private class GroupHolder {
        TextView tv_drug_name;
        CheckBox isWrite;
    }

    /**
     * View references for one child row; childHolder binds them and attaches listeners that edit
     * the record at the given position.
     */
    private class ChildHolder {
        RadioGroup radioGroup;
        TextView tv_quantityUnit;
        TextView tv_Inventory;
        RadioButton secondaryUnit;
        RadioButton firstUnit;
        EditText tv_Employ;
        EditText tv_remarks;

        public void childHolder(final View itemView, final int position) {
            radioGroup = (RadioGroup) itemView.findViewById(R.id.radioGroup);
            tv_quantityUnit = (TextView) itemView.findViewById(R.id.tv_quantityUnit);
            secondaryUnit = (RadioButton) itemView.findViewById(R.id.secondaryUnit);
            firstUnit = (RadioButton) itemView.findViewById(R.id.firstUnit);
            tv_Inventory = (TextView) itemView.findViewById(R.id.tv_Inventory);
            tv_remarks = (EditText) itemView.findViewById(R.id.tv_remarks);
            tv_Employ = (EditText) itemView.findViewById(R.id.tv_Employ);
            // Each listener compares its view's tag with the captured position before it writes to
            // the record.
            tv_Employ.setTag(position);
            radioGroup.setTag(position);
            tv_remarks.setTag(position);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Ignores check changes that were not made by pressing a button, such as the
                    // setChecked calls in getChildView.
                    if (!itemView.findViewById(checkedId).isPressed())
                        return;

                    if ((Integer) radioGroup.getTag() == position) {
                        if (secondaryUnit.getId() == checkedId) {
                            mList.get(position).setSelectedUnit(mList.get(position).getSecondaryUnitId());
                            // Re-renders the list so the child shows the inventory and usage in
                            // the newly chosen unit.
                            notifyDataSetChanged();
                        }
                        if (firstUnit.getId() == checkedId) {
                            mList.get(position).setSelectedUnit(mList.get(position).getPrimaryUnitId());
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            tv_remarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty remark stores a null cause, not an empty string.
                    if ((Integer) tv_remarks.getTag() == position) {
                        if (!TextUtils.isEmpty(s)) {
                            mList.get(position).setCause(s.toString());
                        } else
                            mList.get(position).setCause(null);
                    }
                }
            });

            tv_Employ.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if ((Integer) tv_Employ.getTag() == position) {
                        String temp = null;
                        if (s == null) {
                            temp = null;
                        } else {
                            temp = s.toString();
                        }

                        // A null Editable stops the handler before any parsing.
                        if (s == null)
                            return;

                        int len = temp.length();
                        //第一个不能为小数点
                        if (temp.indexOf(".") == 0) {
                            s.clear();
                            return;
                        }
                        int posDot = temp.indexOf(".");
                        if (posDot != -1) {
                            // Keeps at most two decimals: for "1.2345", posDot is 1 and len is 6,
                            // so delete(4, 6) leaves "1.23".
                            if (temp.substring(posDot + 1, len).length() > 2) {
                                s.delete(posDot + 2 + 1, len);
                            }
                        }
                        if (!TextUtils.isEmpty(s)) {
                            // When the primary unit is selected, the typed value is the primary
                            // usage and the secondary usage is value times factor: 1.5 with factor
                            // 10 gives 15.0. A null or zero factor sets the secondary usage to 0.
                            if (mList.get(position).getPrimaryUnitId().equals(mList.get(position).getSelectedUnit())) {
                                mList.get(position).setPrimaryUnitQuantity(new BigDecimal(s.toString()));

                                if (mList.get(position).getUnitFactor() != null && mList.get(position).getUnitFactor().floatValue() != 0) {
                                    mList.get(position).setSecondaryUnitQuantity(new BigDecimal(s.toString()).multiply(mList.get(position).getUnitFactor()));
                                } else {
                                    mList.get(position).setSecondaryUnitQuantity(new BigDecimal(0));
                                }

                            } else {
                                // When the secondary unit is selected, the typed value is the
                                // secondary usage and the primary usage is value divided by
                                // factor, rounded half-even to 2 places: 7 with factor 3 gives
                                // 2.33.
                                mList.get(position).setSecondaryUnitQuantity(new BigDecimal(s.toString()));

                                if (mList.get(position).getUnitFactor() != null && mList.get(position).getUnitFactor().floatValue() != 0) {
                                    mList.get(position).setPrimaryUnitQuantity(
                                            new BigDecimal(s.toString()).divide(mList.get(position).getUnitFactor(), 2, BigDecimal.ROUND_HALF_EVEN));
                                } else {
                                    mList.get(position).setPrimaryUnitQuantity(new BigDecimal(0));
                                }
                            }
                        } else {
                            // Clearing the field sets both usages to zero.
                            mList.get(position).setPrimaryUnitQuantity(new BigDecimal(0));
                            mList.get(position).setSecondaryUnitQuantity(new BigDecimal(0));
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the list passed to the constructor, with the edits made through the child views.
     */
    public List<FarmerEventMedRecordsExModel> getAdapterData() {
        return mList;
    }

    /**
     * Live list of starting secondary-unit usages, indexed by group position.
     */
    public List<BigDecimal> getSecondaryUnitQuantity() {
        return secondaryUnitQuantity;
    }

    /**
     * Live list of starting primary-unit usages, indexed by group position.
     */
    public List<BigDecimal> getQuantity() {
        return quantity;
    }
}
