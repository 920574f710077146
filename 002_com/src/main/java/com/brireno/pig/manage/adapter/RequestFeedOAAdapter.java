/*
 * Shows one RecyclerView row per over-plan note item, with its batch code, an editable note and a
 * photo strip. Edits to the note are written straight into that item's DTO, so the data list the
 * caller passed in holds the current text. Add and item clicks on the photo strip are forwarded
 * with the row position to an optional listener, and remove clicks are ignored.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.myBalances.SaveTransferStocksOverPlanNoteDto;
import com.brireno.pig.manage.view.AddPhotoBiggerView;

import java.util.List;

public class RequestFeedOAAdapter extends RecyclerView.Adapter<RequestFeedOAAdapter.MasonryView> {

    List<SaveTransferStocksOverPlanNoteDto> data;
    LayoutInflater inflater;
    private Context mContext;
    /**
     * Optional; while it is null, photo clicks do nothing.
     */
    private setOnPhotoFeedInterface onDeleteFeedInterface;


    public RequestFeedOAAdapter(Context mContext, List<SaveTransferStocksOverPlanNoteDto> data) {
        this.mContext = mContext;
        this.data = data;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setOnPhotoFeedInterface(setOnPhotoFeedInterface onDeleteFeedInterface) {
        this.onDeleteFeedInterface = onDeleteFeedInterface;
    }

    @Override
    public RequestFeedOAAdapter.MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_request_feed_oa, parent, false);
        return new RequestFeedOAAdapter.MasonryView(layout);
    }

    public void onBindViewHolder(RequestFeedOAAdapter.MasonryView holder, final int position) {
        final SaveTransferStocksOverPlanNoteDto overPlanNoteDto = getItem(position);
        // String concatenation turns the batch code into text whatever its type.
        holder.tv_batch.setText("" + overPlanNoteDto.getBatchCode());
        holder.addphoto.setPhotoData(overPlanNoteDto.getPicUrls());
        // Drop the watcher of the previously bound item so it does not receive this item's text
        if (null != holder.remarksWatcher) {
            holder.edit_remarks.removeTextChangedListener(holder.remarksWatcher);
        }
        // The text is set before the new watcher is attached, so loading a row does not write back
        // into the DTO; a missing note shows as an empty field.
        holder.edit_remarks.setText(null != overPlanNoteDto.getOverPlanNote() ? overPlanNoteDto.getOverPlanNote() : "");
        // Each bind makes a watcher that captures this row's DTO, so typed text always lands on
        // the item the row currently shows.
        holder.remarksWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    overPlanNoteDto.setOverPlanNote(editable.toString());
                } else {
                    // Clearing the field stores an empty string rather than null.
                    overPlanNoteDto.setOverPlanNote("");
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        };
        holder.edit_remarks.addTextChangedListener(holder.remarksWatcher);
        holder.addphoto.setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onAddClick(int i) {
                if (null != onDeleteFeedInterface){
                    // position is the one captured at bind time, passed along with the photo index
                    // reported by AddPhotoBiggerView.
                    onDeleteFeedInterface.onAddClick(position, i);
                }
            }

            @Override
            public void onItemClick(int i) {
                if (null != onDeleteFeedInterface){
                    onDeleteFeedInterface.onItemClick(position, i);
                }
            }

            @Override
            public void onRemoveClick(int i) {

            }
        });
    }

    /**
     * Indexes data directly, so position must be within data.size().
     */
    private SaveTransferStocksOverPlanNoteDto getItem(int i) {
        return data.get(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class MasonryView extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_batch)
        TextView tv_batch;
        @Bind(R.id.edit_remarks)
        EditText edit_remarks;
        @Bind(R.id.addphoto)
        AddPhotoBiggerView addphoto;
        /**
         * Held on the holder so the next bind can remove it before changing the text.
         */
        TextWatcher remarksWatcher;

        MasonryView(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks receive the row position followed by the photo index within that row.
     */
    public interface setOnPhotoFeedInterface {
        void onAddClick(int position, int index);
        void onItemClick(int position, int index);
    }

}
