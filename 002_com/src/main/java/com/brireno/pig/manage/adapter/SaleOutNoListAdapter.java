/*
 * Binds each CurrentSalesItemLevelsInfo to a sale_out_item row. Every numeric field goes through
 * Tools.cutNouseZero before it is shown, and the grade label joins the level name, the quantity
 * and 头.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSalesItemLevelsInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * Rows of the sales by grade: grade and head count, unit price, weight, average weight and amount.
 */
public class SaleOutNoListAdapter extends BrireNoBaseAdapter<CurrentSalesItemLevelsInfo> {

    public SaleOutNoListAdapter(Context context, List<CurrentSalesItemLevelsInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sale_out_item, parent, false);
        }
        CurrentSalesItemLevelsInfo item = getItem(position);
        ((TextView) convertView.findViewById(R.id.level_tv)).setText(item.getLevelName() + " " + Tools.cutNouseZero(item.getQuantity()) + "头");
        ((TextView) convertView.findViewById(R.id.unit_price_tv)).setText(Tools.cutNouseZero(item.getPrice()));
        ((TextView) convertView.findViewById(R.id.weight_tv)).setText(Tools.cutNouseZero(item.getWeight()));
        ((TextView) convertView.findViewById(R.id.average_weight_tv)).setText(Tools.cutNouseZero(item.getAvgWeight()));
        ((TextView) convertView.findViewById(R.id.price_tv)).setText(Tools.cutNouseZero(item.getAmount()));
        // The divider is hidden only under the last row. With three grades, rows 0 and 1 show it
        // and row 2 does not. It is set on every bind because a recycled view may have been the
        // last row before.
        convertView.findViewById(R.id.divide_line_v).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
