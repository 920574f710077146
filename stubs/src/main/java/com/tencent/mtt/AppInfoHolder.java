// Stand-in for the browser host's app-info registry (com.tencent.mtt.AppInfoHolder).
package com.tencent.mtt;

public final class AppInfoHolder {
    public enum AppInfoID {
        APP_INFO_BUILD_NO,
        APP_INFO_ACTIVE_CHANNEL_ID,
        APP_INFO_CURRENT_CHANNEL_ID,
        APP_INFO_GUID,
        APP_INFO_LC,
        APP_INFO_LCID,
        APP_INFO_QIMEI,
        APP_INFO_QUA,
        APP_INFO_QUA2_3
    }

    public interface IAppInfoProvider {
        String getAppInfoById(AppInfoID id);
    }

    private static volatile IAppInfoProvider provider;

    private AppInfoHolder() {
    }

    public static void setAppInfoProvider(IAppInfoProvider appInfoProvider) {
        provider = appInfoProvider;
    }

    public static String getAppInfo(AppInfoID id) {
        IAppInfoProvider p = provider;
        return p == null ? "" : p.getAppInfoById(id);
    }
}
