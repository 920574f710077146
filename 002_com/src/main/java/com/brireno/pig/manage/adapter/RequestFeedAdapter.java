/*
 * Lists materiel items in a ListView-style adapter, where row i pairs data item i with requestList
 * entry i and shows the item's code, name and unit next to an editable quantity. Typing a quantity
 * writes it straight back into requestList, in either the main unit or a secondary unit chosen
 * through setCurrentUnit. When the item has a usable secondary unit, the other quantity is derived
 * through the item's unit factor. The delete icon forwards the item and its position to an
 * optional listener. Callers read the edited quantities back through getRequestList.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequestListModel;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.List;

public class RequestFeedAdapter extends BrireNoBaseAdapter<MaterielsModel> {
    /**
     * Parallel to data by index, so it must hold at least as many entries as data; it also carries
     * the quantities the user edits.
     */
    private List<MaterielsRequestListModel> requestList;
    /**
     * true shows and edits quantities in the main unit, false in the secondary unit when the item
     * has one.
     */
    private boolean mainOrSecond = true;
    private setOnDeleteFeedInterface onDeleteFeedInterface;

    public RequestFeedAdapter(Context mContext, List<MaterielsModel> data, List<MaterielsRequestListModel> requestList) {
        super(mContext, data);
        this.requestList = requestList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            // Input filters are applied only here, when the row is first inflated, and recycled
            // rows keep them.
            convertView = inflater.inflate(R.layout.item_request_feed, parent, false);
            holder = new ViewHolder(convertView);
            Tools.setEditTextFilters(holder.editQuantity, 2, 11);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Detaching the old watcher before any setText below keeps the rebinding from writing
            // the previous row's position with this row's text.
            holder.editQuantity.removeTextChangedListener(holder.quantityWatcher);
        }
        final MaterielsModel item = this.data.get(position);
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onDeleteFeedInterface) {
                    // position and item are captured when the row is bound, so the listener
                    // receives the values from the last bind of this row.
                    onDeleteFeedInterface.delete(item, position);
                }
            }
        });
        final MaterielsRequestListModel requestListModel = requestList.get(position);
        if (null != item) {
            holder.txtFeedName.setText(item.getCode() + " " +item.getName());
            // Tagging the field with the item's uid lets the watcher check that the row still
            // shows this item before it writes.
            holder.editQuantity.setTag(item.getUid());
            if (mainOrSecond){
                holder.txtUnit.setText("单位：" + item.getUnitName());
            }else{
                // A secondary unit counts only when its name is non-empty and the unit factor is
                // non-null and non-zero; otherwise the main unit is shown even in secondary mode.
                if (null != item.getSecondaryUnitName() && !"".equals(item.getSecondaryUnitName()) && null != item.getUnitFactor() && 0.0d != item.getUnitFactor().doubleValue()){
                    holder.txtUnit.setText("单位：" + item.getSecondaryUnitName());
                }else{
                    holder.txtUnit.setText("单位：" + item.getUnitName());
                }
            }

            if (mainOrSecond){
                holder.editQuantity.setText(Tools.subZeroAndDot(Tools.bigIsNull(requestListModel.getQuantity()).toPlainString()));
            }else{
                if (null != item.getSecondaryUnitName() && !"".equals(item.getSecondaryUnitName()) && null != item.getUnitFactor() && 0.0d != item.getUnitFactor().doubleValue()){
                    holder.editQuantity.setText(Tools.subZeroAndDot(Tools.bigIsNull(requestListModel.getSecondaryQuantity()).toPlainString()));
                }else{
                    holder.editQuantity.setText(Tools.subZeroAndDot(Tools.bigIsNull(requestListModel.getQuantity()).toPlainString()));
                }
            }

            // A zero or missing main quantity shows an empty field with a hint of 0, in both unit
            // modes, instead of a typed 0.
            if (null == requestListModel.getQuantity() || 0.0d == requestListModel.getQuantity().doubleValue()) {
                holder.editQuantity.setHint(0 + "");
                holder.editQuantity.setText("");
            }
        }
        final ViewHolder viewHolder = holder;
        // A new watcher is made on every bind so it captures this row's item and position, and it
        // is attached only after the text above is set.
        holder.quantityWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
                // Only the watcher for the item bound now may write
                if (viewHolder.editQuantity.getTag() == item.getUid()) {
                    if (!TextUtils.isEmpty(editable)) {
                        BigDecimal bigDecimal = new BigDecimal(editable.toString());
                        // A value of zero or less, like empty text, stores 0 for both quantities.
                        if (bigDecimal.doubleValue() > 0) {
                            if (mainOrSecond){
                                requestList.get(position).setQuantity(bigDecimal);
                                if (null != item.getSecondaryUnitName() && !"".equals(item.getSecondaryUnitName()) && null != item.getUnitFactor() && 0.0d != item.getUnitFactor().doubleValue()){
                                    // In main mode the secondary quantity is quantity times
                                    // factor; for example 3 with a factor of 10 stores 30 as the
                                    // secondary quantity.
                                    requestList.get(position).setSecondaryQuantity(bigDecimal.multiply(item.getUnitFactor()));
                                }
                            }else{
                                if (null != item.getSecondaryUnitName() && !"".equals(item.getSecondaryUnitName()) && null != item.getUnitFactor() && 0.0d != item.getUnitFactor().doubleValue()){
                                    // The main quantity is secondary divided by factor at scale 4,
                                    // rounded toward positive infinity; for example 25 with a
                                    // factor of 3 gives 8.3334.
                                    requestList.get(position).setQuantity(bigDecimal.divide(item.getUnitFactor(),4, BigDecimal.ROUND_CEILING));
                                    requestList.get(position).setSecondaryQuantity(bigDecimal);
                                }else{
                                    requestList.get(position).setQuantity(bigDecimal);
                                    // With no usable secondary unit, the typed value counts as the
                                    // main quantity and the secondary quantity is reset to 0.
                                    requestList.get(position).setSecondaryQuantity(new BigDecimal(0));
                                }
                            }
                        }else{
                            requestList.get(position).setQuantity(new BigDecimal(0));
                            requestList.get(position).setSecondaryQuantity(new BigDecimal(0));
                        }
                    } else {
                        requestList.get(position).setQuantity(new BigDecimal(0));
                        requestList.get(position).setSecondaryQuantity(new BigDecimal(0));
                    }
                }
            }
        };
        holder.editQuantity.addTextChangedListener(holder.quantityWatcher);
        return convertView;
    }

    /**
     * 设置当前选择的单位
     */
    public void setCurrentUnit(boolean mainOrSecond) {
        // Switching units changes only how values are shown and read; notifyDataSetChanged rebinds
        // every visible row so the unit labels and quantities follow the new mode.
        this.mainOrSecond = mainOrSecond;
        notifyDataSetChanged();
    }

    public List<MaterielsRequestListModel> getRequestList() {
        return requestList;
    }

    /**
     * Receives the row's item and position when its delete icon is clicked; the adapter itself
     * removes nothing.
     */
    public interface setOnDeleteFeedInterface {
        void delete(MaterielsModel model, int position);
    }

    public setOnDeleteFeedInterface getOnDeleteFeedInterface() {
        return onDeleteFeedInterface;
    }

    public void setOnDeleteFeedInterface(setOnDeleteFeedInterface onDeleteFeedInterface) {
        this.onDeleteFeedInterface = onDeleteFeedInterface;
    }

    static class ViewHolder {
        @Bind(R.id.txt_feedName)
        TextView txtFeedName;
        @Bind(R.id.txt_unit)
        TextView txtUnit;
        @Bind(R.id.edit_quantity)
        EditText editQuantity;
        @Bind(R.id.img_delete)
        ImageView imgDelete;
        /**
         * Kept on the holder so the next bind of a recycled view can detach it.
         */
        TextWatcher quantityWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
