/*
 * Shows stock-taking rows for MaterielDetailInfo items, each with a name, the current stock and an
 * EditText for the counted quantity, and writes what the user types back into the item. Each item
 * holds the count in two units linked by its factor, and getDoconvert_type chooses which unit is
 * shown and edited. Each new row gets one TheChange watcher. The EditText's tag holds the row's
 * current position, and the watcher reads it so that a recycled row updates the item it now shows.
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
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailInfo;
import com.brireno.pig.manage.utils.NumberUnits;

import java.util.List;

public class MaterielDetailInfoAdapter extends BrireNoBaseAdapter<MaterielDetailInfo> {
    public MaterielDetailInfoAdapter(Context context, List<MaterielDetailInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View view = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_add_stocktaking, parent, false);
            viewHolder.txt_materielDetailName = (TextView) view.findViewById(R.id.txt_materielDetailName);
            viewHolder.txt_now_kucun = (TextView) view.findViewById(R.id.txt_now_kucun);
            viewHolder.edit_num = (EditText) view.findViewById(R.id.edit_num);
            // The tag is set here and refreshed on every reuse, because the watcher reads its
            // target position from the tag rather than keeping the position captured here.
            viewHolder.edit_num.setTag(position);
            TheChange theChange = new TheChange(viewHolder.edit_num, position);
            viewHolder.edit_num.addTextChangedListener(theChange);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // This must happen before the setText calls below. setText fires the watcher, which
            // would otherwise write the shown value into the item the row showed before.
            viewHolder.edit_num.setTag(position);
            view = convertView;
        }

        MaterielDetailInfo materielDetailInfo = getItem(position);
        if (null != materielDetailInfo) {
            String name = "";
            if (!TextUtils.isEmpty(materielDetailInfo.getName())) {
                name = materielDetailInfo.getName();
            }
            viewHolder.txt_materielDetailName.setText(name);

            // Type 1 shows and edits the primary unit. Any other value uses the secondary unit and
            // its quantities.
            if (materielDetailInfo.getDoconvert_type() == 1) {
                viewHolder.txt_now_kucun.setText("现有库存  " + NumberUnits.toDecimalFormat(materielDetailInfo.getCurrentQuantity()) + materielDetailInfo.getUnitName());
                viewHolder.edit_num.setText(NumberUnits.toDecimalFormat(materielDetailInfo.getCurrentQuantityByUser()));
            } else {
                viewHolder.txt_now_kucun.setText("现有库存  " + NumberUnits.toDecimalFormat(materielDetailInfo.getSecondaryCurrentQuantity()) + materielDetailInfo.getSecondaryUnitName());
                viewHolder.edit_num.setText(NumberUnits.toDecimalFormat(materielDetailInfo.getSecondaryCurrentQuantityByUser()));
            }
        }
        return view;
    }


    class ViewHolder {
        TextView txt_materielDetailName;
        TextView txt_now_kucun;
        EditText edit_num;
    }


    class TheChange implements TextWatcher {
        EditText edit_num;
        int position;

        public TheChange(EditText edit_num, int position) {
            this.edit_num = edit_num;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            position = (Integer) edit_num.getTag();
            if ((Integer) edit_num.getTag() == position) {
                String s = editable == null ? null : editable.toString();
                if (editable != null && editable.length() != 0) {
                    int posDot = s.length();
                    int posDot1 = s.indexOf(".");
                    // Text that starts with a dot sets both quantities to zero and clears the
                    // field.
                    if (posDot1 == 0) {
                        getItem(position).setCurrentQuantityByUser(0.00);
                        getItem(position).setSecondaryCurrentQuantityByUser(0.00);
                        editable.clear();
                        return;
                    }

                    // More than two digits after the dot are cut off in place. For example,
                    // 3.14159 has length 7 with the dot at index 1, so 7-1-1 = 5 > 2, and
                    // characters 4 to 7 are deleted, leaving 3.14.
                    if (posDot1 != -1) {
                        if (posDot - posDot1 - 1 > 2)//小数点后有三位或大于三位
                        {
                            editable.delete(posDot1 + 3, posDot);//多余的位数删除
                            s = editable.toString();
                        }
                    }
                    double num = Double.parseDouble(s);
                    // The typed value is stored in the edited unit and converted for the other.
                    // With factor 20, typing 2 under type 1 gives a secondary quantity of 40,
                    // while typing 40 under any other type gives a primary quantity of 2.
                    if (getItem(position).getDoconvert_type() == 1) {
                        getItem(position).setCurrentQuantityByUser(num);
                        getItem(position).setSecondaryCurrentQuantityByUser(num * getItem(position).getFactor());
                    } else {
                        getItem(position).setCurrentQuantityByUser(num / getItem(position).getFactor());
                        getItem(position).setSecondaryCurrentQuantityByUser(num);
                    }
                } else {
                    // Empty text counts as zero in both units.
                    getItem(position).setCurrentQuantityByUser(0.00);
                    getItem(position).setSecondaryCurrentQuantityByUser(0.00);
                }
            }
        }
    }


}
