/*
 * Multi-type list adapter that maps item type 35 to the contract-select row layout and type 36 to
 * the plan-select row layout. convert fills in nothing, so each row shows only what its layout
 * holds.
 */
package com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brireno.pig.manage.R;

import java.util.List;

public class ContractSelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>  {
    public ContractSelectAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(35, R.layout.item_contract_select);
        addItemType(36, R.layout.item_plan_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
    }
}
