/*
 * Fills item_intention_farmer_history rows from IntentionFarmerHistoryDto entries, reusing a
 * recycled row view when one is given.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryDto;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 意向养户跟进记录: 跟进日期、状态、跟进人、跟进意见
 */
public class IntentionFarmerHistoryAdapter extends BrireNoBaseAdapter<IntentionFarmerHistoryDto> {

    public IntentionFarmerHistoryAdapter(Context context, List<IntentionFarmerHistoryDto> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only without a recycled view; all four texts are set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_intention_farmer_history, parent, false);
        }
        // Null status and opinion show as empty text. The follower line gets the 跟进人: prefix only
        // when there is a name, so a missing follower leaves the line blank rather than showing
        // the prefix alone.
        IntentionFarmerHistoryDto item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_follow_date)).setText(Tools.getDateString(item.getFollowUpDate()));
        ((TextView) convertView.findViewById(R.id.tv_follow_status)).setText(item.getStatusName() == null ? "" : item.getStatusName());
        ((TextView) convertView.findViewById(R.id.tv_follower)).setText(item.getFollowerName() == null ? "" : "跟进人: " + item.getFollowerName());
        ((TextView) convertView.findViewById(R.id.tv_opinion)).setText(item.getOpinion() == null ? "" : item.getOpinion());
        return convertView;
    }
}
