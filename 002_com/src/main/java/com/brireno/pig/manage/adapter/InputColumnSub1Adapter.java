/*
 * Lists outgoing transfer details, each row titled with building and field names and holding an
 * EditText for the quantity to move out. Typing writes the parsed number back into the matching
 * FarmerEventTransferDetailOutRequestDto in getData(), then calls onUpdateCount so the host can
 * recompute totals. Row views are reused, so each getView call resets the EditText's tag to the
 * current position and swaps its single TextWatcher.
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

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.request.FarmerEventTransferDetailOutRequestDto;

import java.util.List;

public class InputColumnSub1Adapter extends BrireNoBaseAdapter<FarmerEventTransferDetailOutRequestDto> {
    private onUpdateCount mOnUpdateCount;

    public InputColumnSub1Adapter(Context context, List<FarmerEventTransferDetailOutRequestDto> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        if (itemView == null) {
            // Inflated with a null parent, so no parent layout params are applied to the row root.
            itemView = inflater.inflate(R.layout.item_input_column_add, null, false);
            holder = new ViewHolder(itemView);
            // The tag records which position the row now shows; the watcher compares it with its
            // own captured position before writing.
            holder.mEtCount.setTag(position);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
            holder.mEtCount.setTag(position);
        }
        FarmerEventTransferDetailOutRequestDto requestDto = getItem(position);
        holder.mTvTitle.setText(requestDto.getBuildingName() + "_" + requestDto.getBuildingFieldName());
        // The hint shows the stock count from getOutQuantityShow, so an empty field still tells
        // the user what is available.
        holder.mEtCount.setHint("存栏" + requestDto.getOutQuantityShow());
        // A quantity of zero or less shows as an empty field so the hint stays visible. This
        // setText runs while the previous bind's watcher is still attached, which is why that
        // watcher checks the tag.
        if (requestDto.getOutQuantity() > 0) {
            holder.mEtCount.setText(String.valueOf(requestDto.getOutQuantity()));
        } else {
            holder.mEtCount.setText("");
        }
        ViewHolder viewHolder = holder;
        // Removing the old watcher keeps exactly one per EditText; otherwise each rebind would add
        // another and all would fire on every edit.
        if (holder.mTextWatcher != null) {
            holder.mEtCount.removeTextChangedListener(holder.mTextWatcher);
        }
        holder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stops writes to the wrong item. For example, a row recycled from position 3 to 7
                // has its tag set to 7 before setText fires the old watcher, which captured 3;
                // since 7 != 3, item 3 is left alone.
                if (viewHolder.mEtCount.getTag().equals(position)) {
                    // Blank or whitespace-only text stores 0; other text is parsed as an int and
                    // stored as the out quantity.
                    if (!TextUtils.isEmpty(editable.toString().trim())) {
                        getData().get(position).setOutQuantity(Integer.parseInt(editable.toString()));
                    } else {
                        getData().get(position).setOutQuantity(0);
                    }

                    // doCount runs after the value is stored, so the listener reads the updated
                    // getData().
                    if (mOnUpdateCount != null) {
                        mOnUpdateCount.doCount();
                    }
                }
            }
        };
        holder.mEtCount.addTextChangedListener(holder.mTextWatcher);

        return itemView;
    }

    /**
     * Keeps the watcher currently attached to mEtCount so the next bind can detach it.
     */
    static class ViewHolder {
        TextView mTvTitle;
        EditText mEtCount;
        TextWatcher mTextWatcher;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after every stored quantity edit, including clears to 0.
     */
    public interface onUpdateCount {
        void doCount();
    }

    public void setmOnUpdateCount(onUpdateCount clickCallBack) {
        this.mOnUpdateCount = clickCallBack;
    }
}
