/*
 * Shows a strip of days in a RecyclerView, one DateSelectModel per item, with the day number, the
 * getFeedDay number and the week text. A red-point marker follows the position stored in
 * recycler_position; setRedPoint changes that position and then redraws every item. Each item also
 * shows or hides an update icon by comparing its date with its last inventory dates. Taps go to an
 * OnItemClickLitener, which must be set before any view holders are created, because each holder
 * wires the listener only in its constructor.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DateSelectModel;

import java.util.Date;
import java.util.List;

public class TimeRecyclerAdapter extends RecyclerView.Adapter<TimeRecyclerAdapter.MyViewHoder> {
    private static final String TAG = "TimeRecyclerAdapter";
    private List<DateSelectModel> mList;
    private Context mContext;
    /**
     * Index of the item whose red point is shown. It starts at the first item.
     */
    private int recycler_position = 0;

    public TimeRecyclerAdapter(List<DateSelectModel> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }


    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    /**
     * Read when each holder is built. A holder created while this is null never gets a click
     * listener.
     */
    private OnItemClickLitener mOnClick;

    public void setOnItemClickLitener(OnItemClickLitener onClick) {
        this.mOnClick = onClick;
    }

    @Override
    public MyViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.timeselect_item, parent, false);
        return new MyViewHoder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHoder hoder, int position) {
        hoder.tv_day.setText(mList.get(position).getDay() + "");
        hoder.tv_feedDay.setText(mList.get(position).getFeedDay() + "");
        hoder.tv_week.setText(mList.get(position).getWeek());
        // When isWrite is true the day text is black and img_day is hidden. When it is false the
        // text is white over a visible img_day.
        if (mList.get(position).isWrite()) {
            hoder.tv_day.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
            hoder.img_day.setVisibility(View.INVISIBLE);
        } else {
            hoder.tv_day.setTextColor(mContext.getResources().getColor(R.color.white));
            hoder.img_day.setVisibility(View.VISIBLE);
        }
        // After a full bind only one item shows the red point, because every other position hides
        // it.
        if (position == recycler_position) {
            hoder.img_red_point.setVisibility(View.VISIBLE);
        } else {
            hoder.img_red_point.setVisibility(View.INVISIBLE);
        }
        // The update icon is hidden when the item's date is before a reference date and shown when
        // it is equal or later. The reference is the later of the two last inventory dates when
        // both exist, otherwise whichever one exists; when neither exists the icon is shown.
        if (mList.get(position).getLastPigInventoryDate() != null && mList.get(position).getLastInventoryDate() != null) {
            //两个都不为空，取较晚的日期
            Date update_date = mList.get(position).getLastPigInventoryDate().compareTo(mList.get(position).getLastInventoryDate()) == -1 ? mList.get(position).getLastInventoryDate() : mList.get(position).getLastPigInventoryDate();

            // Date.compareTo returns -1 when the item's date is earlier. For example, a last pig
            // inventory on the 10th and a last inventory on the 12th give a reference of the 12th.
            // An item for the 11th then hides the icon, and items for the 12th or later show it.
            if (mList.get(position).getData().compareTo(update_date) == -1)
                hoder.isUpdate.setVisibility(View.INVISIBLE);
            else
                hoder.isUpdate.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getLastPigInventoryDate() != null) {
            if (mList.get(position).getData().compareTo(mList.get(position).getLastPigInventoryDate()) == -1)
                hoder.isUpdate.setVisibility(View.INVISIBLE);
            else
                hoder.isUpdate.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getLastInventoryDate() != null) {
            if (mList.get(position).getData().compareTo(mList.get(position).getLastInventoryDate()) == -1)
                hoder.isUpdate.setVisibility(View.INVISIBLE);
            else
                hoder.isUpdate.setVisibility(View.VISIBLE);
        } else //俩都为空
            hoder.isUpdate.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHoder extends RecyclerView.ViewHolder {

        ImageView img_day;

        TextView tv_week;

        TextView tv_day;


        TextView tv_feedDay;


        ImageView img_red_point;

        ImageView isUpdate;

        public MyViewHoder(View view) {
            super(view);
            img_day = (ImageView) view.findViewById(R.id.img_day);
            tv_week = (TextView) view.findViewById(R.id.tv_week);
            tv_day = (TextView) view.findViewById(R.id.tv_day);
            tv_feedDay = (TextView) view.findViewById(R.id.tv_feedDay);
            img_red_point = (ImageView) view.findViewById(R.id.img_red_point);
            isUpdate = (ImageView) view.findViewById(R.id.isUpdate);
            if (mOnClick != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getLayoutPosition gives the item's position as currently laid out, so
                        // the listener gets the tapped index even after the holder is reused.
                        mOnClick.onItemClick(getLayoutPosition());
                        // Shows the point on the tapped view at once. Other items keep theirs
                        // until they are rebound, for example by setRedPoint.
                        img_red_point.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * 选中点
     *
     * @param position
     */
    public void setRedPoint(int position) {
        this.recycler_position = position;
        // Rebinds every item, so the previous red point is hidden and the new one is shown.
        notifyDataSetChanged();
    }
}
