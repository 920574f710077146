// Stand-in for the browser host's reader statistics (com.tencent.mtt.external.reader.internal.ReaderReport): logs only.
package com.tencent.mtt.external.reader.internal;

import android.util.Log;

public final class ReaderReport {
    private ReaderReport() {
    }

    public static void reportUnsupportedExt(String ext) {
        Log.i("ReaderReport", "unsupported ext: " + ext);
    }
}
