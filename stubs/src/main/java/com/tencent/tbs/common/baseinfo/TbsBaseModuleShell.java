// Stand-in for the browser host's base-module settings (com.tencent.tbs.common.baseinfo.TbsBaseModuleShell).
package com.tencent.tbs.common.baseinfo;

import android.content.Context;

import com.tencent.mtt.ContextHolder;

public final class TbsBaseModuleShell {
    private static volatile Context callerContext;
    private static volatile ICoreInfoFetcher coreInfoFetcher;
    private static volatile String tesVersionName;
    private static volatile int tesVersionCode;

    private TbsBaseModuleShell() {
    }

    public static void setCallerContext(Context context) {
        callerContext = context;
    }

    public static void setContext(Context context) {
        ContextHolder.setAppContext(context);
    }

    public static void setCoreInfoFetcher(ICoreInfoFetcher fetcher) {
        coreInfoFetcher = fetcher;
    }

    public static ICoreInfoFetcher getCoreInfoFetcher() {
        return coreInfoFetcher;
    }

    public static void setTesVersionName(String name) {
        tesVersionName = name;
    }

    public static void setTesVersionCode(int code) {
        tesVersionCode = code;
    }
}
