package com.tencent.tbs.license.core;

import android.os.HandlerThread;

/**
 * One shared background thread with a looper, started on first use.
 */
public final class BackgroundThread {
    private static HandlerThread thread;

    private BackgroundThread() {
    }

    public static synchronized HandlerThread get() {
        if (thread == null) {
            thread = new HandlerThread("license-background");
            thread.start();
        }
        return thread;
    }
}
