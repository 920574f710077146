/*
 * Fills each inspection list row from one item of the list passed to the constructor. It shows the
 * batch code, death count and feed deviation rate, writing a zero text when a value is empty. It
 * picks between the daily and special sub-layouts from a filter type set by the caller. Row taps
 * go to an optional callback that gets neither the position nor the item. setConType only affects
 * rows bound after it is called.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.universalAdapter.BaseCommAdapter;
import com.brireno.pig.manage.adapter.universalAdapter.ViewHolder;
import com.brireno.pig.manage.data.model.InpectionData;

import java.util.List;

public class InspectionChildAdapter extends BaseCommAdapter<InpectionData.ObjectsBean.ListBean> {

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private itemClickCallBack clickCallBack;
    public void setClickCallBack(itemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface itemClickCallBack{
        void itemClick();
    }

    public InspectionChildAdapter(List<InpectionData.ObjectsBean.ListBean> mDatas) {
        super(mDatas);
    }

    private int conType = -1;//筛选类别

    public void setConType(int conType) {
        this.conType = conType;
    }

    @Override
    protected void setUI(ViewHolder holder, final int position, final Context context) {
        // The position must be a valid index into the list given to the constructor.
        final InpectionData.ObjectsBean.ListBean b = mDatas.get(position);
        LinearLayout specialItemLayout= (LinearLayout) holder.getItemView(R.id.special_item_layout);
        LinearLayout dailyLayout= (LinearLayout) holder.getItemView(R.id.daily_layout);
        LinearLayout linearLayout= (LinearLayout) holder.getItemView(R.id.item_layout);
        TextView batchNumberTv= (TextView) holder.getItemView(R.id.batch_number_tv);//猪只阶段&批次
        TextView deathNumTv= (TextView) holder.getItemView(R.id.death_num_tv);//死亡
        TextView feedDeviationRateTv= (TextView) holder.getItemView(R.id.feed_deviation_rate_tv);//料肉比
        // TextUtils.isEmpty is true for both null and "", so a rate of "12.5" shows "12.5%" and a
        // missing one shows "0%". The death count and batch code below follow the same pattern.
        feedDeviationRateTv.setText(!TextUtils.isEmpty(b.getFeedDeviationRate())?b.getFeedDeviationRate()+"%":"0%");
        deathNumTv.setText(!TextUtils.isEmpty(b.getDeathNum())?b.getDeathNum()+"头":"0头");
        batchNumberTv.setText(!TextUtils.isEmpty(b.getBatchCode())?b.getBatchCode():"0");

        // Only 0 shows the daily layout. Every other value, including the starting -1, shows the
        // special layout, so both branches must set both visibilities, because a recycled row
        // keeps its old state.
        if(conType==0){
            specialItemLayout.setVisibility(View.GONE);
            dailyLayout.setVisibility(View.VISIBLE);
        }else{
            specialItemLayout.setVisibility(View.VISIBLE);
            dailyLayout.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind. The callback carries no row data, so a receiver
        // cannot tell which row was tapped.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.itemClick();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_inspection_child;
    }
}
