/*
 * Reads the default display's current pixel height into a fresh DisplayMetrics on each call.
 */
package com.brireno.pig.manage.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 窗口尺寸工具
 */
public class BaseTools {

    /**
     * 窗口高度(px)
     */
    public static int getWindowsHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
