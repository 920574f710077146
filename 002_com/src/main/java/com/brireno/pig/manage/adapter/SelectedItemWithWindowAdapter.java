/*
 * Renders a list of SimpleModel rows in which at most one position is highlighted as the current
 * choice. The caller stores the highlighted index with setSelected, and each getView call compares
 * its own position with that index to pick the text color and whether the check icon shows. Rows
 * are recycled through a ViewHolder kept in the view tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.model.SimpleModel;

import java.util.List;

public class SelectedItemWithWindowAdapter extends BrireNoBaseAdapter<SimpleModel> {
    /**
     * -1 matches no position, so no row is highlighted until setSelected is called.
     */
    private int selected = -1;
    private OnItemClickListen onItemClickListen;

    /**
     * Only stores the index; rows already on screen change only when they are next drawn.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public SelectedItemWithWindowAdapter(Context context, List<SimpleModel> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_pighouser_item2, parent, false);
            holder.tvItem = (TextView) convertView.findViewById(R.id.tvItem);
            holder.iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SimpleModel item = getItem(position);
        // A null value is shown as empty text instead of the word "null".
        holder.tvItem.setText(item.getValue() != null ? item.getValue() : "");

        // Both branches set the color and the icon visibility because a recycled view still
        // carries the previous row's look.
        if (position == selected) {
            holder.tvItem.setTextColor(ContextCompat.getColor(context, R.color.app_main_color));
            holder.iv_selected.setVisibility(View.VISIBLE);
        } else {
            holder.tvItem.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            holder.iv_selected.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvItem;
        ImageView iv_selected;
    }

    public interface OnItemClickListen{
        void intoPage(int p);
    }

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }
}
