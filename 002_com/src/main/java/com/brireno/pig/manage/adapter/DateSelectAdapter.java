/*
 * Shows date range options as a RecyclerView of radio buttons and tracks one selected index.
 * onBindViewHolder draws a row as checked, with the check icon and the main colour, only when its
 * position equals mIndex. A click sets mIndex, reports that entry's start and end times to the
 * listener and rebinds every row, which unchecks the earlier choice. setMIndex and clear change
 * the selection from outside.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.common.dateselect.DateSelectModel;

import java.util.List;

public class DateSelectAdapter extends RecyclerView.Adapter<DateSelectAdapter.ViewHolder> {

    private Context context;
    private List<DateSelectModel.ListBean> mData;
    /**
     * Selected position. -1 matches no row, so nothing shows as checked until a click or a call to
     * setMIndex.
     */
    private int mIndex = -1;
    private OnItemClickListener listener;

    public DateSelectAdapter(Context context, List<DateSelectModel.ListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_date_selected, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Does not refresh the list, so the new index appears only the next time rows bind.
     */
    public void setMIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.rbDate.setText(mData.get(position).getName());


        // Bounds must be set because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws the drawable at its existing bounds.
        final Drawable drawable = ContextCompat.getDrawable(context,
                R.drawable.icon_check);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        holder.rbDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked row is checked and given the icon at once; its text colour changes
                // only when the rows rebind.
                holder.rbDate.setChecked(true);
                holder.rbDate.setCompoundDrawables(drawable, null, null, null);
                mIndex = position;
                if (listener != null) {
                    listener.onItemCLick(position, mData.get(position).getStartTime(), mData.get(position).getEndTime());
                    // The refresh sits inside the listener check. With no listener set, mIndex
                    // still changes, but other rows keep their old checked state until they
                    // rebind.
                    notifyDataSetChanged();
                }
            }
        });

        if (position == mIndex) {
            holder.rbDate.setChecked(true);
            holder.rbDate.setCompoundDrawables(drawable, null, null, null);
            holder.rbDate.setTextColor(ContextCompat.getColor(context, R.color.app_main_color));
        } else {
            holder.rbDate.setChecked(false);
            holder.rbDate.setCompoundDrawables(null, null, null, null);
            holder.rbDate.setTextColor(ContextCompat.getColor(context, R.color.color_99000000));
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the selection to index 3, not -1, so the fourth option shows as selected if it
     * exists.
     */
    public void clear() {
        mIndex = 3;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked position together with that entry's start and end time strings.
     */
    public interface OnItemClickListener {
        void onItemCLick(int position, String startTime, String endTime);
    }
}
