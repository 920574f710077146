/*
 * Contract for a promotion window: setters fill its title, description, image and link, show
 * places it in the host's FrameLayout, and closing or destroying takes that same root.
 */
package com.tencent.tbs.license.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

/**
 * A promotion window shown over the reader.
 */
public interface EncourageWindow {
    void closeEncourageWindow(FrameLayout root);

    void destroy(FrameLayout root);

    void setDescription(String description);

    void setImage(Bitmap bitmap);

    void setTitle(String title);

    void setUrl(String url);

    void show(FrameLayout root, Context context, int animID, EncourageConfig config);
}
