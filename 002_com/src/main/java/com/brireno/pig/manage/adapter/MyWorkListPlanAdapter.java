/*
 * Lists batches awaiting sale, showing batch code, farmer, sold and unsold head counts, feeding
 * days, full age and planned sale date. When Constants.UserTypeName is 1, each row also shows an
 * edit link. The link opens EditListPlanActivity with the row's WaitSalesBatchInfo, launched for a
 * result from the hosting ListPlanActivity. For any other value the link area is hidden. Views are
 * bound once per inflated row through ButterKnife and reused through the tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.listPlan.ListPlanActivity;
import com.brireno.pig.manage.biz.parter.data.sell.editListPlan.EditListPlanActivity;
import com.brireno.pig.manage.data.modelv1.mywork.WaitSalesBatchInfo;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 我的工作，计划排栏adapter
 */

public class MyWorkListPlanAdapter extends BaseAdapter {
    private Context mContext;
    private List<WaitSalesBatchInfo> mList;

    public MyWorkListPlanAdapter(Context mContext, List<WaitSalesBatchInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public WaitSalesBatchInfo getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myworklistplan, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_PlanDate.setText("预计上市日期:" + Tools.getDateString(getItem(position).getPlanSalesDate()));
        holder.tvAllDay.setText(Tools.intIsNull(getItem(position).getFullAge()) + "天");
        // Appending "" turns a null batch code into the text "null" instead of passing null to
        // setText; the farmer name below works the same way.
        holder.tvBatchName.setText(getItem(position).getBatchCode() + "");
        holder.tvDoneNumber.setText("已出栏" + Tools.intIsNull(getItem(position).getSaledQuantity()) + "头");
        holder.tvNoDoneNumber.setText("(未出栏" + Tools.intIsNull(getItem(position).getSalesQuantity()) + "头)");
        holder.tvFeedDay.setText(Tools.intIsNull(getItem(position).getFeedingDays()) + "天");
        holder.tvFarmerName.setText(getItem(position).getMasterName() + "");

        // Visibility is set in both branches because a recycled row may have shown the link for an
        // earlier item.
        if (Constants.UserTypeName == 1) {
            holder.llSkipEdit.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind so a click always uses this row's position,
            // not the one a recycled view held before.
            holder.tv_SkipEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context must be a ListPlanActivity because it is cast to start the
                    // editor; the result returns to that activity with request code 988.
                    Intent intent = new Intent(mContext, EditListPlanActivity.class);
                    // Passing the item as an extra needs WaitSalesBatchInfo to be Serializable or
                    // Parcelable.
                    intent.putExtra("PlanInfo",getItem(position));
                    ((ListPlanActivity) mContext).startActivityForResult(intent, ListPlanActivity.REQUEST_NEED_UPDATE_LISTPLAN);
                }
            });
        } else {
            holder.llSkipEdit.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvBatchName;
        TextView tvDoneNumber;
        TextView tvNoDoneNumber;
        TextView tvFarmerName;
        TextView tvFeedDay;
        TextView tvAllDay;
        LinearLayout llSkipEdit;
        TextView tv_SkipEdit;
        TextView tv_PlanDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
