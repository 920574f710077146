/*
 * Shows a list of contract records, one row per ContractsExModel, filled with award date, piglet
 * quantity, feeding days, piglet type name and strain name. getView wraps each row in a
 * MasonryView whose fields ButterKnife fills, then writes the text into them. The adapter keeps
 * its own reference to the list it hands to the base adapter and reads positions from that list.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.ContractsExModel;
import com.brireno.pig.manage.utils.Tools;

import java.util.Date;
import java.util.List;

public class ContractsListAdapter extends BrireNoBaseAdapter<ContractsExModel> {

    private Context mContext;
    private List<ContractsExModel> mList;

    public ContractsListAdapter(Context context, List<ContractsExModel> mList) {
        super(context, mList);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // A new row is inflated on every call and convertView is not reused, so nothing from an
        // earlier position carries over.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_pact_detail, parent, false);

        MasonryView masonryView = new MasonryView(view);
        // The edit/modify strip of the item layout is always hidden in this list.
        masonryView.llEditandmodify.setVisibility(View.GONE);
        Date startTime = mList.get(position).getContractAwardDate();
        masonryView.tvPactDate.setText(Tools.getDateString(startTime));
        // The number is joined to the unit character, so a quantity of 120 shows as "120头" and 30
        // feeding days as "30天".
        masonryView.tvPactCount.setText(mList.get(position).getContractPorkerQuantity() + "头");
        masonryView.tvPactDay.setText(mList.get(position).getContractFeedingDays() + "天");
        String filltypeName = mList.get(position).getContractPigletTypeName();
        masonryView.tvPactFittype.setText(filltypeName);
        String pigtype = mList.get(position).getContractPigletStrainName();
        masonryView.tvPactPigtype.setText(pigtype);

        return view;
    }


    /**
     * Holder for one row. ButterKnife.bind in the constructor assigns these fields through
     * ContractsListAdapter$MasonryView$$ViewBinder, so they must stay non-private.
     */
    class MasonryView extends RecyclerView.ViewHolder {
        LinearLayout llEditandmodify;

        TextView tvPactDate;

        TextView tvPactCount;

        TextView tvPactFittype;

        TextView tvPactPigtype;

        TextView tvPactDay;

        public MasonryView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
