// Stand-in for the browser host's user-agent string builder (com.tencent.tbs.common.baseinfo.QUAUtils).
package com.tencent.tbs.common.baseinfo;

import android.os.Build;

public final class QUAUtils {
    private QUAUtils() {
    }

    public static String getQUA2_V3() {
        return "OS=Android&OSVER=" + Build.VERSION.RELEASE + "&MO=" + Build.MODEL;
    }
}
