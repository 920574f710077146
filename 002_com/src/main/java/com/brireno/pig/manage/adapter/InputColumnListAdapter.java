/*
 * Shows a list of transfer records in a RecyclerView, one row per FarmerEventTransferExModel with
 * a formatted date, a total quantity and edit and delete icons. The list and context are kept from
 * construction, and rows are inflated from item_input_column into MasonryView holders whose fields
 * ButterKnife binds. A single OnInputEditClickListener, set through setOnImgEditClickListener,
 * receives the icon taps by adapter position.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.FarmerEventTransferExModel;
import com.brireno.pig.manage.utils.DoDate;

import java.util.List;

public class InputColumnListAdapter extends RecyclerView.Adapter<InputColumnListAdapter.MasonryView> {

    private Context mContext;
    /**
     * Kept by reference, so getItemCount and the click handlers read the caller's current list.
     */
    private List<FarmerEventTransferExModel> items;
   private OnInputEditClickListener onInputEditClickListener;

    public InputColumnListAdapter(List<FarmerEventTransferExModel> items, Context context) {
        this.items = items;
        this.mContext = context;
    }



    @Override
    public MasonryView onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView itself
        // attaches the row.
        View inflate = LayoutInflater.from(mContext).inflate(
                R.layout.item_input_column, viewGroup, false);
        MasonryView masonryView = new MasonryView(inflate);
        return masonryView;

    }

    @Override
    public void onBindViewHolder(MasonryView holder, final int position) {
        FarmerEventTransferExModel farmerEventTransferExModel= items.get(position);
     // The formatted transfer date and the total quantity are each appended to a fixed label; a
     // null Integer quantity would print as "null".
     String    transferDate = DoDate.getFormatDateNYR2(farmerEventTransferExModel.getTransferDate());
        Integer totalQuantity = farmerEventTransferExModel.getTotalQuantity();
        holder.tvDate.setText("调栏日期"+transferDate);
        holder.tvCount.setText("调栏数(头)"+totalQuantity);
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInputEditClickListener.onDeleteClick(position);
            }
        });
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onInputEditClickListener) {
                    // The edit callback gets the model read from items at tap time together with
                    // its position.
                    onInputEditClickListener.onClick(position, items.get(position));
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's two labels and two icons; the constructor binds them through ButterKnife,
     * which fills them via the matching MasonryView$$ViewBinder.
     */
    public static class MasonryView extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvCount;
        ImageView imgDelete;
        ImageView imgEdit;
        public MasonryView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public OnInputEditClickListener getOnImgEditClickListener() {
        return onInputEditClickListener;
    }
    /**
     * onClick serves the edit icon and carries the item, while onDeleteClick serves the delete
     * icon and carries only the position.
     */
    public interface OnInputEditClickListener{
     void onClick(int position, FarmerEventTransferExModel farmerEventTransferExModel);
     void onDeleteClick(int position);
}
    public void setOnImgEditClickListener(OnInputEditClickListener onInputEditClickListener) {
        this.onInputEditClickListener = onInputEditClickListener;
    }
    
}
