/*
 * Shows a fixed four-row state timeline built from four parallel arrays. The icon, date, tip and
 * state name at the same index together make up one row. getCount uses the length of the date
 * array, and getView indexes all four arrays by position. Rows are recycled through a
 * ButterKnife-bound ViewHolder kept in the view tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class StateAdapter extends BaseAdapter {
    private Context context;
    /**
     * Index i of imgs, arrs, tips and states together describe row i. For example, index 3 pairs
     * the 出栏 state with the tip 出栏1000头.
     */
    private int[] imgs = new int[]{R.drawable.user, R.drawable.user, R.drawable.user, R.drawable.user};
    private String[] arrs = new String[]{"2016.2.12", "2016.3.12", "2016.4.12", "2016.5.12"};
    private String[] tips = new String[]{"猪苗数量1200头", "待领苗100头", "饲喂50头", "出栏1000头"};
    private String[] states = new String[]{"合同", "待领苗", "饲喂", "出栏"};

    public StateAdapter(Context ct) {
        this.context = ct;
    }

    @Override
    public int getCount() {

        // The row count follows arrs alone. If arrs is made longer than the other arrays, getView
        // will index past their ends.
        return arrs.length;
    }

    @Override
    public Object getItem(int position) {
        // The date string serves as the row's item.
        return arrs[position];
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    static class ViewHolder {
        @Bind(R.id.image_state)
        ImageView imageState;
        @Bind(R.id.tv_main_state)
        TextView tvMainState;
        @Bind(R.id.tv_main_statefooter)
        TextView tvMainStatefooter;
        @Bind(R.id.tv_statetime)
        TextView tvStatetime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a newly inflated view gets a holder; a recycled view already carries its holder as
        // a tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_state, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All four fields are set on every call, so a recycled view keeps nothing from the row it
        // showed before.
        viewHolder.tvMainState.setText(states[position]);
        viewHolder.tvMainStatefooter.setText(tips[position]);
        viewHolder.tvStatetime.setText(arrs[position]);
        viewHolder.imageState.setImageResource(imgs[position]);

        return convertView;
    }
}
