/*
 * Binds a list of inventory-check records to rows, each showing the check date plus book, counted
 * and difference figures for pig head count and for feed stock in kg. getView reuses inflated rows
 * through a ViewHolder stored in the view tag. It hides the pig or feed block when its figures are
 * missing, and it sets every text view on each bind so a recycled row never keeps stale values.
 * Calling imageViewIsShow flips a shared flag and rebinds all rows, which shows or hides the
 * delete and edit icons. Taps on those icons reach the ImgOnClickListener with the row position.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.event.CheckDetailData;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class HistoryCheckInfoAdapter extends BaseAdapter {

    /**
     * Callbacks for the row's delete and edit icons; pos is the index into the list given to the
     * constructor, taken at the time the row was bound.
     */
    public interface ImgOnClickListener {
        void onDeleteClick(int pos);
        void onUpdateClick(int pos);
    }

    private Context mContext;
    /**
     * The caller's own list reference; it must not be null, since getCount calls size on it
     * directly, and changes to it appear only after notifyDataSetChanged.
     */
    private List<CheckDetailData> mList;
    /**
     * Whether the delete/edit icon strip is visible; changed only through imageViewIsShow.
     */
    private boolean isShow = false;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private ImgOnClickListener listener;


    public HistoryCheckInfoAdapter(Context mContext, List<CheckDetailData> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only once per new row; a recycled row brings its
        // ViewHolder back through getTag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_checkinfo, parent, false);
            holder.ll_img = (LinearLayout) convertView.findViewById(R.id.ll_img);
            holder.tv_checkinfo_time = (TextView) convertView.findViewById(R.id.tv_checkinfo_time);
            holder.tv_checkinfo_pig = (TextView) convertView.findViewById(R.id.tv_checkinfo_pig);
            holder.tv_checkinfo_pigcheck = (TextView) convertView.findViewById(R.id.tv_checkinfo_pigcheck);
            holder.tv_checkinfo_pigdiff = (TextView) convertView.findViewById(R.id.tv_checkinfo_pigdiff);
            holder.tv_checkinfo_fodder = (TextView) convertView.findViewById(R.id.tv_checkinfo_fodder);
            holder.tv_checkinfo_foddercheck = (TextView) convertView.findViewById(R.id.tv_checkinfo_foddercheck);
            holder.tv_checkinfo_fodderdiff = (TextView) convertView.findViewById(R.id.tv_checkinfo_fodderdiff);
            holder.img_delete = (ImageView) convertView.findViewById(R.id.img_delete);
            holder.img_update = (ImageView) convertView.findViewById(R.id.img_update);

            holder.ll_cunlan = (LinearLayout) convertView.findViewById(R.id.ll_cunlan);
            holder.ll_fooder = (LinearLayout)convertView.findViewById(R.id.ll_fodder);
            holder.ll_fodder_title_ll = (LinearLayout)convertView.findViewById(R.id.ll_fodder_title_ll);
            holder.ll_cunlan_title_ll = (LinearLayout)convertView.findViewById(R.id.ll_cunlan_title_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // While the icons are shown, new listeners are attached on every bind so that they capture
        // this call's position; otherwise a recycled row would report the position it was first
        // bound to.
        if (isShow) {
            holder.ll_img.setVisibility(View.VISIBLE);
            holder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(position);
                    }
                }
            });

            holder.img_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUpdateClick(position);
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon strip's space, so the row layout does not
            // shift when the icons are toggled.
            holder.ll_img.setVisibility(View.INVISIBLE);
        }
        final Date invDate = mList.get(position).getInventoryDate();
        final Integer pigHead = mList.get(position).getPigHerds();
        final Integer actualPigHead = mList.get(position).getCurPigHerds();
        final Integer diffPigHead = mList.get(position).getDiffPigHerds();
        final BigDecimal feed = mList.get(position).getFeedStock();
        final BigDecimal actualFeed = mList.get(position).getCurFeedStock();
        final BigDecimal diffFeed = mList.get(position).getDiffFeedStock();


        // 当盘点表中，饲料盘点数有值才显示，无值的时候不显示数据
        if (feed != null && actualFeed != null && diffFeed != null){
            // The feed columns and their title row appear only when the book, counted and
            // difference feed values are all non-null.
            holder.ll_fooder.setVisibility(View.VISIBLE);
            holder.ll_fodder_title_ll.setVisibility(View.VISIBLE);
        }else {
            holder.ll_fooder.setVisibility(View.GONE);
            holder.ll_fodder_title_ll.setVisibility(View.GONE);
        }
        // 当盘点表中，猪的头数有值才显示，无值的时候不显示数据
        if (pigHead != null && actualPigHead != null){
            // The pig block needs only the book and counted head counts; a null difference still
            // shows the block, with the placeholder text set below.
            holder.ll_cunlan.setVisibility(View.VISIBLE);
            holder.ll_cunlan_title_ll.setVisibility(View.VISIBLE);
        }else {
            holder.ll_cunlan.setVisibility(View.GONE);
            holder.ll_cunlan_title_ll.setVisibility(View.GONE);
        }
        // A missing inventory date falls back to the current date, so the row never shows an empty
        // time.
        holder.tv_checkinfo_time.setText(Tools.getDateString(invDate == null ? new Date() : invDate));
        // A null count shows a bare "0" without the 头 unit; for example, pigHead 120 gives "120头"
        // and null gives "0".
        holder.tv_checkinfo_pig.setText(pigHead == null ? "0" : pigHead + "头");
        holder.tv_checkinfo_pigcheck.setText(actualPigHead == null ? "0" : actualPigHead + "头");
        // A null difference shows the label text 差异数 instead of a number.
        holder.tv_checkinfo_pigdiff.setText(diffPigHead == null ? "差异数" : diffPigHead + "头");
        // The feed BigDecimals go through doubleValue and Tools.cutNouseZero before the "kg"
        // suffix, and nulls show "0" with no unit; these texts are set even when the block is
        // hidden, which keeps recycled views consistent.
        holder.tv_checkinfo_fodder.setText(feed == null ? "0" : Tools.cutNouseZero(feed.doubleValue()) + "kg");
        holder.tv_checkinfo_foddercheck.setText(actualFeed == null ? "0" : Tools.cutNouseZero(actualFeed.doubleValue()) + "kg");
        holder.tv_checkinfo_fodderdiff.setText(diffFeed == null ? "0" :  Tools.cutNouseZero(diffFeed.doubleValue())+ "kg");
        return convertView;
    }

    /**
     * Updates the flag and calls notifyDataSetChanged, so the visible rows rebind and show or hide
     * the icons at once.
     */
    public void imageViewIsShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * Can be set at any time, because getView's click handlers read this field when tapped, not
     * when bound.
     */
    public void setImgOnClickListener(ImgOnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Caches a row's child views; one is created per inflated row and kept in that view's tag.
     */
    static class ViewHolder {
        private LinearLayout ll_img,ll_cunlan,ll_fooder, ll_fodder_title_ll, ll_cunlan_title_ll;
        private TextView tv_checkinfo_time;
        private TextView tv_checkinfo_pig;
        private TextView tv_checkinfo_pigcheck;
        private TextView tv_checkinfo_pigdiff;
        private TextView tv_checkinfo_fodder;
        private TextView tv_checkinfo_foddercheck;
        private TextView tv_checkinfo_fodderdiff;
        private ImageView img_delete;
        private ImageView img_update;
    }
}
