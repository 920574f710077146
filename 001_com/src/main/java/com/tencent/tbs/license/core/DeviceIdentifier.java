package com.tencent.tbs.license.core;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device codes a licence is bound to, derived from the Android id and the screen.
 */
public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    private static String androidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Code of this device; the second argument is the caller's settings and does not change it. */
    public static int getDeviceId(Context context, Object settings) {
        return androidId(context).hashCode() & 0x7fffffff;
    }

    public static int getDeviceCode(Context context, Object settings) {
        return getDeviceId(context, settings);
    }

    /** Code of this device and its screen size. */
    public static int screenCode(Context context, Object settings) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = Math.min(dm.widthPixels, dm.heightPixels);
        int h = Math.max(dm.widthPixels, dm.heightPixels);
        return (androidId(context) + ":" + w + "x" + h).hashCode() & 0x7fffffff;
    }

    /** The "Serial" line of /proc/cpuinfo, or "" when there is none. */
    public static String getCpuSerial() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Serial")) {
                    int colon = line.indexOf(':');
                    return colon < 0 ? "" : line.substring(colon + 1).trim();
                }
            }
        } catch (IOException ignored) {
        }
        return "";
    }
}
