/*
 * Presents pigpen buildings and their fields as a two-level ExpandableListView list, taking groups
 * from the supplied FarmerPigpenListData list and children from each group's getList(). Rows are
 * inflated once, get a ButterKnife-bound holder stored in the view tag, and are reused. Each bind
 * sets the name, the status text and a white or light grey background chosen by whether the data
 * status is "normal". A tap on a group's arrow image passes the group position to the listener
 * registered with setOnClickImgArrowListener, or is ignored if none is set.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldListData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;

import java.util.List;

public class FarmerPigpenListExAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference, so the caller's edits appear once the list is redrawn; null means no
     * groups.
     */
    private List<FarmerPigpenListData> mList;
    private Context mContext;

    public FarmerPigpenListExAdapter(Context context, List<FarmerPigpenListData> datas) {
        this.mContext = context;
        mList = datas;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children, so it expands to nothing
        // instead of failing.
        return mList.get(groupPosition).getList() == null ? 0 : mList.get(groupPosition).getList().size();
    }

    @Override
    public FarmerPigpenListData getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public FarmerPigpenFieldListData getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds returns false, so an id does not follow an item
        // once the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; for example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root layout params from the XML are not applied to
            // the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_farmer_pigpen_exlist_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        final FarmerPigpenListData data = getGroup(groupPosition);
        holder.tvDataStatus.setText(data.getShowDataStatus());
        // Any status other than "normal", including null, gives the light grey #FAFAFA background;
        // the white branch is needed because a recycled row may still be grey.
        if (!"normal".equals(data.getDataStatus())) {
            holder.llBg.setBackgroundColor(Color.parseColor("#FAFAFA"));
        } else {
            holder.llBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.tvName.setText(data.getBuildingName());
        // A new listener is set on every bind so that a recycled row reports its current
        // groupPosition, not the one it was first built for.
        holder.imgArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickImgArrowListener != null) {
                    onClickImgArrowListener.onClickArrow(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_farmer_pigpen_exlist_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        FarmerPigpenFieldListData data = getChild(groupPosition, childPosition);
        if (!"normal".equals(data.getDataStatus())) {
            holder.llBg.setBackgroundColor(Color.parseColor("#FAFAFA"));
        } else {
            holder.llBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // tv_zanwei shows only under a group's last child: with 3 children, child 2 shows it and
        // children 0 and 1 hide it, which also undoes visibility left on a recycled row.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            holder.tv_zanwei.setVisibility(View.VISIBLE);
        } else {
            holder.tv_zanwei.setVisibility(View.GONE);
        }
        holder.tvName.setText(data.getFieldName());
        holder.tvDataStatus.setText(data.getShowDataStatus());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupHolder {
        @Bind(R.id.ll_bg)
        LinearLayout llBg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_dataStatus)
        TextView tvDataStatus;
        @Bind(R.id.img_arrow)
        ImageView imgArrow;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildHolder {
        @Bind(R.id.ll_bg)
        LinearLayout llBg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_dataStatus)
        TextView tvDataStatus;
        @Bind(R.id.tv_zanwei)
        TextView tv_zanwei;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface IOnClickImgArrowListener {
        void onClickArrow(int position);
    }

    /**
     * Null until setOnClickImgArrowListener is called; it is checked at click time, so it may be
     * set after rows are built.
     */
    private IOnClickImgArrowListener onClickImgArrowListener;

    public void setOnClickImgArrowListener(IOnClickImgArrowListener l) {
        this.onClickImgArrowListener = l;
    }
}
