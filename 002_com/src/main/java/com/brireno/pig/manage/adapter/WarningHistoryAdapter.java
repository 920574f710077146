/*
 * Shows each alarm-history result as a single line of warning text in the item_warnning_history
 * layout. A recycled row is reused through the ViewHolder kept in its tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryResultDto;

import java.util.List;

public class WarningHistoryAdapter extends BrireNoBaseAdapter<QueryAlarmHistoryResultDto> {
    class ViewHolder {
        TextView tvWarningContent;

    }

    public WarningHistoryAdapter(Context context, List<QueryAlarmHistoryResultDto> datas) {
        super(context, datas);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            convertView = inflater.inflate(R.layout.item_warnning_history, parent,false);
            viewHolder.tvWarningContent =  convertView.findViewById(R.id.tv_warningContent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reads the base adapter's data list directly, not through getItem. Concatenating with an
        // empty string turns any value into text, so a null content shows the word null rather
        // than throwing.
        viewHolder.tvWarningContent.setText(""+data.get(position).getWarningContent());
        return  convertView;
    }
}
