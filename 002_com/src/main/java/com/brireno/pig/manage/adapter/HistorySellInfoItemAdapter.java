/*
 * RecyclerView adapter that shows each sale line item as a pig type name, a head count and an
 * average weight in kg. onCreateViewHolder inflates a row, and MasonryView binds its text views
 * through ButterKnife. onBindViewHolder maps the item's level to a display name from the app-wide
 * pig type list and formats the figures.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.sell.EventSalesListItemModel;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 销售items
 */
public class HistorySellInfoItemAdapter extends
        RecyclerView.Adapter<HistorySellInfoItemAdapter.MasonryView> {

    /**
     * May be null, in which case getItemCount returns zero.
     */
    private List<EventSalesListItemModel> types;
    private Context mContext;

    public HistorySellInfoItemAdapter(List<EventSalesListItemModel> types, Context context) {
        this.types = types;
        this.mContext = context;
    }


    @Override
    public MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_into_partener, parent, false);
        MasonryView mry = new MasonryView(view);
        return mry;
    }

    @Override
    public void onBindViewHolder(MasonryView holder, int position) {
        // The pig type list is fetched from IAppState on every bind. The text is cleared first so
        // a recycled holder does not keep an old type when no uid matches. The loop does not stop
        // at a match, so the last matching entry wins.
        List<DataDefineData> dataDefineList = IAppState.Factory.build().getPigType();
        holder.tvIntopigType.setText("");
        if (dataDefineList != null && dataDefineList.size() > 0) {
            for (int i = 0; i < dataDefineList.size(); i++) {
                if (dataDefineList.get(i).getUid().equals(types.get(position).getLevel()))
                    holder.tvIntopigType.setText(dataDefineList.get(i).getDdName());
            }
        }

        // For example, a quantity of 12 shows "12 头".
        holder.tvIntopigCount.setText(types.get(position).getQuantity() + " 头");
        // A null average weight is shown as 0 after going through Tools.cutNouseZero, followed by
        // the " kg" suffix.
        double avgWeight = types.get(position).getAvgWeight() == null ? 0 : types.get(position).getAvgWeight().doubleValue();
        holder.tvIntoavgWeight.setText(Tools.cutNouseZero(avgWeight) + " kg");

    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    public class MasonryView extends RecyclerView.ViewHolder {
        TextView tvIntopigType;
        TextView tvIntopigCount;
        TextView tvIntoavgWeight;

        public MasonryView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
