// Stand-in for the browser host's folder helper (com.tencent.tbs.common.utils.AppUtil).
package com.tencent.tbs.common.utils;

import android.content.Context;

import java.io.File;

public final class AppUtil {
    private AppUtil() {
    }

    public static File getTbsFolderDir(Context context) {
        return context.getDir("tbs", Context.MODE_PRIVATE);
    }
}
