/*
 * Fills each list row with one QuotaSalesInfo: its type name, feeding days, average weight,
 * genuine rate and head count. Each row also holds a nested ListView that shows the row's detail
 * entries through MyWorkIndexItemAdapter. Rows are recycled through a ViewHolder kept in the
 * view's tag. Every getView call rebinds all fields and builds a fresh nested adapter, so nothing
 * from an earlier position carries over. The adapter keeps the caller's list itself, so changes
 * show only after the owner notifies the adapter.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaSalesDetailInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaSalesInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工作 生产指标 adapter
 */

public class MyWorkIndexAdapter extends BaseAdapter {
    private Context mContext;
    private List<QuotaSalesInfo> mList;

    public MyWorkIndexAdapter(Context mContext, List<QuotaSalesInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final ViewHolder holder;
        // Only a newly inflated row looks up its child views; a recycled row gets them back from
        // the tag set below.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mywork_index, viewGroup, false);
            holder.tv_pigname = (TextView) view.findViewById(R.id.tv_pigname);
            holder.tv_day = (TextView) view.findViewById(R.id.tv_day);
            holder.tv_avgweight = (TextView) view.findViewById(R.id.tv_avgweight);
            holder.tv_genuineRate = (TextView) view.findViewById(R.id.tv_genuineRate);
            holder.tv_pigsum = (TextView) view.findViewById(R.id.tv_pigsum);
            holder.list_mywork_item = (ListView) view.findViewById(R.id.list_mywork_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_pigname.setText(mList.get(i).getTypeName());
        holder.tv_day.setText(Tools.intIsNull(mList.get(i).getFeedingDays()).toString() + "天");
        holder.tv_avgweight.setText(Tools.cutNouseZero(Tools.bigIsNull(mList.get(i).getAvgWeight()).doubleValue()) + "kg");
        // The rate is scaled by 100 before formatting, so 0.935 becomes 93.5 and is shown with a
        // percent sign.
        holder.tv_genuineRate.setText(Tools.cutNouseZero(Tools.bigIsNull(mList.get(i).getGenuineRate()).doubleValue() * 100) + "%");
        holder.tv_pigsum.setText(Tools.intIsNull(mList.get(i).getQuantity()) + "头");
        // A row with no detail list gets an empty one written back into the model, so the nested
        // adapter never receives null and later binds reuse that same list.
        if (mList.get(i).getDetails() == null) {
            ArrayList<QuotaSalesDetailInfo> quotaSalesDetailInfos = new ArrayList<>();
            mList.get(i).setDetails(quotaSalesDetailInfos);
        }
        MyWorkIndexItemAdapter adapter = new MyWorkIndexItemAdapter(mContext, mList.get(i).getDetails());
        holder.list_mywork_item.setAdapter(adapter);
        // The inner list is made unfocusable and disabled so it does not take focus or touches
        // away from the outer row.
        holder.list_mywork_item.setFocusable(false);
        holder.list_mywork_item.setEnabled(false);
        // Sizes the inner list from its newly attached adapter. This runs on every bind because
        // the number of detail rows changes with the position.
        Tools.setListViewHeight(mContext, holder.list_mywork_item);
        return view;
    }

    static class ViewHolder {
        private TextView tv_pigname;
        private TextView tv_day;
        private TextView tv_avgweight;
        private TextView tv_genuineRate;
        private TextView tv_pigsum;
        private ListView list_mywork_item;
    }
}
