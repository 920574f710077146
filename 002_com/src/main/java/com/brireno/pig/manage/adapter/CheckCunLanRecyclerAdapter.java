/*
 * Shows each inventory detail record as a row with three editable fields (head count, average
 * weight per head, total weight) and writes edits straight into the caller's list. Each field gets
 * a TextWatcher only while it has focus. Editing the count or the average recomputes the total,
 * and editing the total recomputes the average from the count field. A registered
 * OnDataChangeListner is told after count edits and receives delete requests from a confirmed
 * long-press. It must be set before view holders are created, because each holder wires its delete
 * action only if a listener exists at construction.
 */
package com.brireno.pig.manage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.check.FarmerEventInventoryDetailsModel;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.ExtendedEditText;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.math.BigDecimal;
import java.util.List;

public class CheckCunLanRecyclerAdapter extends RecyclerView.Adapter<CheckCunLanRecyclerAdapter.MasonryView> {

    /**
     * The list passed to the constructor is kept as the same object, not copied. Field edits,
     * addData and deleteData all change it in place.
     */
    private List<FarmerEventInventoryDetailsModel> datas;
    private Context mContext;
    private OnDataChangeListner onDataChangeListner;

    public CheckCunLanRecyclerAdapter(List<FarmerEventInventoryDetailsModel> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_checkcunlan_recyler, parent, false);
        MasonryView mMasonryView = new MasonryView(view, viewType);
        return mMasonryView;
    }

    @Override
    public void onBindViewHolder(final MasonryView masonryView, final int position) {
        // Holders are recycled, and a watcher from an earlier binding captured that binding's
        // position. Dropping those watchers first keeps them from writing into another record when
        // the text is reset below.
        masonryView.edit_sum.clearTextChangedListeners();
        masonryView.edit_avgWeight.clearTextChangedListeners();
        masonryView.edit_weight.clearTextChangedListeners();
        //监听焦点数量
        masonryView.edit_sum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The watcher is attached only on focus gain and removed on focus loss.
                    // Because of this, the setText calls made during binding, or by the other
                    // fields' watchers, do not feed back into this record.
                    masonryView.edit_sum.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count
                        ) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after
                        ) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            try {
                                if (s != null && !"".equals(s.toString())) {
                                    // Integer.parseInt throws on text like "1.5" or on overflow.
                                    // The catch below then marks the field with an error instead
                                    // of storing anything.
                                    datas.get(position).setTotalHerds(Integer.parseInt(s.toString()));
                                    String editWeight = masonryView.edit_avgWeight.getText().toString();
                                    if (!TextUtils.isEmpty(editWeight)) {
                                        //总重＝数量＊重量
                                        BigDecimal mul = new BigDecimal(datas.get(position).getTotalHerds() * Double.parseDouble(editWeight));
                                        datas.get(position).setTotalWeight(mul.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());//四舍五入2位小数double型
                                        // edit_weight has no watcher attached while edit_sum holds
                                        // focus, so this update does not trigger a recompute of
                                        // the average.
                                        masonryView.edit_weight.setText("" + datas.get(position).getTotalWeight());
                                    }
                                } else {
                                    // Clearing the count stores 0 herds but leaves the stored
                                    // total and average weights unchanged.
                                    datas.get(position).setTotalHerds(0);
                                }
                                // Only count edits reach the listener. Weight and average edits
                                // update the record silently.
                                if (onDataChangeListner != null){
                                    onDataChangeListner.onDataChangeListner();
                                }
                            } catch (Exception e) {
                                masonryView.edit_sum.setError("数量输入有误");

                            }
                        }
                    });
                } else {
                    masonryView.edit_sum.clearTextChangedListeners();
                }
            }

        });


        //监听焦点总重
        masonryView.edit_weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    masonryView.edit_weight.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            try {
                                if (s != null && !"".equals(s.toString())) {
                                    //四舍五入
                                    BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(s.toString()));
                                    datas.get(position).setTotalWeight(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                                    //头均重＝总重/数量
                                    String editSum = masonryView.edit_sum.getText().toString();
                                    if (!TextUtils.isEmpty(editSum)) {
                                        // The average is divided by the count field's text, not
                                        // the stored herd count. Example: total 125 and count "10"
                                        // give 12.50. A count of "0" yields an infinite double,
                                        // new BigDecimal throws, and the empty catch leaves the
                                        // average as it was.
                                        BigDecimal b = new BigDecimal(datas.get(position).getTotalWeight() / Double.parseDouble(editSum));

                                        datas.get(position).setWeight(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());//四舍五入2位小数double型
                                        masonryView.edit_avgWeight.setText("" + datas.get(position).getWeight());


                                    }
                                } else {
                                    // Clearing the total stores 0.0 without touching the average
                                    // or the count.
                                    datas.get(position).setTotalWeight(0.0);
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                } else {
                    masonryView.edit_weight.clearTextChangedListeners();
                }
            }

        });


        //监听焦点头均重
        masonryView.edit_avgWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    masonryView.edit_avgWeight.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            try {
                                // Unparsable text falls through to the empty catch, so the stored
                                // average simply keeps its previous value.
                                if (s != null && !"".equals(s.toString())) {
                                    //四舍五入
                                    BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(s.toString()));
                                    datas.get(position).setWeight(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                                    //总重＝头均重＊数量
                                    String editSum = masonryView.edit_sum.getText().toString();
                                    if (!TextUtils.isEmpty(editSum)) {
                                        //总重＝头均重＊数量
                                        BigDecimal mul = new BigDecimal(datas.get(position).getWeight() * Double.parseDouble(editSum));
                                        datas.get(position).setTotalWeight(mul.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());//四舍五入2位小数double型
                                        masonryView.edit_weight.setText("" + datas.get(position).getTotalWeight());
                                    }
                                } else {
                                    datas.get(position).setWeight(0.0);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                } else {
                    masonryView.edit_avgWeight.clearTextChangedListeners();
                }
            }

        });

        int sum = datas.get(position).getTotalHerds();
        // Null weights are treated as 0 so the zero checks below cover records with no weight yet.
        Double avgWeight = datas.get(position).getWeight() == null ? 0 : datas.get(position).getWeight();
        Double totalWeight = datas.get(position).getTotalWeight() == null ? 0 : datas.get(position).getTotalWeight();

        if (sum > 0) {
            masonryView.edit_sum.setText(datas.get(position).getTotalHerds() + "");
        } else {
            masonryView.edit_sum.setText("");
        }

        // A zero average leaves the text empty and shows the formatted zero only as a hint. This
        // way the user types into a blank field rather than editing a "0".
        if (avgWeight == 0) {
            masonryView.edit_avgWeight.setText("");
            masonryView.edit_avgWeight.setHint(Tools.cutNouseZero(avgWeight));
        } else {
            masonryView.edit_avgWeight.setText(Tools.cutNouseZero(avgWeight));
        }

        // Same rule as the average: a zero total shows as an empty field with the formatted zero
        // as its hint.
        if (totalWeight == 0) {
            masonryView.edit_weight.setText("");
            masonryView.edit_weight.setHint(Tools.cutNouseZero(totalWeight));
        } else {
            masonryView.edit_weight.setText(Tools.cutNouseZero(totalWeight));
        }

        // The last row hides its divider line. Every other row must set it visible again, because
        // a recycled holder may have hidden it earlier.
        if (position == getItemCount() - 1) {
            masonryView.mDivideLineV.setVisibility(View.GONE);
        } else {
            masonryView.mDivideLineV.setVisibility(View.VISIBLE);
        }
        // A focused field gets no new focus event when its holder is rebound. The focus listener
        // is therefore called by hand to re-attach a watcher cleared at the top. This runs after
        // the setText calls, so the rebinding text is not written back as an edit.
        if (masonryView.edit_sum.hasFocus()) {
            masonryView.edit_sum.getOnFocusChangeListener().onFocusChange(masonryView.edit_sum, true);
        }
        if (masonryView.edit_avgWeight.hasFocus()) {
            masonryView.edit_avgWeight.getOnFocusChangeListener().onFocusChange(masonryView.edit_avgWeight, true);
        }
        if (masonryView.edit_weight.hasFocus()) {
            masonryView.edit_weight.getOnFocusChangeListener().onFocusChange(masonryView.edit_weight, true);
        }
        masonryView.position = position;
    }

    /**
     * Inserts a record with zero herds and zero weights without notifying the adapter. The new row
     * appears only once the caller triggers a notify.
     */
    public void addData(int position) {
        FarmerEventInventoryDetailsModel e = new FarmerEventInventoryDetailsModel();
        e.setTotalHerds(0);
        e.setWeight(0.0);
        e.setTotalWeight(0.0);
        datas.add(position, e);
    }

    /**
     * Throws IndexOutOfBoundsException for a bad index. notifyDataSetChanged rebinds every row, so
     * each row's watchers pick up its shifted position.
     */
    public void deleteData(int position) {
        this.datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, holding every value written by the watchers.
     */
    public List<FarmerEventInventoryDetailsModel> getEditData() {
        return this.datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds one row's views. Its position argument receives the viewType from onCreateViewHolder,
     * and onBindViewHolder overwrites it with the bound position.
     */
    public class MasonryView extends RecyclerView.ViewHolder {
        ExtendedEditText edit_sum, edit_avgWeight, edit_weight;
        LinearLayout ll_delete;
        View mDivideLineV;
        int position;

        public MasonryView(View itemView, final int position) {
            super(itemView);
            edit_sum = (ExtendedEditText) itemView.findViewById(R.id.edit_check_sum);
            edit_weight = (ExtendedEditText) itemView.findViewById(R.id.edit_check_weight);
            edit_avgWeight = (ExtendedEditText) itemView.findViewById(R.id.edit_check_avgWeight);
            ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            mDivideLineV = itemView.findViewById(R.id.divide_line_show_v);
            //设置EditText小数点位数
            Tools.setEditTextFilters(edit_avgWeight, 2, 9);
            Tools.setEditTextFilters(edit_weight, 2, 9);

            // The listener is read once, here, so holders built before setOnDataChangeListner
            // never get a long-press delete.
            if (onDataChangeListner != null) {
                ll_delete.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        AlertMsg alertMsg = new AlertMsg();
                        alertMsg.setContent("确定删除该记录？");
                        alertMsg.setTitle("系统提示");
                        alertMsg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getLayoutPosition is read at confirm time, so the index matches
                                // the row as currently laid out. Removing the record is left to
                                // the listener, for example through deleteData.
                                onDataChangeListner.onDelete(getLayoutPosition());
                            }
                        });
                        showAlertMsg(alertMsg);
                        return true;
                    }
                });
            }
            this.position = position;
        }

    }

    public OnDataChangeListner getOnDataChangeListner() {
        return onDataChangeListner;
    }

    public void setOnDataChangeListner(OnDataChangeListner onDataChangeListner) {
        this.onDataChangeListner = onDataChangeListner;
    }

    /**
     * Implemented by the screen that owns the list. onDataChangeListner fires after count edits,
     * and onDelete receives a row index to remove.
     */
    public interface OnDataChangeListner {

        void onDataChangeListner();
        void onDelete(int position);
    }

    /**
     * Fills in default button labels when the message has none. These labels are written back into
     * the passed AlertMsg, and a null click handler simply lets that button close the dialog.
     */
    public void showAlertMsg(AlertMsg msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(msg.getTitle());
        builder.setMessage(msg.getContent());
        if (msg.getOk() == null) {
            msg.setOk("确定");
        }
        if (msg.getCancel() == null) {
            msg.setCancel("取消");
        }
        builder.setPositiveButton(msg.getOk(),
                msg.getOnPositiveClick()
        );
        builder.setNegativeButton(msg.getCancel(),
                msg.getOnNegativeClick()
        );
        builder.create().show();
    }
}
