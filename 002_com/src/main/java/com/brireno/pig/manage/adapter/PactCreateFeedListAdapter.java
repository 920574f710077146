/*
 * Shows feed items with an editable contract price each, backed by a request list of
 * ContractPricesModel built in the constructor. The constructor makes one entry per item with its
 * ddId, its index as sort order, and its receive price, or 0 when that is null. It reads
 * list.size() without a null check, so a list must be given. getView detaches a recycled row's
 * previous TextWatcher, refills the field, and attaches a watcher for the new position. That
 * watcher writes typed prices into the request entry and the item.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.farmer.ContractPricesModel;
import com.brireno.pig.manage.data.modelv1.farmer.MFeedPriceModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 合同创建饲料定价列表适配器
 *
 */
public class PactCreateFeedListAdapter extends BrireNoBaseAdapter<MFeedPriceModel> {
    /**
     * Entries line up with adapter items by index; getRequestFeedList returns this same list with
     * edits applied.
     */
    private List<ContractPricesModel> requestFeedList = new ArrayList<>();
    /**
     * Used together with decimalDigit + 7 for the field's filters on every bind.
     */
    private int decimalDigit = 11;

    public PactCreateFeedListAdapter(Context context, List<MFeedPriceModel> list) {
        super(context, list);

        for (int i = 0; i < list.size(); i++) {
            ContractPricesModel pricesModel = new ContractPricesModel();
            pricesModel.setDdId(list.get(i).getDdId());
            pricesModel.setContractPrice(list.get(i).getReceivePrice());
            if (list.get(i).getReceivePrice() == null) {
                pricesModel.setContractPrice(new BigDecimal(0));
            } else {
                pricesModel.setContractPrice(list.get(i).getReceivePrice());
            }
            pricesModel.setSort(i);
            requestFeedList.add(pricesModel);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_pact_caeate_feedprice, parent, false);
            viewHolder.tvFeedName = (TextView) convertView.findViewById(R.id.tv_feed_name);
            viewHolder.editPrice = (EditText) convertView.findViewById(R.id.edit_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Tools.setEditTextFilters(viewHolder.editPrice, decimalDigit, decimalDigit + 6 + 1);
        // The watcher is removed before setText, so refilling a recycled field does not push this
        // row's price into the position the field showed before.
        if (viewHolder.priceWatcher != null) {
            viewHolder.editPrice.removeTextChangedListener(viewHolder.priceWatcher);
        }

        MFeedPriceModel item = getItem(position);
        if (item != null) {
            viewHolder.tvFeedName.setText(item.getDdName() + " (" + Constants.CURRENCY_UNIT_NAME + "/kg)");
            // Tagging the field with the item's ddId ties it to this row for the watcher's check.
            viewHolder.editPrice.setTag(getItem(position).getDdId());
            // A receive price of 2 is shown by way of the double 2.0 and the string "2.0" passed
            // to Tools.subZeroAndDot.
            double price = Tools.bigIsNull(item.getReceivePrice()).doubleValue();
            viewHolder.editPrice.setText(Tools.subZeroAndDot(String.valueOf(price)));
        }

        viewHolder.priceWatcher = new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Acts only when the field's tag is the same reference as this item's ddId.
                if (viewHolder.editPrice.getTag() == getItem(position).getDdId()) {
                    if (!TextUtils.isEmpty(editable)) {
                        requestFeedList.get(position).setContractPrice(new BigDecimal(editable.toString()));
                        getItem(position).setReceivePrice(new BigDecimal(editable.toString()));
                    } else {
                        // An emptied field sends a null contract price in the request, while the
                        // item itself stores 0.
                        requestFeedList.get(position).setContractPrice(null);
                        getItem(position).setReceivePrice(new BigDecimal(0));
                    }
                }

            }
        };
        viewHolder.editPrice.addTextChangedListener(viewHolder.priceWatcher);
        return convertView;
    }

    public List<ContractPricesModel> getRequestFeedList() {
        return requestFeedList;
    }

    /**
     * Stores the new value and calls notifyDataSetChanged so visible rows rebind with the new
     * filter settings.
     */
    public void setDecimalDigit(int decimalDigit) {
        this.decimalDigit = decimalDigit;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tvFeedName;
        EditText editPrice;
        TextWatcher priceWatcher;
    }
}
