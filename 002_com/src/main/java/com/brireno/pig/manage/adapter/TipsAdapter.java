/*
 * Lists alerts, one FarmerEventAlertInfo per row, with their time and text, and chooses each row's
 * actions from the alert's action type code. Rows of one type get an acknowledge button. After the
 * user confirms in a dialog from showAlertMsg, that button reports the row to
 * IClickListenerWithItem.onItemDoOk, and once the alert is read its detail area and button are
 * hidden. Rows of a second type get an entry button, but only when the searchType given to the
 * constructor is 1. Row views are reused through a ViewHolder kept in the view's tag.
 */
package com.brireno.pig.manage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.utils.Tools;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.List;

public class TipsAdapter extends BrireNoBaseAdapter<FarmerEventAlertInfo> {
    private Context context;
    /**
     * Fixed at construction. Any value other than 1 hides the entry button on every row.
     */
    private int searchType;
    private IClickListenerWithItem iClickListenerWithItem;

    public void setiClickListenerWithItem(IClickListenerWithItem iClickListenerWithItem) {
        this.iClickListenerWithItem = iClickListenerWithItem;
    }

    public TipsAdapter(Context context, List<FarmerEventAlertInfo> list, int searchType) {
        super(context, list);
        this.context = context;
        this.searchType = searchType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_tips, parent, false);
            vh.ll_detail = (LinearLayout) convertView.findViewById(R.id.ll_detail);
            vh.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            vh.tvTipscontent = (TextView) convertView.findViewById(R.id.tv_tipscontent);
            vh.btnWrite = (TextView) convertView.findViewById(R.id.btn_write);
            vh.txt_iKnow = (TextView) convertView.findViewById(R.id.txt_iKnow);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        FarmerEventAlertInfo eventInfo = getItem(position);

        // The listener is replaced on every bind so that its captured position matches the row now
        // shown in a reused view.
        vh.txt_iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertMsg alertMsg = new AlertMsg();
                alertMsg.setContent("确定已知该消息？");
                alertMsg.setTitle("系统提示");
                alertMsg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Only confirming reaches the callback; cancel just dismisses the dialog.
                alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (iClickListenerWithItem != null)
                            iClickListenerWithItem.onItemDoOk(position);
                    }
                });
                showAlertMsg(alertMsg);
            }
        });
        // A missing time and an empty detail both set empty text, which clears text left over from
        // a reused row.
        if (eventInfo != null) {
            if (eventInfo.getInsertTime() != null)
                vh.tvTime.setText(Tools.formatTime(eventInfo.getInsertTime()));
            else
                vh.tvTime.setText("");
            if (TextUtils.isEmpty(eventInfo.getDetail()))
                vh.tvTipscontent.setText("");
            else
                vh.tvTipscontent.setText(eventInfo.getDetail());

            // Reset to visible first, because a reused view may have been hidden by a read alert.
            vh.ll_detail.setVisibility(View.VISIBLE);
            //判断提醒类型
            if (eventInfo.getActionTypeCode().equals("farmer_warning_action_type_0001")) {
                // For this type the acknowledge button is shown and the entry button hidden. A
                // read alert then hides both the detail area and the acknowledge button, leaving
                // only the time.
                vh.txt_iKnow.setVisibility(View.VISIBLE);
                vh.btnWrite.setVisibility(View.GONE);//录入
                if (eventInfo.isReadFlag()) {
                    vh.ll_detail.setVisibility(View.GONE);
                    vh.txt_iKnow.setVisibility(View.GONE);
                } else {
                    vh.txt_iKnow.setVisibility(View.VISIBLE);
                    vh.ll_detail.setVisibility(View.VISIBLE);
                }
            } else if (eventInfo.getActionTypeCode().equals("farmer_warning_action_type_0004")) {
                // For the second type the entry button is shown instead of the acknowledge button.
                vh.txt_iKnow.setVisibility(View.GONE);
                vh.btnWrite.setVisibility(View.VISIBLE);//录入
            } else {
                // Any other code shows neither button.
                vh.txt_iKnow.setVisibility(View.GONE);
                vh.btnWrite.setVisibility(View.GONE);//录入
            }

            // Applied after the type checks, so it overrides an entry button made visible above.
            if (searchType != 1)
                vh.btnWrite.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * item点击事件
     */
    public interface IClickListenerWithItem {
        /**
         * Receives the position of the row whose acknowledgement the user confirmed.
         */
        void onItemDoOk(int position);
    }

    /**
     * Caches a row's child views so lookups run once per inflated view.
     */
    static class ViewHolder {
        TextView tvTime;//时间
        TextView tvTipscontent;//消息内容
        TextView btnWrite;//录入
        LinearLayout ll_detail;//点击区
        TextView txt_iKnow;//我已知
    }

    /**
     * Shows a dialog with a confirm button and a cancel button. Missing labels get defaults, which
     * are stored back on the AlertMsg.
     */
    public void showAlertMsg(AlertMsg alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(alertMsg.getTitle());
        builder.setMessage(alertMsg.getContent());
        if (alertMsg.getOk() == null)
            alertMsg.setOk("确定");
        if (alertMsg.getCancel() == null)
            alertMsg.setCancel("取消");
        builder.setPositiveButton(alertMsg.getOk(), alertMsg.getOnPositiveClick());
        builder.setNegativeButton(alertMsg.getCancel(), alertMsg.getOnNegativeClick());
        builder.create().show();
    }
}
