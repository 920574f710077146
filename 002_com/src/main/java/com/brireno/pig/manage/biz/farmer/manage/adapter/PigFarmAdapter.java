/*
 * Renders each pig farm address as a numbered row with a status tag. It registers the delete, edit
 * and whole-row views as child click targets, so the hosting screen handles those taps through the
 * adapter's child-click listener and receives the position.
 */
package com.brireno.pig.manage.biz.farmer.manage.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;

import java.util.List;

public class PigFarmAdapter extends BaseQuickAdapter<RespAddressItemBean, BaseViewHolder> {

    public PigFarmAdapter(List<RespAddressItemBean> data) {
        super(R.layout.adapter_pig_farm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespAddressItemBean item) {
        helper.addOnClickListener(R.id.iv_del, R.id.iv_edit, R.id.cl_root);
        // The label is 1-based from the holder's adapter position, so the first row reads 猪场1 and
        // the third reads 猪场3.
        helper.setText(R.id.tv_index, "猪场" + String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_name, item.getPigPenName());
        // 只有空栏的猪场可以删除和编辑
        if (item.getProductStatus() == 0) {
            helper.setVisible(R.id.iv_del, true);
            helper.setVisible(R.id.iv_edit, true);
            helper.setText(R.id.tv_tag, "空栏");
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#FFFF9500"));
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_solid_fffff2e0_cornor4);
        } else {
            helper.setVisible(R.id.iv_del, false);
            helper.setVisible(R.id.iv_edit, false);
            helper.setText(R.id.tv_tag, "在养");
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#FF1677FF"));
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_tag_green);
        }

    }
}
