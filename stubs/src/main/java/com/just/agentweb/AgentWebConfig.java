// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb): clears what WebViews keep on disk.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebStorage;

import java.io.File;

public class AgentWebConfig {

    /** Drops web storage and the WebView cache folders under the app's cache dir. */
    public static void clearDiskCache(Context context) {
        WebStorage.getInstance().deleteAllData();
        File[] files = context.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.contains("webview") || name.contains("chromium")) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
