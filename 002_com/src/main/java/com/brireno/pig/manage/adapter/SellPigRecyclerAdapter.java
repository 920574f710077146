/*
 * Binds each sale detail of a SaveEventSalesDto to a list row with five editable numbers: head
 * count, average weight, total weight, unit price and total amount. When a row field gains focus,
 * that row's holder and position are saved in shared fields and the field's TextWatcher is
 * attached. Each change then reads the sibling fields of that holder, recomputes the related
 * values, writes them into the other fields and into the model item at that position. After each
 * handled edit the host listener receives the whole detail list through its three callbacks. The
 * DTO is edited in place and handed back by getAdapterList.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSaleDetailsModel;
import com.brireno.pig.manage.data.modelv1.sell.SaveEventSalesDto;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The five TextWatchers are single shared instances, not one per row, so they work only through
 * mHoder and mPosition, and only the focused row is recomputed at any moment.
 */
public class SellPigRecyclerAdapter extends RecyclerView.Adapter<SellPigRecyclerAdapter.MyViewHoder> {



    // Row currently being edited; set when one of its fields gains focus
    private int mPosition = 0;
    /**
     * Holder of the row whose field last gained focus; every watcher reads and writes its five
     * views. It stays null until the first focus, and the watchers do nothing while it is null.
     */
    private MyViewHoder mHoder;

    /**
     * Returns the same DTO passed to the constructor, whose detail items the watchers have been
     * setting as the user typed, so callers read the edited values from it.
     */
    public SaveEventSalesDto getAdapterList() {
        return sellPigRequest;
    }

    /**
     * Backing data; its getEventSaleDetails list gives both the item count and the item each row
     * binds to and edits.
     */
    private SaveEventSalesDto sellPigRequest;
    /**
     * Optional host callback; each watcher checks it for null before notifying.
     */
    private addEditTextSumListener listener;

    public void setaddEditTextSumListener(addEditTextSumListener addView) {
        this.listener = addView;
    }

    /**
     * Callbacks run in the order setUIData, setWeight, setSumPrice after each edit, each receiving
     * the full, already-updated detail list rather than only the changed item.
     */
    public interface addEditTextSumListener {
        void setUIData(List<FarmerEventSaleDetailsModel> list);

        void setWeight(List<FarmerEventSaleDetailsModel> list);

        void setSumPrice(List<FarmerEventSaleDetailsModel> list);
    }

    /**
     * A null sellPigRequest is accepted and gives an empty list through getItemCount.
     */
    public SellPigRecyclerAdapter(SaveEventSalesDto sellPigRequest, Context context) {
        this.sellPigRequest = sellPigRequest;
        this.mContext = context;
    }


    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context mContext;

