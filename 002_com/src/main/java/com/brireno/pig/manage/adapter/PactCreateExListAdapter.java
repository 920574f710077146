/*
 * Presents live pig pricing tiers as an expandable list, where each group is one tier and its
 * single child is a price editor. When the list is non-null, the constructor copies each tier into
 * a parallel ContractPorkerPricesModel list, index for index, and getPorkerPrices exposes that
 * list for the contract request. Edits in a child's field update both that copy and the source
 * tier. While a group is bound, a price of -1 checks its CheckBox and asks the registered
 * OnExpandableListSwitchListener to collapse it; any other price asks the listener to expand it.
 * The context passed in must be an Activity.
 */
package com.brireno.pig.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.farmer.ContractPorkerPricesModel;
import com.brireno.pig.manage.data.modelv1.farmer.MProkListPricesModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 合同创建活猪定价列表适配器
 *
 */
public class PactCreateExListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<MProkListPricesModel> mList;
    /**
     * Request-side copy kept aligned by index with mList. Its entries are created only in the
     * constructor, so mList must not grow after construction or the lookups by groupPosition go
     * out of range.
     */
    private List<ContractPorkerPricesModel> porkerPrices = new ArrayList<>();


    public PactCreateExListAdapter(Context context, List<MProkListPricesModel> list) {
        this.mContext = context;
        this.mList = list;
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                ContractPorkerPricesModel porkerPricesModel = new ContractPorkerPricesModel();
                porkerPricesModel.setLevel(mList.get(i).getLevel());
                // intValue truncates weights to whole numbers for the request, so a max weight of
                // 120.5 is sent as 120.
                porkerPricesModel.setMaxWeight(mList.get(i).getMaxWeight().intValue());
                porkerPricesModel.setMinWeight(mList.get(i).getMinWeight().intValue());
                porkerPricesModel.setPigPriceId(mList.get(i).getPigPriceId());
                porkerPricesModel.setPrice(mList.get(i).getPrice());
                porkerPrices.add(porkerPricesModel);
            }
        }
    }

    public List<ContractPorkerPricesModel> getPorkerPrices() {

        return porkerPrices;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A group's only child shows the same tier, so the child object is the group model itself.
        return mList.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Exactly one child per group: the price entry row.
        return 1;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pact_create_group_exlist, null);
            groupHolder = new GroupHolder();
            groupHolder.isWrite = (CheckBox) convertView.findViewById(R.id.iswrite);
            groupHolder.tvPigTypeName = (TextView) convertView.findViewById(R.id.tv_pigtype_name);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The label reads like "levelName(50kg-100kg)", built from the tier's min and max weights.
        String kgMin = Tools.bigIsNull(mList.get(groupPosition).getMinWeight()).toString();
        String kgMax = Tools.bigIsNull(mList.get(groupPosition).getMaxWeight()).toString();

        groupHolder.tvPigTypeName.setText(mList.get(groupPosition).getLevelName() + "(" + kgMin + "kg-" + kgMax + "kg)");
        // A price of -1 is mirrored into the request copy and checks the CheckBox, which drives
        // the collapse request below.
        if (mList.get(groupPosition).getPrice().doubleValue() == -1) {
            porkerPrices.get(groupPosition).setPrice(new BigDecimal(-1));
            groupHolder.isWrite.setChecked(true);
        } else {
            groupHolder.isWrite.setChecked(false);
        }
        // Expansion follows the price on every group bind, so the listener can be called
        // repeatedly as rows scroll.
        if (groupHolder.isWrite.isChecked()) {
            if (onExpandableListSwitchListener != null) {
                onExpandableListSwitchListener.closeExpandableList(groupPosition);
            }
        } else {
            if (onExpandableListSwitchListener != null) {
                onExpandableListSwitchListener.openExpandableList(groupPosition);
            }
        }
        return convertView;
    }

    private class GroupHolder {
        CheckBox isWrite;
        TextView tvPigTypeName;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child view is inflated fresh on every call instead of reusing convertView, so each
        // bind gets a new EditText with exactly one watcher attached.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pact_create_child_exlist, null);
        ChildHolder childHolder = new ChildHolder();
        childHolder.childHolder(convertView, groupPosition);
        BigDecimal price = mList.get(groupPosition).getPrice();
        childHolder.tvPriceHint.setText("价格(" + Constants.CURRENCY_UNIT_NAME + "/kg)");
        // Only a positive price is shown. Zero or -1 shows an empty field and resets the request
        // copy to 0, replacing any -1 that getGroupView stored there.
        if (price.doubleValue() > 0) {
            childHolder.editPrice.setText(Tools.subZeroAndDot(price.toString()));
        } else {
            childHolder.editPrice.setText("");
            porkerPrices.get(groupPosition).setPrice(new BigDecimal(0));
        }

        // Clears focus from whichever view holds it in the activity, so a previously focused price
        // field does not keep focus while rows are rebuilt. This cast throws if the context is not
        // an Activity.
        View view = ((Activity) mContext).getCurrentFocus();
        if (view != null)
            view.clearFocus();
        Tools.setEditTextFilters(childHolder.editPrice, 2, 10);

        childHolder.editPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    // Each edit parses the text and writes it to both the request copy and the
                    // source tier, so getPorkerPrices and getAdapterData agree. An empty field
                    // stores 0 in both.
                    porkerPrices.get(groupPosition).setPrice(new BigDecimal(editable.toString()));
                    mList.get(groupPosition).setPrice(new BigDecimal(editable.toString()));
                } else {
                    porkerPrices.get(groupPosition).setPrice(new BigDecimal(0));
                    mList.get(groupPosition).setPrice(new BigDecimal(0));

                }
            }
        });
        return convertView;
    }

    private class ChildHolder {
        EditText editPrice;
        TextView tvPriceHint;

        /**
         * Binds the child's two views from the inflated row; groupPosition is not used here.
         */
        public void childHolder(View convertView, int groupPosition) {

            editPrice = (EditText) convertView.findViewById(R.id.edit_price);
            tvPriceHint = (TextView) convertView.findViewById(R.id.tv_price_hint);
        }
    }

    @Override
    public MProkListPricesModel getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which hasStableIds reports as stable; that holds only while
        // mList is not reordered.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Receives open and close requests from getGroupView. When it is null, expansion is left
     * unchanged.
     */
    private OnExpandableListSwitchListener onExpandableListSwitchListener;

    public OnExpandableListSwitchListener getOnExpandableListSwitchListener() {
        return onExpandableListSwitchListener;
    }

    public void setOnExpandableListSwitchListener(OnExpandableListSwitchListener onExpandableListSwitchListener) {
        this.onExpandableListSwitchListener = onExpandableListSwitchListener;
    }

    /**
     * 开关监听
     */
    public interface OnExpandableListSwitchListener {
        void openExpandableList(int groupPosition);

        void closeExpandableList(int groupPosition);
    }


    /**
     * Returns the same list given to the constructor, including any prices typed into the
     * children.
     */
    public List<MProkListPricesModel> getAdapterData() {
        return mList;
    }

}
