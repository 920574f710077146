/*
 * Binds a ListView of pig batch records: one row per PorkerBatchProfilesExModel, showing weights,
 * feeding days, rates and money amounts. Which detail rows are visible depends on the batch status
 * string ("feed", "salesin", "saled", "settlement"). Two flags on each model, showBatch and show,
 * hold the expanded state, so it survives view recycling. Click handlers change those flags and
 * call notifyDataSetChanged, which makes getView rebind every row from the models. Menu and
 * pen-image taps go to an optional OnMenuClickListener together with the row position.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史批次适配器
 */
public class HistoryBatchListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Optional; with no listener set, the menu and pen-image taps do nothing.
     */
    private OnMenuClickListener listener;
    private List<PorkerBatchProfilesExModel> mList=new ArrayList<>();

    /**
     * A null list keeps the empty default list. A non-null list is stored by reference, not
     * copied.
     */
    public HistoryBatchListAdapter(Context context,List<PorkerBatchProfilesExModel> list){
        this.mContext=context;
        if(list != null){
            this.mList=list;
        }
    }

    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's model, or the boxed Integer 0 if the list is null.
        return mList==null?0:mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates item_batchlist and looks up its views once, storing them as the
        // view's tag. A recycled row gets them back from the tag, so every visibility below must
        // be set again on each call.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_batchlist,parent,false);
            holder.tv_batch_name=(TextView)convertView.findViewById(R.id.tv_batch_name);
            holder.tv_batch_intoweight=(TextView)convertView.findViewById(R.id.tv_batch_intoweight);
            holder.tv_batch_outweight=(TextView)convertView.findViewById(R.id.tv_batch_outweight);
            holder.tv_batch_feedDay=(TextView)convertView.findViewById(R.id.tv_batch_feedDay);
            holder.tv_batch_Dayweight=(TextView)convertView.findViewById(R.id.tv_batch_Dayweight);
            holder.tv_batch_feedratio=(TextView)convertView.findViewById(R.id.tv_batch_feedratio);
            holder.tv_batch_survivalratio=(TextView)convertView.findViewById(R.id.tv_batch_survivalratio);
            holder.tv_batch_qualityratio=(TextView)convertView.findViewById(R.id.tv_batch_qualityratio);
            holder.tv_batch_expenses=(TextView)convertView.findViewById(R.id.tv_batch_expenses);
            holder.tv_batch_grossmargin=(TextView)convertView.findViewById(R.id.tv_batch_grossmargin);
            holder.img_menu=(ImageView)convertView.findViewById(R.id.img_menu);
            holder.tv_batch_headAvgAmount=(TextView)convertView.findViewById(R.id.tv_batch_headAvgAmount);
            holder.tv_batch_biosafetyStatus=(TextView)convertView.findViewById(R.id.tv_batch_biosafetyStatus);
            holder.txt_showMore=(TextView)convertView.findViewById(R.id.txt_showMore);
            holder.ll_show=(LinearLayout)convertView.findViewById(R.id.ll_show);
            holder.ll_outweight=(LinearLayout)convertView.findViewById(R.id.ll_outweight);
            holder.ll_Dayweight=(LinearLayout)convertView.findViewById(R.id.ll_Dayweight);
            holder.ll_feedratio=(LinearLayout)convertView.findViewById(R.id.ll_feedratio);
            holder.ll_survivalratio=(LinearLayout)convertView.findViewById(R.id.ll_survivalratio);
            holder.ll_qualityratio=(LinearLayout)convertView.findViewById(R.id.ll_qualityratio);
            holder.ll_expenses=(LinearLayout)convertView.findViewById(R.id.ll_expenses);
            holder.ll_grossmargin=(LinearLayout)convertView.findViewById(R.id.ll_grossmargin);
            holder.ll_headAvgAmount=(LinearLayout)convertView.findViewById(R.id.ll_headAvgAmount);
            holder.ll_pigpen1=(LinearLayout)convertView.findViewById(R.id.ll_pigpen1);
            holder.ll_pigpen=(LinearLayout)convertView.findViewById(R.id.ll_pigpen);
            holder.ll_pigpenImg=(LinearLayout)convertView.findViewById(R.id.ll_pigpenImg);
            holder.listView=(ListView)convertView.findViewById(R.id.listView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // If the model is null, all text and visibility binding is skipped, but the click handlers
        // below are still attached.
        final PorkerBatchProfilesExModel model=mList.get(position);
        if(model!=null){
            String batchCode=model.getBatchCode();
            BigDecimal avgReviceWeight=model.getAvgReviceWeight();
            BigDecimal avgSaleWeight=model.getAvgSaleWeight();
            Integer feedingDays=model.getFeedingDays();
            BigDecimal dayWeight=model.getDayWeight();
            BigDecimal fcr=model.getFcr();
            BigDecimal survivalRate=model.getSurvivalRate();
            BigDecimal normalProductRate=model.getNormalProductRate();
            BigDecimal avgDrug=model.getAvgDrug();
            BigDecimal avgGrossProfit=model.getAvgGrossProfit();
            BigDecimal headAvgAmount=model.getHeadAvgAmount();
            String biosafetyStatus=model.getBiosafetyStatus();
            // Each null field is shown as empty text, not a placeholder.
            holder.tv_batch_biosafetyStatus.setText(biosafetyStatus==null?"":biosafetyStatus);
            // Batch code "B01" with status name S is shown as "B01  (S)".
            holder.tv_batch_name.setText(batchCode==null?"":batchCode+"  ("+model.getStatusName()+")");
            holder.tv_batch_intoweight.setText(avgReviceWeight==null?"":Tools.cutNouseZero(avgReviceWeight.doubleValue())+"kg");
            holder.tv_batch_outweight.setText(avgSaleWeight==null?"":Tools.cutNouseZero(avgSaleWeight.doubleValue())+"kg");
            holder.tv_batch_feedDay.setText(feedingDays==null?"":feedingDays+"天");
            holder.tv_batch_Dayweight.setText(dayWeight==null?"":Tools.cutNouseZero(dayWeight.doubleValue())+"kg");
            holder.tv_batch_feedratio.setText(fcr==null?"":Tools.cutNouseZero(fcr.doubleValue()));
            // The rates are stored as fractions and scaled by 100 before formatting: 0.95 becomes
            // 95 followed by "%".
            holder.tv_batch_survivalratio.setText(survivalRate==null?"":Tools.cutNouseZero((survivalRate.doubleValue())*100)+"%");
            holder.tv_batch_qualityratio.setText(normalProductRate==null?"":Tools.cutNouseZero((normalProductRate.doubleValue())*100)+"%");
            // Money fields are suffixed with Constants.CURRENCY_UNIT_NAME, not a fixed currency
            // sign.
            holder.tv_batch_expenses.setText(avgDrug==null?"":Tools.cutNouseZero(avgDrug.doubleValue())+Constants.CURRENCY_UNIT_NAME);
            holder.tv_batch_grossmargin.setText(avgGrossProfit==null?"":Tools.cutNouseZero(avgGrossProfit.doubleValue())+Constants.CURRENCY_UNIT_NAME);
            holder.tv_batch_headAvgAmount.setText(headAvgAmount==null?"":Tools.cutNouseZero(headAvgAmount.doubleValue())+Constants.CURRENCY_UNIT_NAME);
            // A null status and "feed" both take the else branch below.
            if(model.getStatus()!=null&&!model.getStatus().equals("feed")){
                // A batch being sold shows the pen rows and sale weight but hides all outcome
                // metrics.
                if(model.getStatus().equals("salesin")){
                    holder.txt_showMore.setVisibility(View.VISIBLE);
                    holder.ll_pigpen.setVisibility(View.VISIBLE);
                    holder.ll_pigpen1.setVisibility(View.VISIBLE);
                    holder.ll_outweight.setVisibility(View.VISIBLE);
                    holder.ll_Dayweight.setVisibility(View.GONE);
                    holder.ll_feedratio.setVisibility(View.GONE);
                    holder.ll_survivalratio.setVisibility(View.GONE);
                    holder.ll_qualityratio.setVisibility(View.GONE);
                    holder.ll_expenses.setVisibility(View.GONE);
                    holder.ll_grossmargin.setVisibility(View.GONE);
                    holder.ll_headAvgAmount.setVisibility(View.GONE);
                }else if(model.getStatus().equals("saled")){
                    holder.txt_showMore.setVisibility(View.VISIBLE);
                    holder.ll_pigpen.setVisibility(View.GONE);
                    holder.ll_pigpen1.setVisibility(View.GONE);
                    holder.ll_outweight.setVisibility(View.VISIBLE);
                    holder.ll_Dayweight.setVisibility(View.VISIBLE);
                    holder.ll_feedratio.setVisibility(View.VISIBLE);
                    holder.ll_survivalratio.setVisibility(View.VISIBLE);
                    holder.ll_qualityratio.setVisibility(View.VISIBLE);
                    holder.ll_expenses.setVisibility(View.VISIBLE);
                    holder.ll_grossmargin.setVisibility(View.GONE);
                    holder.ll_headAvgAmount.setVisibility(View.GONE);
                }else if(model.getStatus().equals("settlement")){
                    holder.txt_showMore.setVisibility(View.VISIBLE);
                    holder.ll_pigpen.setVisibility(View.GONE);
                    holder.ll_pigpen1.setVisibility(View.GONE);
                    holder.ll_outweight.setVisibility(View.VISIBLE);
                    holder.ll_Dayweight.setVisibility(View.VISIBLE);
                    holder.ll_feedratio.setVisibility(View.VISIBLE);
                    holder.ll_survivalratio.setVisibility(View.VISIBLE);
                    holder.ll_qualityratio.setVisibility(View.VISIBLE);
                    holder.ll_expenses.setVisibility(View.VISIBLE);
                    holder.ll_grossmargin.setVisibility(View.GONE);
                    holder.ll_headAvgAmount.setVisibility(View.VISIBLE);
                }
            }else{
                // For a feeding batch there is no sale weight or outcome data to show, so only the
                // pen rows stay visible.
                holder.txt_showMore.setVisibility(View.GONE);
                holder.ll_outweight.setVisibility(View.GONE);
                holder.ll_pigpen.setVisibility(View.VISIBLE);
                holder.ll_pigpen1.setVisibility(View.VISIBLE);
                holder.ll_Dayweight.setVisibility(View.GONE);
                holder.ll_feedratio.setVisibility(View.GONE);
                holder.ll_survivalratio.setVisibility(View.GONE);
                holder.ll_qualityratio.setVisibility(View.GONE);
                holder.ll_expenses.setVisibility(View.GONE);
                holder.ll_grossmargin.setVisibility(View.GONE);
                holder.ll_headAvgAmount.setVisibility(View.GONE);
            }
            // This overrides the ll_pigpen visibility set by the status branches. The model flag,
            // set by the ll_pigpen1 toggle, decides it on every bind.
            if(model.isShowBatch()){
                holder.ll_pigpen.setVisibility(View.VISIBLE);
            }else{
                holder.ll_pigpen.setVisibility(View.GONE);
            }
            // The nested adapter is rebuilt on every bind. Tools.setListViewHeight is called after
            // setAdapter so it acts on the new rows.
            if(model.getPigpenHerds()!=null&&model.getPigpenHerds().size()>0){
                holder.listView.setAdapter(new BatchHistortyPigpenAdapter(mContext,model.getPigpenHerds()));
                Tools.setListViewHeight(mContext,holder.listView);
            }else{
                // With no pen herds the toggle row is hidden, so the pen section cannot be opened.
                holder.ll_pigpen1.setVisibility(View.GONE);
            }
        }

        // The position passed on is the one captured when the row was bound.
        holder.img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onMenuClick(position);
                }
            }
        });

        // Toggles the pen section and stores the new state in the model. notifyDataSetChanged then
        // rebinds the rows, and the isShowBatch check reapplies the state from the model.
        holder.ll_pigpen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.ll_pigpen.getVisibility()==View.GONE){
                    holder.ll_pigpen.setVisibility(View.VISIBLE);
                    model.setShowBatch(true);
                }else{
                    holder.ll_pigpen.setVisibility(View.GONE);
                    model.setShowBatch(false);
                }
                notifyDataSetChanged();
            }
        });

        holder.ll_pigpenImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onPigpenImgClick(position);
                }
            }
        });

        // Expansion only goes one way: no code in this adapter sets show back to false.
        holder.txt_showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PorkerBatchProfilesExModel model = mList.get(position);
                model.setShow(true);
                notifyDataSetChanged();
            }
        });
        // This runs after the status branches, so it has the final say over txt_showMore and
        // ll_show. A "saled" row not yet expanded shows txt_showMore and hides ll_show; after the
        // tap sets show to true, the two swap. "feed" rows are always expanded.
        if((model!=null&&model.isShow())||(model!=null&&"feed".equals(model.getStatus()))){
            holder.txt_showMore.setVisibility(View.GONE);
            holder.ll_show.setVisibility(View.VISIBLE);
        }else {
            holder.txt_showMore.setVisibility(View.VISIBLE);
            holder.ll_show.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's views so that findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        TextView tv_batch_name;
        TextView tv_batch_intoweight;
        TextView tv_batch_outweight;
        TextView tv_batch_feedDay;
        TextView tv_batch_Dayweight;
        TextView tv_batch_feedratio;
        TextView tv_batch_survivalratio;
        TextView tv_batch_qualityratio;
        TextView tv_batch_expenses;
        TextView tv_batch_grossmargin;
        TextView tv_batch_headAvgAmount;
        TextView tv_batch_biosafetyStatus;
        TextView txt_showMore;
        ImageView img_menu;
        LinearLayout ll_show;
        LinearLayout ll_outweight;
        LinearLayout ll_Dayweight;
        LinearLayout ll_feedratio;
        LinearLayout ll_survivalratio;
        LinearLayout ll_qualityratio;
        LinearLayout ll_expenses;
        LinearLayout ll_grossmargin;
        LinearLayout ll_headAvgAmount;
        LinearLayout ll_pigpen1;
        LinearLayout ll_pigpen;
        LinearLayout ll_pigpenImg;
        ListView listView;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener){
        this.listener=listener;
    }

    /**
     * onMenuClick fires from img_menu and onPigpenImgClick from ll_pigpenImg. Both receive the
     * position captured at bind time.
     */
    public interface OnMenuClickListener{
        void onMenuClick(int position);
        void onPigpenImgClick(int position);
    }
}
