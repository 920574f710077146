/*
 * Shows a list of batches, each row giving a batch code and its count from the base adapter's data
 * list, reusing recycled row views through a ViewHolder kept in the view tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.VoidCheckBatchInfo;

import java.util.List;

public class CheckVoidBatchAdapter extends BrireNoBaseAdapter<VoidCheckBatchInfo> {
    public CheckVoidBatchAdapter(Context context, List<VoidCheckBatchInfo> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.item_void_check_batch, parent, false);
            holder.tvCode = (TextView) view.findViewById(R.id.tv_code);
            holder.tvSum = (TextView) view.findViewById(R.id.tv_sum);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Prefixing an empty string turns the value into text, so setText always receives a string
        // whatever the getter returns.
        holder.tvSum.setText("" + data.get(position).getNumber());
        holder.tvCode.setText("" +data.get(position).getBatchCode());

        return view;
    }

    class ViewHolder {
        TextView tvCode;
        TextView tvSum;
    }
}
