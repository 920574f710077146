/*
 * Backs a list of immune work items directly on BaseAdapter, holding its own context and list
 * instead of using the shared base adapter. Each row shows the item name, a household count with
 * the total head count in brackets, and an overdue households label whenever the overdue count is
 * nonzero. getItem indexes the list directly, so positions must lie below getCount.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesItemsInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class MyWorkImmuneAdapter extends BaseAdapter {

    private Context mContext;
    private List<CurrentImmunesItemsInfo> mList;

    public MyWorkImmuneAdapter(Context context, List<CurrentImmunesItemsInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list given to the constructor is held, not copied, so later changes to it appear
        // after notifyDataSetChanged. A null list fails here.
        return mList.size();
    }

    @Override
    public CurrentImmunesItemsInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_myworkfarmerlist, parent, false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);
            holder.tv_outPig = (TextView) convertView.findViewById(R.id.tv_outPig);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_sum.setText(Tools.intIsNull(getItem(position).getQuantity()) + "户"
                + " (共" + Tools.intIsNull(getItem(position).getPigCount()) + "头)");
        // Using INVISIBLE rather than GONE keeps the label's space in the layout, so rows with and
        // without overdue households keep the same arrangement.
        if (Tools.intIsNull((getItem(position).getOverdueQuantity())) == 0) {
            holder.tv_outPig.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_outPig.setVisibility(View.VISIBLE);
            holder.tv_outPig.setText("超期" + Tools.intIsNull(getItem(position).getOverdueQuantity()) + "户");
        }
        holder.tv_name.setText(getItem(position).getName());
        return convertView;
    }

    class ViewHolder {
        private TextView tv_name;
        private TextView tv_sum;
        private TextView tv_outPig;
    }
}
