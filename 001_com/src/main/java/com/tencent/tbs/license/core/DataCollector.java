package com.tencent.tbs.license.core;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Receives the licence SDK's usage statistics. Analytics are not sent anywhere: each record is
 * written to the log.
 */
public class DataCollector {
    private static final String TAG = "DataCollector";
    private String packageName = "";

    public void init(Context context) {
        packageName = context.getPackageName();
    }

    public void report(Map<String, Object> data) {
        Log.i(TAG, packageName + " " + data);
    }
}
