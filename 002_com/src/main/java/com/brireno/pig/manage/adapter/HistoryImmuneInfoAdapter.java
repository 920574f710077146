/*
 * Binds immunization records to list rows. Each row is labelled as an additional or a standard
 * immunization and shows the material name, the whole-course age in days, a planned date and an
 * actual date. getView recycles rows through a ViewHolder kept in the view tag and fills every
 * field on each bind. The planned-date slot falls back to the actual date and then to empty text,
 * while the actual-date slot falls back to the current date.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.ImmuneListInfoModel;
import com.brireno.pig.manage.utils.Tools;

import java.util.Date;
import java.util.List;

public class HistoryImmuneInfoAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * May be null; getCount then reports zero rows, so getView is never asked for an item.
     */
    private List<ImmuneListInfoModel> mList;

    public HistoryImmuneInfoAdapter(Context context, List<ImmuneListInfoModel> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_immuneinfo, parent, false);
            holder.ll_planImmune = (LinearLayout) convertView.findViewById(R.id.ll_planImmune);
            holder.txt_immuneType = (TextView) convertView.findViewById(R.id.txt_immuneType);
            holder.tv_immuneinfo_name = (TextView) convertView.findViewById(R.id.tv_immuneinfo_name);
            holder.tv_immuneinfo_day = (TextView)convertView.findViewById(R.id.tv_immuneinfo_day);
            holder.tv_immuneinfo_time = (TextView)convertView.findViewById(R.id.tv_immuneinfo_time);
            holder.tv_immuneinfo_time1 = (TextView)convertView.findViewById(R.id.tv_immuneinfo_time1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // getExtrImmue() equal to 1 labels the row 追加免疫 (additional) and hides the
        // planned-immunization block; any other value shows the block and labels the row 标准免疫
        // (standard).
        if (mList.get(position).getExtrImmue() == 1){
            holder.ll_planImmune.setVisibility(View.GONE);
            holder.txt_immuneType.setText("追加免疫");
        }else {
            holder.ll_planImmune.setVisibility(View.VISIBLE);
            holder.txt_immuneType.setText("标准免疫");
        }

        holder.tv_immuneinfo_name.setText(mList.get(position).getMaterielName());
        holder.tv_immuneinfo_day.setText("全程日龄" + mList.get(position).getFeedingDays() + "天");


        // The planned date is preferred, and the actual date is used when there is no plan; if
        // both are null, the field is left blank.
        Date planDate = mList.get(position).getPlanDate();
        if (planDate == null) {
            planDate = mList.get(position).getActualDate();
        }

        if (planDate == null) {
            holder.tv_immuneinfo_time.setText("");
        } else {
            holder.tv_immuneinfo_time.setText(Tools.getDateString(planDate));
        }

        // Unlike the planned date, a missing actual date displays today's date.
        holder.tv_immuneinfo_time1.setText(Tools.getDateString(mList.get(position).getActualDate() == null ? new Date() : mList.get(position).getActualDate()));

        return convertView;
    }

    static class ViewHolder{
        private LinearLayout ll_planImmune;
        private TextView txt_immuneType;
        private TextView tv_immuneinfo_name;
        private TextView tv_immuneinfo_day;
        private TextView tv_immuneinfo_time;
        private TextView tv_immuneinfo_time1;
    }
}
