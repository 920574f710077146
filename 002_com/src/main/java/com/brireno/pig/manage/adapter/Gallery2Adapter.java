/*
 * Lists CareFarmerAlertInfo items with a name and one detail line chosen by the jumpToPage value
 * given to the constructor. For JUMP_TO_PAGE1 the detail is the average weight in kg, for
 * JUMP_TO_PAGE2 it is the first bought date, each shown only when the item's care type contains
 * the matching digit, otherwise a fixed message. A click callback can be stored and read through
 * its getter and setter.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.main.warnning.careFarmer.ISConstants;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertInfo;
import com.brireno.pig.manage.utils.DoDate;

import java.util.List;

public class Gallery2Adapter extends BrireNoBaseAdapter<CareFarmerAlertInfo> {

    private Context context;
    //控制显示内容
    private int jumpToPage;

    private IClickListenerWithItem iClickListenerWithItem;

    class ViewHolder {
        TextView txt_name;
        TextView txt_date;
        ImageView img_goto;
        LinearLayout ll_content;
    }

    /**
     * Callback that receives an integer ID for an item.
     */
    public interface IClickListenerWithItem {
        public void onItemDo(int currentID);
    }

    public IClickListenerWithItem getiClickListenerWithItem() {
        return iClickListenerWithItem;
    }

    public void setiClickListenerWithItem(IClickListenerWithItem iClickListenerWithItem) {
        this.iClickListenerWithItem = iClickListenerWithItem;
    }

    public Gallery2Adapter(Context context, List<CareFarmerAlertInfo> list, int jumpToPage) {
        super(context, list);
        this.context = context;
        this.jumpToPage = jumpToPage;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Rows are inflated without a parent, so layout parameters from the parent are not
            // applied.
            view = inflater.inflate(R.layout.activity_warning_carefarmer, null, false);
            holder.ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            holder.txt_name = (TextView) view.findViewById(R.id.txt_name);
            holder.txt_date = (TextView) view.findViewById(R.id.txt_date);
            holder.img_goto = (ImageView) view.findViewById(R.id.img_goto);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final CareFarmerAlertInfo item = getItem(position);
        if (item != null) {
            holder.txt_name.setText(item.getContractsName());
            // Any other jumpToPage value sets no detail text for the row.
            switch (jumpToPage) {
                case ISConstants.JUMP_TO_PAGE1:
                    // Care type is read as a string of codes; containing "1" means the average
                    // weight is shown.
                    if (item.getCareType().indexOf("1") != -1) {
                        holder.txt_date.setText("进苗均重:"+item.getAvgWeight()+"kg");
                    } else {
                        holder.txt_date.setText("暂未进苗.");
                    }
                    break;
                case ISConstants.JUMP_TO_PAGE2:
                    // Both a bought date and code "2" in the care type are needed before the date
                    // is formatted.
                    if (item.getBoughtDate() != null && (item.getCareType().indexOf("2") != -1)) {
                        holder.txt_date.setText("首次进苗:" + DoDate.getFormatDateNYR(item.getBoughtDate()));
                    } else {
                        holder.txt_date.setText("暂未进苗.");
                    }
                    break;
            }

        } else {
            // A null item clears both texts so a recycled view shows nothing stale.
            holder.txt_name.setText("");
            holder.txt_date.setText("");
        }

        return view;
    }
}
