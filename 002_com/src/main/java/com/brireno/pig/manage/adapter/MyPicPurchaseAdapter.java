/*
 * Lists receive entries, one row per item, each showing its name, its household and head counts,
 * and a divider line. The constructor builds two divider layouts once, and getView picks one by
 * position: the last row gets a full-width line and every other row gets an indented one. Rows
 * reuse a ViewHolder cached in the view's tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesItemInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class MyPicPurchaseAdapter extends BrireNoBaseAdapter<CurrentReceivesItemInfo> {

    /**
     * Full-width divider params, one pixel high with no margins, used only for the last row.
     */
    LinearLayout.LayoutParams params1;
    LinearLayout.LayoutParams params2;

    public MyPicPurchaseAdapter(Context context, List<CurrentReceivesItemInfo> list) {
        super(context, list);
        params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params1.setMargins(0, 0, 0, 0);
        // The same one-pixel height with a left margin from Tools.dip2px(context, 10), used for
        // every row above the last.
        params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params2.setMargins(Tools.dip2px(context, 10), 0, 0, 0);

    }

    class ViewHolder {
        ImageView img_user;
        TextView txt_name;
        TextView txt_desc;
        View viewLine;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_pigpurchase, parent, false);
            holder.img_user = (ImageView) convertView.findViewById(R.id.img_user);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_desc = (TextView) convertView.findViewById(R.id.txt_desc);
            holder.viewLine = convertView.findViewById(R.id.viewLine);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CurrentReceivesItemInfo model = getItem(position);
        if (null != model) {
            holder.txt_name.setText(model.getName());
            // Negative counts are shown as 0. For example, farmerCounts -1 and quantity 12 give
            // "0户12头" followed by four spaces.
            int farmerCounts = model.getFarmerCounts() > 0 ? model.getFarmerCounts() : 0;
            int quantity = model.getQuantity() > 0 ? model.getQuantity() : 0;
            holder.txt_desc.setText(farmerCounts + "户" + quantity + "头" + "    ");

        }
        if (position == getCount() - 1) {
            holder.viewLine.setLayoutParams(params1);
        } else {
            holder.viewLine.setLayoutParams(params2);
        }
        return convertView;
    }


}
