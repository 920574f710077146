/*
 * Backs a stock-count list for raw materials: each row shows a material's book stock, takes the
 * counted figure in an input field and shows the difference between the two. Rows are bound from
 * mList, while datas keeps one FodderCount per row index holding the entered quantity and that
 * row's last difference, which getFodderCout hands to the caller. A text watcher set up in
 * onCreateViewHolder and the bind step both update the row difference and the running difference
 * total. Binding also keeps a running sum of displayed stock and pushes it to the registered
 * listener. setOnUnit switches every figure between the big and small unit, resets the totals and
 * rebinds all rows.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.MaterielInventoryDetailsExModel;
import com.brireno.pig.manage.data.modelv1.check.MaterielInventoryDetailsModel;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：原材料盘点列表
 */
public class CheckFodderRecyclerAdapter extends RecyclerView.Adapter<CheckFodderRecyclerAdapter.MasonryView> {

    private Context mContext;
    private List<MaterielInventoryDetailsExModel> mList;
    /**
     * True shows and computes every figure in the big unit (stock quantity big, inventory
     * difference); false uses the small-unit counterparts (stock quantity small, secondary
     * inventory difference).
     */
    private boolean isUnit = true;
    /**
     * One entry per row index, filled by the constructor; the text watcher and the bind step read
     * and write the entry at a holder's position, so it needs at least as many entries as mList.
     */
    private List<FodderCount> datas = new ArrayList<FodderCount>();
    /**
     * Scratch value shared by all rows: holds whichever difference the watcher or the bind step
     * computed last.
     */
    private BigDecimal chayi = new BigDecimal(0);//差异数
    /**
     * Kept by replacing a row's previous difference with its new one (subtract the stored value,
     * add the fresh one), so repeated edits of the same row are not counted twice.
     */
    private BigDecimal chayi_sum = new BigDecimal(0);//差异数总数
    private BigDecimal fooderSum = new BigDecimal(0);//所有饲料总量
    /**
     * Maps a row position to the stock value it last added to fooderSum; put returns that old
     * value so it can be taken back out.
     */
    private Map<Integer, BigDecimal> fooderCounted = new HashMap<Integer, BigDecimal>();//已计入总量的各行库存

    /**
     * Seeds datas with zero quantity and zero difference for each row and copies each material
     * name into the feed name the rows display. With an empty list it still creates 20 placeholder
     * entries, although getItemCount then reports no rows.
     */
    public CheckFodderRecyclerAdapter(List<MaterielInventoryDetailsExModel> list, Context context) {
        if (list.size() > 0) {
            datas.clear();
            for (int i = 0; i < list.size(); i++) {
                FodderCount fodderCount = new FodderCount();
                fodderCount.setQuantity(new BigDecimal(0));
                fodderCount.setChayi(chayi);
                fodderCount.setChayi_sum(chayi_sum);
                datas.add(fodderCount);
                list.get(i).setFeedName(list.get(i).getMaterielName());
            }
        } else {
            for (int i = 0; i < 20; i++) {
                FodderCount fodderCount = new FodderCount();
                fodderCount.setQuantity(new BigDecimal(0));
                fodderCount.setChayi(chayi);
                fodderCount.setChayi_sum(chayi_sum);
                datas.add(fodderCount);
            }
        }

        mList = list;
        mContext = context;
    }

