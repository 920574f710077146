/*
 * Adapter that fills one row per sale record: the buyer, sale date, sale type, salesman, read-only
 * photos, whether the money was confirmed, and a nested list of the sale's detail lines. getView
 * reuses a row's ViewHolder through the view tag. It then writes every field again, since a
 * recycled row still shows the previous record.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSalesExModel;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.AddPhotoBiggerView;

import java.util.List;

public class ApplySellListItemAdapter extends BrireNoBaseAdapter<FarmerEventSalesExModel> {
    public ApplySellListItemAdapter(Context context, List<FarmerEventSalesExModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // First use of this row: inflate it, bind its views through ButterKnife, and keep the
            // holder in the tag for later reuse.
            view = inflater.inflate(R.layout.item_sell_plan_item,null,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        FarmerEventSalesExModel entity = getItem(position);

        holder.tvName.setText(entity.getCustomerName());//销售对象

        String sellDate = Tools.getDateString(entity.getSaled());//销售时间
        holder.tvSellDate.setText(sellDate);

        holder.tvSellType.setText(entity.getSaleType());//销售类型

        holder.tvSalesman.setText(entity.getSalerName());//业务员

        holder.photoView.addPhotoData(entity.getFiles());
        holder.photoView.setCanEdit(false);

        // A null confirmation flag counts as not confirmed. The null check must come first,
        // because unboxing a null Boolean would throw.
        if(entity.getMoneyConfirm() != null && entity.getMoneyConfirm()){
            holder.radioOk.setChecked(true);
        }else{
            holder.radioNo.setChecked(true);
        }

        // A new detail adapter is built on each call, so the nested list always shows this
        // record's detail lines. The list is disabled and not focusable, and its height is set
        // only after the adapter is attached.
        ApplySellListItemItemAdapter levelAdapter = new ApplySellListItemItemAdapter(context,entity.getSaleDetail());
        holder.listLevel.setAdapter(levelAdapter);
        holder.listLevel.setEnabled(false);
        holder.listLevel.setFocusable(false);
        Tools.setListViewHeight(context, holder.listLevel);

        return view;
    }

    static class ViewHolder {

        TextView tvName;

        ListView listLevel;

        TextView tvSellDate;

        TextView tvSellType;

        TextView tvSalesman;

        RadioButton radioOk;

        RadioButton radioNo;

        AddPhotoBiggerView photoView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
