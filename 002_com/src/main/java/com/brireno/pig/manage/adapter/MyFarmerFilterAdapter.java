/*
 * Shows the farmers in all whose name contains the search text, drawn in the same item_my_farmer
 * rows as MyFarmerAdapter. The shown list starts empty and is filled only when getFilter().filter
 * runs. performFiltering builds the matches on a worker thread, then publishResults swaps them
 * into data and refreshes the list.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.model.ShowFarmerListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的租户搜索结果: 姓名含搜索字的养户
 */
public class MyFarmerFilterAdapter extends BrireNoBaseAdapter<ShowFarmerListInfo> implements Filterable {
    /**
     * This is the caller's list, held by reference, so every filtering run reads its current
     * contents.
     */
    private final List<ShowFarmerListInfo> all;
    private Filter filter;

    public MyFarmerFilterAdapter(Context context, List<ShowFarmerListInfo> all) {
        super(context, new ArrayList<ShowFarmerListInfo>());
        this.all = all;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_farmer, parent, false);
        }
        MyFarmerAdapter.bindFarmer(convertView, getItem(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<ShowFarmerListInfo> found = new ArrayList<>();
                    for (ShowFarmerListInfo info : all) {
                        // Farmers without a name never match. An empty search text matches every
                        // named farmer, because every string contains the empty string, and the
                        // text 王 keeps each name holding that character.
                        if (info.getName() != null && info.getName().contains(constraint)) {
                            found.add(info);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Clears and refills the same data list the base adapter holds, so no new list
                    // has to be handed to it.
                    data.clear();
                    data.addAll((List<ShowFarmerListInfo>) results.values);
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
