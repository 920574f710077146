/*
 * Lists MaterialStatisticData entries in a ListView, showing each material's name, planned amount,
 * herd count, and received and used amounts with kg or head units. Row views are recycled through
 * a ViewHolder kept as the view tag. getView fills every text from the list entry at the position.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.material.MaterialStatisticData;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class MaterialUsedListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MaterialStatisticData> mList;


    /**
     * The list is kept as given and must not be null, since getCount calls size on it directly.
     */
    public MaterialUsedListAdapter(Context context, List<MaterialStatisticData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MaterialStatisticData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;
        // On a fresh row the holder looks up its views once. On a recycled row it is read back
        // from the tag, and all five texts are overwritten, so no old values remain.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_material_list, parent, false);
            holder.getView(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.material_name.setText(mList.get(position).getMaterialName());
        double dMaterialPlan = mList.get(position).getMaterialPlan();
        holder.tv_norm.setText(Tools.cutNouseZero(Double.valueOf(dMaterialPlan))+ " kg");
        holder.tv_pigHerds.setText(mList.get(position).getPigHerds() + " 头");
        // The received amount goes through Tools.bigIsNull before doubleValue, unlike the planned
        // and used amounts, which are read directly.
        double dMaterialRevice = Tools.bigIsNull(mList.get(position).getMaterialRevice()).doubleValue();

        holder.tv_actual_receive.setText(Tools.cutNouseZero(dMaterialRevice).toString() + " kg");
        holder.tv_actual_use.setText(Tools.cutNouseZero(mList.get(position).getMaterialReal())+ " kg");

        return view;
    }

    class ViewHolder {
        TextView material_name;
        TextView tv_norm;
        TextView tv_pigHerds;
        TextView tv_actual_receive;
        TextView tv_actual_use;

        public void getView(View view) {
            material_name = (TextView) view.findViewById(R.id.material_name);
            tv_norm = (TextView) view.findViewById(R.id.tv_norm);
            tv_pigHerds = (TextView) view.findViewById(R.id.tv_pigHerds);
            tv_actual_receive = (TextView) view.findViewById(R.id.tv_actual_receive);
            tv_actual_use = (TextView) view.findViewById(R.id.tv_actual_use);
        }
    }
}