    @Override
    public MyViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row layout params apply while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sell_recycle, parent, false);


        return new MyViewHoder(view);
    }

    /**
     * Focus listeners capture this bind's holder and position, so editing a row routes the shared
     * watchers to the item it was last bound to. The text is set after the listeners, and watchers
     * are only attached on focus, so filling the fields here does not trigger recalculation unless
     * a field is focused at that moment.
     */
    @Override
    public void onBindViewHolder(final MyViewHoder holder, final int position) {

        // Each field's watcher is attached only while that field has focus
        holder.edit_sell_pigsum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The holder and position are stored before the watcher is added, so the first
                // change the watcher sees already reads this row.
                if (hasFocus) {
                    mHoder = holder;
                    mPosition = position;
                    ((EditText) v).addTextChangedListener(pigSumTextWatcher);
                } else {
                    ((EditText) v).removeTextChangedListener(pigSumTextWatcher);
                }
            }
        });
        holder.tv_sell_weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mHoder = holder;
                    mPosition = position;
                    ((EditText) v).addTextChangedListener(weightTextWatcher);

                } else {
                    ((EditText) v).removeTextChangedListener(weightTextWatcher);
                }
            }
        });
        holder.edit_sell_weightSum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mHoder = holder;
                    mPosition = position;
                    ((EditText) v).addTextChangedListener(weightSumTextWatcher);

                } else {
                    ((EditText) v).removeTextChangedListener(weightSumTextWatcher);
                }
            }
        });
        holder.edit_sell_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mHoder = holder;
                    mPosition = position;
                    ((EditText) v).addTextChangedListener(priceTextWatcher);

                } else {
                    ((EditText) v).removeTextChangedListener(priceTextWatcher);
                }
            }
        });
        holder.tv_sell_sumprice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mHoder = holder;
                    mPosition = position;
                    ((EditText) v).addTextChangedListener(sumPriceTextWatcher);

                } else {
                    ((EditText) v).removeTextChangedListener(sumPriceTextWatcher);
                }
            }
        });

        // Two fixed decimals for display, for example a weight of 105.5 shows as "105.50" and a
        // null value shows as an empty field.
        DecimalFormat fnum = new DecimalFormat("##0.00");

        // Assumes getEventSaleDetails is non-null and has an item at this position; getItemCount
        // takes its size from the same list.
        Integer quantity = sellPigRequest.getEventSaleDetails().get(position).getQuantity();
        BigDecimal weight = sellPigRequest.getEventSaleDetails().get(position).getWeight();
        BigDecimal price = sellPigRequest.getEventSaleDetails().get(position).getPrice();
        BigDecimal avgWeight = sellPigRequest.getEventSaleDetails().get(position).getAvgWeight();
        BigDecimal sumPrice = sellPigRequest.getEventSaleDetails().get(position).getTotalAmount();

        holder.tv_sell_sumprice.setText(sumPrice == null ? "" : fnum.format(sumPrice).toString());
        holder.tv_sell_weight.setText(avgWeight == null ? "" : fnum.format(avgWeight).toString());
        // The integer quantity is shown with decimals too, so 3 becomes "3.00"; the watchers parse
        // it with BigDecimal and take intValue, which gives 3 again.
        holder.edit_sell_pigsum.setText(quantity == null ? "" : fnum.format(quantity).toString());
        holder.edit_sell_weightSum.setText(weight == null ? "" : fnum.format(weight).toString());
        holder.edit_sell_price.setText(price == null ? "" : fnum.format(price).toString());

    }

    @Override
    public int getItemCount() {
        // Zero rows while the request is null; otherwise one row per sale detail item.
        return sellPigRequest == null ? 0 : sellPigRequest.getEventSaleDetails().size();

    }

    /**
     * Caches the row's views once per inflated layout; all five numeric fields are cast to
     * EditText because they take focus listeners and text watchers.
     */
    public class MyViewHoder extends RecyclerView.ViewHolder {
        TextView tv_sell_name;

        EditText tv_sell_weight, tv_sell_sumprice, edit_sell_pigsum, edit_sell_weightSum, edit_sell_price;

        public MyViewHoder(View itemView) {
            super(itemView);
            tv_sell_name = (TextView) itemView.findViewById(R.id.tv_sell_name);
            tv_sell_weight = (EditText) itemView.findViewById(R.id.tv_sell_weight);
            tv_sell_sumprice = (EditText) itemView.findViewById(R.id.tv_sell_sumprice);
            edit_sell_pigsum = (EditText) itemView.findViewById(R.id.edit_sell_pigsum);
            edit_sell_weightSum = (EditText) itemView.findViewById(R.id.edit_sell_weightSum);
            edit_sell_price = (EditText) itemView.findViewById(R.id.edit_sell_price);

        }
    }

    /**
     * Runs when the head count changes. It derives total weight from average weight, then total
     * amount from price, then re-derives average weight and unit price from those totals, storing
     * each value on the current item.
     */
    private TextWatcher pigSumTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any parse or arithmetic exception lands in the empty catch, which stops the
            // remaining steps and skips the listener calls, so the item keeps only what was set
            // before the failure.
            try {
                if (mHoder != null) {
                    if (!TextUtils.isEmpty(s)) {
                        // The count is parsed as a BigDecimal, so "2.7" is used as 2.7 in the
                        // products below while intValue stores 2 as the quantity.
                        BigDecimal pigSum = new BigDecimal(mHoder.edit_sell_pigsum.getText().toString());
                        sellPigRequest.getEventSaleDetails().get(mPosition).setQuantity(pigSum.intValue());
                        if (!TextUtils.isEmpty(mHoder.tv_sell_weight.getText())) {
                            BigDecimal weight = new BigDecimal(mHoder.tv_sell_weight.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(weight);
                            // Total weight is average weight times head count, e.g. 100 times 10
                            // gives 1000, shown through Tools.cutNouseZero.
                            double weightSum = weight.multiply(pigSum).doubleValue();
                            mHoder.edit_sell_weightSum.setText(Tools.cutNouseZero(weightSum));
                            // The stored total is parsed back from the field text, so the model
                            // holds the value as displayed.
                            BigDecimal sumWeight = new BigDecimal(mHoder.edit_sell_weightSum.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(sumWeight);
                        }
                        // Needs a price and a total weight; with the totals from above, price 15
                        // times weight 1000 gives an amount of 15000.
                        if (!TextUtils.isEmpty(mHoder.edit_sell_price.getText()) && !TextUtils.isEmpty(mHoder.edit_sell_weightSum.getText())) {
                            BigDecimal price = new BigDecimal(mHoder.edit_sell_price.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(price);
                            BigDecimal weightSum = new BigDecimal(mHoder.edit_sell_weightSum.getText().toString());
                            double sumPrice = price.multiply(weightSum).doubleValue();
                            mHoder.tv_sell_sumprice.setText(Tools.cutNouseZero(sumPrice));
                            BigDecimal sumPriceB = new BigDecimal(mHoder.tv_sell_sumprice.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(sumPriceB);

                        }
                        // The signum check keeps a count of zero from reaching the division below.
                        if (!TextUtils.isEmpty(mHoder.edit_sell_weightSum.getText()) && pigSum.signum() != 0) {
                            BigDecimal sumWeight = new BigDecimal(mHoder.edit_sell_weightSum.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(sumWeight);
                            // Average weight is total weight over count rounded half up to two
                            // places, e.g. 1000 over 3 gives 333.33.
                            BigDecimal avgWeight = sumWeight.divide(pigSum, 2, BigDecimal.ROUND_HALF_UP);
                            mHoder.tv_sell_weight.setText(Tools.cutNouseZero(avgWeight.doubleValue()));
                            BigDecimal weight = new BigDecimal(mHoder.tv_sell_weight.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(weight);

                        }

                        // Unit price is rederived from the amount, e.g. 15000 over 1000 gives
                        // 15.00; a total weight of zero makes divide throw and ends the handler in
                        // the catch.
                        if (!TextUtils.isEmpty(mHoder.tv_sell_sumprice.getText()) && !TextUtils.isEmpty(mHoder.edit_sell_weightSum.getText())) {
                            BigDecimal sumPrice = new BigDecimal(mHoder.tv_sell_sumprice.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(sumPrice);
                            BigDecimal weightSum = new BigDecimal(mHoder.edit_sell_weightSum.getText().toString());
                            double singPrice = sumPrice.divide(weightSum, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            mHoder.edit_sell_price.setText(Tools.cutNouseZero(singPrice));
                            BigDecimal price = new BigDecimal(mHoder.edit_sell_price.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(price);
                        }
                    } else {
                        // Clearing the count clears all five values of the item, while the other
                        // fields keep their text until they are edited again.
                        sellPigRequest.getEventSaleDetails().get(mPosition).setQuantity(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(null);
                    }

                    // Reached for both the filled and the cleared case, so the host sees each
                    // change.
                    if (listener != null) {
                        listener.setUIData(sellPigRequest.getEventSaleDetails());
                        listener.setWeight(sellPigRequest.getEventSaleDetails());
                        listener.setSumPrice(sellPigRequest.getEventSaleDetails());
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Runs when the average weight field changes. Nothing is recomputed unless the head count is
     * filled; then total weight, total amount and unit price follow from the new average.
     */
    private TextWatcher weightTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (mHoder != null) {
                    if (!TextUtils.isEmpty(s)) {
                        // Without a count no totals can be derived, so only the listeners run.
                        if (!TextUtils.isEmpty(mHoder.edit_sell_pigsum.getText())) {
                            BigDecimal pigSum = new BigDecimal(mHoder.edit_sell_pigsum.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setQuantity(pigSum.intValue());
                            // This checks the field being edited itself, so it holds whenever s is
                            // non-empty.
                            if (!TextUtils.isEmpty(mHoder.tv_sell_weight.getText())) {
                                BigDecimal weight = new BigDecimal(mHoder.tv_sell_weight.getText().toString());
                                sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(weight);
                                // For example a count of 5 and an average of 110.5 give a total
                                // weight of 552.5.
                                double weightSum = weight.multiply(pigSum).doubleValue();
                                mHoder.edit_sell_weightSum.setText(Tools.cutNouseZero(weightSum));
                                BigDecimal sumWeight = new BigDecimal(mHoder.edit_sell_weightSum.getText().toString());
                                sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(sumWeight);
                                // With a price of 12 and the 552.5 total, the amount becomes 6630.
                                if (!TextUtils.isEmpty(mHoder.edit_sell_price.getText())) {
                                    BigDecimal price = new BigDecimal(mHoder.edit_sell_price.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(price);
                                    double sumPrice = price.multiply(sumWeight).doubleValue();
                                    mHoder.tv_sell_sumprice.setText(Tools.cutNouseZero(sumPrice));
                                    BigDecimal sumPriceB = new BigDecimal(mHoder.tv_sell_sumprice.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(sumPriceB);
                                }
                                // When a price was present this runs right after the amount was
                                // set from it, and dividing back gives the price rounded to two
                                // places; when no price was present it instead derives the price
                                // from an amount already shown.
                                if (!TextUtils.isEmpty(mHoder.tv_sell_sumprice.getText())) {
                                    BigDecimal sumPrice = new BigDecimal(mHoder.tv_sell_sumprice.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(sumPrice);
                                    // A total weight of zero makes divide throw, caught below
                                    // without notifying the listener.
                                    double price = sumPrice.divide(sumWeight, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    mHoder.edit_sell_price.setText(Tools.cutNouseZero(price));
                                    BigDecimal singPrice = new BigDecimal(mHoder.edit_sell_price.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(singPrice);
                                }
                            }
                        }

                    } else {

                        sellPigRequest.getEventSaleDetails().get(mPosition).setQuantity(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(null);
                    }
                    if (listener != null) {
                        listener.setUIData(sellPigRequest.getEventSaleDetails());
                        listener.setWeight(sellPigRequest.getEventSaleDetails());
                        listener.setSumPrice(sellPigRequest.getEventSaleDetails());
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Runs when the total weight changes. It derives average weight from the count, then unit
     * price from any shown amount, then the amount again from the price.
     */
    private TextWatcher weightSumTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (mHoder != null) {
                    if (!TextUtils.isEmpty(s)) {
                        if (!TextUtils.isEmpty(mHoder.edit_sell_pigsum.getText())) {
                            BigDecimal pigSum = new BigDecimal(mHoder.edit_sell_pigsum.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setQuantity(pigSum.intValue());
                            // Repeats the emptiness check on the field being edited, which holds
                            // whenever s is non-empty.
                            if (!TextUtils.isEmpty(mHoder.edit_sell_weightSum.getText())) {
                                BigDecimal weightSum = new BigDecimal(mHoder.edit_sell_weightSum.getText().toString());
                                // A count of 4 and a total of 410 give an average of 102.50; a
                                // count of 0 makes divide throw and the handler stops in the
                                // catch.
                                double weightGuid = weightSum.divide(pigSum, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                mHoder.tv_sell_weight.setText(Tools.cutNouseZero(weightGuid));
                                // The total weight is stored as typed, while the average is parsed
                                // back from its display text.
                                sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(weightSum);
                                BigDecimal singleWeight = new BigDecimal(mHoder.tv_sell_weight.getText().toString());
                                sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(singleWeight);
                                // Given an amount of 6000, the price becomes 6000 over 410,
                                // rounded to 14.63.
                                if (!TextUtils.isEmpty(mHoder.tv_sell_sumprice.getText())) {
                                    BigDecimal priceSum = new BigDecimal(mHoder.tv_sell_sumprice.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(priceSum);
                                    double priceGuid = priceSum.divide(weightSum, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    mHoder.edit_sell_price.setText(Tools.cutNouseZero(priceGuid));
                                    BigDecimal singPrice = new BigDecimal(mHoder.edit_sell_price.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(singPrice);
                                }
                                // Runs after the step above, so the amount is recomputed from the
                                // rounded price: 14.63 times 410 gives 5998.3, replacing the 6000
                                // that was shown.
                                if (!TextUtils.isEmpty(mHoder.edit_sell_price.getText())) {

                                    BigDecimal singPrice = new BigDecimal(mHoder.edit_sell_price.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(singPrice);
                                    double priceSum = singPrice.multiply(weightSum).doubleValue();
                                    mHoder.tv_sell_sumprice.setText(Tools.cutNouseZero(priceSum));
                                    BigDecimal priceB = new BigDecimal(mHoder.tv_sell_sumprice.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(priceB);

                                }
                            }

                        }

                    } else {
                        sellPigRequest.getEventSaleDetails().get(mPosition).setQuantity(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(null);
                    }
                    if (listener != null) {
                        listener.setUIData(sellPigRequest.getEventSaleDetails());
                        listener.setWeight(sellPigRequest.getEventSaleDetails());
                        listener.setSumPrice(sellPigRequest.getEventSaleDetails());
                    }
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * Runs when the unit price changes. With a count and a total weight filled, it refreshes the
     * average weight and sets the amount to total weight times price.
     */
    private TextWatcher priceTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (mHoder != null) {
                    if (!TextUtils.isEmpty(s)) {
                        if (!TextUtils.isEmpty(mHoder.edit_sell_pigsum.getText())) {

                            BigDecimal pigSum = new BigDecimal(mHoder.edit_sell_pigsum.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setQuantity(pigSum.intValue());
                            if (!TextUtils.isEmpty(mHoder.edit_sell_weightSum.getText())) {
                                BigDecimal weightSum = new BigDecimal(mHoder.edit_sell_weightSum.getText().toString());
                                // Half-up division to two places; a count of zero throws and ends
                                // the handler in the catch.
                                BigDecimal wemight = weightSum.divide(pigSum, 2, BigDecimal.ROUND_HALF_UP);
                                mHoder.tv_sell_weight.setText(Tools.cutNouseZero(wemight.doubleValue()));
                                sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(weightSum);
                                sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(wemight);
                                // Checks the field being edited, so it holds whenever s is
                                // non-empty.
                                if (!TextUtils.isEmpty(mHoder.edit_sell_price.getText())) {
                                    BigDecimal price = new BigDecimal(mHoder.edit_sell_price.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(price);
                                    // Total weight 500 at price 13.5 gives 6750.0; the BigDecimal
                                    // product is stored directly rather than parsed back from the
                                    // display.
                                    BigDecimal sumPrice = weightSum.multiply(price);
                                    mHoder.tv_sell_sumprice.setText(Tools.cutNouseZero(sumPrice.doubleValue()));
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(sumPrice);

                                }
                            }

                        }

                    } else {
                        sellPigRequest.getEventSaleDetails().get(mPosition).setQuantity(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(null);
                    }
                    if (listener != null) {
                        listener.setUIData(sellPigRequest.getEventSaleDetails());
                        listener.setWeight(sellPigRequest.getEventSaleDetails());
                        listener.setSumPrice(sellPigRequest.getEventSaleDetails());
                    }
                }

            } catch (Exception e) {
            }
        }
    };

    /**
     * Handles changes to the total amount field. Unlike the other watchers it does its work in
     * onTextChanged, and it rederives only the average weight and unit price, leaving total weight
     * as typed.
     */
    private TextWatcher sumPriceTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same flow as the other watchers: skipped while no row has had focus, and any
            // exception ends it silently without notifying the listener.
            try {
                if (mHoder != null) {
                    if (!TextUtils.isEmpty(s)) {
                        // The count and total weight must both be filled before anything is
                        // derived.
                        if (!TextUtils.isEmpty(mHoder.edit_sell_pigsum.getText())) {

                            BigDecimal pigSum = new BigDecimal(mHoder.edit_sell_pigsum.getText().toString());
                            sellPigRequest.getEventSaleDetails().get(mPosition).setQuantity(pigSum.intValue());
                            if (!TextUtils.isEmpty(mHoder.edit_sell_weightSum.getText())) {
                                BigDecimal weightSum = new BigDecimal(mHoder.edit_sell_weightSum.getText().toString());
                                // For example 500 over 4 gives an average of 125.00.
                                double weemight = weightSum.divide(pigSum, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                mHoder.tv_sell_weight.setText(Tools.cutNouseZero(weemight));
                                BigDecimal singWeight = new BigDecimal(mHoder.tv_sell_weight.getText().toString());
                                sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(weightSum);
                                sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(singWeight);
                                // Checks the field being edited, which is non-empty whenever s is.
                                if (!TextUtils.isEmpty(mHoder.tv_sell_sumprice.getText())) {
                                    BigDecimal priceSum = new BigDecimal(mHoder.tv_sell_sumprice.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(priceSum);
                                    // The price is the amount over total weight, e.g. 6750 over
                                    // 500 gives 13.50, and is stored parsed back from its display
                                    // text.
                                    double sumPrice = priceSum.divide(weightSum, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    mHoder.edit_sell_price.setText(Tools.cutNouseZero(sumPrice));
                                    BigDecimal singPrice = new BigDecimal(mHoder.edit_sell_price.getText().toString());
                                    sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(singPrice);
                                }

                            }

                        }

                    } else {
                        sellPigRequest.getEventSaleDetails().get(mPosition).setQuantity(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setAvgWeight(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setPrice(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setWeight(null);
                        sellPigRequest.getEventSaleDetails().get(mPosition).setTotalAmount(null);
                    }
                    if (listener != null) {
                        listener.setUIData(sellPigRequest.getEventSaleDetails());
                        listener.setWeight(sellPigRequest.getEventSaleDetails());
                        listener.setSumPrice(sellPigRequest.getEventSaleDetails());
                    }
                }

            } catch (Exception e) {
            }
        }

        // All work for this field happens in onTextChanged, so nothing is left to do here.
        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
