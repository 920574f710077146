/*
 * An expandable list over LeaderWannigData groups, each carrying its own list of alert items as
 * children. Group and child rows are inflated once and then reused, with their views kept in
 * holder objects stored in the row's tag. Whether child rows show the I-know action depends on the
 * optional listener, so setting it refreshes the list.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.alertinfo.LeaderWannigData;
import com.brireno.pig.manage.data.modelv1.alertinfo.LeaderWannigItemData;

import java.util.List;

/**
 * Leader alerts grouped by organisation (or company): a group row shows the name and the number of alerts,
 * a child row the alert's detail and, once a listener is set, the "I know" button.
 */
public class LeaderWarnnigExListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<LeaderWannigData> mList;
    /**
     * Null until set; while null, the I-know button is hidden on every child row.
     */
    private OnClickKnowListener onClickKnowListener;

    public LeaderWarnnigExListAdapter(Context context, List<LeaderWannigData> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnClickKnowListener(OnClickKnowListener onClickKnowListener) {
        this.onClickKnowListener = onClickKnowListener;
        // Redraws the rows so the button appears or disappears without a new data set.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null group list gives no groups.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null item list has no children.
        List<LeaderWannigItemData> items = mList.get(groupPosition).getItemData();
        return items == null ? 0 : items.size();
    }

    @Override
    public LeaderWannigData getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public LeaderWannigItemData getChild(int groupPosition, int childPosition) {
        // There is no null check here, so callers must stay below getChildrenCount.
        return mList.get(groupPosition).getItemData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group; with hasStableIds false, they are not kept across
        // data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Views are looked up only when a row is inflated; recycled rows take their holder from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_leader_warnnig_group, parent, false);
            holder = new GroupHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            holder.imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        LeaderWannigData data = getGroup(groupPosition);
        holder.tvName.setText(data.getName() == null ? "" : data.getName());
        // The count is shown as given, and null shows nothing.
        holder.tvCount.setText(data.getCount() == null ? "" : data.getCount());
        // The arrow points up while the group is expanded and down while it is collapsed.
        holder.imgArrow.setImageResource(isExpanded ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_leader_warnnig_child, parent, false);
            holder = new ChildHolder();
            holder.tvDetail = (TextView) convertView.findViewById(R.id.tv_detail);
            holder.txtIKnow = (TextView) convertView.findViewById(R.id.txt_iKnow);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Final so the click lambda below can capture this row's item.
        final LeaderWannigItemData itemData = getChild(groupPosition, childPosition);
        holder.tvDetail.setText(itemData.getDetail() == null ? "" : itemData.getDetail());
        if (onClickKnowListener != null) {
            holder.txtIKnow.setVisibility(View.VISIBLE);
            // The listener is set again on every bind, because a recycled row would otherwise keep
            // the item of the row it showed before.
            holder.txtIKnow.setOnClickListener(v -> onClickKnowListener.onClick(itemData));
        } else {
            holder.txtIKnow.setVisibility(View.GONE);
            // Clearing the listener as well as hiding the button keeps a recycled row from
            // carrying an old click.
            holder.txtIKnow.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so the list reports taps on them.
        return true;
    }

    /**
     * Receives the alert item whose I-know button was tapped.
     */
    public interface OnClickKnowListener {
        void onClick(LeaderWannigItemData itemData);
    }

    /**
     * Holds one group row's views, stored in that row's tag.
     */
    static class GroupHolder {
        TextView tvName;
        TextView tvCount;
        ImageView imgArrow;
    }

    static class ChildHolder {
        TextView tvDetail;
        TextView txtIKnow;
    }
}
