/*
 * Backs a ListView with CurrentDeathCullsItemsInfo rows, each showing a name, a quantity with the
 * head unit string, and a proportion shown as a percentage. Each row view is inflated once, and
 * its three TextViews are kept in a ViewHolder stored as the view tag, so recycled rows skip the
 * lookups. getCount and getItem treat a null list as empty.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDeathCullsItemsInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class ManagerRateAdapter extends BaseAdapter{

    Context context;
    List<CurrentDeathCullsItemsInfo> currentDeathCullsItemsInfoList;
    LayoutInflater mInflater;

    public ManagerRateAdapter(Context context,
                              List<CurrentDeathCullsItemsInfo> currentDeathCullsItemsInfoList) {
        this.context = context;
        this.currentDeathCullsItemsInfoList = currentDeathCullsItemsInfoList;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return currentDeathCullsItemsInfoList != null ? currentDeathCullsItemsInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return currentDeathCullsItemsInfoList != null ? currentDeathCullsItemsInfoList.get(position) : null ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated without a parent, so its root's layout attributes have no parent
            // to resolve against and are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.manager_rate_item, null);
            holder = new ViewHolder();
            holder.mNameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.mCountTv = (TextView) convertView.findViewById(R.id.count_tv);
            holder.mRateTv = (TextView) convertView.findViewById(R.id.rate_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CurrentDeathCullsItemsInfo currentDeathCullsItemsInfo = (CurrentDeathCullsItemsInfo) getItem
                (position);

        if (currentDeathCullsItemsInfo != null) {
            String descName = currentDeathCullsItemsInfo.getName();
            // Locale.CHINA fixes how %d is formatted, whatever the device locale is.
            String countStr = String.format(Locale.CHINA, "%d%s", currentDeathCullsItemsInfo
                    .getQuantity(), context.getResources().getString(R.string.head_unit));
            // The proportion is scaled to a percentage and rounded half-up to two places. For
            // example, 0.12345 becomes 12.345 and then 12.35, shown as the rate string followed by
            // 12.35%.
            String rateString = currentDeathCullsItemsInfo.getProportion().multiply(new
                    BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            String rateStr = String.format(Locale.CHINA, "%s%s%s", context.getResources()
                    .getString(R.string.rate), rateString, "%");
            holder.mNameTv.setText(descName);
            holder.mCountTv.setText(countStr);
            holder.mRateTv.setText(rateStr);
        }

        return convertView;
    }


    /**
     * Caches the row's TextViews so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView mNameTv;
        TextView mCountTv;
        TextView mRateTv;
    }
}
