/*
 * Binds MBalance records into rows that show a name, quantities, an operation type and a spinner
 * of batch codes, and forwards clicks on the type and farm areas to an ItemOnClick callback by row
 * position. The spinner lists only non-empty batch codes. On selection, ItemSelected maps the
 * spinner index back to the batch list and writes the chosen uid and code onto the MBalance. It
 * also records the index in selectedPosition so a recycled row can restore it. Until
 * setItemOnClick supplies a callback, clicks on the type and farm areas are ignored.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;
import com.brireno.pig.manage.data.modelv1.test.MBalance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的结存页面适配器
 */

public class AddBalanceAdapter extends BrireNoBaseAdapter<MBalance> {

    private ItemOnClick itemOnClick;
    /**
     * Row position mapped to the spinner index last chosen in that row; stored here rather than in
     * the views because views are recycled across rows.
     */
    private Map<Integer, Integer> selectedPosition = new HashMap<>();

    public AddBalanceAdapter(Context context, List<MBalance> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new view is inflated and its children looked up once, then cached in the tag; a
        // recycled view reuses the cached holder.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_balance_content, parent, false);
            viewHolder.txt_sylh = convertView.findViewById(R.id.txt_sylh);
            viewHolder.txt_weight = convertView.findViewById(R.id.txt_weight);
            viewHolder.txt_mbyh = convertView.findViewById(R.id.txt_mbyh);
            viewHolder.txt_type = convertView.findViewById(R.id.txt_type);
            viewHolder.rl_type = convertView.findViewById(R.id.rl_type);
            viewHolder.rl_farms = convertView.findViewById(R.id.rl_farms);
            viewHolder.sp_mbpch = convertView.findViewById(R.id.sp_mbpch);
            viewHolder.img_head = convertView.findViewById(R.id.img_head);
            viewHolder.ll_allocation = convertView.findViewById(R.id.ll_allocation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Listeners are reassigned on every bind, recycled views included, so each one captures
        // the row position currently shown instead of the one the view was first built for.
        viewHolder.rl_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClick != null) {
                    itemOnClick.itemTypeOnClick(position);
                }
            }
        });
        viewHolder.rl_farms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClick != null) {
                    itemOnClick.itemFarmerOnClick(position);
                }
            }
        });
        // Set before the adapter is attached below, so any selection event raised while binding
        // reaches ItemSelected with this row's position.
        viewHolder.sp_mbpch.setOnItemSelectedListener(new ItemSelected(position));

        MBalance mBalance = getItem(position);
        if (!TextUtils.isEmpty(mBalance.getFramName())) {
            viewHolder.txt_mbyh.setText(mBalance.getFramName());
            viewHolder.img_head.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txt_mbyh.setText("");
            viewHolder.img_head.setVisibility(View.GONE);
        }
        viewHolder.txt_sylh.setText(mBalance.getName());
        String quantity = "";
        String secondaryQuantity = "";
        // A quantity of zero or less leaves the text empty; otherwise the number is joined to the
        // unit name with no space.
        if (mBalance.getCurrentQuantity() > 0) {
            quantity = mBalance.getCurrentQuantity() + mBalance.getUnitName();
        }
        if (mBalance.getSecondaryCurrentQuantity() > 0 && mBalance.getSecondaryUnitName() != null && !"".equals(mBalance.getSecondaryUnitName())) {
            secondaryQuantity = mBalance.getSecondaryCurrentQuantity() + mBalance.getSecondaryUnitName();
        }
        // Both parts are joined by fixed spaces, so a row with neither quantity shows only the
        // spaces.
        viewHolder.txt_weight.setText(quantity + "        " + secondaryQuantity);

        // Only these three type values set the text; transfer alone shows the allocation block,
        // and the others hide it with INVISIBLE, which keeps its layout space.
        if ("return".equals(mBalance.getType())) {
            viewHolder.txt_type.setText("退库");
            viewHolder.ll_allocation.setVisibility(View.INVISIBLE);
        } else if ("transfer".equals(mBalance.getType())) {
            viewHolder.txt_type.setText("调拨");
            viewHolder.ll_allocation.setVisibility(View.VISIBLE);
        } else if ("return_to_org".equals(mBalance.getType())) {
            viewHolder.txt_type.setText("调回服务部");
            viewHolder.ll_allocation.setVisibility(View.INVISIBLE);
        }

        //item列表 电子标签batchCode
        if (mBalance.getBatchList() != null && mBalance.getBatchList().size() > 0) {
            // Blank batch codes are skipped, so a spinner index can differ from its batchList
            // index; ItemSelected maps it back.
            List<String> codeList = new ArrayList<>();
            for (int i = 0; i < mBalance.getBatchList().size(); i++) {
                if (!TextUtils.isEmpty(mBalance.getBatchList().get(i).getBatchCode())) {
                    codeList.add(mBalance.getBatchList().get(i).getBatchCode());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_spinner, codeList);
            viewHolder.sp_mbpch.setAdapter(adapter);
            // Restores the saved choice for this row, or defaults to the first code.
            if (selectedPosition.get(position) != null) {
                viewHolder.sp_mbpch.setSelection(selectedPosition.get(position));
            } else {
                viewHolder.sp_mbpch.setSelection(0);
            }
        } else {
            // Clearing the adapter stops a recycled row from showing the previous row's codes.
            viewHolder.sp_mbpch.setAdapter(null);
        }

        return convertView;
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * Selection listener tied to one row position, translating the spinner index into an entry of
     * that row's batch list.
     */
    class ItemSelected implements AdapterView.OnItemSelectedListener {

        int spPsition;

        public ItemSelected(int spPsition) {
            this.spPsition = spPsition;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            int index = position;
            // Counts only entries with a non-empty code, starting at -1 so the first one counts as
            // 0; for codes "", "A", "B" and spinner position 1, the match is at i = 2, giving "B".
            // With no match, index stays the spinner position.
            for (int i = 0, count = -1; i < getItem(spPsition).getBatchList().size(); i++) {
                if (!TextUtils.isEmpty(getItem(spPsition).getBatchList().get(i).getBatchCode()) && ++count == position) {
                    index = i;
                    break;
                }
            }
            String uid = getItem(spPsition).getBatchList().get(index).getUid();
            String batchCode = getItem(spPsition).getBatchList().get(index).getBatchCode();
            getItem(spPsition).setBatchIdByChoice(uid);
            getItem(spPsition).setBatchNameByChoice(batchCode);
            // Stores the spinner index, not the batch list index, because getView passes it
            // straight back to setSelection.
            selectedPosition.put(spPsition, position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }


    class ViewHolder {
        TextView txt_sylh;
        TextView txt_weight;//重量
        TextView txt_mbyh;
        TextView txt_type;//操作类型
        ImageView img_head;
        RelativeLayout rl_type;
        RelativeLayout rl_farms;
        Spinner sp_mbpch;
        LinearLayout ll_allocation;
    }

    /**
     * Receives the row position of the clicked type or farm area.
     */
    public interface ItemOnClick {
        void itemTypeOnClick(int postion);

        void itemFarmerOnClick(int postion);
    }
}
