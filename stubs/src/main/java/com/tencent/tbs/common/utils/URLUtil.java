// Stand-in for the browser host's URL helpers (com.tencent.tbs.common.utils.URLUtil).
package com.tencent.tbs.common.utils;

public final class URLUtil {
    private URLUtil() {
    }

    public static boolean isHttpUrl(String url) {
        return url != null && url.length() > 6 && url.substring(0, 7).equalsIgnoreCase("http://");
    }

    public static boolean isHttpsUrl(String url) {
        return url != null && url.length() > 7 && url.substring(0, 8).equalsIgnoreCase("https://");
    }
}
