// Stand-in for the browser host's remote switches (com.tencent.tbs.common.config.Configuration): read from system
// properties, on by default.
package com.tencent.tbs.common.config;

import android.content.Context;

public final class Configuration {
    private static final Configuration INSTANCE = new Configuration();

    private Configuration() {
    }

    public static Configuration getInstance(Context context) {
        return INSTANCE;
    }

    private static boolean flag(String name) {
        return !"false".equals(System.getProperty(name));
    }

    public boolean isFileReaderEnabled() {
        return flag("tbs.filereader.enabled");
    }

    public boolean isFileReaderSupportExtEnabled(String ext) {
        return flag("tbs.filereader.ext." + ext);
    }

    public boolean isFileReaderMenuEnabled(int menuId) {
        return flag("tbs.filereader.menu." + menuId);
    }

    public boolean isDebugMiniQB() {
        return "true".equals(System.getProperty("tbs.debug"));
    }
}
