// Stand-in for Umeng share's UMImage (com.umeng.socialize.media): an image to share, from a bitmap or a drawable resource; nothing is sent.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }
}
