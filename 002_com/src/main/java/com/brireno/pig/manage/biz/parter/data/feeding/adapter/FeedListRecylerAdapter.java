/*
 * Binds feed rows and writes each row's entered quantity into a parallel FeedingInfo list matched
 * by adapter position, in either the big or the small unit. switchUnit picks the unit for all rows
 * and rebinds them. For each row, convert shows the remaining stock, sets the quantity unit id and
 * restores the stored amount into the field. A TextWatcher converts typed amounts between units
 * with the row's unit factor, and the field's tag, set to the row's FeedingInfo, lets listeners
 * ignore events from a holder that now shows another row. setFeedings must supply a list at least
 * as long as the data before any bind.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.event.FeedInfo;
import com.brireno.pig.manage.data.modelv1.feed.FeedingInfo;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.ExtendedEditText;

import java.math.BigDecimal;
import java.util.List;

public class FeedListRecylerAdapter extends BaseQuickAdapter<FeedInfo, BaseViewHolder> {

    //false为小单位   true为大单位
    private boolean isChecked = true;
    /**
     * Enables the quantity field on bind; changed through isUpdate(boolean) and seen only on the
     * next bind.
     */
    private boolean isUpdate = true;
    /**
     * Parallel to mData by index; every entered quantity is written into it.
     */
    private List<FeedingInfo> feedings;

    public FeedListRecylerAdapter(List<FeedInfo> data) {
        super(R.layout.item_feedlist, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FeedInfo item) {
        final TextView tv_feed_units1 = helper.getView(R.id.tv_feed_units1);
        final TextView radioMale = helper.getView(R.id.radioMale);
        final ExtendedEditText edit_feed1 = helper.getView(R.id.edit_feed1);
        final TextView tv_inventory = helper.getView(R.id.tv_inventory);
        final TextView tv_feed_units2 = helper.getView(R.id.tv_feed_units2);
        final TextView tv_inventory_text = helper.getView(R.id.tv_inventory_text);
        // Captured once per bind; the listeners below close over it, so they compare the field's
        // tag to detect that the holder has been rebound.
        final int position = helper.getAdapterPosition();

        View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Skips events whose captured position lies beyond the current data, for instance
                // after the list shrinks.
                if (mData.size() <= position) {
                    return;
                }
                if (edit_feed1.getTag() != feedings.get(position)) {
                    return;
                }

                // A focused row is drawn in the app bar colour; an unfocused row in the title
                // colour.
                if (hasFocus) {
                    edit_feed1.setTextColor(mContext.getResources().getColor(R.color.app_bar));
                    radioMale.setTextColor(mContext.getResources().getColor(R.color.app_bar));
                    tv_inventory_text.setTextColor(mContext.getResources().getColor(R.color.app_bar));
                    tv_inventory.setTextColor(mContext.getResources().getColor(R.color.app_bar));
                    tv_feed_units2.setTextColor(mContext.getResources().getColor(R.color.app_bar));
                } else {
                    edit_feed1.setTextColor(mContext.getResources().getColor(R.color.txt_title));
                    radioMale.setTextColor(mContext.getResources().getColor(R.color.txt_title));
                    tv_inventory_text.setTextColor(mContext.getResources().getColor(R.color.txt_title));
                    tv_inventory.setTextColor(mContext.getResources().getColor(R.color.txt_title));
                    tv_feed_units2.setTextColor(mContext.getResources().getColor(R.color.txt_title));
                }
            }
        };

        edit_feed1.setOnFocusChangeListener(listener);

        // Reset to the unfocused colour because a recycled holder may keep the highlight of a
        // previously focused row.
        edit_feed1.setTextColor(mContext.getResources().getColor(R.color.txt_title));
        radioMale.setTextColor(mContext.getResources().getColor(R.color.txt_title));
        tv_inventory_text.setTextColor(mContext.getResources().getColor(R.color.txt_title));
        tv_inventory.setTextColor(mContext.getResources().getColor(R.color.txt_title));
        tv_feed_units2.setTextColor(mContext.getResources().getColor(R.color.txt_title));

        if (isUpdate) {
            edit_feed1.setEnabled(true);
        } else {
            edit_feed1.setEnabled(false);
        }


        radioMale.setText(mData.get(position).getFeedName());
        // Marks which FeedingInfo the field currently edits; both listeners compare it by
        // reference.
        edit_feed1.setTag(feedings.get(position));

        // Old watchers are removed first so that setText below and later typing reach only this
        // row's FeedingInfo.
        edit_feed1.clearTextChangedListeners();
        edit_feed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-numeric entry throws before any setter runs, so the stored amounts keep
                // their previous values.
                try {
                    if (edit_feed1.getTag() != feedings.get(position)) {
                        return;
                    }
                    if (!TextUtils.isEmpty(s)) {
                        BigDecimal unitFactor = mData.get(position).getUnitfactor();
                        // Big unit: when a small unit is fully defined, the small amount is the
                        // entry times the factor, e.g. 2 with factor 40 gives 80.
                        if (isChecked) {  //大单位
                            feedings.get(position).setQuantityBig(new BigDecimal(s.toString()));
                            if (mData.get(position).getSmallUnitID() != null && mData.get(position).getSmallUnitName() != null && mData.get(position).getUnitfactor() != null) {
                                feedings.get(position).setQuantitySmall(new BigDecimal(s.toString()).multiply(unitFactor));
                            }
                        } else {  //小单位
                            // Small unit: the big amount is the entry divided by the factor at
                            // scale 4, half up, e.g. "90" with factor 40 gives 2.2500. Without a
                            // small unit the entry counts as big.
                            if (mData.get(position).getSmallUnitID() != null && mData.get(position).getSmallUnitName() != null && mData.get(position).getUnitfactor() != null) {
                                feedings.get(position).setQuantitySmall(new BigDecimal(s.toString()));
                                feedings.get(position).setQuantityBig(new BigDecimal(s.toString()).divide(unitFactor, 4, BigDecimal.ROUND_HALF_UP));
                            } else {
                                feedings.get(position).setQuantityBig(new BigDecimal(s.toString()));
                            }
                        }
                    } else {
                        // A cleared field shows hint 0 and zeroes both amounts.
                        edit_feed1.setHint("0");
                        feedings.get(position).setQuantityBig(new BigDecimal("0"));
                        feedings.get(position).setQuantitySmall(new BigDecimal("0"));
                    }
                } catch (Exception e) {

                }
            }
        });

        //true为大单位
        if (isChecked) {
            // Records the big unit id. Remaining stock subtracts the quantity already fed when the
            // row is marked fed.
            tv_feed_units1.setText("(" + mData.get(position).getBigUnitName() + ")");
            tv_feed_units2.setText(mData.get(position).getBigUnitName());
            feedings.get(position).setQuantityUnit(mData.get(position).getBigUnitID());
            if (mData.get(position).isFeeded()) {
                tv_inventory.setText(Tools.cutNouseZero(Tools.bigIsNull(mData.get(position).getStockBigQuantity()).subtract(Tools.bigIsNull(mData.get(position).getBigQuantity())).doubleValue()));
            } else {
                tv_inventory.setText(Tools.cutNouseZero(Tools.bigIsNull(mData.get(position).getStockBigQuantity()).doubleValue()));
            }
            // The watcher is already attached, so this setText passes through it: empty text
            // zeroes both amounts, and a non-zero amount is written back in the big unit.
            if (Tools.bigIsNull(feedings.get(position).getQuantityBig()).floatValue() == 0) {
                edit_feed1.setHint("0");
                edit_feed1.setText("");
            } else {
                edit_feed1.setText(Tools.cutNouseZero(Tools.bigIsNull(feedings.get(position).getQuantityBig()).doubleValue()));
            }
        } else { //小单位
            tv_feed_units1.setText("(" + mData.get(position).getSmallUnitName() + ")");
            tv_feed_units2.setText(mData.get(position).getSmallUnitName());
            if (mData.get(position).isFeeded()) {
                tv_inventory.setText(Tools.cutNouseZero(Tools.bigIsNull(mData.get(position).getStockSmallQuantity()).subtract(Tools.bigIsNull(mData.get(position).getSmallQuantity())).doubleValue()));
            } else {
                tv_inventory.setText(Tools.cutNouseZero(Tools.bigIsNull(mData.get(position).getStockSmallQuantity()).doubleValue()));
            }

            // Uses the small unit id and amount only when the small unit is fully defined;
            // otherwise it falls back to the big unit and big amount.
            if (mData.get(position).getSmallUnitID() != null && mData.get(position).getSmallUnitName() != null && mData.get(position).getUnitfactor() != null) {
                feedings.get(position).setQuantityUnit(mData.get(position).getSmallUnitID());
                edit_feed1.setText(Tools.cutNouseZero(Tools.bigIsNull(feedings.get(position).getQuantitySmall()).doubleValue()));
            } else {
                feedings.get(position).setQuantityUnit(mData.get(position).getBigUnitID());
                edit_feed1.setText(Tools.cutNouseZero(Tools.bigIsNull(feedings.get(position).getQuantityBig()).doubleValue()));
            }

            // This check reads the amount shown above; clearing the field runs the watcher, which
            // zeroes both amounts.
            boolean hasSmallUnit = mData.get(position).getSmallUnitID() != null && mData.get(position).getSmallUnitName() != null && mData.get(position).getUnitfactor() != null;
            if (Tools.bigIsNull(hasSmallUnit ? feedings.get(position).getQuantitySmall() : feedings.get(position).getQuantityBig()).floatValue() == 0) {
                edit_feed1.setHint("0");
                edit_feed1.setText("");
            }
        }
    }


    public List<FeedingInfo> getFeedings() {
        return feedings;
    }

    public void setFeedings(List<FeedingInfo> feedings) {
        this.feedings = feedings;
    }

    /**
     * Applies one unit choice to all rows and rebinds them so that fields and unit ids follow it.
     */
    public void switchUnit(boolean isChecked) {
        this.isChecked = isChecked;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already bound keep their enabled state until they are rebound.
     */
    public void isUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

}
