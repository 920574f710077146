/*
 * Lists incoming transfer details, one row per FarmerEventTransferDetailInRequestDto, each with a
 * tappable building/field title, an EditText for the quantity moved in and a delete icon. Edits
 * are written into the matching item of getData() and reported through onUpdateCount. Title taps
 * go to onSelectClick and delete taps to onDeleteClick, each with the row position. Reused rows
 * get their EditText tag reset and their one TextWatcher replaced on every getView.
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

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.request.FarmerEventTransferDetailInRequestDto;

import java.util.List;

public class InputColumnSub2Adapter extends BrireNoBaseAdapter<FarmerEventTransferDetailInRequestDto> {
    private onUpdateCount mOnUpdateCount;
    private onSelectClick mOnSelectClick;
    private onDeleteClick mOnDeleteClick;

    public InputColumnSub2Adapter(Context context, List<FarmerEventTransferDetailInRequestDto> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_input_column_add2, null, false);
            holder = new ViewHolder(convertView);
            // The tag holds the position this row shows, and the watcher checks it before writing.
            holder.mEtCount.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.mEtCount.setTag(position);
        }

        FarmerEventTransferDetailInRequestDto requestDto = getItem(position);
        // The title is blank only when both names are empty. If just one is empty the other still
        // shows with the separator, so name "A" with an empty field name gives "A_  ".
        if (TextUtils.isEmpty(requestDto.getBuildingName()) && TextUtils.isEmpty(requestDto.getBuildingFieldName())) {
            holder.mTvTitle.setText("");
        } else {
            holder.mTvTitle.setText(requestDto.getBuildingName() + "_" + requestDto.getBuildingFieldName() + "  ");
        }
        // Replaced on each bind so the tap reports the position the row currently shows.
        holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectClick != null) {
                    mOnSelectClick.doSelect(position);
                }
            }
        });
        // Zero or less shows as an empty field. As in the out adapter, this setText fires the
        // previous watcher before it is removed, and the tag check keeps that from writing.
        if (requestDto.getInQuantity() > 0) {
            holder.mEtCount.setText(String.valueOf(requestDto.getInQuantity()));
        } else {
            holder.mEtCount.setText("");
        }
        ViewHolder viewHolder = holder;
        if (holder.mCountWatcher != null) {
            holder.mEtCount.removeTextChangedListener(holder.mCountWatcher);
        }
        holder.mCountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A row recycled from position 2 to 5 has tag 5 while the old watcher holds 2, so
                // that stale watcher skips the write.
                if (viewHolder.mEtCount.getTag().equals(position)) {
                    // Blank text stores 0; otherwise the text is parsed as an int into the in
                    // quantity before doCount is called.
                    if (!TextUtils.isEmpty(editable.toString().trim())) {
                        getData().get(position).setInQuantity(Integer.parseInt(editable.toString()));
                    } else {
                        getData().get(position).setInQuantity(0);
                    }
                    if (mOnUpdateCount != null) {
                        mOnUpdateCount.doCount();
                    }
                }
            }
        };
        holder.mEtCount.addTextChangedListener(holder.mCountWatcher);
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteClick != null) {
                    mOnDeleteClick.doDelete(position);
                }
            }
        });
        // isDoDelete decides whether the delete icon shows; INVISIBLE keeps its space in the
        // layout, unlike GONE.
        if (requestDto.isDoDelete()) {
            holder.mIvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mIvDelete.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * mCountWatcher remembers the attached watcher so the next bind can remove it before adding a
     * new one.
     */
    static class ViewHolder {
        TextView mTvTitle;
        EditText mEtCount;
        ImageView mIvDelete;
        TextWatcher mCountWatcher;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }


    public interface onUpdateCount {
        void doCount();
    }

    public onSelectClick getmOnSelectClick() {
        return mOnSelectClick;
    }

    public void setmOnSelectClick(onSelectClick mOnSelectClick) {
        this.mOnSelectClick = mOnSelectClick;
    }

    public interface onSelectClick {
        void doSelect(int position);
    }

    public onDeleteClick getmOnDeleteClick() {
        return mOnDeleteClick;
    }

    public void setmOnDeleteClick(onDeleteClick mOnDeleteClick) {
        this.mOnDeleteClick = mOnDeleteClick;
    }

    public interface onDeleteClick {
        void doDelete(int position);
    }

    public onUpdateCount getmOnUpdateCount() {
        return mOnUpdateCount;
    }

    public void setmOnUpdateCount(onUpdateCount clickCallBack) {
        this.mOnUpdateCount = clickCallBack;
    }
}
