/*
 * Passes each message unchanged to android.util.Log at the matching level under the caller's tag;
 * the class keeps no state and its private constructor means only the static methods are used.
 */
package com.tencent.tbs.ug.component;

import android.util.Log;

/**
 * Log of the reader component, one method per level.
 */
public final class ComponentLog {
    private ComponentLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
