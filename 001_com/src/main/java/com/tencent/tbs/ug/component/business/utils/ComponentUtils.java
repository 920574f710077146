package com.tencent.tbs.ug.component.business.utils;

import android.content.Context;

import com.tencent.tbs.ug.component.ComponentBuildInfo;
import com.tencent.tbs.ug.component.ReaderPreferences;

/**
 * The component's modes, read from the host's settings ("private_mode", "proxy_mode"), and its
 * identity. Every use of the component is licence-checked: shouldAuthenticate is always true.
 */
public final class ComponentUtils {
    private static volatile Context context;
    private static volatile String module;
    private static volatile String productId;
    private static volatile String versionCode = "";

    private ComponentUtils() {
    }

    public static String getProductId() {
        return ComponentBuildInfo.PACKAGE_NAME;
    }

    private static boolean setting(String key) {
        return Boolean.parseBoolean(ReaderPreferences.getInstance().getString(key, "false"));
    }

    public static boolean isPrivateMode() {
        return setting("private_mode");
    }

    public static boolean isProxyMode() {
        return setting("proxy_mode");
    }

    public static boolean shouldAuthenticate(Context context) {
        return true;
    }

    public static void init(Context appContext, String moduleName, String id) {
        context = appContext == null ? null : appContext.getApplicationContext();
        module = moduleName;
        productId = id;
    }

    public static void setVersionCode(String code) {
        versionCode = code == null ? "" : code;
    }

    public static String getVersionCode() {
        return versionCode;
    }
}
