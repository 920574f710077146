/*
 * Renders a list of MClouts records, where each row shows the record's transfer date above a
 * vertical block of detail rows built from its transfer detail list. getView reuses row views
 * through ViewHolder, empties the nested container and calls AddViews. AddViews inflates one
 * sub-view per MCloutDetail and fills it with the name, quantities, type label and target farmer
 * and batch. It shows the delete icon only when isUpdate was set in the constructor. Tapping
 * delete opens a confirmation dialog through showAlertMsg, and confirming passes that detail's uid
 * to the registered IClickListenerWithItem, which does the actual removal.
 */
package com.brireno.pig.manage.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.myBalances.MCloutDetail;
import com.brireno.pig.manage.data.modelv1.myBalances.MClouts;
import com.brireno.pig.manage.utils.NumberUnits;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.List;

public class BalancesAdapter extends BrireNoBaseAdapter<MClouts> {
    /**
     * Created once in the constructor and reused for both the row layouts and every nested detail
     * layout.
     */
    LayoutInflater inflater;
    /**
     * Fixed at construction; decides whether every detail sub-view shows its delete icon.
     */
    private boolean isUpdate;
    private Context mContext;
    /**
     * Receives the uid of a detail after the user confirms its deletion; while it is null,
     * confirming does nothing.
     */
    private IClickListenerWithItem iClickListenerWithItem;

    public IClickListenerWithItem getiClickListenerWithItem() {
        return iClickListenerWithItem;
    }

    public void setiClickListenerWithItem(IClickListenerWithItem iClickListenerWithItem) {
        this.iClickListenerWithItem = iClickListenerWithItem;
    }

