/*
 * Renders one material requisition per list row: a status badge styled by the request status, its
 * type and creation date, a nested list of its items, a delete icon, approve, reject and detail
 * buttons, and a confirmation badge taken from the first item. getView reuses a recycled row when
 * one is offered, resets the views whose visibility depends on the data, and then sets them from
 * the model. Every click goes to the single itemClickCallBack held in clickCallBack. The same
 * callback is handed to each nested MaterielHistoryItemAdapter, so item-level clicks reach the
 * same receiver along with the outer row position.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryItemModel;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryModel;
import com.brireno.pig.manage.utils.DoDate;
import com.brireno.pig.manage.view.NoScrollListView;

import java.util.Date;
import java.util.List;

public class MaterielHistoryAdapter extends BrireNoBaseAdapter<MaterielHistoryModel> {
    /**
     * Kept because the nested item adapter created for each row in getView needs a Context.
     */
    private Context context;
    /**
     * Null until setClickCallBack is called, and every listener checks it at click time. Nested
     * adapters copy the value current when their row is bound, so rows bound before it is set keep
     * a null callback until they are bound again.
     */
    protected itemClickCallBack clickCallBack;

    public void setClickCallBack(itemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public MaterielHistoryAdapter(Context context, List<MaterielHistoryModel> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * position and model are captured in final locals, so the listeners made here report the
     * request this row was bound for; a recycled row gets new listeners on each bind that replace
     * the old ones.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The item layout is inflated with a null root and the holder is stored as the tag, so
            // later recycles skip the view lookups.
            convertView = inflater.inflate(R.layout.item_materiel_history, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MaterielHistoryModel model = data.get(position);
        // The approve and reject buttons start hidden and the delete icon visible on every bind,
        // because a recycled row may still show them from an earlier request.
        holder.tv_ok.setVisibility(View.GONE);
        holder.tv_cancel.setVisibility(View.GONE);
        holder.tvState.setText(model.getStatusName());
        holder.imgDelete.setVisibility(View.VISIBLE);

        //待审批
        if ("wait_amdin_approve".equals(model.getStatus())) {
            // The three branches cover every status: only a request waiting for admin approval
            // shows the approve (tv_ok) and reject (tv_cancel) buttons; done and received share
            // one style; anything else, a null status included, takes the third style, since
            // equals on a literal never throws.
            holder.tvState.setBackgroundResource(R.drawable.shape_solid_e0edff_cornor4);
            holder.tvState.setTextColor(Color.parseColor("#1677FF"));
            holder.tv_ok.setVisibility(View.VISIBLE);
            holder.tv_cancel.setVisibility(View.VISIBLE);
        } else if ("done".equals(model.getStatus()) || "received".equals(model.getStatus())) {
            //领用完成
            holder.tvState.setBackgroundResource(R.drawable.shape_materiel_history_bg);
            holder.tvState.setTextColor(Color.parseColor("#00BC8D"));

        } else {
            //否则数量异常
            holder.tvState.setBackgroundResource(R.drawable.shape_materiel_history_state_bg);
            holder.tvState.setTextColor(Color.parseColor("#FB4545"));
        }
        holder.tvType.setText(model.getMaterialTypeName());
        holder.tvDate.setText(DoDate.getFormatDateNYR(model.getCreated()));
        // A new item adapter is built on each bind, carrying this row's position and status, so
        // item clicks can report both the outer and the inner position.
        MaterielHistoryItemAdapter adapter =
                new MaterielHistoryItemAdapter(context, position, model.getItems(), model.getStatus(), clickCallBack);
        holder.listView.setAdapter(adapter);
        // Deleting is only allowed while no item has an actual quantity yet
        int outCount = 0;
        List<MaterielHistoryItemModel> itemList = model.getItems();
        for (MaterielHistoryItemModel item : itemList) {
            if (item.getActualQuantity() != null)
                outCount++;
        }
        // Example: items whose actual quantities are null and 5 give outCount 1, so the icon is
        // hidden. A rejected request hides it too, and the later check hides it for requests that
        // are waiting for approval.
        if (outCount > 0 || "rejected".equals(model.getStatus())) {
            holder.imgDelete.setVisibility(View.GONE);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
        }
        // Delete reports the request uid together with the row position.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack != null)
                    clickCallBack.itemClick(model.getUid(), position);
            }
        });

        // Reject, approve and detail act on the whole request, so each of these three calls passes
        // -1 as the inner position.
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null)
                    clickCallBack.onRejectClick(position, -1);
            }
        });

        holder.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null)
                    clickCallBack.onMaterialCheckClick(position, -1);
            }
        });

        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null)
                    clickCallBack.onMaterialDetailClick(position, -1);
            }
        });
        // Runs after the quantity and rejection rule, so a request waiting for admin approval
        // never shows the delete icon, even when none of its items has an actual quantity.
        if ("wait_amdin_approve".equals(model.getStatus())) {
            holder.imgDelete.setVisibility(View.GONE);
        }

        // Both badges start hidden. Only a non-empty item list turns them on, when its first item
        // has a stock-entry time or a non-empty confirm status.
        holder.tv_date_enterstocktime.setVisibility(View.GONE);
        holder.tv_status.setVisibility(View.GONE);
        if (model.getItems() != null) {
            int itemSize = model.getItems().size();
            if (itemSize > 0) {
                // Only the first item's confirm status and stock-entry time drive the row; the
                // other items are not consulted.
                MaterielHistoryItemModel materielHistoryItemModel = model.getItems().get(0);
                String confirmStatus = materielHistoryItemModel.getConfirmStatus();
                Date enterStocktime = materielHistoryItemModel.getEnterStockTime();
                if (enterStocktime != null) {
                    holder.tv_date_enterstocktime.setVisibility(View.VISIBLE);
                    holder.tv_date_enterstocktime.setText("入库时间：" + DoDate.getFormatDateNYR(enterStocktime));
                }
                holder.btn_contract.setVisibility(View.GONE);
                // A null or empty confirmStatus leaves tv_status hidden. Otherwise the switch
                // matches case-sensitively, and lowercase "confirm" is a different value from the
                // upper-case states.
                if (!TextUtils.isEmpty(confirmStatus)) {
                    holder.tv_status.setVisibility(View.VISIBLE);
                    switch (confirmStatus) {
                        case "confirm":
                            holder.tv_status.setText("养户已确认");
                            holder.tv_status.setBackgroundResource(R.drawable.shape_materiel_history_bg);
                            holder.tv_status.setTextColor(Color.parseColor("#00BC8D"));
                            break;
                        case "UN_CONFIRM":
                            holder.tv_status.setBackgroundResource(R.drawable.shape_materiel_history_state_bg);
                            holder.tv_status.setTextColor(Color.parseColor("#FB4545"));
                            holder.tv_status.setText("养户未确认");
                            break;
                        case "CONFIRMED":
                            // Only CONFIRMED and CANCELED show the contract button. Its listener
                            // passes type 0, the outer position and the first item to
                            // reViewContract.
                            holder.btn_contract.setVisibility(View.VISIBLE);
                            holder.btn_contract.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (clickCallBack != null)
                                        clickCallBack.reViewContract(0, position, materielHistoryItemModel);
                                }
                            });
                            holder.tv_status.setBackgroundResource(R.drawable.shape_materiel_history_bg);
                            holder.tv_status.setTextColor(Color.parseColor("#00BC8D"));
                            holder.tv_status.setText("养户已确认");
                            break;
                        case "WAIT_SEND":
                            holder.tv_status.setText("养户待确认");
                            holder.tv_status.setBackgroundResource(R.drawable.shape_materiel_history_state_bg);
                            holder.tv_status.setTextColor(Color.parseColor("#FB4545"));
                            break;
                        case "WAIT_CANCEL":
                            holder.tv_status.setBackgroundResource(R.drawable.shape_materiel_history_state_bg);
                            holder.tv_status.setTextColor(Color.parseColor("#FB4545"));
                            holder.tv_status.setText("养户待取消");
                            break;
                        case "CANCELED":
                            holder.btn_contract.setVisibility(View.VISIBLE);
                            holder.btn_contract.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (clickCallBack != null)
                                        clickCallBack.reViewContract(0, position, materielHistoryItemModel);
                                }
                            });
                            holder.tv_status.setBackgroundResource(R.drawable.shape_materiel_history_state_bg);
                            holder.tv_status.setTextColor(Color.parseColor("#FB4545"));
                            holder.tv_status.setText("养户已取消");
                            break;
                        // An unrecognised status hides the badge again after it was made visible
                        // above.
                        default:
                            holder.tv_status.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Receives clicks from both adapters. Outer rows call itemClick, onRejectClick,
     * onMaterialCheckClick, onMaterialDetailClick and reViewContract. Item rows call onCheckClick
     * and onReplyClick with the outer row position first and the item position second.
     */
    public interface itemClickCallBack {
        void itemClick(String materielId, int position);

        void onReplyClick(int outPosition, int position);

        void onCheckClick(int outposition, int position);

        void onRejectClick(int position, int i);

        void onMaterialCheckClick(int position, int i);

        void onMaterialDetailClick(int position, int i);

        void cancelContract(int outPosition, int position);

        void reViewContract(int type, int outPosition, MaterielHistoryItemModel materielHistoryItemModel);
    }

    // Views are bound by MaterielHistoryAdapter$ViewHolder$$ViewBinder
    static class ViewHolder {
        TextView tvType;
        TextView tvState;
        TextView tvDate;
        TextView tv_ok;
        TextView tv_cancel;
        TextView tv_detail;
        TextView tv_batch_code;
        TextView btn_contract;
        TextView tv_status;
        TextView tv_date_enterstocktime;
        ImageView imgDelete;
        NoScrollListView listView;

        /**
         * Binding fills the fields through the matching ViewBinder, so the holder must be built on
         * a view inflated from item_materiel_history.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
