/*
 * Single-select list adapter over ISelectItem items, with every row drawn from the contract-select
 * layout. convert marks a row's text selected and shows its check icon when the item's flag is
 * set, and hides the icon otherwise.
 */
package com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.bean.ISelectItem;

import java.util.List;

/**
 * 单项选中adapter
 */
public class ItemSingleSelectAdapter<T extends ISelectItem> extends BaseQuickAdapter<T, BaseViewHolder>  {

    public ItemSingleSelectAdapter(List<T> data) {
        super(R.layout.item_contract_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T itemData) {
        final int position = helper.getAdapterPosition();
        final TextView contractTxt = helper.getView(R.id.tv_content);

        // Both branches set the text state and the icon, because a recycled row still shows
        // whatever the previous item left behind.
        if (itemData.isSelectedstatus()) {
            contractTxt.setSelected(true);
            helper.setVisible(R.id.iv_check, true);
        } else {
            contractTxt.setSelected(false);
            helper.setVisible(R.id.iv_check, false);
        }
        // The title is set on every bind, independent of the selection branch above.
        helper.setText(R.id.tv_content, itemData.getTitle());
    }

    /**
     * 清空item选中状态，单选只能有一个选中
     */
    public void clearSelectedStatus() {

        // Only the data flags change here and no notify call is made, so visible rows keep their
        // old check marks until the list is refreshed.
        for (ISelectItem data:getData()) {
            data.setSelectedstatus(false);
        }
    }
}