    /**
     * The context is kept because showAlertMsg builds its dialogs from it.
     */
    public BalancesAdapter(Context context, List<MClouts> list, boolean isUpdate) {
        super(context, list);
        this.mContext = context;
        this.isUpdate = isUpdate;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its ViewHolder as a tag, so views are looked up by id
        // only when a row is first inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_balance, parent, false);
            viewHolder.txt_date = convertView.findViewById(R.id.txt_date);
            viewHolder.ll_content = convertView.findViewById(R.id.ll_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MClouts clout = getItem(position);
        if (clout != null) {
            // Null or empty dates become blank text, so a recycled row does not keep the date of
            // the record it showed before.
            if (!TextUtils.isEmpty(clout.getTransfered())) {
                viewHolder.txt_date.setText(clout.getTransfered());
            } else {
                viewHolder.txt_date.setText("");
            }

            // The nested container is emptied on every bind because a recycled row still holds the
            // sub-views of its previous record; without this, detail rows would pile up as the
            // list scrolls.
            List<MCloutDetail> cloutDetails = clout.getTransferDetailList();
            //刷新视图清除数据
            viewHolder.ll_content.removeAllViews();
            if (cloutDetails != null && cloutDetails.size() > 0) {
                AddViews(cloutDetails, viewHolder.ll_content, isUpdate);
            }
        }
        return convertView;
    }

    /**
     * Appends one inflated sub-view per detail to ll_content, in list order; callers pass only
     * non-empty lists and must have cleared the container first.
     */
    private void AddViews(List<MCloutDetail> feedingLogCloutDetails, LinearLayout ll_content, boolean isUpdate) {
        MCloutDetail clout;
        View view = null;
        // 显示输入料的界面段
        for (int i = 0; i < feedingLogCloutDetails.size(); i++) {
            clout = feedingLogCloutDetails.get(i);
            // Copied into a final local so that each delete listener keeps its own detail's uid
            // rather than the loop variable, which is reassigned on every pass.
            final String uid = clout.getUid();
            // The container is passed as parent only to supply layout params; the view is attached
            // explicitly by addView at the end of the loop.
            view = inflater.inflate(R.layout.item_balance_item, ll_content, false);

            TextView txt_value = view.findViewById(R.id.txt_value);
            TextView txt_value2 = view.findViewById(R.id.txt_value2);
            TextView txt_type = view.findViewById(R.id.txt_type);
            ImageView img_delete = view.findViewById(R.id.img_delete);
            if (isUpdate) {
                img_delete.setVisibility(View.VISIBLE);
            } else {
                img_delete.setVisibility(View.GONE);
            }
            LinearLayout ll_farmerAndBatchCode = view.findViewById(R.id.ll_farmerAndBatchCode);
            TextView txt_farmer = view.findViewById(R.id.txt_farmer);
            TextView txt_batchCode = view.findViewById(R.id.txt_batchCode);

            txt_value.setText(TextUtils.isEmpty(clout.getMaterielName()) ? "" : clout.getMaterielName());

            // Each half appears only when its quantity is positive, and the halves are joined by
            // two spaces; for example, quantity 0 with secondary quantity 3 gives two spaces, then
            // the formatted 3 and the secondary unit name.
            txt_value2.setText((clout.getQuantity() > 0 ? NumberUnits.toDecimalFormat(clout.getQuantity()) + clout.getQuantityUnitName() : "") +
                    "  " + (clout.getSecondaryQuantity() > 0 ? NumberUnits.toDecimalFormat(clout.getSecondaryQuantity()) + clout.getSecondaryQuantityUnitName() : ""));

            // The target farmer and batch code get fixed label prefixes and are blank when
            // missing; they are visible only when the type branch below shows their container.
            if (!TextUtils.isEmpty(clout.getImportFarmerName())) {
                txt_farmer.setText("至养户  " + clout.getImportFarmerName());
            } else {
                txt_farmer.setText("");
            }

            if (!TextUtils.isEmpty(clout.getImportBatchCode())) {
                txt_batchCode.setText("至批次号  " + clout.getImportBatchCode());
            } else {
                txt_batchCode.setText("");
            }
            // Only "transfer" shows the farmer and batch block; "return" gets its own label with
            // the block hidden, and null, empty or any other type gives a blank label with the
            // block hidden.
            if (TextUtils.isEmpty(clout.getType())) {
                txt_type.setText("");
                ll_farmerAndBatchCode.setVisibility(View.GONE);
            } else if ("return".equals(clout.getType())) {
                txt_type.setText("退库");
                ll_farmerAndBatchCode.setVisibility(View.GONE);
            } else if ("transfer".equals(clout.getType())) {
                txt_type.setText("调拨");
                ll_farmerAndBatchCode.setVisibility(View.VISIBLE);
            } else {
                txt_type.setText("");
                ll_farmerAndBatchCode.setVisibility(View.GONE);
            }

            // A new listener is set on each freshly inflated sub-view, so it is never shared
            // between details.
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AlertMsg alertMsg = new AlertMsg();
                    alertMsg.setContent("确定删除该记录？");
                    alertMsg.setTitle("系统提示");
                    alertMsg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });

                    alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming only notifies the listener; the list itself is not
                            // changed here.
                            if (iClickListenerWithItem != null) {
                                iClickListenerWithItem.onItemDelete(uid);
                            }
                        }
                    });

                    showAlertMsg(alertMsg);

                }
            });
            ll_content.addView(view);
        }

    }

    /**
     * Builds and shows an AlertDialog from mContext. A null OK or cancel label is first filled
     * with a default, and this changes the AlertMsg that was passed in.
     */
    public void showAlertMsg(AlertMsg alertMsg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle(alertMsg.getTitle());
        dialog.setMessage(alertMsg.getContent());
        if (alertMsg.getOk() == null) {
            alertMsg.setOk("确定");
        }
        if (alertMsg.getCancel() == null) {
          alertMsg.setCancel("取消");
        }
        dialog.setPositiveButton(alertMsg.getOk(), alertMsg.getOnPositiveClick());
        dialog.setNegativeButton(alertMsg.getCancel(), alertMsg.getOnNegativeClick());
        final AlertDialog show = dialog.create();
        show.show();
    }


    /**
     * Caches the date view and the nested detail container for one row layout.
     */
    class ViewHolder {
        TextView txt_date;
        LinearLayout ll_content;
    }

    /**
     * Implemented by the owner of the data to delete the detail with the given uid.
     */
    public interface IClickListenerWithItem {
        void onItemDelete(String uid);

    }
}
