/*
 * Binds WqrOrder items to rows showing a batch code, a total count, and two optional counts held
 * for 24–48 hours and for more than 48 hours. A row is filled only when its batch code is
 * non-empty; otherwise every field is cleared or hidden so a recycled view shows nothing stale.
 * The adapter also keeps the constructor's context so showAlertMsg can build a confirm/cancel
 * dialog, and it holds an optional per-position callback set through its setter.
 */
package com.brireno.pig.manage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.model.WqrOrder;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.List;

public class WqrOrdersAdapter extends BrireNoBaseAdapter<WqrOrder> {
    private Context context;
    /**
     * Set through setiClickListenerWithItem and left null until that setter is called.
     */
    private WqrOrdersAdapter.IClickListenerWithItem iClickListenerWithItem;

    public void setiClickListenerWithItem(WqrOrdersAdapter.IClickListenerWithItem iClickListenerWithItem) {
        this.iClickListenerWithItem = iClickListenerWithItem;
    }

    static class ViewHolder {
        TextView tv_batchCode,tv_num,tv_24,tv_48,tv_num24,tv_num48;

    }

    public WqrOrdersAdapter(Context context, List<WqrOrder> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WqrOrdersAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new WqrOrdersAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.item_wqr_orders, parent,false);
            viewHolder.tv_batchCode = convertView.findViewById(R.id.tv_batchCode);
            viewHolder.tv_num =  convertView.findViewById(R.id.tv_num);
            viewHolder.tv_24 =  convertView.findViewById(R.id.tv_24);
            viewHolder.tv_48 =  convertView.findViewById(R.id.tv_48);
            viewHolder.tv_num24 =  convertView.findViewById(R.id.tv_num24);
            viewHolder.tv_num48 =  convertView.findViewById(R.id.tv_num48);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WqrOrdersAdapter.ViewHolder) convertView.getTag();
        }
        final WqrOrder item = getItem(position);
        // A null item and an item with an empty batch code are treated the same: both fall to the
        // else branch, which blanks the row.
        if (item!=null&& !TextUtils.isEmpty(item.getBatchCode())){
            viewHolder.tv_batchCode.setText(item.getBatchCode());
            // A null total shows as "0" rather than being left empty.
            viewHolder.tv_num.setText(item.getTotalNum()!=null?String.valueOf(item.getTotalNum()):"0");
            // Null and zero both hide the 24–48 hour label and its count together, so the pair is
            // only ever shown or hidden as one.
            if (item.getOneDayToTwoDayNum()!=null&&item.getOneDayToTwoDayNum()!=0){
                viewHolder.tv_24.setVisibility(View.VISIBLE);
                viewHolder.tv_num24.setVisibility(View.VISIBLE);
                viewHolder.tv_num24.setText(item.getOneDayToTwoDayNum()!=null?String.valueOf(item.getOneDayToTwoDayNum()):"0");
            }else {
                viewHolder.tv_24.setVisibility(View.GONE);
                viewHolder.tv_num24.setVisibility(View.GONE);
            }

            // Example: totalNum 5, oneDayToTwoDayNum 0 and moreThanTwoDayNum 3 give "5", with the
            // 24–48 pair hidden and the over-48 pair visible showing "3".
            if (item.getMoreThanTwoDayNum()!=null&&item.getMoreThanTwoDayNum()!=0){
                viewHolder.tv_48.setVisibility(View.VISIBLE);
                viewHolder.tv_num48.setVisibility(View.VISIBLE);
                viewHolder.tv_num48.setText(item.getMoreThanTwoDayNum()!=null?String.valueOf(item.getMoreThanTwoDayNum()):"0");
            }else {
                viewHolder.tv_48.setVisibility(View.GONE);
                viewHolder.tv_num48.setVisibility(View.GONE);
            }
        }else {
            // Resets every view a recycled row may have shown, because the row could have come
            // from a filled item.
            viewHolder.tv_batchCode.setText("");
            viewHolder.tv_num.setText("");
            viewHolder.tv_24.setVisibility(View.GONE);
            viewHolder.tv_num24.setVisibility(View.GONE);
            viewHolder.tv_48.setVisibility(View.GONE);
            viewHolder.tv_num48.setVisibility(View.GONE);
        }
        return  convertView;
    }
    public void showAlertMsg(AlertMsg msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(msg.getTitle());
        builder.setMessage(msg.getContent());
        // Missing button labels get default texts written into the passed AlertMsg itself, so the
        // caller's object keeps them afterward.
        if (msg.getOk() == null) msg.setOk("确定");
        if (msg.getCancel() == null) msg.setCancel("取消");
        builder.setPositiveButton(msg.getOk(), msg.getOnPositiveClick());
        builder.setNegativeButton(msg.getCancel(), msg.getOnNegativeClick());

        builder.create().show();
    }
    /**
     * Callback that receives the list position of the item being confirmed.
     */
    public interface IClickListenerWithItem {
        void onItemDoOk(int position);

    }
}
