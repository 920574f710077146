/*
 * Lists death-rate alerts, one row per DeatchAlertInfo, showing its batch code and its dead rate
 * as a percentage. Rows are recycled through convertView, with a ViewHolder kept in the view's
 * tag. Tapping the detail text opens DeathDetailActivity with the batch id, the batch code and an
 * isFrom extra of "fromWarning".
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertInfo;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class DeathAdapter extends BrireNoBaseAdapter<DeatchAlertInfo> {

    private Context context;

    class ViewHolder{
        TextView txt_farmer;
        TextView txt_detail;

        ViewHolder(){

        }
    }

    public DeathAdapter(Context context, List<DeatchAlertInfo> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;

        // On first use the row is inflated from item_highdeath with the base adapter's inflater,
        // and its two TextViews are cached in the tag. A reused row reads them back, so every row
        // must first pass through this branch.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = this.inflater.inflate(R.layout.item_highdeath, null, false);
            viewHolder.txt_farmer = (TextView) view.findViewById(R.id.tv_picifarmer);
            viewHolder.txt_detail = (TextView) view.findViewById(R.id.txt_detail);
            view.setTag(viewHolder);
        }else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Each bind replaces the earlier listener. The item is looked up again at click time using
        // the position from this bind.
        viewHolder.txt_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeatchAlertInfo alertInfo = getItem(position);
                Intent intent = new Intent(context, DeathDetailActivity.class);
                intent.putExtra("isFrom","fromWarning");
                intent.putExtra("batchId",alertInfo.getBatchId());
                intent.putExtra("batchCode",alertInfo.getBatchCode());
                context.startActivity(intent);
            }
        });

        DeatchAlertInfo highDeatchInfo = getItem(position);
        // A null item blanks both texts so that a recycled row shows nothing left over from its
        // earlier position.
        if (highDeatchInfo != null) {
            viewHolder.txt_farmer.setText(highDeatchInfo.getBatchCode());
            // The rate is multiplied by 100 before Tools.cutNouseZero formats it, so 0.125 becomes
            // 12.5. The result is shown after "死淘率  " and followed by a percent sign.
            viewHolder.txt_detail.setText("死淘率  "+ Tools.cutNouseZero(Double.valueOf(highDeatchInfo.getDeadRate() * 100.0))+"%");
        } else {
            viewHolder.txt_farmer.setText("");
            viewHolder.txt_detail.setText("");
        }

        return view;
    }
}
