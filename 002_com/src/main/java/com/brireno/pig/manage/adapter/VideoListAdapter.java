/*
 * Backs a list of video entries, one VideoListInfo per row, showing a preview image, the field
 * name and the pig count. Rows with a preview image value load it through the app's image helper
 * and show the open icon. Rows without one show a fixed placeholder drawable and hide the icon.
 * Views are reused through a ViewHolder stored in the view's tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.data.modelv1.video.VideoListInfo;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {

    /**
     * Its size and order define the rows. getItem indexes straight into it, and getItemId returns
     * the position itself.
     */
    private List<VideoListInfo> data;
    private LayoutInflater layoutInflater;
    private Context context;

    public VideoListAdapter(Context context, List<VideoListInfo> data){
        this.data=data;
        this.layoutInflater=LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public VideoListInfo getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if (view == null) {
            view=layoutInflater.inflate(R.layout.item_video_list_layout,null);
            holder=new ViewHolder();
            holder.imageView= (ImageView) view.findViewById(R.id.img_preview);
            holder.tvCount= (TextView) view.findViewById(R.id.tv_count);
            holder.tvFold= (TextView) view.findViewById(R.id.tv_fold);
            holder.img_open= (ImageView) view.findViewById(R.id.img_open);

            view.setTag(holder);
        } else {
            holder= (ViewHolder) view.getTag();
        }
        // Both branches set the image and the icon's visibility, so a reused row never keeps the
        // previous row's picture or icon state.
        if(! TextUtils.isEmpty(data.get(i).getPreviewImg())){
            Helpers.imageHelper().displayImage(data.get(i).getPreviewImg(),holder.imageView);
            holder.img_open.setVisibility(View.VISIBLE);
        }else{
            Helpers.imageHelper().displayImage(R.drawable.video_zanwei,holder.imageView,false);
            holder.img_open.setVisibility(View.GONE);
        }

        holder.tvFold.setText(""+data.get(i).getFieldName());
        // The count is shown followed by the head-count unit.
        holder.tvCount.setText(data.get(i).getPigQuantity()+"头");
        return view;
    }


    class ViewHolder{
        ImageView imageView;
        TextView tvCount;
        TextView tvFold;
        ImageView img_open;
    }
}
