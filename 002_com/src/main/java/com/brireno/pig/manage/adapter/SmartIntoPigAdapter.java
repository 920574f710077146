/*
 * Lists young-pig batches as check boxes, one per YoungPigBatchData, each ticked according to the
 * item's isCheck flag. A click changes no data here; it only passes the row position to the
 * OnItemClickListener. What a box shows after a redraw therefore depends on what is stored in
 * isCheck.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchData;

import java.util.List;

/**
 * 智能进猪Adapter
 */
public class SmartIntoPigAdapter extends BaseAdapter {
    private Context mContext;
    private List<YoungPigBatchData> mList;
    private OnItemClickListener onItemClickListener;

    public SmartIntoPigAdapter(Context context, List<YoungPigBatchData> datas) {
        mContext = context;
        mList = datas;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read without a check.
        return mList.size();
    }

    @Override
    public YoungPigBatchData getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call with no parent, and a fresh holder is bound to it.
        convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_smart_into_pig_group, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        final YoungPigBatchData data = mList.get(position);
        // Appending an empty string makes the argument a String, so setText uses its text overload
        // whatever type the batch code has.
        viewHolder.checkContracts.setText(data.getBatchCode() + "");
        viewHolder.checkContracts.setChecked(data.isCheck());

        // The handler reads onItemClickListener when the box is clicked, so a listener set after
        // the rows are drawn still receives clicks.
        viewHolder.checkContracts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder {
        @Bind(R.id.check_contracts)
        CheckBox checkContracts;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onClick(int groupPosition);
    }
}
