/*
 * Static helpers that read a color or drawable resource through the Resources overload that suits
 * the device's API level, so callers need not branch on the version themselves.
 */
package com.brireno.pig.manage.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * 版本兼容
 */
public class VerCompat {

    /**
     * 版本兼容化获取color的方法
     */
    @SuppressWarnings("deprecation")
    public static int getResourceColor(Context context, int colorId) {
        // From API 23 the overload that takes a theme is called with a null theme. Earlier
        // releases only offer the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(colorId, null);
        } else {
            return context.getResources().getColor(colorId);
        }
    }

    /**
     * 版本兼容化获取drawable的方法
     */
    @SuppressWarnings("deprecation")
    public static Drawable getDrawable(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getDrawable(resId, null);
        } else {
            return context.getResources().getDrawable(resId);
        }
    }
}
