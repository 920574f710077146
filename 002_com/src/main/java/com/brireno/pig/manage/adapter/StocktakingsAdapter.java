/*
 * Lists stocktaking records, one DetailWithStocktakingInfo per row, showing the date, the book
 * stock, the counted stock and the difference between them in kilograms. Each row has a delete
 * icon and an edit icon, and taps on them go to an IClickListenerWithItem set by the caller.
 * Delete first asks the user to confirm in a dialog built by showAlertMsg. Row views are reused
 * through a ViewHolder, and every bind writes the row position into the icons' tags, so listeners
 * created once still report the row now shown.
 */
package com.brireno.pig.manage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingInfo;
import com.brireno.pig.manage.utils.NumberUnits;
import com.brireno.pig.manage.utils.Tools;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.List;

public class StocktakingsAdapter extends BrireNoBaseAdapter<DetailWithStocktakingInfo> {

    /**
     * Used as the context for the confirmation dialogs built in showAlertMsg.
     */
    private Context mContext;
    /**
     * May stay null; every tap checks it first and is ignored while it is unset.
     */
    private IClickListenerWithItem iClickListenerWithItem;

    public IClickListenerWithItem getiClickListenerWithItem() {
        return iClickListenerWithItem;
    }

    public void setiClickListenerWithItem(IClickListenerWithItem iClickListenerWithItem) {
        this.iClickListenerWithItem = iClickListenerWithItem;
    }

    public StocktakingsAdapter(Context context, List<DetailWithStocktakingInfo> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // View lookups and click listeners are set up only when a new row view is inflated. A
        // reused view gets them back through the holder stored in its tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_stocktaking, parent, false);
            vh.txt_date = (TextView) convertView.findViewById(R.id.txt_date);//盘点日期
            vh.txt_stock = (TextView) convertView.findViewById(R.id.txt_stock);//账面库存
            vh.txt_stock_true = (TextView) convertView.findViewById(R.id.txt_stock_true);//实盘库存
            vh.txt_theDifference = (TextView) convertView.findViewById(R.id.txt_theDifference);//库存差额
            vh.img_delete = (ImageView) convertView.findViewById(R.id.img_delete);//删除
            vh.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //位置在每次绑定时写入tag，复用视图时取当前行
                    final int itemPosition = (Integer) v.getTag();
                    // Cancel only dismisses the dialog. Only the positive button reaches
                    // onItemDelete, with the position read from the tag when the icon was tapped.
                    AlertMsg alertMsg = new AlertMsg();
                    alertMsg.setContent("确定删除该记录？");
                    alertMsg.setTitle("系统提示");
                    alertMsg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (iClickListenerWithItem != null)
                                iClickListenerWithItem.onItemDelete(itemPosition);
                        }
                    });
                    showAlertMsg(alertMsg);
                }
            });

            vh.img_edit = (ImageView) convertView.findViewById(R.id.img_edit);//编辑
            vh.img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iClickListenerWithItem != null) {
                        iClickListenerWithItem.onItemEdit((Integer) v.getTag());
                    }
                }
            });
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // These must run on every bind, not only on inflate, or a reused view would report the row
        // it was first built for. For example, a view inflated for row 0 and reused for row 7 gets
        // tag 7 here, so its icons act on row 7.
        vh.img_delete.setTag(position);
        vh.img_edit.setTag(position);
        DetailWithStocktakingInfo stocktakingInfo = getItem(position);
        if (stocktakingInfo != null) {
            // A missing date sets empty text, which clears a date left over from a reused row.
            if (stocktakingInfo.getInventoryDate() != null)
                vh.txt_date.setText(Tools.getDateString(stocktakingInfo.getInventoryDate()));
            else
                vh.txt_date.setText("");
            // Book stock is derived as the counted quantity minus the difference. Quantity 120
            // with difference 20 shows 100kg, 120kg and 20kg. Quantity 95 with difference -5 shows
            // a book stock of 100kg.
            vh.txt_stock.setText(NumberUnits.toDecimalFormat(stocktakingInfo.getQuantity() - stocktakingInfo.getInventoryDifference()) + "kg");
            vh.txt_stock_true.setText(NumberUnits.toDecimalFormat(stocktakingInfo.getQuantity()) + "kg");
            vh.txt_theDifference.setText(NumberUnits.toDecimalFormat(stocktakingInfo.getInventoryDifference()) + "kg");
        }
        return convertView;
    }

    /**
     * item点击事件
     */
    public interface IClickListenerWithItem {
        /**
         * Receives the adapter position of the row whose edit icon was tapped.
         */
        void onItemEdit(int position);

        /**
         * Called only after the user confirms the delete dialog.
         */
        void onItemDelete(int position);
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated view.
     */
    class ViewHolder {
        TextView txt_date;//日期
        TextView txt_stock;//账面库存
        TextView txt_stock_true;//实盘库存
        TextView txt_theDifference;//库存差额
        ImageView img_delete;//删除
        ImageView img_edit;//编辑
    }

    /**
     * Builds and shows a dialog with a confirm button and a cancel button from the AlertMsg. When
     * no labels are set, it fills in defaults and writes them back into the passed AlertMsg.
     */
    public void showAlertMsg(AlertMsg alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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
