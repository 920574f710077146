/*
 * Opens the SharedPreferences file named by appending "_lc_settings" to name, with mode 4, and
 * keeps one editor made at construction for callers to use.
 */
package com.tencent.tbs.license.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class LicensePrefs {
    public final SharedPreferences.Editor editor;
    public SharedPreferences preferences = null;

    public LicensePrefs(Context context, String name) {
        this.preferences = context.getSharedPreferences(name + "_lc_settings", 4);
        // Changes made through this editor reach the file only after commit or apply.
        this.editor = this.preferences.edit();
    }

    public static LicensePrefs create(Context context, String name) {
        return new LicensePrefs(context, name);
    }
}
