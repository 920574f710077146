/*
 * Shows a list of images whose entries are image location strings, handing each one to the shared
 * image helper to load into the row's ImageView; recycled views keep their ViewHolder in the view
 * tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.Helpers;

import java.util.List;

public class CheckVoidImageAdapter extends BrireNoBaseAdapter<String> {
    public CheckVoidImageAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.item_check_void_image, parent, false);
            holder.img = (ImageView) view.findViewById(R.id.img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Runs on every getView, including for recycled views, so a reused view is pointed at the
        // new row's image each time.
        Helpers.imageHelper().displayImage(data.get(position), holder.img);
        return view;
    }

    class ViewHolder {
        ImageView img;
    }
}
