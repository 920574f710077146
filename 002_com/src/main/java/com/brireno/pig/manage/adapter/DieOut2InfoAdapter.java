/*
 * Fills item_dieout2info rows from CurrentDieOut2Info entries, reusing a recycled row view when
 * the list hands one back.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDieOut2Info;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * Rows of the death and cull details: one batch each, with the day, the feeding age, what died and how it was handled.
 */
public class DieOut2InfoAdapter extends BrireNoBaseAdapter<CurrentDieOut2Info> {

    public DieOut2InfoAdapter(Context context, List<CurrentDieOut2Info> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given; every field is set again below, so nothing
        // from an old row stays.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dieout2info, parent, false);
        }
        // Each text comes from this item: the date goes through Tools.getDateString, and the
        // feeding age reads 饲喂日龄N天, so 30 becomes 饲喂日龄30天.
        CurrentDieOut2Info item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getBatchCode());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(Tools.getDateString(item.getDeathDate()));
        ((TextView) convertView.findViewById(R.id.tv_timeDay)).setText("饲喂日龄" + item.getFeedingDays() + "天");
        ((TextView) convertView.findViewById(R.id.tv_death_detail)).setText(item.getDeathDetail());
        ((TextView) convertView.findViewById(R.id.tv_death_handle)).setText(item.getDeathHandle());
        return convertView;
    }
}
