/*
 * Binds one immune task's drug rows into a nested list, each row with a count field bounded by
 * that row's inputStockQuantity. ImmuneNewAdapter builds a fresh instance per task and calls
 * setSelected and setSingle before the list binds, because convert reads both flags. A text
 * watcher copies whatever the user types into the row's userInputCount, so the data objects, not
 * the views, hold the entered counts.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.ZhuxkImmuneStockInfo;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.InputFilterMinMax;
import com.brireno.pig.manage.view.ExtendedEditText;

import java.util.List;

public class ImmuneDrugNewAdapter extends BaseQuickAdapter<ZhuxkImmuneStockInfo, BaseViewHolder> {
    /**
     * Both flags apply to every row alike: selected unlocks the rows, and single makes a selected
     * row read-only and pre-filled.
     */
    private boolean isSingle = false;
    private boolean isSelected = false;

    public ImmuneDrugNewAdapter(List<ZhuxkImmuneStockInfo> data) {
        super(R.layout.adapter_immune_drug_new, data);
    }
    public void setSelected(boolean isSelectedA) {
        isSelected = isSelectedA;
    }
    public void setSingle(boolean isSingleA) {
        isSingle = isSingleA;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhuxkImmuneStockInfo item) {
        ExtendedEditText etInput = helper.getView(R.id.et_input_count);
        // Rows reuse views, so a watcher left from an earlier row would write into that row's
        // item; this call runs before the new watcher is attached.
        etInput.clearTextChangedListeners();
        etInput.setFilters(new InputFilter[]{new InputFilterMinMax("0", item.getInputStockQuantity() + "",3)});
        // Attached before any setText below, so a pre-filled count is also stored in
        // userInputCount.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setUserInputCount(s.toString());
            }
        });

        etInput.setFocusable(isSelected);
        etInput.setClickable(true);
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelected) {
                    AppUtils.centerToast("请先选中相关免疫任务");
                }
            }
        });
        if (isSelected) {
            if (isSingle) {
                //不可编辑
                etInput.setFocusable(false);
                if (item.isImmuned()) {
                    etInput.setText("" + item.getQuantity());
                } else {
                    etInput.setText(item.getStockQuantity() + "");
                }
            } else {
                etInput.setFocusable(true);
            }
        } else {
            // With the library's setGone, true shows view_line_tag and false hides it, so the tag
            // appears only on unselected rows that hold a typed count.
            if(TextUtils.isEmpty(item.getUserInputCount())) {
                helper.setGone(R.id.view_line_tag, false);
            } else {
                helper.setGone(R.id.view_line_tag, true);
            }
            etInput.setFocusable(false);
        }

        // Runs after the pre-fill above, and the watcher has already copied that text into
        // userInputCount, so the pre-filled value stays. An empty userInputCount clears any text
        // left on a reused view.
        if(!TextUtils.isEmpty(item.getUserInputCount())) {
            etInput.setText(item.getUserInputCount());
        } else {
            etInput.setText("");
        }

        // The stock label joins the prefix, the quantity and the unit; for example, stock 20 with
        // unit 瓶 gives 库存20瓶.
        helper.setText(R.id.tv_drug_info, item.getImmuneName())
                .setText(R.id.tv_unit_name, item.getUnitName())
                .setText(R.id.tv_stock_count, "库存" + item.getStockQuantity() + item.getUnitName());
    }

}
