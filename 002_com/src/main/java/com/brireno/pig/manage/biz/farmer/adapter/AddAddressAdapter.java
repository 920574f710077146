/*
 * Displays one editable card per pig-house address in a list, binding each AddAddressBean to a
 * recycled row view. Each card shows a label with its 1-based position, the region text built from
 * the bean's four area levels, the typed address, and the longitude and latitude. Edits to the
 * address field are written straight back into the bean for that row. Taps on the region text, the
 * locate control and the delete icon are passed on as child clicks for the host to handle.
 */
package com.brireno.pig.manage.biz.farmer.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;

import java.util.List;

public class AddAddressAdapter extends BaseQuickAdapter<AddAddressBean,BaseViewHolder> {

    public AddAddressAdapter(@Nullable List<AddAddressBean> data) {
        super(R.layout.item_add_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddAddressBean item) {

        // The label is a fixed prefix followed by the 1-based adapter position, so position 0
        // shows the prefix then 1; labels renumber when rows are added or removed.
        helper.setText(R.id.tv_address_index, "猪舍地址" + (helper.getAdapterPosition() + 1));

        // Rows are recycled, so each field is set on both branches; the empty-string branch clears
        // text left over from the item that last used this view.
        if (!TextUtils.isEmpty(item.getSelectedAddress())){
            helper.setText(R.id.tv_address, item.getSelectedAddress());
        }else {
            helper.setText(R.id.tv_address, "");
        }

        EditText editFarmerAddress = helper.getView(R.id.edit_farmer_address);
        // The listener added in an earlier bind is kept in the view tag under this view's id, so
        // it can be found here and detached.
        Object oldWatcher = editFarmerAddress.getTag(R.id.edit_farmer_address);
        if (oldWatcher instanceof TextWatcher) {
            // The old listener must be removed before setText below, or setting the new item's
            // text would fire it and overwrite the previous item's locationAddress with this
            // item's value.
            editFarmerAddress.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        if (!TextUtils.isEmpty(item.getLocationAddress())){
            helper.setText(R.id.edit_farmer_address, item.getLocationAddress());
        }else {
            helper.setText(R.id.edit_farmer_address, "");
        }

        if (!TextUtils.isEmpty(item.getLng())){
            helper.setText(R.id.tv_longitude, item.getLng());
        }else {
            helper.setText(R.id.tv_longitude, "");
        }

        if (!TextUtils.isEmpty(item.getLat())){
            helper.setText(R.id.tv_latitude, item.getLat());
        }else {
            helper.setText(R.id.tv_latitude, "");
        }

        // The watcher captures this row's item, so each keystroke updates only the bean now bound
        // to the view.
        TextWatcher addressWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setLocationAddress(editable.toString());
            }
        };
        editFarmerAddress.addTextChangedListener(addressWatcher);
        // The watcher is stored so the next bind of this recycled view can remove it; without
        // this, watchers would pile up and old beans would keep receiving edits.
        editFarmerAddress.setTag(R.id.edit_farmer_address, addressWatcher);

        // These ids are registered as child clicks, so the adapter's child-click listener receives
        // them with the row position.
        helper.addOnClickListener(R.id.tv_address, R.id.tv_dingwei, R.id.iv_delete);

    }

}
