/*
 * Lists contracts as rows showing each plan's name. Each new row looks up its two text views by id
 * once and caches them in a plain holder kept as the view tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.model.ListingPlanData;

import java.util.List;

public class MyContractsAdapter extends BrireNoBaseAdapter<ListingPlanData> {
    private int choiceType;

    public MyContractsAdapter(Context context, List<ListingPlanData> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Lookups run only when a row is created; recycled rows reuse the views cached in the
        // holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_contract, parent, false);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_farmNum = (TextView) convertView.findViewById(R.id.txt_farmNum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves the recycled row's earlier name in place.
        ListingPlanData item = getItem(position);
        if (item != null) {
            holder.txt_name.setText(item.getName());
        }
        return convertView;
    }

    class ViewHolder {
        TextView txt_name;
        TextView txt_farmNum;
    }
}
