/*
 * Renders the items of one requisition inside the nested list of a history row: name, requested
 * quantity, actual quantity when present, and the message, question and reply controls. The outer
 * MaterielHistoryAdapter builds one instance per bound row, passing that row's position as pos and
 * the request status, and both stay fixed for the adapter's life. Clicks go to the shared
 * callback, with pos as the outer position and the item index as the inner one.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryItemModel;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class MaterielHistoryItemAdapter extends BrireNoBaseAdapter<MaterielHistoryItemModel> {
    /**
     * The same receiver as the outer adapter's, copied when this adapter was built; it may be null
     * and is checked at click time.
     */
    protected MaterielHistoryAdapter.itemClickCallBack clickCallBack;
    private int pos;
    private String status;

    public MaterielHistoryItemAdapter(Context context, int pos, List<MaterielHistoryItemModel> list, String status, MaterielHistoryAdapter.itemClickCallBack clickCallBack) {
        super(context, list);
        this.context = context;
        this.pos = pos;
        this.status = status;
        this.clickCallBack = clickCallBack;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_materiel_history_item, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MaterielHistoryItemModel model = data.get(position);
        holder.tvMaterielName.setText(model.getMaterialName());

        // The actual-quantity line appears only once the item has an actual quantity, the same
        // condition that makes the outer row hide its delete icon.
        if (model.getActualQuantity() == null) {
            holder.tvQuality1.setVisibility(View.GONE);
        } else {
            holder.tvQuality1.setVisibility(View.VISIBLE);
        }

        holder.tvQuality.setText("申请数量 " + Tools.cutNouseZero(model.getQuantity()) + model.getUnitName());
        // The text is set even when the view is hidden; it joins a label, the formatted actual
        // quantity and the unit name.
        holder.tvQuality1.setText("领用数量 " + Tools.cutNouseZero(model.getActualQuantity()) + model.getUnitName());

        // All three controls start hidden on every bind, so for any request status other than
        // received or done they stay hidden, recycled rows included.
        holder.tvQuestion.setVisibility(View.GONE);
        holder.tvReplyQuestion.setVisibility(View.GONE);
        holder.tvMessage.setVisibility(View.GONE);
        // Farmer confirmation and questions only apply to received or finished requests
        if ("received".equals(status) || "done".equals(status)) {
            switch (model.getConfirmStatus()) {
                case "confirm":
                    holder.tvMessage.setVisibility(View.VISIBLE);
                    // The message view is clickable only when the item has a message; otherwise
                    // its listener is cleared, so a recycled row cannot fire a click left over
                    // from another item.
                    if (model.getChesterwhiteMessage() != null) {
                        holder.tvMessage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickCallBack != null)
                                    clickCallBack.onCheckClick(pos, position);
                            }
                        });
                    } else {
                        holder.tvMessage.setOnClickListener(null);
                    }
                    break;
                case "UN_CONFIRM":
                    holder.tvMessage.setVisibility(View.GONE);
                    break;
                case "CONFIRMED":
                    holder.tvMessage.setVisibility(View.GONE);
                    break;
                case "WAIT_SEND":
                    holder.tvMessage.setVisibility(View.GONE);
                    break;
                case "WAIT_CANCEL":
                    holder.tvMessage.setVisibility(View.GONE);
                case "CANCELED":
                    holder.tvMessage.setVisibility(View.GONE);
                    break;

            }

            // Any item with at least one question shows the reply control, and the question marker
            // appears only when the item's confirm status is not "confirm". Example: status
            // "confirm" with two questions gives a visible reply control and a hidden marker.
            if (model.getQuestions() != null && model.getQuestions().size() > 0) {
                if ("confirm".equals(model.getConfirmStatus())) {
                    holder.tvQuestion.setVisibility(View.GONE);
                } else {
                    holder.tvQuestion.setVisibility(View.VISIBLE);
                }
                holder.tvReplyQuestion.setVisibility(View.VISIBLE);
                holder.tvReplyQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickCallBack != null)
                            clickCallBack.onReplyClick(pos, position);
                    }
                });
            } else {
                // Both are reset when there are no questions, so a recycled row drops the controls
                // shown for an earlier item.
                holder.tvQuestion.setVisibility(View.GONE);
                holder.tvReplyQuestion.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    // Views are bound by MaterielHistoryItemAdapter$ViewHolder$$ViewBinder
    static class ViewHolder {
        TextView tvMaterielName;
        TextView tvQuality;
        TextView tvQuality1;
        TextView tvMessage;
        TextView tvQuestion;
        TextView tvReplyQuestion;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
