/*
 * Feeds an expandable list whose groups are the strings in parent and whose children are the
 * farmers that map holds under each group string. Group rows show the string with the child count
 * in brackets, so a group with three farmers reads as name(3). Child rows are filled by
 * bindFarmer, which MyFarmerFilterAdapter also uses for its search rows. Both collections are kept
 * by reference, so after changing them the caller must call notifyDataSetChanged.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.model.ShowFarmerListInfo;

import java.util.List;
import java.util.Map;

/**
 * 我的租户: 按分组(在养、空栏、预期)显示养户
 */
public class MyFarmerAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> parent;
    private Map<String, List<ShowFarmerListInfo>> map;

    public MyFarmerAdapter(Context context, List<String> parent, Map<String, List<ShowFarmerListInfo>> map) {
        this.context = context;
        this.parent = parent;
        this.map = map;
    }

    @Override
    public int getGroupCount() {
        return parent.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group string with no entry in map counts as an empty group instead of failing.
        List<ShowFarmerListInfo> children = map.get(parent.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return parent.get(groupPosition);
    }

    @Override
    public ShowFarmerListInfo getChild(int groupPosition, int childPosition) {
        // The list only asks for child positions below getChildrenCount, so a group missing from
        // map has zero children and is never looked up here.
        return map.get(parent.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the lists change, so they are reported as not
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_farmer_group, viewGroup, false);
        }
        ((TextView) convertView).setText(getGroup(groupPosition) + "(" + getChildrenCount(groupPosition) + ")");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_farmer, viewGroup, false);
        }
        bindFarmer(convertView, getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Sets the four texts of an item_my_farmer row, so the view passed in must come from that
     * layout.
     */
    static void bindFarmer(View view, ShowFarmerListInfo info) {
        ((TextView) view.findViewById(R.id.tv_farmer_name)).setText(info.getName());
        ((TextView) view.findViewById(R.id.tv_new_tip)).setText(info.getNewtip());
        ((TextView) view.findViewById(R.id.tv_feed_time)).setText(info.getFeedtime());
        ((TextView) view.findViewById(R.id.tv_lot_count)).setText(info.getLotcount());
    }
}
