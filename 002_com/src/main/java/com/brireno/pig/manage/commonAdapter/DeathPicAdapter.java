/*
 * Binds death-detail images into square cells of a grid, loading each image from its save address.
 * Each cell also shows a warning icon when its item has an AI description. Cell size is computed
 * on every bind from the screen width and the column count.
 */
package com.brireno.pig.manage.commonAdapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;

import java.util.List;

public class DeathPicAdapter extends BaseQuickAdapter<DeathDetailData.ImageWithAiDesc, BaseViewHolder> {
    /**
     * Number of columns assumed when sizing each cell.
     */
    private int cloCount = 4;

    public DeathPicAdapter(List<DeathDetailData.ImageWithAiDesc> list) {
        super(R.layout.item_death_withai_pic, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, DeathDetailData.ImageWithAiDesc item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Reserves 30 dp for each of the cloCount - 1 gaps, then splits the remaining width
        // evenly. For example, with a 1080 px screen at density 3, 30 dp is 90 px, and (1080 -
        // 270) / 4 gives 202 px per side after integer division.
        int i = ConvertUtils.dp2px(30) * (cloCount - 1);
        layoutParams.width = layoutParams.height = (ScreenUtils.getAppScreenWidth() - i) / cloCount;

        helper.itemView.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(item.getSaveAddress())) {
            Helpers.imageHelper().displayImage(item.getSaveAddress(), (ImageView) helper.getView(R.id.iv_src));
        }
        // The warning icon depends only on whether aiDesc is empty; null counts as empty.
        if (TextUtils.isEmpty(item.getAiDesc())) {
            helper.setVisible(R.id.iv_warn, false);
        } else {
            helper.setVisible(R.id.iv_warn, true);
        }
    }
}