    @Override
    public CheckFodderRecyclerAdapter.MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_checkfodder_recyler, parent, false);
        final MasonryView masonryView = new MasonryView(itemView);

        // While the count input has focus the whole row is tinted with the app bar colour; on
        // losing focus the name returns to the title colour and the other views to the content
        // colour.
        masonryView.edit_checkfeed_pandian.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    masonryView.tv_feed_name.setTextColor(mContext.getResources().getColor(R.color.app_bar));
                    masonryView.edit_fodder_qian.setTextColor(mContext.getResources().getColor(R.color.app_bar));
                    masonryView.edit_fodder_kucun.setTextColor(mContext.getResources().getColor(R.color.app_bar));
                    masonryView.tv_checkitem_unit1.setTextColor(mContext.getResources().getColor(R.color.app_bar));
                    masonryView.edit_checkfeed_pandian.setTextColor(mContext.getResources().getColor(R.color.app_bar));
                } else {
                    masonryView.tv_feed_name.setTextColor(mContext.getResources().getColor(R.color.txt_title));
                    masonryView.edit_fodder_qian.setTextColor(mContext.getResources().getColor(R.color.txt_content));
                    masonryView.edit_fodder_kucun.setTextColor(mContext.getResources().getColor(R.color.txt_content));
                    masonryView.tv_checkitem_unit1.setTextColor(mContext.getResources().getColor(R.color.txt_content));
                    masonryView.edit_checkfeed_pandian.setTextColor(mContext.getResources().getColor(R.color.txt_content));
                }
            }
        });
        // Registered once per holder, so it serves whichever row the holder is bound to at the
        // time; it finds that row through masonryView.position, not through a captured index.
        masonryView.edit_checkfeed_pandian.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable editable) {
                try {

                    // Empty input stores zero as the quantity and hides the difference; the later
                    // BigDecimal parse of the empty text then throws, so the catch runs and the
                    // row's stored difference and the running total stay as they were.
                    if (editable == null || "".equals(editable.toString())) {
                        datas.get(masonryView.position).setQuantity(new BigDecimal(0));
                        masonryView.tv_check_chayi.setVisibility(View.GONE);
                        masonryView.tv_checkitem_unit3.setVisibility(View.GONE);
                    } else {
                        datas.get(masonryView.position).setQuantity(new BigDecimal(editable.toString()));
                    }

                    if (isUnit) {
                        // Book stock is the big-unit stock minus the inventory difference when one
                        // is recorded. Example: stock 100, inventory difference 5, entered 90
                        // gives book stock 95 and a difference of 90 - 95 = -5.
                        BigDecimal quantity = mList.get(masonryView.position).getInventoryDifference() != null ? mList.get
                                (masonryView.position).getStockQuantityBig().subtract(mList.get(masonryView.position).getInventoryDifference
                                ()) : mList.get(masonryView.position).getStockQuantityBig();
                        chayi = new BigDecimal(editable.toString()).subtract(quantity);
                        // Takes this row's previously stored difference out of the total before
                        // the new one is added, so the total holds one current value per row.
                        chayi_sum = chayi_sum.subtract(datas.get(masonryView.position).getChayi());

                        // A zero difference hides the label and adds nothing back, leaving the row
                        // contributing zero to the total.
                        if (chayi.doubleValue() == 0) {
                            masonryView.tv_check_chayi.setVisibility(View.GONE);
                            masonryView.tv_checkitem_unit3.setVisibility(View.GONE);
                        } else {
                            masonryView.tv_check_chayi.setVisibility(View.VISIBLE);
                            masonryView.tv_checkitem_unit3.setVisibility(View.VISIBLE);
                            masonryView.tv_check_chayi.setText("差异数" + Tools.cutNouseZero(chayi.doubleValue()));
                            chayi_sum = chayi_sum.add(chayi);
                            datas.get(masonryView.position).setChayi_sum(chayi_sum);
                        }

                    } else {

                        // Same calculation in the small unit; unlike the big-unit branch it does
                        // not copy the total into the row entry.
                        BigDecimal quantity = mList.get(masonryView.position).getSecondaryInventoryDifference() != null ? mList.get
                                (masonryView.position).getStockQuantitySmall().subtract(mList.get(masonryView.position)
                                .getSecondaryInventoryDifference()) : mList.get(masonryView.position).getStockQuantitySmall();
                        chayi = new BigDecimal(editable.toString()).subtract(quantity);
                        chayi_sum = chayi_sum.subtract(datas.get(masonryView.position).getChayi());

                        if (chayi.doubleValue() == 0) {
                            masonryView.tv_check_chayi.setVisibility(View.GONE);
                            masonryView.tv_checkitem_unit3.setVisibility(View.GONE);
                        } else {
                            masonryView.tv_check_chayi.setVisibility(View.VISIBLE);
                            masonryView.tv_checkitem_unit3.setVisibility(View.VISIBLE);
                            masonryView.tv_check_chayi.setText("差异数" + Tools.cutNouseZero(chayi.doubleValue()));
                            chayi_sum = chayi_sum.add(chayi);
                        }

                    }

                    // Stored only after the total has been adjusted, so the next edit of this row
                    // subtracts exactly what was added here.
                    datas.get(masonryView.position).setChayi(chayi);
                } catch (Exception e) {
                    // Any failure, such as text that is not a number or a row without stock data,
                    // only hides the difference label.
                    masonryView.tv_check_chayi.setVisibility(View.GONE);
                    masonryView.tv_checkitem_unit3.setVisibility(View.GONE);
                }
            }
        });

        return masonryView;
    }

    @Override
    public void onBindViewHolder(CheckFodderRecyclerAdapter.MasonryView holder, int position) {

        try {
            String unitName = mList.get(0).getBigUnitName();//存储原材料的大单位
            if (unitName == null || "".equals(unitName)) {
                unitName = mList.get(0).getUnitName();
            }

            // Rows that carry a material name get their material fields copied into the feed, unit
            // and stock fields the rest of the adapter reads; this runs on every bind, re-deriving
            // them each time.
            if (mList.get(position).getMaterielName() != null) {
                //大单位值
                mList.get(position).setFeedId(mList.get(position).getMaterielId());
                mList.get(position).setFeedName(mList.get(position).getMaterielName());
                mList.get(position).setBigUnitName(mList.get(position).getUnitName());
                mList.get(position).setBigUnitID(mList.get(position).getUnit() + "");
                //小单位值
                mList.get(position).setSmallUnitName(mList.get(position).getSecondaryUnitName());
                mList.get(position).setSmallUnitID(mList.get(position).getSecondaryUnit() + "");
                //用于大单位切换小单位时传值。启动计增的大小单位。用于计算比例
                mList.get(position).setStockQuantityBig(mList.get(position).getQuantity());
                mList.get(position).setStockQuantitySmall(mList.get(position).getSecondaryQuantity());
                mList.get(position).setUnitfactor(mList.get(position).getFactor());
                mList.get(position).setStockTodayQuantityBig(mList.get(position).getTodayQuantity());

            }

            holder.tv_feed_name.setText("" + mList.get(position).getFeedName().toString());
            if (isUnit) {
                holder.tv_checkitem_unit1.setText(mList.get(position).getBigUnitName());
                holder.tv_checkitem_unit2.setText(mList.get(position).getBigUnitName());
                holder.tv_checkitem_unit3.setText(mList.get(position).getBigUnitName());
            } else {
                holder.tv_checkitem_unit1.setText(mList.get(position).getSmallUnitName());
                holder.tv_checkitem_unit2.setText(mList.get(position).getSmallUnitName());
                holder.tv_checkitem_unit3.setText(mList.get(position).getSmallUnitName());
            }
            // Must be set before the input text changes below: setText fires the watcher, which
            // uses this position to pick its row in datas and mList.
            holder.position = position;
            if (isUnit) {
                BigDecimal quantity;
                // Book stock is the big-unit stock less any recorded inventory difference, and it
                // is what the stock column shows.
                if (mList.get(holder.position).getInventoryDifference() != null) {
                    quantity = mList.get(holder.position).getStockQuantityBig().subtract(mList.get(holder.position)
                            .getInventoryDifference());
                } else {
                    quantity = mList.get(holder.position).getStockQuantityBig();
                }

                holder.edit_fodder_kucun.setText(Tools.cutNouseZero(quantity.doubleValue()));
                if (mList.get(holder.position).getQuantity() == null) {//未盘点时用库存数值
                    holder.edit_checkfeed_pandian.setText(Tools.cutNouseZero(quantity.doubleValue()));
                } else {
                    // Once counted, the input shows the big-unit stock, so the difference below
                    // comes out as the recorded inventory difference. Example: stock 100,
                    // inventory difference 5 shows 95 in the stock column, 100 in the input and a
                    // difference of 5.
                    holder.edit_checkfeed_pandian.setText(Tools.cutNouseZero(mList.get(holder.position).getStockQuantityBig().doubleValue()));
                }


                if (holder.edit_checkfeed_pandian.getText().toString() != null && !"".equals(holder.edit_checkfeed_pandian
                        .getText()
                        .toString())) {//计算差异
                    // Worked out from the two displayed strings, so it uses the values as
                    // formatted by cutNouseZero.
                    chayi = new BigDecimal(holder.edit_checkfeed_pandian.getText().toString()).subtract(new BigDecimal(holder
                            .edit_fodder_kucun
                            .getText().toString()));
                } else {
                    chayi = new BigDecimal(0);
                }

                // A zero difference leaves the row's stored difference and the total untouched.
                if (chayi.doubleValue() == 0) {
                    holder.tv_check_chayi.setVisibility(View.GONE);
                    holder.tv_checkitem_unit3.setVisibility(View.GONE);
                } else {
                    holder.tv_check_chayi.setVisibility(View.VISIBLE);
                    holder.tv_checkitem_unit3.setVisibility(View.VISIBLE);
                    holder.tv_check_chayi.setText("差异数" + Tools.cutNouseZero(chayi.doubleValue()));
                    // The setText above has already run the watcher, which stored its difference
                    // in the row; when both come to the same value, subtracting the stored one and
                    // adding this one leaves the total unchanged instead of counting the row
                    // twice.
                    chayi_sum = chayi_sum.subtract(datas.get(position).getChayi()).add(chayi);
                    datas.get(position).setChayi(chayi);
                }
            } else {
                BigDecimal quantity;
                // Mirrors the big-unit path using the small stock quantity and the secondary
                // inventory difference.
                if (mList.get(holder.position).getSecondaryInventoryDifference() != null) {
                    quantity = mList.get(holder.position).getStockQuantitySmall().subtract(mList.get(holder.position)
                            .getSecondaryInventoryDifference());
                } else {
                    quantity = mList.get(holder.position).getStockQuantitySmall();
                }

                holder.edit_fodder_kucun.setText(Tools.cutNouseZero(quantity.doubleValue()));
                if (mList.get(holder.position).getQuantity() == null) {//未盘点时用库存数值
                    holder.edit_checkfeed_pandian.setText(Tools.cutNouseZero(quantity.doubleValue()));
                } else {
                    holder.edit_checkfeed_pandian.setText(Tools.cutNouseZero(mList.get(holder.position).getStockQuantitySmall().doubleValue()));
                }

                if (holder.edit_checkfeed_pandian.getText().toString() != null && !"".equals(holder.edit_checkfeed_pandian
                        .getText()
                        .toString())) {//计算差异
                    chayi = new BigDecimal(holder.edit_checkfeed_pandian.getText().toString()).subtract(new BigDecimal(holder
                            .edit_fodder_kucun
                            .getText().toString()));
                } else {
                    chayi = new BigDecimal(0);
                }

                if (chayi.doubleValue() == 0) {
                    holder.tv_check_chayi.setVisibility(View.GONE);
                    holder.tv_checkitem_unit3.setVisibility(View.GONE);
                } else {
                    holder.tv_check_chayi.setVisibility(View.VISIBLE);
                    holder.tv_checkitem_unit3.setVisibility(View.VISIBLE);
                    holder.tv_check_chayi.setText("差异数" + Tools.cutNouseZero(chayi.doubleValue()));
                    chayi_sum = chayi_sum.subtract(datas.get(position).getChayi()).add(chayi);
                    datas.get(position).setChayi(chayi);
                }
            }

            // The row's displayed stock replaces whatever this position added before. Example:
            // position 2 first bound showing 95 adds 95; rebound showing 40 it adds 40 and removes
            // 95. Only positions bound since the last setOnUnit are included.
            BigDecimal kucun = new BigDecimal(holder.edit_fodder_kucun.getText().toString());
            BigDecimal counted = fooderCounted.put(position, kucun);
            fooderSum = fooderSum.add(kucun).subtract(counted != null ? counted : new BigDecimal(0));

            // The listener gets the running stock total after every bind that reaches this point
            // without an exception.
            if (mListener != null) {
                mListener.setfooderSum(fooderSum);
            }

            Tools.setEditTextFilters(holder.edit_checkfeed_pandian, 2, 10);
        } catch (Exception e) {
        }


    }

    @Override
    public int getItemCount() {
        // Row count follows mList, not datas.
        return mList.size();
    }

    /**
     * Holder for one row; it gets its listeners once in onCreateViewHolder and is then reused for
     * different rows.
     */
    public static class MasonryView extends RecyclerView.ViewHolder {

        TextView tv_checkitem_unit1;
        TextView tv_checkitem_unit2;
        TextView tv_checkitem_unit3;
        TextView tv_feed_name;
        TextView edit_fodder_qian;
        TextView tv_check_chayi;
        TextView edit_fodder_kucun;
        EditText edit_checkfeed_pandian;
        /**
         * Adapter position of the row this holder was last bound to; the text watcher reads it to
         * find its row.
         */
        int position;

        public MasonryView(View itemView) {
            super(itemView);
            tv_checkitem_unit1 = (TextView) itemView.findViewById(R.id.tv_checkitem_unit1);
            tv_checkitem_unit2 = (TextView) itemView.findViewById(R.id.tv_checkitem_unit2);
            tv_checkitem_unit3 = (TextView) itemView.findViewById(R.id.tv_checkitem_unit3);
            tv_feed_name = (TextView) itemView.findViewById(R.id.tv_feed_name);
            edit_fodder_qian = (TextView) itemView.findViewById(R.id.edit_fodder_qian);
            tv_check_chayi = (TextView) itemView.findViewById(R.id.tv_check_chayi);
            edit_fodder_kucun = (TextView) itemView.findViewById(R.id.edit_fodder_kucun);
            edit_checkfeed_pandian = (EditText) itemView.findViewById(R.id.edit_checkfeed_pandian);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnDataChangeListener(onDataChangeListener l) {
        mListener = l;
    }

    private onDataChangeListener mListener;

    public interface onDataChangeListener {
        void setfooderSum(BigDecimal fooderSum);
    }

    /**
     * Returns the adapter's own list, so later edits in the rows keep showing up in it.
     */
    public List<FodderCount> getFodderCout() {
        return datas;
    }

    /**
     * Per-row record: the counted quantity comes from the inherited material model, plus the row's
     * last difference and a copy of the running total.
     */
    public static class FodderCount extends MaterielInventoryDetailsModel {
        private BigDecimal chayi = new BigDecimal(0);//差异数
        private BigDecimal chayi_sum = new BigDecimal(0);//差异数总数

        public FodderCount() {
            chayi = new BigDecimal(0);
            chayi_sum = new BigDecimal(0);
        }

        public BigDecimal getChayi_sum() {
            return chayi_sum;
        }

        public void setChayi_sum(BigDecimal chayi_sum) {
            this.chayi_sum = chayi_sum;
        }

        public BigDecimal getChayi() {
            return chayi;
        }

        public void setChayi(BigDecimal chayi) {
            this.chayi = chayi;
        }

    }

    /**
     * Switches between big (true) and small (false) units. Totals and stored row differences are
     * zeroed first so values in the old unit are not mixed with the new; notifyDataSetChanged then
     * rebinds the rows, which rebuild the sums in the new unit.
     */
    public void setOnUnit(boolean flag) {

        isUnit = flag;
        fooderSum = new BigDecimal(0);
        fooderCounted.clear();
        chayi = new BigDecimal(0);
        chayi_sum = new BigDecimal(0);
        for (FodderCount fodderCount : datas) {
            fodderCount.setChayi(new BigDecimal(0));
        }
        notifyDataSetChanged();

    }
}
