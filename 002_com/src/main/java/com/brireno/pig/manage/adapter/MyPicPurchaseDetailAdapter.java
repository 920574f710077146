/*
 * Shows one row per farmer with the name and two optional count lines, weaning pigs and nursery
 * pigs. getView caches the three text views in a ViewHolder kept as the view's tag. It hides
 * either count line when its value is empty or "0".
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.NextPPSInfo;

import java.util.List;

public class MyPicPurchaseDetailAdapter extends BrireNoBaseAdapter<NextPPSInfo> {

    public MyPicPurchaseDetailAdapter(Context context, List<NextPPSInfo> list) {
        super(context, list);
    }
    class ViewHolder {
        TextView txt_name;
        TextView txt_desc;
        TextView txt_desc1;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_pigpurchase_detail, parent, false);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_desc = (TextView) convertView.findViewById(R.id.txt_desc);
            holder.txt_desc1 = (TextView) convertView.findViewById(R.id.txt_desc1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NextPPSInfo model = getItem(position);
        if (null != model) {
            holder.txt_name.setText(model.getFarmerName());
            holder.txt_desc1.setText(model.getWeaningPig() + "头断奶猪");
            holder.txt_desc.setText(model.getChildPig() + "头保育猪");
            // Both lines are made visible before the checks because a recycled view may still have
            // one hidden from an earlier row. Without this reset, a count would stay hidden for an
            // item that has one.
            holder.txt_desc.setVisibility(View.VISIBLE);
            holder.txt_desc1.setVisibility(View.VISIBLE);
            // The counts are strings, so null, empty and the literal "0" all hide the line, while
            // a value such as "00" is still shown.
            if (TextUtils.isEmpty(model.getChildPig())||"0".equals(model.getChildPig())) {
                holder.txt_desc.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(model.getWeaningPig())||"0".equals(model.getWeaningPig())) {
                holder.txt_desc1.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
