/*
 * Shows a list of FarmerState entries in a RecyclerView, each row with a name, an optional head
 * count and an optional blacklist line. The constructor fixes the item layout through orientation
 * and whether counts appear through isShow. onCreateViewHolder inflates the layout and caches its
 * views in a ViewHolder. onBindViewHolder fills those views from the entry at the same position
 * and attaches the click callback if one is set.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<FarmerState> mDatas;
    /**
     * A value of 1 makes onCreateViewHolder inflate the vertical item layout. Any other value
     * selects the gallery item layout.
     */
    private int orientation;
    /**
     * When false, onBindViewHolder leaves the count view as the layout defines it and never sets
     * its text or visibility.
     */
    private boolean isShow;

    /**
     * item点击事件
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        // The listener is read during binding, so rows bound before this call keep whatever click
        // handling they already had.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing. A non-null
     * list is kept by reference, so changes the caller makes show up only after a notify call.
     */
    public GalleryAdapter(Context context, List<FarmerState> datats, boolean isShow,int orientation) {
        if (datats == null) {
            datats = new ArrayList<>();
        }
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        this.orientation = orientation;
        this.isShow = isShow;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if(orientation == 1){
            view = mInflater.inflate(R.layout.activity_index_vertical_item, parent, false);
        }else{
            view = mInflater.inflate(R.layout.activity_index_gallery_item, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view
                .findViewById(R.id.id_index_gallery_item_image);
        viewHolder.mName = (TextView) view
                .findViewById(R.id.id_index_gallery_item_text);
        viewHolder.exName = (TextView) view
                .findViewById(R.id.tv_pig_count);
        viewHolder.tvBlacklist = (TextView) view
                .findViewById(R.id.tv_blacklist);
        viewHolder.llBlacklist = (LinearLayout) view
                .findViewById(R.id.ll_blacklist);

        return viewHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.mName.setText(mDatas.get(i).getName());
        if(isShow){
            // A count of "12" is shown as "12头", and a null count as "0头". Both cases make the
            // count view visible.
            if(mDatas.get(i).getCount()!=null){
                viewHolder.exName.setText((mDatas.get(i).getCount())+"头");
                viewHolder.exName.setVisibility(View.VISIBLE);
            }else{
                viewHolder.exName.setText("0头");
                viewHolder.exName.setVisibility(View.VISIBLE);
            }
        }
        // The blacklist row is shown with the text only when that text is non-empty. Otherwise it
        // is set to GONE, which also resets a recycled row that showed it before.
        if(!TextUtils.isEmpty(mDatas.get(i).getBlacklistCoverOrg())){
            viewHolder.llBlacklist.setVisibility(View.VISIBLE);
            viewHolder.tvBlacklist.setText(mDatas.get(i).getBlacklistCoverOrg());
        }else{
            viewHolder.llBlacklist.setVisibility(View.GONE);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // The captured index i is the position at bind time, and that is the value passed to
            // onItemClick.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
                }
            });

        }
    }

    static public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        ImageView mImg;
        TextView mName,tvBlacklist;
        TextView exName;
        LinearLayout llBlacklist;
    }

    /**
     * Plain value holder whose fields are all strings. In this adapter only name, count and
     * blacklistCoverOrg are read, and count is shown as text, not parsed.
     */
    public static class FarmerState {
        private String name;
        private String count;
        private String imgUrl;
        private String FarmerId;
        private String blacklistCoverOrg;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getFarmerId() {
            return FarmerId;
        }

        public void setFarmerId(String value) {
            this.FarmerId = value;
        }

        public String getBlacklistCoverOrg() {
            return blacklistCoverOrg;
        }

        public void setBlacklistCoverOrg(String blacklistCoverOrg) {
            this.blacklistCoverOrg = blacklistCoverOrg;
        }
    }
}
