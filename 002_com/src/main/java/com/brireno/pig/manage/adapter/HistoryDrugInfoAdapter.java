/*
 * Binds medication records to list rows showing the drug name, the feeding age in days with the
 * use date, the actual quantity with its unit, and an optional reason. Rows are recycled through a
 * ViewHolder that attaches its click handlers once at inflation. The holder keeps the row position
 * in a field that every getView updates, so delete and edit taps report the current position. The
 * ViewHolder copies the OnDrugClickListener when it is created, so setOnDrugClickListener needs to
 * be called before rows are first built. The public isShowImgView flag shows the icons once the
 * caller triggers a rebind.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class HistoryDrugInfoAdapter extends BaseAdapter {

    /**
     * Delete and edit callbacks; pos indexes the list passed to the constructor.
     */
    public interface OnDrugClickListener {
        void onDelete(int pos);

        void onUpdate(int pos);
    }

    /**
     * Public and read only in getView, so a change takes effect when the rows rebind, for example
     * after notifyDataSetChanged.
     */
    public boolean isShowImgView = false;
    private Context mContext;
    private List<FarmerEventMedRecordsExModel> mList;
    private OnDrugClickListener onDrugClickListener;

    public HistoryDrugInfoAdapter(Context mContext, List<FarmerEventMedRecordsExModel> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // The listener is captured here, once per inflated row; a later setOnDrugClickListener
            // reaches only rows inflated after that call.
            viewHolder = new ViewHolder(onDrugClickListener);
            view = LayoutInflater.from(mContext).inflate(R.layout.item_druginfo, viewGroup, false);
            viewHolder.bindView(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Must be refreshed on each bind, because the click handlers set up in bindView read this
        // field when tapped.
        viewHolder.pos = pos;
        viewHolder.tv_drug_name.setText(mList.get(pos).getMaterielName());
        // Feed days and the quantity pass through Tools.intIsNull and Tools.bigIsNull before use;
        // for example, feed days 30 give "饲喂日龄 30天(" followed by the formatted use date and ")".
        viewHolder.tv_feedDay.setText("饲喂日龄 " + Tools.intIsNull(mList.get(pos).getFeedDays()).toString() + "天(" + Tools.getDateString(mList.get(pos).getUsed()) + ")");
        // A zero quantity, compared through floatValue, blanks the line with a single space
        // instead of printing the number and unit.
        if (Tools.bigIsNull(mList.get(pos).getPrimaryUnitQuantity()).floatValue() == 0) {
            viewHolder.tv_quality.setText(" ");
        } else {
            viewHolder.tv_quality.setText("实际用量 " + Tools.cutNouseZero((Tools.bigIsNull(mList.get(pos).getPrimaryUnitQuantity()).doubleValue())).toString() + mList.get(pos).getPrimaryUnitName());
        }
        if (isShowImgView) {
            viewHolder.ll_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_img.setVisibility(View.GONE);
        }
        // The reason line is hidden (GONE) for a null or empty cause; otherwise it shows the cause
        // after the prefix 用药原因.
        if (TextUtils.isEmpty(mList.get(pos).getCause())) {
            viewHolder.tv_remarks.setVisibility(View.GONE);
        } else {
            viewHolder.tv_remarks.setVisibility(View.VISIBLE);
            viewHolder.tv_remarks.setText("用药原因 " + mList.get(pos).getCause());
        }
        return view;
    }

    /**
     * Affects only ViewHolders created after this call; see getView.
     */
    public void setOnDrugClickListener(OnDrugClickListener onDrugClickListener) {
        this.onDrugClickListener = onDrugClickListener;
    }


    static class ViewHolder {
        TextView tv_drug_name;
        TextView tv_feedDay;
        TextView tv_quality;
        TextView tv_remarks;
        LinearLayout ll_img;
        ImageView img_delete;
        ImageView img_update;
        /**
         * The adapter's listener as it was when this holder was created; null means taps do
         * nothing.
         */
        OnDrugClickListener onDrugClickListener;
        /**
         * The position this row was last bound to, read by both click handlers.
         */
        int pos;

        public ViewHolder(OnDrugClickListener onDrugClickListener) {
            this.onDrugClickListener = onDrugClickListener;
        }

        /**
         * Called once per inflated row; the handlers read pos and the listener at click time
         * rather than capturing them here.
         */
        public void bindView(View view) {
            tv_drug_name = (TextView) view.findViewById(R.id.tv_drug_name);
            tv_feedDay = (TextView) view.findViewById(R.id.tv_feedDay);
            tv_quality = (TextView) view.findViewById(R.id.tv_quality);
            tv_remarks = (TextView) view.findViewById(R.id.tv_remarks);
            img_delete = (ImageView) view.findViewById(R.id.img_delete);
            img_update = (ImageView) view.findViewById(R.id.img_update);
            ll_img = (LinearLayout) view.findViewById(R.id.ll_img);
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDrugClickListener != null) {
                        onDrugClickListener.onDelete(pos);
                    }
                }
            });
            img_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDrugClickListener != null) {
                        onDrugClickListener.onUpdate(pos);
                    }
                }
            });
        }
    }
}
