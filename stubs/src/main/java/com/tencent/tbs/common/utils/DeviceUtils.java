// Stand-in for the browser host's device identifiers (com.tencent.tbs.common.utils.DeviceUtils).
package com.tencent.tbs.common.utils;

import android.content.Context;
import android.provider.Settings;

import com.tencent.mtt.ContextHolder;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getAndroidId() {
        Context context = ContextHolder.getAppContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getQIMEI() {
        return getAndroidId();
    }
}
