/*
 * Shows a drug request in an expandable list. Each group is one MaterielsModel with a header
 * showing code, name and requested quantity, and a single child row for editing that quantity,
 * choosing the main or secondary unit and typing remarks. Edits are written straight into the
 * MaterielsRequestListModel at the same index in a second list, which getRequestList hands back.
 * That list is read at every group index, so it must hold one entry per drug in the same order.
 * Quantity and unit changes call notifyDataSetChanged, and touch listeners remember the last
 * touched field so focus can be restored after the redraw.
 */
package com.brireno.pig.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequestListModel;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.List;

public class RequestDrugAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Drugs shown as groups; their count is the group count.
     */
    private List<MaterielsModel> mList;
    private setOnDeleteDrugInterface onDeleteDrugInterface;
    /**
     * Request entries read and written at the group's index. They hold the quantities, the current
     * unit and the remarks that the rows display and edit.
     */
    private List<MaterielsRequestListModel> requestListModels;
    /**
     * Group index and drug uid of the row whose edit text was touched last. During a redraw,
     * getChildView needs both to match before it gives focus back to a field.
     */
    private int currentPosition = 0;
    private String currentUid = "";
    private int focusPos = 0;//0 默认  1 数量 2 备注

    public RequestDrugAdapter(Context mContext, List<MaterielsModel> mList, List<MaterielsRequestListModel> yesListModel) {
        this.mContext = mContext;
        this.mList = mList;
        this.requestListModels = yesListModel;

    }

    /**
     * Sets the focus mode for the next redraw. Mode 0 makes getChildView clear the activity's
     * current focus instead of restoring it. The touch listeners later set it to 1 or 2 again.
     */
    public void setFocusPos(int focusPos) {
        this.focusPos = focusPos;
    }

    /**
     * Returns the group's drug itself, because the only child of a group is the editor for that
     * drug.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public MaterielsModel getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    /**
     * Every group has exactly one child, the editor row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is derived from the drug's uid rather than its position, so with stable ids the
        // list keeps expand state with the drug when groups are removed.
        return mList.get(groupPosition).getUid().hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {


        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_request_drug_exlist, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }


        // The arrow is set on every bind because a reused header may come from a group with the
        // other expand state.
        if (isExpanded) {
            holder.imgArrow.setImageResource(R.drawable.arrow_up);
        } else {
            holder.imgArrow.setImageResource(R.drawable.arrow_down);
        }
        // 分组等级名字
        final MaterielsModel item = getGroup(groupPosition);
        holder.txtDrugName.setText(item.getCode() + " " + item.getName());
        String quantity;
        // The header shows the quantity in the current unit. When the entry's current unit equals
        // the drug's unit, it shows the main quantity with the unit name; otherwise it shows the
        // secondary quantity with the secondary unit name.
        if (requestListModels.get(groupPosition).getCurrentUnit().equals(item.getUnit())) {
            quantity = Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getQuantity()).toPlainString()) + item.getUnitName();
        } else {
            quantity = Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getSecondaryQuantity()).toPlainString()) + item.getSecondaryUnitName();
        }
        holder.txtDrugQuantity.setText(quantity);
        // The listener is replaced on each bind so that a reused header reports the drug and index
        // it currently shows.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteDrugInterface != null) {
                    onDeleteDrugInterface.delete(item, groupPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder childHolder;
        final MaterielsModel item = getGroup(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_request_drug_child, null);

            childHolder = new ChildHolder(convertView);
            // The input filters are set only when the row is inflated; a reused row keeps them.
            Tools.setEditTextFilters(childHolder.editQuantity, 2, 11);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        // Both edit texts are tagged with the drug's uid. The watchers compare this tag with their
        // own item, so text set while the row shows another drug is not written to this drug's
        // entry.
        childHolder.editQuantity.setTag(item.getUid());
        childHolder.editRemarks.setTag(item.getUid());
        // The watcher from the previous bind is removed first. Otherwise a reused row would also
        // keep updating the entry of the drug it showed before.
        if (childHolder.remarksWatcher != null) {
            childHolder.editRemarks.removeTextChangedListener(childHolder.remarksWatcher);
        }
        childHolder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (childHolder.editRemarks.getTag() == item.getUid()) {
                    // Empty remarks are stored as null rather than as an empty string.
                    if (!TextUtils.isEmpty(editable)) {
                        requestListModels.get(groupPosition).setInstruction(editable.toString());
                    } else {
                        requestListModels.get(groupPosition).setInstruction(null);
                    }
                }
            }
        };
        childHolder.editRemarks.addTextChangedListener(childHolder.remarksWatcher);
        if (childHolder.quantityWatcher != null) {
            childHolder.editQuantity.removeTextChangedListener(childHolder.quantityWatcher);
        }
        childHolder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (childHolder.editQuantity.getTag() == item.getUid()) {
                    if (!TextUtils.isEmpty(editable)) {
                        // Input ending in a dot, such as "3.", is an unfinished number, so the
                        // entry keeps its previous value until a digit follows.
                        if (editable.toString().substring(editable.toString().length() - 1).contains(".")) {
                            return;
                        }
                        BigDecimal bigDecimal = new BigDecimal(editable.toString());
                        // With the main unit current, the typed value is the quantity. When the
                        // entry has a secondary unit and the factor is positive, the secondary
                        // quantity follows as quantity times factor, so 3 with factor 10 gives 30.
                        // With the secondary unit current, the typed value is the secondary
                        // quantity. The quantity is then that value divided by the factor to four
                        // places, rounded up, so 10 with factor 3 gives 3.3334.
                        if (requestListModels.get(groupPosition).getCurrentUnit().equals(item.getUnit())) {
                            requestListModels.get(groupPosition).setQuantity(bigDecimal);
                            if (requestListModels.get(groupPosition).getSecondaryUnit() != null && (item.getUnitFactor() != null && item.getUnitFactor().doubleValue() > 0)) {
                                requestListModels.get(groupPosition).setSecondaryQuantity(bigDecimal.multiply(item.getUnitFactor()));
                            }
                        } else {

                            requestListModels.get(groupPosition).setSecondaryQuantity(bigDecimal);
                            requestListModels.get(groupPosition).setQuantity(bigDecimal.divide(item.getUnitFactor(), 4, BigDecimal.ROUND_CEILING));

                        }
                    } else {
                        // Clearing the field sets both quantities to zero.
                        requestListModels.get(groupPosition).setQuantity(new BigDecimal(0));
                        requestListModels.get(groupPosition).setSecondaryQuantity(new BigDecimal(0));
                    }
                    // Redraws so that the header shows the new quantity. On rebind, the edit text
                    // is rewritten only when its text differs from the stored value, so ordinary
                    // typing keeps its text and cursor.
                    notifyDataSetChanged();
                }
            }
        };
        childHolder.editQuantity.addTextChangedListener(childHolder.quantityWatcher);
        // Records the group, uid and field of the touched edit text. Returning false lets the
        // touch still reach the edit text, so focus and the keyboard behave as usual.
        childHolder.editQuantity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                currentUid = item.getUid();
                currentPosition = groupPosition;
                focusPos = 1;
                return false;
            }
        });
        childHolder.editRemarks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                currentUid = item.getUid();
                currentPosition = groupPosition;
                focusPos = 2;
                return false;
            }
        });

        // Rows can be rebuilt after notifyDataSetChanged and lose focus. Modes 1 and 2 give focus
        // back to the last touched field, but only in the row whose group and uid match. mContext
        // must be an Activity for mode 0's cast to work.
        switch (focusPos) {
            case 0:
                View v = ((Activity) mContext).getCurrentFocus();
                childHolder.editQuantity.setTag(item.getUid());
                if (v != null) {
                    v.clearFocus();
                    childHolder.editQuantity.clearFocus();
                }
                break;
            case 1:
                if (groupPosition == currentPosition && childHolder.editQuantity.getTag().equals(currentUid)) {
                    childHolder.editQuantity.setFocusable(true);
                    childHolder.editQuantity.requestFocus();
                }
                break;
            case 2:
                if (groupPosition == currentPosition && childHolder.editRemarks.getTag().equals(currentUid)) {
                    childHolder.editRemarks.setFocusable(true);
                    childHolder.editRemarks.requestFocus();
                }
                break;
        }
        childHolder.rbUnit.setText(item.getUnitName());
        // This runs after the remarks watcher is attached, so setting the text also passes it
        // through that watcher into the same entry.
        childHolder.editRemarks.setText(requestListModels.get(groupPosition).getInstruction());


        // The secondary unit is offered only when the drug has a secondary unit name and a
        // non-zero factor; otherwise that button is hidden.
        if (!TextUtils.isEmpty(item.getSecondaryUnitName()) && item.getUnitFactor() != null && item.getUnitFactor().doubleValue() != 0) {
            childHolder.rbSecondaryUnit.setText(item.getSecondaryUnitName());
            childHolder.rbSecondaryUnit.setVisibility(View.VISIBLE);

        } else {
            childHolder.rbSecondaryUnit.setVisibility(View.GONE);
        }

        // The group listener is removed before setChecked, so restoring the saved unit is not
        // handled as a user choice. It is attached again afterwards.
        childHolder.radiosUnit.setOnCheckedChangeListener(null);
        if (requestListModels.get(groupPosition).getCurrentUnit().equals(item.getUnit())) {
            childHolder.rbUnit.setChecked(true);


            // When the formatted stored quantity for the current unit differs from the edit text,
            // the text is replaced and the cursor is moved to its end.
            if (!Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getQuantity()).toPlainString()).equals(Tools.subZeroAndDot(childHolder.editQuantity.getText().toString()))) {
                childHolder.editQuantity.setText(Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getQuantity()).toPlainString()));
                childHolder.editQuantity.setSelection(Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getQuantity()).toString()).length());
            }
        } else {
            childHolder.rbSecondaryUnit.setChecked(true);
            if (!Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getSecondaryQuantity()).toPlainString()).equals(Tools.subZeroAndDot(childHolder.editQuantity.getText().toString()))) {
                childHolder.editQuantity.setText(Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getSecondaryQuantity()).toPlainString()));
                childHolder.editQuantity.setSelection(Tools.subZeroAndDot(Tools.bigIsNull(requestListModels.get(groupPosition).getSecondaryQuantity()).toString()).length());
            }
        }

        // Switching unit changes only the entry's current unit; both stored quantities stay. The
        // redraw then shows the quantity for the chosen unit in the header and the edit text.
        childHolder.radiosUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                if (childHolder.rbUnit.getId() == checkedId) {
                    requestListModels.get(groupPosition).setCurrentUnit(item.getUnit());
                } else if (childHolder.rbSecondaryUnit.getId() == checkedId) {
                    requestListModels.get(groupPosition).setCurrentUnit(item.getSecondaryUnit());
                }
                notifyDataSetChanged();

            }
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns the same list that the rows edit, with all changes made so far.
     */
    public List<MaterielsRequestListModel> getRequestList() {
        return requestListModels;
    }

    /**
     * Views of one group header, bound once at inflation and stored as the row's tag.
     */
    static class GroupHolder {
        @Bind(R.id.txt_drugName)
        TextView txtDrugName;
        @Bind(R.id.img_delete)
        ImageView imgDelete;
        @Bind(R.id.txt_drugQuantity)
        TextView txtDrugQuantity;
        @Bind(R.id.img_arrow)
        ImageView imgArrow;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Views of the child editor, plus the watchers currently attached to its edit texts, kept so
     * the next bind can remove them.
     */
    static class ChildHolder {
        @Bind(R.id.rb_unit)
        RadioButton rbUnit;
        @Bind(R.id.rb_secondaryUnit)
        RadioButton rbSecondaryUnit;
        @Bind(R.id.radios_unit)
        RadioGroup radiosUnit;
        @Bind(R.id.edit_quantity)
        EditText editQuantity;
        @Bind(R.id.edit_remarks)
        EditText editRemarks;
        TextWatcher quantityWatcher;
        TextWatcher remarksWatcher;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 删除
     */
    public interface setOnDeleteDrugInterface {
        /**
         * Called with the drug and its group index when a header's delete icon is tapped. The
         * adapter changes neither list itself.
         */
        void delete(MaterielsModel materielsModel, int pos);
    }

    public setOnDeleteDrugInterface getOnDeleteDrugInterface() {
        return onDeleteDrugInterface;
    }

    public void setOnDeleteDrugInterface(setOnDeleteDrugInterface onDeleteDrugInterface) {
        this.onDeleteDrugInterface = onDeleteDrugInterface;
    }
}
