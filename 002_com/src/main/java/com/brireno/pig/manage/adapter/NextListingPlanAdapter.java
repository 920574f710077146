/*
 * Renders each next-step listing plan entry as a row that reuses the pig purchase item layout,
 * showing the entry name and a households / head summary. Both divider layouts are built once in
 * the constructor and chosen per row in getView. The last row's divider spans the full width, and
 * every other row's divider is indented.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanItemInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 下一步上市计划
 *
 */
public class NextListingPlanAdapter extends BrireNoBaseAdapter<NextLaunchPlanItemInfo> {

    LinearLayout.LayoutParams params1;
    LinearLayout.LayoutParams params2;

    public NextListingPlanAdapter(Context context, List<NextLaunchPlanItemInfo> list) {
        super(context, list);

        // One pixel tall, full-width divider with no margins, used only for the last row.
        params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);//控制间隔线样式
        params1.setMargins(0, 0, 0, 0);

        params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);//控制间隔线样式
        // Same divider but inset 10dp from the left, converted to pixels for this context's
        // density, used for every row except the last.
        params2.setMargins(Tools.dip2px(context, 10.0F), 0, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up once at inflation and cached in the view's tag, so recycled rows
        // skip findViewById.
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

        NextLaunchPlanItemInfo item = getItem(position);

        if (item != null) {
            holder.txt_name.setText(item.getName());
            // Counts that are zero or negative are clamped to 0, so quantity -3 and pig quantity
            // 12 render as "0户12头" followed by four spaces.
            holder.txt_desc.setText((item.getQuantity() > 0 ? item.getQuantity() : 0) + "户"
                    + (item.getPigQuantity() > 0 ? item.getPigQuantity() : 0) + "头    ");
        }

        // The divider is chosen again on every bind because a recycled view may still carry the
        // other layout.
        if(position == getCount()-1){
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
