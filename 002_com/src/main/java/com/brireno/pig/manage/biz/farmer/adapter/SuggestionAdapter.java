/*
 * Shows Baidu map search suggestions in the same row layout used for the POI results, with the
 * suggestion's key on the main line and its address on the second line.
 */
package com.brireno.pig.manage.biz.farmer.adapter;

import android.support.annotation.Nullable;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;

import java.util.List;

public class SuggestionAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo,BaseViewHolder> {
    public SuggestionAdapter(@Nullable List<SuggestionResult.SuggestionInfo> data) {
        super(R.layout.item_map_suggestion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        // key and address are public fields of the suggestion object and are read directly rather
        // than through getters.
        helper.setText(R.id.tv_location, item.key);
        helper.setText(R.id.tv_location_city, item.address);
    }
}
