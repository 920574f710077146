/*
 * Binds UnConfirmEsign items to rows of the item_wqr_orders_list layout, showing a title, a
 * formatted creation time, an overdue label coloured by delay, the content, and an optional
 * exception row. The delay in hours is sorted into three ranges, each with its own text and
 * colour. The context kept from the constructor is used both for colour lookups and for the
 * confirm/cancel dialog built by showAlertMsg.
 */
package com.brireno.pig.manage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsign;
import com.brireno.pig.manage.utils.DoDate;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.List;

public class WqrOrdersListAdapter extends BrireNoBaseAdapter<UnConfirmEsign> {
    private Context context;

    static class ViewHolder {
        TextView tv_title,tv_date,tv_hours, tv_djnr_show,tv_ycyy_show;
        RelativeLayout rl_ycyy;

    }

    public WqrOrdersListAdapter(Context context, List<UnConfirmEsign> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            convertView = inflater.inflate(R.layout.item_wqr_orders_list, parent,false);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_date =  convertView.findViewById(R.id.tv_date);
            viewHolder.tv_hours =  convertView.findViewById(R.id.tv_hours);
            viewHolder.tv_djnr_show = convertView.findViewById(R.id.tv_djnr_show);
            viewHolder.tv_ycyy_show = convertView.findViewById(R.id.tv_ycyy_show);
            viewHolder.rl_ycyy =  convertView.findViewById(R.id.rl_ycyy);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final UnConfirmEsign item = getItem(position);
        if (item!=null){
            viewHolder.tv_title.setText(item.getTitle());
            // createDate is expected to be a decimal number string, because Long.parseLong throws
            // NumberFormatException on anything else. A null date shows as empty.
            viewHolder.tv_date.setText(item.getCreateDate()!=null? DoDate.getFormatedDateTime(null,Long.parseLong(item.getCreateDate())):"");
            if (item.getDelayHour()!=null) {
                // The ranges are below 24, then 24 to 48 inclusive, then above 48. For example, 23
                // gives the app main colour, 48 gives color_FFFF9500, and 49 gives red.
                if (item.getDelayHour()<24){
                    viewHolder.tv_hours.setText("24小时内未确认");
                    viewHolder.tv_hours.setTextColor(ContextCompat.getColor(context, R.color.app_main_color));
                }
                else if (item.getDelayHour()>=24&&item.getDelayHour()<=48){
                    viewHolder.tv_hours.setText("24-48小时未确认");
                    viewHolder.tv_hours.setTextColor(ContextCompat.getColor(context,R.color.color_FFFF9500));
                }
                else if (item.getDelayHour()>48){
                    viewHolder.tv_hours.setText("48小时以上未确认");
                    viewHolder.tv_hours.setTextColor(ContextCompat.getColor(context,R.color.red));
                }else {
                    // The "---" text here and for a null delay changes only the text, so the row
                    // keeps its previous text colour.
                    viewHolder.tv_hours.setText("---");
                }
            } else {
                viewHolder.tv_hours.setText("---");
            }
            // A null content is replaced by an empty string, so a recycled row never keeps an
            // earlier item's text.
            viewHolder.tv_djnr_show.setText(item.getContent()!=null?item.getContent():"");
            // Both null and empty exception text hide the whole exception row, and the text view
            // is filled only when the row is shown.
            if (TextUtils.isEmpty(item.getException())){
                viewHolder.rl_ycyy.setVisibility(View.GONE);
            }else {
                viewHolder.rl_ycyy.setVisibility(View.VISIBLE);
                viewHolder.tv_ycyy_show.setText(item.getException());
            }
        }
        return  convertView;
    }
    public void showAlertMsg(AlertMsg msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(msg.getTitle());
        builder.setMessage(msg.getContent());
        // As in the order adapter, missing labels are filled into the caller's AlertMsg before the
        // buttons are added, and the listeners are passed through unchanged.
        if (msg.getOk() == null) msg.setOk("确定");
        if (msg.getCancel() == null) msg.setCancel("取消");
        builder.setPositiveButton(msg.getOk(), msg.getOnPositiveClick());
        builder.setNegativeButton(msg.getCancel(), msg.getOnNegativeClick());

        builder.create().show();
    }
}
