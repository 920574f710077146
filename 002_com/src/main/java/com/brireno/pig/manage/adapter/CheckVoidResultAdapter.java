/*
 * Shows void-check alarm entries as radio buttons with at most one checked, the one at selectPos;
 * setSelectPos moves the mark and redraws the list.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmInitData;

import java.util.List;

public class CheckVoidResultAdapter extends BrireNoBaseAdapter<VoidCheckAlarmInitData> {

    /**
     * Starts at 0, so the first entry is checked before any choice is made; a value outside the
     * list leaves no row checked.
     */
    private int selectPos = 0;

    public CheckVoidResultAdapter(Context context, List<VoidCheckAlarmInitData> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_check_void_result, parent, false);
            holder.radio = (RadioButton) convertView.findViewById(R.id.radio);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both states are set because a recycled row keeps the checked state of whatever entry it
        // showed before.
        if (selectPos == position) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }

        // Appending an empty string makes a null name show as the text null.
        holder.radio.setText(data.get(position).getName() + "");
        return convertView;
    }

    public void setSelectPos(int selectPos) {
        // An unchanged position returns early, so no rows are redrawn.
        if (this.selectPos == selectPos) return;
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    class ViewHolder {
        RadioButton radio;
    }
}
