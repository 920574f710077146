/*
 * Fills a list of pigpens the user picks from when signing a contract, using the item layout for a
 * pigpen choice. Each row shows the pen name plus its breeding scale and its distance from the
 * service department. The item's checked flag drives the info text color, the title's selected
 * state and whether the check icon is shown.
 */
package com.brireno.pig.manage.biz.pact.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;

import java.util.List;

/**
 * 合同签订猪舍选择
 */
public class ContractBindAddressAdapter extends BaseQuickAdapter<RespAddressItemBean, BaseViewHolder> {

    public ContractBindAddressAdapter(List<RespAddressItemBean> data) {
        super(R.layout.dialog_item_pigaddress_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespAddressItemBean item) {
        if(item.isChecked()){
            helper.setTextColor(R.id.tv_address_info, Color.parseColor("#FF12B36D"));
        }else{
            helper.setTextColor(R.id.tv_address_info, Color.parseColor("#FF98A1B3"));
        }
        // %d needs getScale to return an integral value, while getDistance is inserted through %s
        // as whatever it prints to.
        helper.setText(R.id.tv_address_info, String.format("养殖规模%d头     距离服务部%skm", item.getScale(), item.getDistance()));
        helper.setText(R.id.tv_title, item.getPigPenName());
        helper.getView(R.id.tv_title).setSelected(item.isChecked());
        helper.setGone(R.id.iv_checked, item.isChecked());
    }


    /**
     * Only the checked flags in the backing list are reset and nothing is redrawn, so the caller
     * must notify the adapter to refresh the rows.
     */
    public void clearAllSelected() {
        for (RespAddressItemBean itemBean : mData) {
            itemBean.setChecked(false);
        }
    }
}
