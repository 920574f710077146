/*
 * Shows each map search result in a row with two lines: the item's ad name, then its city name.
 */
package com.brireno.pig.manage.biz.farmer.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;

import java.util.List;

public class PoiItemAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder> {
    public PoiItemAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_map_suggestion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The ad name fills the main line and the city name the second line of the shared
        // suggestion layout.
        helper.setText(R.id.tv_location, item.getAdName());
        helper.setText(R.id.tv_location_city, item.getCityName());
    }
}
