/*
 * Shows one RecyclerView row per FarmerReceiveDetailsModel, with the client name, head count and
 * average weight, plus a nested ListView of building details when there are any. Rows are inflated
 * from item_into_partener, and MasonryView binds their views through ButterKnife. onBindViewHolder
 * then reads the item at the position and fills the texts and the inner list.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceiveDetailsModel;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class IntoPigPartenerAdapter extends RecyclerView.Adapter<IntoPigPartenerAdapter.MasonryView>{

    private List<FarmerReceiveDetailsModel> types;
    private Context mContext;


    /**
     * A null or empty list is replaced by a new ArrayList, so getItemCount never hits null. An
     * empty list passed in is not kept, so items added to it later do not reach this adapter.
     */
    public IntoPigPartenerAdapter(List<FarmerReceiveDetailsModel> types,
                                  Context context) {
        if(types == null || types.size() == 0){
            this.types = new ArrayList<>();
        }else{
            this.types = types;
        }
        mContext = context;
    }

    @Override
    public MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_into_partener, parent, false);
        MasonryView listViewHolder = new MasonryView(view);
        return listViewHolder;
    }

    @Override
    public void onBindViewHolder(MasonryView holder, int position) {
        holder.tvIntopigType.setText(types.get(position).getClientName()+":");
        holder.tvIntopigCount.setText(types.get(position).getQuantity()+"头");
        double avgWeight = types.get(position).getAvgWeight().doubleValue();
        holder.tvIntoavgWeight.setText(Tools.cutNouseZero(Double.valueOf( avgWeight))+"kg;");
        //既然猪舍为空了，就不显示对应的字样了
        if(types.get(position).getBuildingDetails() != null && types.get(position).getBuildingDetails().size() != 0){
            // A new IntoPigDetailPigpenAdapter is built on every bind because the holder may be
            // reused for another item. Tools.setListViewHeight is called only after the adapter is
            // set.
            holder.lvPigpen.setVisibility(View.VISIBLE);
            holder.tvPigpen.setVisibility(View.VISIBLE);
            IntoPigDetailPigpenAdapter intoPigDetailPigpenAdapter = new IntoPigDetailPigpenAdapter(mContext,types.get(position).getBuildingDetails());
            holder.lvPigpen.setAdapter(intoPigDetailPigpenAdapter);
            Tools.setListViewHeight(mContext,holder.lvPigpen);
        }else{
            // Both the list and its label are hidden here, or a recycled holder would keep them
            // visible from an item that had buildings.
            holder.lvPigpen.setVisibility(View.GONE);
            holder.tvPigpen.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public class MasonryView extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_intopig_type)
        TextView tvIntopigType;
        @Bind(R.id.tv_intopig_count)
        TextView tvIntopigCount;
        @Bind(R.id.tv_intoavg_weight)
        TextView tvIntoavgWeight;
        @Bind(R.id.lv_pigpen)
        ListView lvPigpen;
        @Bind(R.id.tv_pigpen)
        TextView tvPigpen;

        public MasonryView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
