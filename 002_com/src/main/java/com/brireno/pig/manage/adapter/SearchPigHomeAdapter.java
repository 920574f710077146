/*
 * Shows pigpen search results in a plain list, each row giving the pen's full name and, when
 * present, its stock count. Views are found by id on first inflation and kept in a ViewHolder in
 * the tag. Tapping a row reports its position to the OnItemClickListen set through
 * setOnItemClickListen, which must be set before any tap.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListDataShow;

import java.util.List;

public class SearchPigHomeAdapter extends BrireNoBaseAdapter<FarmerPigpenListDataShow> {
    private OnItemClickListen onItemClickListen;

    public SearchPigHomeAdapter(Context context, List<FarmerPigpenListDataShow> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_searchpighome, parent, false);
            holder.rv_root = (RelativeLayout) convertView.findViewById(R.id.rv_root);
            holder.mTvShow1 = (TextView) convertView.findViewById(R.id.tv_show1);
            holder.mTvShow2 = (TextView) convertView.findViewById(R.id.tv_show2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FarmerPigpenListDataShow data = getItem(position);

        holder.mTvShow1.setText(data.getAllName());

        // The count line is hidden when the quantity is empty, but its text is still set, so a
        // recycled row never keeps another pen's count.
        if (TextUtils.isEmpty(data.getQuantity())) {
            holder.mTvShow2.setVisibility(View.GONE);
        } else {
            holder.mTvShow2.setVisibility(View.VISIBLE);
        }
        holder.mTvShow2.setText("存栏数(头)" + data.getQuantity());

        // The listener is reset on each bind so the click reports this row's position rather than
        // that of the row the view first showed.
        holder.rv_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListen.intoPage(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rv_root;
        TextView mTvShow1;
        TextView mTvShow2;
    }

    public void setOnItemClickListen(OnItemClickListen listen) {
        onItemClickListen = listen;
    }

    public interface OnItemClickListen {
        void intoPage(int position);
    }
}
