/*
 * Binds each CurrentFarmersItemInfo to an item_myworkfarmerlist row. The row shows the group name,
 * and the quantity passed through Tools.intIsNull with 户 appended.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmersItemInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * Rows of the work overview's farmer groups: group name and how many farmers it holds.
 */
public class MyWorkFarmerListAdapter extends BrireNoBaseAdapter<CurrentFarmersItemInfo> {

    public MyWorkFarmerListAdapter(Context context, List<CurrentFarmersItemInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_myworkfarmerlist, parent, false);
            // tv_outPig is hidden once, when the row is inflated. Recycled rows come from this
            // same adapter and keep it hidden, so the bind below need not repeat it.
            convertView.findViewById(R.id.tv_outPig).setVisibility(View.GONE);
        }
        CurrentFarmersItemInfo item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_sum)).setText(Tools.intIsNull(item.getQuantity()) + "户");
        return convertView;
    }
}
