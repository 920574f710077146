/*
 * List adapter that loads each image string into the row's pic_iv with Picasso and, on tap, calls
 * the registered InspectionClick without saying which image was tapped.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.universalAdapter.BaseCommAdapter;
import com.brireno.pig.manage.adapter.universalAdapter.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DetailsPicAdpater extends BaseCommAdapter<String> {

    private boolean con = true;

    public void setClick(InspectionClick click) {
        this.click = click;
    }

    private InspectionClick click;

    public DetailsPicAdpater(List<String> datas) {
        super(datas);
    }

    public void setCon(boolean con) {
        this.con = con;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_details_pic;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        ImageView imagePic = (ImageView) holder.getItemView(R.id.pic_iv);
        // Picasso loads asynchronously and cancels any earlier request into the same ImageView, so
        // a reused row does not end up showing a stale image.
        Picasso.with(context).load(mDatas.get(position)).into(imagePic);
        imagePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setClick has supplied a listener.
                if (click != null) {
                    click.click();
                }
            }
        });
    }

    public interface InspectionClick {
        void click();
    }
}
