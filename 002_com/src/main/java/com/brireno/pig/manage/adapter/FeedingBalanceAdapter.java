/*
 * Shows one row per MBalance with its stock and an editable quantity, and writes entries into a
 * parallel MTransferDetail list at the same position. requestList must be at least as long as the
 * data list, because getView and each watcher index it by position. setCurrentUnit switches every
 * row between the main unit and the secondary unit, and each entry is converted with the balance's
 * factor so quantity and secondaryQuantity stay consistent. getRequestList returns the edited list
 * to the caller.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.myBalances.MTransferDetail;
import com.brireno.pig.manage.data.modelv1.test.MBalance;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class FeedingBalanceAdapter extends BrireNoBaseAdapter<MBalance> {

    private List<MTransferDetail> requestList;
    /**
     * True shows main-unit quantities; false shows secondary ones where the balance has a
     * secondary unit.
     */
    private boolean mainOrSecond = true;

    public FeedingBalanceAdapter(Context context, List<MBalance> list, List<MTransferDetail> requestList
    ) {
        super(context, list);
        this.requestList = requestList;
    }

    static class ViewHolder {
        @Bind(R.id.txt_feedName)
        TextView txtFeedName;
        @Bind(R.id.txt_inventoryQuantity)
        TextView txtInventoryQuantity;
        @Bind(R.id.edit_quantity)
        EditText editQuantity;
        /**
         * Kept so the watcher from a previous binding can be removed when the view is reused.
         */
        TextWatcher watcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_feeding_balance, parent, false);
            viewHolder = new ViewHolder(view);
            // Filters are set once per inflated view, so recycled views keep them.
            Tools.setEditTextFilters(viewHolder.editQuantity, 2, 11);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Detached before the setText calls below, so filling the field does not overwrite
        // requestList; the new watcher is only added at the end.
        if (viewHolder.watcher != null) {
            viewHolder.editQuantity.removeTextChangedListener(viewHolder.watcher);
        }


        final MBalance balances = data.get(position);
        final MTransferDetail requestListTran = requestList.get(position);
        if (balances != null) {
            viewHolder.txtFeedName.setText(balances.getName());
            // The material ID tag lets the watcher ignore text changes once this view shows
            // another row.
            viewHolder.editQuantity.setTag(balances.getMaterielId());
            if (mainOrSecond) {
                viewHolder.txtInventoryQuantity.setText(Tools.subZeroAndDot(Tools.cutNouseZero(balances.getCurrentQuantity())) +
                        balances.getUnitName());
                viewHolder.editQuantity.setText("" + Tools.subZeroAndDot(Tools.cutNouseZero(requestListTran.getQuantity())));
            } else if (balances.getSecondaryUnitName() != null && !"".equals(balances.getSecondaryUnitName())
                    && balances.getFactor() != null && balances.getFactor() != 0) {
                // Secondary stock is main stock times factor, e.g. 5 times 20 shows 100 followed
                // by the secondary unit name.
                viewHolder.txtInventoryQuantity.setText(Tools.subZeroAndDot(Tools.cutNouseZero(balances.getCurrentQuantity() * balances.getFactor())) +
                        balances.getSecondaryUnitName());
                viewHolder.editQuantity.setText("" + Tools.subZeroAndDot(Tools.cutNouseZero(requestListTran.getSecondaryQuantity())));
            } else {
                viewHolder.txtInventoryQuantity.setText(Tools.subZeroAndDot(Tools.cutNouseZero(balances.getCurrentQuantity())) +
                        balances.getUnitName());
                viewHolder.editQuantity.setText("" + Tools.subZeroAndDot(Tools.cutNouseZero(requestListTran.getQuantity())));
            }
            // The test uses the main quantity in either unit mode; a null or zero quantity leaves
            // the field empty with hint 0.
            if (null == requestListTran.getQuantity() || requestListTran.getQuantity() == 0) {
                viewHolder.editQuantity.setHint("0");
                viewHolder.editQuantity.setText("");
            }
        }

        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reference comparison of the tag with this row's material ID.
                if (viewHolder.editQuantity.getTag() == balances.getMaterielId()) {
                    if (TextUtils.isEmpty(editable.toString()) || "null".equals(editable.toString())) {
                        requestList.get(position).setQuantity(0.0);
                        requestList.get(position).setSecondaryQuantity(0.0);
                    } else {
                        Double value;
                        try {
                            // Unparseable text counts as 0.0, and zero or negative values reset
                            // both quantities to zero.
                            value = Double.parseDouble(editable.toString());
                        } catch (NumberFormatException e) {
                            value = 0.0;
                        }
                        if (value > 0) {
                            if (mainOrSecond) {
                                requestList.get(position).setQuantity(value);
                                if (balances.getSecondaryUnitName() != null && !"".equals(balances.getSecondaryUnitName())
                                        && balances.getFactor() != null && balances.getFactor() != 0) {
                                    // Main-unit entry 3 with factor 20 also stores secondary
                                    // quantity 60; without a usable secondary unit the secondary
                                    // value is left as it was.
                                    requestList.get(position).setSecondaryQuantity(value * balances.getFactor());
                                }
                            } else {
                                if (balances.getSecondaryUnitName() != null && !"".equals(balances.getSecondaryUnitName())
                                        && balances.getFactor() != null && balances.getFactor() != 0) {
                                    // Secondary-unit entry 60 with factor 20 stores main quantity
                                    // 3; without a secondary unit the entry becomes the main
                                    // quantity and secondary is zeroed.
                                    requestList.get(position).setQuantity(value / balances.getFactor());
                                    requestList.get(position).setSecondaryQuantity(value);
                                } else {
                                    requestList.get(position).setQuantity(value);
                                    requestList.get(position).setSecondaryQuantity(0.0);
                                }
                            }
                        } else {
                            requestList.get(position).setQuantity(0.0);
                            requestList.get(position).setSecondaryQuantity(0.0);
                        }
                    }
                }


            }
        };
        viewHolder.editQuantity.addTextChangedListener(viewHolder.watcher);
        return view;
    }

    /**
     * Redraws every row so stock and entered values are shown in the chosen unit.
     */
    public void setCurrentUnit(boolean mainOrSecond) {
        this.mainOrSecond = mainOrSecond;
        notifyDataSetChanged();
    }

    public List<MTransferDetail> getRequestList() {
        return requestList;
    }

}
