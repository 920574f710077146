/*
 * Null-safe checks used around push aliases and tags: blank text, allowed characters, and whether
 * a network is connected.
 */
package com.brireno.pig.manage.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * 推送别名、标签相关的校验
 */
public class JPushUtil {

    /** 别名、标签只允许字母、数字、下划线、汉字及 @!#$&*+=.| */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * 字符串是否为空（null 或只有空白）
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * 别名或标签是否合法
     */
    public static boolean isValidTagAndAlias(String s) {
        // An empty string fails because the pattern needs at least one character. A space also
        // fails, since it is not in the allowed set.
        return s != null && TAG_ALIAS.matcher(s).matches();
    }

    /**
     * 当前是否联网
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing connectivity service and a missing active network both count as offline.
        return info != null && info.isConnected();
    }
}
