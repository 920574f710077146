/*
 * Fills a RecyclerView with one card per piglet-receipt record: date, age, head count, source,
 * average weight, photos, a nested list of receive details and a status badge. onBindViewHolder
 * first resets the recycled holder. The confirm status, the constructor's edit flag, the stocking
 * id, the question list and the smart-confirm status then switch parts of the card on or off, in
 * that order. Every click goes to a single OnImgEditClickListener together with the bound
 * position, and the host decides what each action does. Detail level codes become names through
 * the DataDefineData list fetched once at construction.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceiveDetailsModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntoPigDetailAdapter extends RecyclerView.Adapter<IntoPigDetailAdapter.MasonryView> {
    /**
     * Backing list. It is never null after construction, because the constructor replaces a null
     * or empty argument with a new empty list.
     */
    private List<FarmerReceivePigletsExModel> types;


    /**
     * Holds the photo list of whichever row was bound last. It is rewritten on every bind and only
     * passed straight to that row's banner.
     */
    private List<String> networkImages;
    private Context mContext;
    private boolean isEditDel;
    /**
     * Level definitions that getName uses to map a detail's level code to a display name, read
     * once in the constructor.
     */
    private List<DataDefineData> mModels;


    /**
     * Returns null instead of throwing when the list is null or the position is at or past its
     * end, so callers must check the result.
     */
    public FarmerReceivePigletsExModel getItem(int position) {
        if (types == null || position >= types.size()) {
            return null;
        }
        return types.get(position);
    }

    /**
     * isEditDel decides whether rows may show the edit and delete bar at all; onBindViewHolder can
     * still hide it per record.
     */
    public IntoPigDetailAdapter(Context context, List<FarmerReceivePigletsExModel> dataModels, boolean isEditDel) {
        if (dataModels == null || dataModels.size() == 0) {
            dataModels = new ArrayList<>();
        }
        mContext = context;
        types = dataModels;
        this.isEditDel = isEditDel;
        this.mModels = IAppState.Factory.build().getPigLettype();
    }


    @Override
    public MasonryView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_intopig_detail, parent, false);
        return new MasonryView(view);
    }


    @Override
    public void onBindViewHolder(final MasonryView holder, final int position) {
        final FarmerReceivePigletsExModel dataModel = types.get(position);
        // Alternating backgrounds on both the row and the nested list: even positions get the grey
        // tint and odd ones white, e.g. position 0 grey, 1 white, 2 grey.
        if (position % 2 == 0) {
            holder.ll_bg.setBackgroundColor(Color.parseColor("#F8F8F9"));
            holder.rvIntopig.setBackgroundColor(Color.parseColor("#F8F8F9"));
        } else {
            holder.ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.rvIntopig.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Resets everything the status switch below may change. Holders are reused for other rows,
        // so without this reset a contract button or hidden edit bar from a previous record would
        // carry over.
        holder.btn_contract.setVisibility(View.GONE);
        holder.tv_cancel_electronic_contract.setVisibility(View.GONE);
        holder.llEditandmodify.setVisibility(View.VISIBLE);
        holder.tv_stauts_yanghu.setBackgroundResource(R.drawable.shape_materiel_history_state_bg);
        holder.tv_stauts_yanghu.setTextColor(Color.parseColor("#FB4545"));
        holder.tv_stauts_yanghu.setVisibility(View.VISIBLE);
        holder.imgStatus.setVisibility(View.GONE);

        holder.tv_stauts_yanghu.setBackgroundResource(R.drawable.shape_materiel_history_state_bg);
        holder.tv_stauts_yanghu.setTextColor(Color.parseColor("#FB4545"));

        // Maps the confirm status to badge text and controls. CONFIRMED is the only case that
        // turns the badge green with the other background, shows the contract button and the
        // cancel-contract link, and hides the edit bar. WAIT_CANCEL hides the edit bar, CANCELED
        // shows only the contract button, and any unlisted status hides the badge. A null status
        // throws, since switch on a null String does.
        switch (dataModel.getConfirmStatus()) {
            case "confirm":
                holder.tv_stauts_yanghu.setText("养户已确认");
                break;
            case "WAIT_SEND":
                holder.tv_stauts_yanghu.setText("养户未确认");
                break;
            case "UN_CONFIRM":
                holder.tv_stauts_yanghu.setText("养户未确认");
                break;
            case "CONFIRMED":
                holder.btn_contract.setVisibility(View.VISIBLE);
                holder.tv_stauts_yanghu.setText("养户已确认");
                holder.tv_stauts_yanghu.setBackgroundResource(R.drawable.shape_materiel_history_bg);
                holder.tv_stauts_yanghu.setTextColor(Color.parseColor("#00BC8D"));
                holder.llEditandmodify.setVisibility(View.GONE);
                holder.tv_cancel_electronic_contract.setVisibility(View.VISIBLE);
                break;
            case "WAIT_CANCEL":
                holder.llEditandmodify.setVisibility(View.GONE);
                holder.tv_stauts_yanghu.setText("养户待取消");
                break;
            case "CANCELED":
                holder.btn_contract.setVisibility(View.VISIBLE);
                holder.tv_stauts_yanghu.setText("养户已取消");
                break;
            case "ESIGN_FAIL":
                holder.tv_stauts_yanghu.setText("电子签失败");
                break;
            default:
                holder.tv_stauts_yanghu.setVisibility(View.GONE);
                break;
        }
        // Each listener captures the position as it was when bound and reads
        // onImgEditClickListener at click time. A listener set after binding therefore still
        // receives clicks, while a tap with no listener set does nothing.
        holder.btn_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgEditClickListener != null) {
                    onImgEditClickListener.onOpenPdfContract(position);
                }
            }
        });
        holder.tv_cancel_electronic_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgEditClickListener != null) {
                    onImgEditClickListener.onCancelContract(position);
                }
            }
        });

        // Edit and delete stay reachable only when the adapter was built with isEditDel and the
        // status is not the lowercase "confirm". The else branch only hides the bar, so a bar
        // already hidden by the switch for CONFIRMED or WAIT_CANCEL stays hidden either way.
        if (isEditDel && !"confirm".equals(types.get(position).getConfirmStatus())) {
            holder.tvIntotime.setText("");
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onImgEditClickListener != null) {
                        onImgEditClickListener.onDelectClick(position);
                    }
                }
            });
            holder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onImgEditClickListener != null) {
                        onImgEditClickListener.onClick(position);
                    }
                }
            });
        } else {
            holder.llEditandmodify.setVisibility(View.GONE);
        }

        // An empty or null stocking id shows the edit icon and its separator and hides the smart
        // label; a non-empty id does the opposite. In that second case the edit icon is hidden
        // even when the edit bar itself is visible.
        if (TextUtils.isEmpty(types.get(position).getPigStockingInfoId())) {
            holder.tvIsSmartPig.setVisibility(View.GONE);
            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.tv_xian.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsSmartPig.setVisibility(View.VISIBLE);
            holder.imgEdit.setVisibility(View.GONE);
            holder.tv_xian.setVisibility(View.GONE);
        }

        // Text is built by appending unit suffixes to raw values; the average weight goes through
        // Tools.cutNouseZero before "kg" is added.
        holder.tvFeedtimes.setText(types.get(position).getAgeDays() + "天");
        String intopigDate = Tools.getDateString(types.get(position).getBoughtDate());
        holder.tvIntopigDate.setText(intopigDate);
        double avgWeight = types.get(position).getAvgWeight().doubleValue();
        String avg = Tools.cutNouseZero(avgWeight);
        holder.tvAvgWeight.setText(avg + "kg");
        holder.tvIntopigCount.setText(types.get(position).getQuantity() + "头");
        String intoFrom = types.get(position).getSourceName();
        holder.tvFrom.setText(intoFrom);
        // Each detail gets its display name from its level code via getName before sorting. The
        // nested adapter thus receives named items in the order set by FarmerReceiveDetailsModel's
        // compareTo.
        List<FarmerReceiveDetailsModel> receiveDetailsModels = types.get(position).getFarmerReceiveDetails();
        for (int i = 0; i < receiveDetailsModels.size(); i++) {
            String name = getName(receiveDetailsModels.get(i).getLevel());
            receiveDetailsModels.get(i).setClientName(name);
        }
        // A new layout manager and a new nested adapter are set on every bind, replacing whatever
        // the recycled holder showed.
        holder.rvIntopig.setLayoutManager(new LinearLayoutManager(mContext));
        Collections.sort(receiveDetailsModels);
        IntoPigPartenerAdapter intoPigPartenerAdapter = new IntoPigPartenerAdapter(receiveDetailsModels, mContext);
        holder.rvIntopig.setAdapter(intoPigPartenerAdapter);

        // A null file list becomes an empty one so the banner never receives null, and editing is
        // then switched off in the banner.
        if (types.get(position).getFiles() != null) {
            networkImages = types.get(position).getFiles();
        } else {
            networkImages = new ArrayList<>();
        }
        holder.intopigBanner.setPhotoData(networkImages);
        holder.intopigBanner.setCanEdit(false);
        // 有问题时显示回复按钮，养户未确认时还显示疑问按钮
        holder.tvQuestion.setVisibility(View.GONE);
        holder.tvReplyQuestion.setVisibility(View.GONE);
        holder.tvMessage.setVisibility(View.GONE);
        // Reply is offered whenever questions exist; the question button also needs a status other
        // than "confirm".
        if (types.get(position).getQuestions() != null && types.get(position).getQuestions().size() > 0) {
            if ("confirm".equals(types.get(position).getConfirmStatus())) {
                holder.tvQuestion.setVisibility(View.GONE);
            } else {
                holder.tvQuestion.setVisibility(View.VISIBLE);
            }
            holder.tvReplyQuestion.setVisibility(View.VISIBLE);
            holder.tvReplyQuestion.setOnClickListener(view -> {
                        if (onImgEditClickListener != null) {
                            onImgEditClickListener.onReplyClick(position);
                        }
                    }
            );
        } else {
            holder.tvQuestion.setVisibility(View.GONE);
            holder.tvReplyQuestion.setVisibility(View.GONE);
        }

        holder.tv_pig_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgEditClickListener != null) {
                    onImgEditClickListener.onCheckPigClickDoc(position);
                }
            }
        });
        holder.tv_pig_quality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgEditClickListener != null) {
                    onImgEditClickListener.onEditAbClick(position);
                }
            }
        });

        //判断当养户已确认时则显示 查看异常说明，否则不显示
        if ("confirm".equals(types.get(position).getConfirmStatus())) {
            holder.tvMessage.setVisibility(View.VISIBLE);
            // The message view shows for every "confirm" record, but its click reaches
            // onCheckClick only when a message exists. Otherwise the listener is cleared so a
            // recycled holder cannot keep the old row's handler.
            if (types.get(position).getChesterwhiteMessage() != null) {
                holder.tvMessage.setOnClickListener(view -> {
                    if (onImgEditClickListener != null) {
                        onImgEditClickListener.onCheckClick(position);
                    }
                });

            } else {
                holder.tvMessage.setOnClickListener(null);
            }
        } else {
            holder.tvMessage.setVisibility(View.GONE);
        }

        // A null smart-confirm status hides both AB views. "Y" shows the confirmed icon and only
        // the document view, and "N" shows both views and the not-confirmed icon. Other values
        // change nothing here, so imgStatus stays hidden from the reset above.
        if (dataModel.getSmartConfirmStatus() == null) {
            holder.tv_pig_doc.setVisibility(View.GONE);
            holder.tv_pig_quality.setVisibility(View.GONE);
        } else if ("Y".equals(dataModel.getSmartConfirmStatus())) {
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageDrawable(ContextUtil.getContext().getResources().getDrawable(R.drawable.icon_confirm_ab));
            holder.tv_pig_doc.setVisibility(View.VISIBLE);
            holder.tv_pig_quality.setVisibility(View.GONE);
        } else if ("N".equals(dataModel.getSmartConfirmStatus())) {
            holder.tv_pig_doc.setVisibility(View.VISIBLE);
            holder.tv_pig_quality.setVisibility(View.VISIBLE);
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageDrawable(ContextUtil.getContext().getResources().getDrawable(R.drawable.icon_no_confirm_ab));
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }


    /**
     * Holds one row's views. The fields are package-private so the matching ViewBinder can assign
     * them when ButterKnife.bind runs in the constructor.
     */
    public static class MasonryView extends RecyclerView.ViewHolder {
        TextView tvIntotime;
        ImageView imgDelete;
        ImageView imgEdit;
        TextView tv_xian;
        TextView tvIntopigDate;
        TextView tvFeedtimes;
        TextView tvIntopigCount;
        TextView tvFrom;
        TextView tvAvgWeight;
        RecyclerView rvIntopig;
        AddPhotoBiggerView intopigBanner;
        LinearLayout llEditandmodify;
        TextView tvIsSmartPig;
        LinearLayout ll_bg;
        ImageView imgStatus;

        TextView tvQuestion;//疑问按钮

        TextView tvReplyQuestion;//回复问题按钮
        TextView tvMessage;//查看异常说明按钮

        TextView tv_pig_doc;//查看匹配进栏ab说明
        TextView tv_pig_quality;//编辑进栏ab说明

        TextView tv_stauts_yanghu;//确认状态提示

        TextView tv_cancel_electronic_contract;//电子合同取消
        LinearLayout ll_op;
        TextView btn_contract;

        public MasonryView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OnImgEditClickListener getOnImgEditClickListener() {
        return onImgEditClickListener;
    }

    public void setOnImgEditClickListener(OnImgEditClickListener onImgEditClickListener) {
        this.onImgEditClickListener = onImgEditClickListener;
    }

    private OnImgEditClickListener onImgEditClickListener;

    /**
     * Callbacks for the row actions, each given the position captured at bind time. onClick is the
     * edit icon, onDelectClick the delete icon, onOpenPdfContract and onCancelContract the
     * contract controls, onCheckPigClickDoc and onEditAbClick the two AB views, and onReplyClick
     * and onCheckClick the reply and message views.
     */
    public interface OnImgEditClickListener {
        void onClick(int position);

        void onCheckPigClickDoc(int position);

        void onEditAbClick(int position);


        void onDelectClick(int position);

        void onCheckClick(int position);

        void onReplyClick(int position);

        void onOpenPdfContract(int position);

        void onCancelContract(int position);
    }

    /**
     * Searches mModels in order for a definition whose uid equals key; the first match's name
     * wins, and a fixed default label is returned when none matches. key must be non-null because
     * equals is called on it.
     */
    private String getName(String key) {
        for (DataDefineData data : mModels) {
            if (key.equals(data.getUid())) {
                return data.getDdName();
            }
        }
        return "猪苗类型";
    }
}
