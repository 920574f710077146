/*
 * Banner image loader that draws each banner entry into its ImageView through Picasso.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckOut;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path's toString() is what gets loaded, so any object works as a banner entry; fit()
        // with centerInside() scales the whole image to lie inside the view.
        Picasso.with(context.getApplicationContext())
                .load(path.toString())
                .fit()
                .centerInside()
                .into(imageView);
    }
}
