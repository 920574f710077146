/*
 * Lists DataDefineData entries by ddName. The row at selectPosition is coloured app_main_color and
 * every other row txt_head.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DataDefineData;

import java.util.List;

/**
 * Menu of the sale pig types; the selected type is drawn in the accent colour.
 */
public class PigTypeToListingPlanAdapter extends BrireNoBaseAdapter<DataDefineData> {

    /**
     * -1 matches no position, so nothing is highlighted until setSelectPosition is called. A new
     * value shows only when rows are next drawn.
     */
    private int selectPosition = -1;

    public PigTypeToListingPlanAdapter(Context context, List<DataDefineData> list) {
        super(context, list);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pigtype_select, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        name.setText(getItem(position).getDdName());
        // The colour is set on every bind because a recycled row may still carry the highlight of
        // another position.
        name.setTextColor(context.getResources().getColor(position == selectPosition ? R.color.app_main_color : R.color.txt_head));
        return convertView;
    }
}
