/*
 * Fills item_intopig2info rows with batch code, farmer name and piglet count, reusing a recycled
 * row view when one is given.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentIntoPigFarmerInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * Rows of the batches waiting for piglets: batch code, farmer and the number of piglets to place.
 */
public class IntoPig2InfoAdapter extends BrireNoBaseAdapter<CurrentIntoPigFarmerInfo> {

    public IntoPig2InfoAdapter(Context context, List<CurrentIntoPigFarmerInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only without a recycled view; all three texts are set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_intopig2info, parent, false);
        }
        // The count goes through Tools.intIsNull before the text is built as 进苗N头, so 120 becomes
        // 进苗120头.
        CurrentIntoPigFarmerInfo item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getBatchCode());
        ((TextView) convertView.findViewById(R.id.tv_farmer_name)).setText(item.getFarmerName());
        ((TextView) convertView.findViewById(R.id.tv_quantity)).setText("进苗" + Tools.intIsNull(item.getQuantity()) + "头");
        return convertView;
    }
}
