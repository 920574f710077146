// Stand-in for the browser host's reader resource holder (com.tencent.mtt.external.reader.resource.ReaderResources).
package com.tencent.mtt.external.reader.resource;

import android.content.ContextWrapper;

public final class ReaderResources {
    private static volatile ContextWrapper context;

    private ReaderResources() {
    }

    public static void setContext(ContextWrapper resourcesContext) {
        context = resourcesContext;
    }

    public static ContextWrapper getContext() {
        return context;
    }
}
