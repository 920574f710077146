/*
 * Shows an editable quantity list of MaterielsModel items and writes each edit back into a
 * separate MBalanceInfoDto, at the same position in its model list. Each getView rebinds a row: it
 * detaches the row's previous TextWatcher, tags the EditText with the item's uid, and fills in the
 * name, the display quantity and the raw quantity. It then attaches a new watcher. The watcher
 * parses the text and sets the quantity, plus a secondary quantity derived from the unit factor,
 * on the DTO entry. The adapter list and the DTO's model list must line up by position, and
 * getmBalanceInfoDto returns the edited DTO.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class BalancesDrugAdapter extends BrireNoBaseAdapter<MaterielsModel> {


    LayoutInflater inflater;
    private Context mContext;
    /**
     * The entries of its model list are updated by row position as the user types; callers read
     * the results back through getmBalanceInfoDto.
     */
    private MBalanceInfoDto mBalanceInfoDto;

    public BalancesDrugAdapter(Context context, List<MaterielsModel> materielsModelList, MBalanceInfoDto mBalanceInfoDto) {
        super(context, materielsModelList);
        this.mContext = context;
        this.mBalanceInfoDto = mBalanceInfoDto;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_balance_drug, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MaterielsModel materielsModel = getItem(position);
        if (materielsModel != null) {
            // The old watcher must come off before setText, or writing the new item's quantity
            // would fire it and overwrite the DTO entry of the item this row showed before.
            if (viewHolder.quantityWatcher != null) {
                viewHolder.editDrugQuantity.removeTextChangedListener(viewHolder.quantityWatcher);
            }
            // The uid tag lets the watcher check that the field still belongs to this item before
            // it writes anything back.
            viewHolder.editDrugQuantity.setTag(materielsModel.getUid());
            viewHolder.txtDrugName.setText(materielsModel.getName());
            // The label shows the quantity after Tools.subZeroAndDot with the unit name appended,
            // while the edit box below gets the unformatted string.
            viewHolder.txtQuantity.setText(Tools.subZeroAndDot(Tools.bigIsNull(materielsModel.getQuantity()).toString()) + materielsModel.getUnitName());
            // This runs before the new watcher is attached, so filling the box does not trigger a
            // write-back.
            viewHolder.editDrugQuantity.setText(Tools.bigIsNull(materielsModel.getQuantity()).toString());

            viewHolder.quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only write back while the field is still bound to this item
                    if (viewHolder.editDrugQuantity.getTag().equals(materielsModel.getUid())) {
                        // Text that cannot be parsed, such as "." or "1.2.3", is stored as 0.
                        if (!TextUtils.isEmpty(s.toString())) {
                            double quantity;
                            try {
                                quantity = Double.parseDouble(s.toString());
                            } catch (NumberFormatException e) {
                                quantity = 0.0;
                            }
                            // With a unit factor of 10, typing "2.5" sets quantity 2.5 and
                            // secondary quantity 25.0. With a null or zero factor, only the
                            // quantity is set and the secondary value is left as it was.
                            if (materielsModel.getUnitFactor() == null || materielsModel.getUnitFactor().doubleValue() == 0) {
                                mBalanceInfoDto.getModelList().get(position).setQuantity(quantity);
                            } else {
                                mBalanceInfoDto.getModelList().get(position).setQuantity(quantity);
                                mBalanceInfoDto.getModelList().get(position).setSecondaryQuantity(quantity * materielsModel.getUnitFactor().doubleValue());
                            }

                        } else {
                            // A cleared field stores quantity 0, and the secondary quantity is
                            // reset to 0 only when a nonzero factor exists.
                            mBalanceInfoDto.getModelList().get(position).setQuantity(0.0);

                            if (materielsModel.getUnitFactor() != null && materielsModel.getUnitFactor().doubleValue() != 0) {
                                mBalanceInfoDto.getModelList().get(position).setSecondaryQuantity(0.0);
                            }
                        }
                    }
                }
            };
            viewHolder.editDrugQuantity.addTextChangedListener(viewHolder.quantityWatcher);
        }

        return convertView;
    }

    public MBalanceInfoDto getmBalanceInfoDto() {
        return mBalanceInfoDto;
    }

    /**
     * The holder keeps the current watcher so the next bind of this view can remove it.
     */
    static class ViewHolder {
        TextView txtDrugName;
        TextView txtQuantity;
        EditText editDrugQuantity;
        TextWatcher quantityWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
