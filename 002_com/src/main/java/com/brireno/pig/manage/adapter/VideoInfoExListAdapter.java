/*
 * Feeds an expandable list with video check results. Each VideoCheckInfoResult is a group showing
 * its date and pig count, and each entry of its getDataList is a child showing the picture time as
 * hours and minutes plus its pig count. The group and child holders fill their fields through
 * ButterKnife.bind, so the field names must match those used by the matching ViewBinder classes.
 * Ids are plain positions, and hasStableIds returns false.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.video.videoInfo.VideoCheckInfoResult;
import com.brireno.pig.manage.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VideoInfoExListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<VideoCheckInfoResult> mList;
    public VideoInfoExListAdapter(Context context, List<VideoCheckInfoResult> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        // A null list shows no groups. getChildrenCount likewise treats a null data list as zero
        // children.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return mList.get(i).getDataList() == null ? 0 : mList.get(i).getDataList().size();
    }

    @Override
    public VideoCheckInfoResult getGroup(int i) {
        return mList.get(i);
    }

    @Override
    public VideoCheckInfoResult.VideoCheckDayInfo getChild(int i, int i1) {
        return mList.get(i).getDataList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Positions are used as ids, so ids are not stable, which matches hasStableIds returning
        // false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        GroupHolder mGroupHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_check_exlist_group,null);
            mGroupHolder = new GroupHolder(convertView);
            convertView.setTag(mGroupHolder);
        } else {
            mGroupHolder = (GroupHolder) convertView.getTag();
        }
        mGroupHolder.tvTime.setText(""+mList.get(i).getDate());
        mGroupHolder.tvCount.setText("猪只 "+mList.get(i).getPigCount()+"头");
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        ChildHolder mChildHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_check_exlist_child,null);
            mChildHolder = new ChildHolder(convertView);
            convertView.setTag(mChildHolder);
        } else {
            mChildHolder = (ChildHolder) convertView.getTag();
        }
        // Tools.getStringDateHM parses the picture date string into a Date, which is then
        // formatted as 24-hour "HH:mm". A picture taken at 14:05 shows as 14:05, and one at 9:30
        // shows as 09:30.
        final Date date = Tools.getStringDateHM(mList.get(i).getDataList().get(i1).getPictureDate());
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        cal.setTime(date);
        String time = sdf.format(cal.getTime());
        mChildHolder.tvDate.setText(""+  time);
        mChildHolder.tvCount.setText("猪只 "+ mList.get(i).getDataList().get(i1).getPigherds()+"头");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    static class GroupHolder {
        TextView tvTime;
        TextView tvCount;
        ImageView imgArrow;

        /**
         * Fills tvTime, tvCount and imgArrow from their ids inside v.
         */
        GroupHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }

    static class ChildHolder {
        TextView tvCount;
        TextView tvDate;

        /**
         * Fills tvCount and tvDate from their ids inside v.
         */
        ChildHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }
}
