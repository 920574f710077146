/*
 * Binds a list of sale records to rows inflated from item_sell_history. Each row shows a date, day
 * count, quantity, average weight, price and total as text with unit suffixes, plus a nested list
 * of the record's detail items and a read-only photo view when the record has files. Callers
 * register an onItemImgClickListener to receive delete and update taps with the row position.
 * Calling isShowView shows or hides the image bar on every row, since the shared isShow flag is
 * read on each bind.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.sell.EventSalesListItemModel;
import com.brireno.pig.manage.data.modelv1.sell.EventSalesListModel;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.AddPhotoView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class HistorySellInfoAdapter extends RecyclerView.Adapter<HistorySellInfoAdapter.MasonryView> {
    /**
     * Held by reference; a null list yields zero rows, so binding only happens for positions
     * inside a non-null list.
     */
    private List<EventSalesListModel> infoModel;
    private Context mContext;
    /**
     * May stay null; taps on the update and delete images then do nothing.
     */
    private onItemImgClickListener listener;
    /**
     * False by default, so the image bar stays hidden until isShowView(true) is called.
     */
    private boolean isShow = false;

    public HistorySellInfoAdapter(List<EventSalesListModel> infoModel, Context mContext) {
        this.mContext = mContext;
        this.infoModel = infoModel;
    }
    @Override
    public MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the inflated root use the parent's layout params while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sell_history,
                parent, false);
        MasonryView holder = new MasonryView(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MasonryView holder, final int position) {
        List<EventSalesListItemModel> details = infoModel.get(position).getSaleDetail();
        // The date comes from the first detail item only; with a null or empty detail list it is
        // null and the row falls back to the current date.
        Date salesDate = (details == null || details.isEmpty()) ? null : details.get(0).getSaled();
        Integer feedingDay  = infoModel.get(position).getFeedingDay();
        Integer salesQuantity  = infoModel.get(position).getTotalQuantity();
        BigDecimal avgWeight  = infoModel.get(position).getAvgWeight();
        BigDecimal salesPrice  = infoModel.get(position).getPrice();
        BigDecimal totalAmount  = infoModel.get(position).getTotalAmount();
        List<String> files  = infoModel.get(position).getFiles();
        List<EventSalesListItemModel> items = infoModel.get(position).getSaleDetail();

        // Both branches set visibility because holders are recycled, so a reused row would
        // otherwise keep the previous row's state.
        if (!isShow) {
            holder.ll_img.setVisibility(View.GONE);
        } else {
            holder.ll_img.setVisibility(View.VISIBLE);
        }
        holder.tv_sell_time.setText(Tools.getDateString(salesDate==null ? new Date():salesDate));
        holder.tv_sell_day.setText((feedingDay == null ? 0 : feedingDay) + "天");
        // A null value prints as 0; otherwise the BigDecimal is turned into a double and passed
        // through Tools.cutNouseZero before the unit is appended.
        holder.tv_sell_weight.setText((avgWeight == null ? 0 : Tools.cutNouseZero(Double.valueOf(avgWeight.doubleValue()))) + "kg");
        holder.tv_sell_sum.setText((salesQuantity == null ? 0 : salesQuantity) + "头");
        holder.tv_sell_price.setText((salesPrice == null ? 0 : Tools.cutNouseZero(Double.valueOf(salesPrice.doubleValue()))) + "元/kg");
        holder.tv_sell_sumprice.setText((totalAmount == null ? 0 : Tools.cutNouseZero(Double.valueOf(totalAmount.doubleValue()))) + "元");
        // The position passed to the listener is the one captured at this bind.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.delete(position);
                }
            }
        });
        holder.img_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.update(position);
                }
            }
        });
        // Each bind builds a fresh nested adapter and layout manager over the same detail list
        // read above.
        HistorySellInfoItemAdapter adapter = new HistorySellInfoItemAdapter(items, mContext);
        holder.list_sell.setLayoutManager(new LinearLayoutManager(mContext));
        holder.list_sell.setAdapter(adapter);
        // Both branches set visibility for recycled holders; when files exist the photo view is
        // filled and made non-editable.
        if (files == null || files.size() == 0) {
            holder.cb_sell_history.setVisibility(View.GONE);
        } else {
            holder.cb_sell_history.setVisibility(View.VISIBLE);
            holder.cb_sell_history.setPhotoData(files);
            holder.cb_sell_history.setCanEdit(false);
        }
    }

    public void setOnItemImgClickListener(onItemImgClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds all rows so each one applies the new flag in onBindViewHolder.
     */
    public void isShowView(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return infoModel == null ? 0 : infoModel.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding only sets their contents.
     */
    public static class MasonryView extends RecyclerView.ViewHolder {

        private TextView tv_sell_time, tv_sell_day, tv_sell_sum, tv_sell_weight, tv_sell_price, tv_sell_sumprice;
        private AddPhotoView cb_sell_history;
        private ImageView img_update, img_delete;
        private LinearLayout ll_img;
        private RecyclerView list_sell;

        public MasonryView(View itemView) {
            super(itemView);

            ll_img = (LinearLayout) itemView.findViewById(R.id.ll_img);
            tv_sell_time = (TextView) itemView.findViewById(R.id.tv_sell_time);
            tv_sell_day = (TextView) itemView.findViewById(R.id.tv_sell_day);
            tv_sell_sum = (TextView) itemView.findViewById(R.id.tv_sell_sum);
            tv_sell_weight = (TextView) itemView.findViewById(R.id.tv_sell_weight);
            tv_sell_price = (TextView) itemView.findViewById(R.id.tv_sell_price);
            tv_sell_sumprice = (TextView) itemView.findViewById(R.id.tv_sell_sumprice);
            cb_sell_history = (AddPhotoView) itemView.findViewById(R.id.cb_sell_history);
            list_sell = (RecyclerView) itemView.findViewById(R.id.list_sell);
            img_update = (ImageView) itemView.findViewById(R.id.img_update);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }

    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface onItemImgClickListener {
        void delete(int position);

        void update(int position);
    }
}
