// Stand-in for the browser host's network-state helper (com.tencent.mtt.external.reader.utils.Apn).
package com.tencent.mtt.external.reader.utils;

import android.content.Context;

public final class Apn {
    private static volatile Context context;

    private Apn() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
