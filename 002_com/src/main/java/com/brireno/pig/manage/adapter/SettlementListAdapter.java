/*
 * Lists farmer settlement records, one row per FarmerSettlementExModel. Each row shows the farmer
 * name, a sentence with the batch code and the two amounts, the settlement date and the payment
 * state. getView recycles rows through a viewHoder kept as the view tag, and bindView looks up the
 * six text views only when a row is first inflated. Dates go through DoDate.getFormatDateNYR, and
 * amounts go through Tools.bigIsNull and Tools.cutNouseZero.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementExModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.DoDate;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 结算信息数据适配器
 */
public class SettlementListAdapter extends BaseAdapter {

    private List<FarmerSettlementExModel> mList;
    private Context mContext;

    public SettlementListAdapter(Context context, List<FarmerSettlementExModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public FarmerSettlementExModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHoder hoder;

        if (convertView == null) {
            hoder = new viewHoder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.settlement_item, parent,
                    false);
            hoder.bindView(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (viewHoder) convertView.getTag();
        }
        //显示的内容
        FarmerSettlementExModel item = getItem(position);

        // Stays empty when there is no settlement time, so the footer then reads "该批次结算时间 " with
        // nothing after it.
        String finishTime = "";
        if (getItem(position) != null) {
            if (getItem(position).getSettlemented() != null) {
                finishTime = DoDate.getFormatDateNYR(getItem(position).getSettlemented());
            }
        }

        hoder.txt_name.setText(item.getFarmerName());
        // Three slots are filled in order: %1$s is the batch code, %2$s is the total amount and
        // %3$s is the per-head amount. Each amount is turned into a double and then passed to
        // Tools.cutNouseZero. CURRENCY_UNIT_NAME is joined into the pattern before formatting, so
        // a % inside it would be read as a format sign.
        hoder.txt_context.setText(String.format("%1$s完成养费结算%2$s" + Constants.CURRENCY_UNIT_NAME + "，头均代养费%3$s" + Constants
                .CURRENCY_UNIT_NAME + ".", getItem(position).getBatchCode(), Tools.cutNouseZero(Tools.bigIsNull
                (getItem(position).getTotalAmount()).doubleValue()), Tools.cutNouseZero(Tools.bigIsNull(getItem
                (position).getTotalAmountPerPig()).doubleValue())));
        hoder.txt_finishDate.setText("该批次结算时间 " + finishTime);

        //是否支付
        String payTime = "";
        if (getItem(position) != null) {
            if (getItem(position).getPaid() != null) {
                payTime = DoDate.getFormatDateNYR(getItem(position).getPaid());
            }
        }
        // Paid rows show the paid label and a bracketed pay time. Other rows show the unpaid label
        // and clear and hide the pay-time view, so a recycled row does not keep an old date.
        if (item != null && item.getHasPay()) {
            hoder.txt_payState.setVisibility(View.VISIBLE);
            hoder.txt_payStateNo.setVisibility(View.GONE);
            hoder.txt_payDate.setText("(支付时间 " + payTime + ")");
            hoder.txt_payDate.setVisibility(View.VISIBLE);
        } else {
            hoder.txt_payState.setVisibility(View.GONE);
            hoder.txt_payStateNo.setVisibility(View.VISIBLE);
            hoder.txt_payDate.setText("");
            hoder.txt_payDate.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 数据保存类
     */
    class viewHoder {
        private TextView txt_name;

        private TextView txt_context;

        private TextView txt_finishDate;

        private TextView txt_payState;

        private TextView txt_payStateNo;

        private TextView txt_payDate;

        /**
         * Must run once on a newly inflated settlement_item view, before the holder is stored as
         * its tag.
         */
        public void bindView(View view) {
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            txt_context = (TextView) view.findViewById(R.id.txt_context);
            txt_finishDate = (TextView) view.findViewById(R.id.txt_finishDate);
            txt_payState = (TextView) view.findViewById(R.id.txt_payState);
            txt_payStateNo = (TextView) view.findViewById(R.id.txt_payStateNo);
            txt_payDate = (TextView) view.findViewById(R.id.txt_payDate);
        }
    }
}
