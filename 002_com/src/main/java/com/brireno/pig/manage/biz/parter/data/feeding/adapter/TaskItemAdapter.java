/*
 * Shows immune plan tasks with the plan date, type, usage text and a status label. The apply-drug
 * button is registered as a child click, so the host's item-child click listener receives taps on
 * it.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.TaskItemBean;

import java.util.List;

public class TaskItemAdapter extends BaseQuickAdapter<TaskItemBean, BaseViewHolder> {

    public TaskItemAdapter(List<TaskItemBean> data) {
        super(R.layout.adapter_item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItemBean item) {
        //申请用药点击事件
        helper.addOnClickListener(R.id.btn_apply_drug);
        helper.setText(R.id.tv_date, "计划日期" + TimeUtils.date2String(item.getPlanDate(), "yyyy-MM-dd"))
                .setText(R.id.tv_task_name, item.getImmuneType())
                .setText(R.id.tv_remarks, String.format("使用方式: %s    使用剂量:%s", item.getUseMethod(), item.getUseUnit()));
        // Only the exact status N counts as not immunized and shows the button; Y, null or any
        // other value takes the immunized look and hides it.
        if ("N".equals(item.getStatus())) {
            helper.setTextColor(R.id.tv_task_status, Color.parseColor("#FFFF9500"))
                    .setText(R.id.tv_task_status, "未免疫")
                    .setVisible(R.id.btn_apply_drug, true);
        } else {
            helper.setTextColor(R.id.tv_task_status, Color.parseColor("#FF98A1B3"))
                    .setText(R.id.tv_task_status, "已免疫")
                    .setVisible(R.id.btn_apply_drug, false);
        }
    }
}
