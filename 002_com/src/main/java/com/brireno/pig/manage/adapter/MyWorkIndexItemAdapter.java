/*
 * Renders the detail entries of one QuotaSalesInfo inside the nested list of a MyWorkIndexAdapter
 * row, one line per level with its name, head count and average weight. The outer row creates a
 * new instance on every bind and passes that row's detail list directly, so this adapter reads the
 * model's own list.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaSalesDetailInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 我的工作 生产指标 item adapter
 */

public class MyWorkIndexItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<QuotaSalesDetailInfo> mList;

    public MyWorkIndexItemAdapter(Context mContext, List<QuotaSalesDetailInfo> mList) {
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        viewHoder viewHoder;
        if (convertView == null) {
            viewHoder = new viewHoder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myworkindexitem, viewGroup, false);
            viewHoder.tv_pigweight = (TextView) convertView.findViewById(R.id.tv_pigweight);
            viewHoder.tv_pigtype = (TextView) convertView.findViewById(R.id.tv_pigtype);
            convertView.setTag(viewHoder);
        } else {
            viewHoder = (viewHoder) convertView.getTag();
        }
        viewHoder.tv_pigtype.setText(mList.get(i).getLevelName());
        // The weight comes straight from floatValue with no formatting, so a weight of 95 reads
        // "95.0kg".
        viewHoder.tv_pigweight.setText(Tools.intIsNull(mList.get(i).getQuantity()) + "头"
                + " 均重" + Tools.bigIsNull(mList.get(i).getAvgWeight()).floatValue() + "kg");
        return convertView;
    }

    /**
     * An inner class, not static, so each holder keeps a reference to the adapter. Its two views
     * are looked up once per inflated row.
     */
    class viewHoder {
        private TextView tv_pigweight;
        private TextView tv_pigtype;
    }
}
