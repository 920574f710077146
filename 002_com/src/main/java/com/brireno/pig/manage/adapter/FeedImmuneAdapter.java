/*
 * Shows one row per ImmuneInfo and tells standard immunizations from added ones by whether a
 * material request item id is present. getView reuses rows through the holder kept in the view
 * tag. It fills the name, the quantity followed by the unit name, and a checkbox from isImmuned.
 * The inflater, the data list and getItem come from BrireNoBaseAdapter.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.event.ImmuneInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class FeedImmuneAdapter extends BrireNoBaseAdapter<ImmuneInfo> {

    private Context context;

    public FeedImmuneAdapter(Context context, List<ImmuneInfo> data) {
        super(context, data);
        this.context = context;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            // Inflated with no parent and attachToRoot false; the list view attaches the returned
            // row itself.
            view = inflater.inflate(R.layout.item_feed_immune, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ImmuneInfo data = getItem(position);
        holder.txtImmuneName.setText(data.getImmuneName());
        holder.txtQuantity.setText(Tools.bigIsNull(data.getQuantity()).toString()+data.getUnitName());
        holder.checkbox.setChecked(data.isImmuned());
        // An empty or null request item id marks a standard immunization, labelled 标准免疫 with the
        // age in days appended, as in "type  (21日龄)"; any id marks an added one, 追加免疫, which shows
        // stock and actually requested quantity instead.
        if (TextUtils.isEmpty(data.getMaterialRequestItemId())) {
            holder.txtIsAdd.setText("标准免疫");
            holder.txtImmuneType.setText(data.getImmuneTypeName()+"  ("+data.getAgeDay()+"日龄)");
            // Cleared so that a recycled row from an added item does not keep its stock text.
            holder.tv_moreNumber.setText("");
        } else {
            holder.txtIsAdd.setText("追加免疫");
            holder.txtImmuneType.setText(data.getImmuneTypeName());
            holder.tv_moreNumber.setText("库存: "+data.getStockQuantiy()+data.getUnitName()+"  实际申请: "+data.getActualQuantity()+data.getUnitName());
        }
        return view;
    }

    @Override
    public List<ImmuneInfo> getData() {
        return data;
    }

    static class ViewHolder {
        @Bind(R.id.txt_isAdd)
        TextView txtIsAdd;
        @Bind(R.id.txt_ImmuneType)
        TextView txtImmuneType;
        @Bind(R.id.txt_ImmuneName)
        TextView txtImmuneName;
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.txt_Quantity)
        TextView txtQuantity;
        @Bind(R.id.tv_moreNumber)
        TextView tv_moreNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
