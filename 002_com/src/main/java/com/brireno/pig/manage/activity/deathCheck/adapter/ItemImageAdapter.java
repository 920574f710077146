/*
 * Displays death images in a grid of square cells, loading each image from its save address. A
 * warning icon appears only when the item has a non-empty AI description. The cell size is
 * recomputed on every bind from the current app screen width.
 */
package com.brireno.pig.manage.activity.deathCheck.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.view.RoundImageView;

import java.util.List;

public class ItemImageAdapter extends BaseQuickAdapter<DeathDetailData.ImageWithAiDesc, BaseViewHolder> {

    /**
     * Used as the divisor for the cell width and to count the gaps (cloCount - 1 gaps of 30dp);
     * nothing in this class changes it from 4.
     */
    private int cloCount = 4;

    public ItemImageAdapter(List<DeathDetailData.ImageWithAiDesc> data) {
        super(R.layout.adapter_item_death_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeathDetailData.ImageWithAiDesc item) {
        // This assumes the row's layout params are RecyclerView.LayoutParams; the cast throws
        // otherwise.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // square items, cloCount per row, sized from the app screen width minus the gaps
        int v = ConvertUtils.dp2px(30) * (cloCount - 1);
        // Example: with a width of 1080px and 2px per dp, the gaps total 60*3=180px, so each cell
        // is (1080-180)/4=225px square. The integer division drops any remainder.
        layoutParams.width = layoutParams.height = (ScreenUtils.getAppScreenWidth() - v) / cloCount;
        helper.itemView.setLayoutParams(layoutParams);
        RoundImageView roundImageView = helper.getView(R.id.iv_death_img);
        Helpers.imageHelper().displayImage(item.getSaveAddress(), roundImageView);
        helper.setVisible(R.id.iv_warn, false);
        // TextUtils.isEmpty treats both null and "" as empty, so the icon stays hidden in either
        // case.
        if (TextUtils.isEmpty(item.getAiDesc())) {
            helper.setVisible(R.id.iv_warn, false);
        } else {
            helper.setVisible(R.id.iv_warn, true);
        }
    }
}
