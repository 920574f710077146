package com.tencent.tbs.license.core;

import com.tencent.tbs.license.utils.LogClient;

/**
 * Writes a licence manager's messages to its log client, each prefixed with the manager's name.
 */
public class LicenseLogger {
    private static final String TAG = "License";

    public LogClient client;
    public String prefix = "";

    public void init(String name, LogClient client) {
        this.prefix = "[" + name + "] ";
        this.client = client;
    }

    public void log(String message) {
        if (client != null) {
            client.i(TAG, prefix + message);
        }
    }
}
