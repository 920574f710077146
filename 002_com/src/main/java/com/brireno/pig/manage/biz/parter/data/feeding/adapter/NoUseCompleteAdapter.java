/*
 * Shows stock items as a numbered list of immune names, one text line per row.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.ZhuxkImmuneStockInfo;

import java.util.List;

public class NoUseCompleteAdapter extends BaseQuickAdapter<ZhuxkImmuneStockInfo, BaseViewHolder> {
    public NoUseCompleteAdapter(List<ZhuxkImmuneStockInfo> data) {
        super(R.layout.adapter_item_no_use_complete, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuxkImmuneStockInfo item) {
        // Numbering starts at one: the item at adapter position 0 reads 1.name, and position 2
        // reads 3.name.
        helper.setText(R.id.tv_content, (helper.getAdapterPosition() + 1) + "." + item.getImmuneName());
    }
}
