/*
 * Loads images into views, or as bitmaps, through the Picasso instance for the held context. Each
 * method fetches that instance again instead of keeping it in a field.
 */
package com.torradex.app.basic.androidboot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

/**
 * Images through Picasso. {@code justCache} shows only what is already cached.
 */
public class PicassoImageHelper implements IImageHelper {

    private final Context context;

    public PicassoImageHelper(Context context) {
        this.context = context;
    }

    private Picasso picasso() {
        return Picasso.with(context);
    }

    @Override
    public void displayImage(int resId, ImageView imageView, boolean justCache) {
        picasso().load(resId).into(imageView);
    }

    @Override
    public void displayImage(String url, ImageView imageView, boolean justCache) {
        RequestCreator request = picasso().load(url);
        if (justCache) {
            // OFFLINE makes Picasso serve only from its caches, so an image that is not cached
            // loads nothing into the view.
            request.networkPolicy(NetworkPolicy.OFFLINE);
        }
        request.into(imageView);
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        // Uses a normal load that may go to the network.
        displayImage(url, imageView, false);
    }

    /** Loads the image synchronously; call it off the main thread. */
    @Override
    public Bitmap getImage(String url) throws IOException {
        // get() blocks until the bitmap is loaded and throws IOException when it cannot be loaded.
        return picasso().load(url).get();
    }
}
