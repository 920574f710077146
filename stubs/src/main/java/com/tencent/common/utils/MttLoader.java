// Stand-in for the browser host's browser lookup (com.tencent.common.utils.MttLoader): no browser is installed
// beside this stand-in host, so there is no browser info.
package com.tencent.common.utils;

import android.content.Context;

public final class MttLoader {
    public static class BrowserInfo {
        public String quahead;
        public int ver;
        public String versionName;
    }

    private MttLoader() {
    }

    public static BrowserInfo getBrowserInfo(Context context) {
        return null;
    }
}
