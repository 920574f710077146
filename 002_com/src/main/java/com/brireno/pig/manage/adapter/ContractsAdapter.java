/*
 * Lists current contracts, one row each, with a name, a household count and a pig count. Every row
 * ends with a one-pixel divider that spans the full width on the last row and is inset on the left
 * on all other rows. The two divider layouts are built once in the constructor and shared by every
 * row, and getView picks between them by position.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsItemInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class ContractsAdapter extends BrireNoBaseAdapter<CurrentContractsItemInfo> {



    public ContractsAdapter(Context context, List<CurrentContractsItemInfo> data) {
        super(context, data);
        // Both params are 1 pixel high and full width; the second gets a left margin from
        // Tools.dip2px(context, 10).
        params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params1.setMargins(0, 0, 0, 0);
        params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params2.setMargins(Tools.dip2px(context, 10), 0, 0, 0);
    }

    LinearLayout.LayoutParams params1,params2;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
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

        CurrentContractsItemInfo contract=getItem(position);
        // A null item leaves the texts a recycled row showed before.
        if(contract!=null) {
            holder.txt_name.setText(contract.getName());
            // Quantities of zero or below show as 0; e.g. -2 shows as 0户 followed by the pig count
            // in brackets.
            holder.txt_desc.setText((contract.getQuantity() > 0 ? contract.getQuantity() : 0) + "户  (" + Tools.intIsNull(contract.getPigCount()) + "头)");
        }

        // The last row's divider drops the left inset; the position is checked on every bind
        // because recycled rows may have held either params before.
        if(position==getCount()-1){
            holder.viewLine.setLayoutParams(params1);
        }else{
            holder.viewLine.setLayoutParams(params2);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView img_user;
        TextView txt_name;
        TextView txt_desc;
        View viewLine;
    }
}
