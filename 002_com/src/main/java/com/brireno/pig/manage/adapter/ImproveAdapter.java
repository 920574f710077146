/*
 * Shows improvement-advice entries as numbered rows, each with the advice text, an improved date
 * and a handled or not-handled status. getLayoutId names the row layout, and setUI fills one row
 * from mDatas, the list field inherited from BaseCommAdapter.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.universalAdapter.BaseCommAdapter;
import com.brireno.pig.manage.adapter.universalAdapter.ViewHolder;
import com.brireno.pig.manage.data.model.InpectionDetailsData;

import java.util.List;

public class ImproveAdapter extends BaseCommAdapter<InpectionDetailsData.AdviceBean> {


    public ImproveAdapter(List<InpectionDetailsData.AdviceBean> list) {
        super(list);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context mContext) {
        InpectionDetailsData.AdviceBean adviceBean = mDatas.get(position);

        TextView numTv = (TextView) holder.getItemView(R.id.num_tv);
        TextView contentTv = (TextView) holder.getItemView(R.id.content_tv);
        TextView resultTv = (TextView) holder.getItemView(R.id.result_tv);
        TextView dateTv = (TextView) holder.getItemView(R.id.date_tv);

        contentTv.setText(adviceBean.getAdvice());
        dateTv.setText(adviceBean.getImprovedDate());

        // isImproved picks between 已处理 (handled) and 未处理 (not handled).
        if (adviceBean.isImproved()) {
            resultTv.setText("已处理");
        } else {
            resultTv.setText("未处理");
        }
        // position+1 is added as an integer before the string is joined, so position 0 displays
        // "1. ".
        numTv.setText(position+1+". ");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_improve;
    }
}
