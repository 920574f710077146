package com.tencent.tbs.license.core;

import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Answer of a usage report. The server's answer starts with a 4-byte return code, 0 for accepted.
 * An accepted report of the cached count clears the cache; a refused or failed live report adds
 * its amount to the cache.
 */
public class ReportCallback implements HTTPRequest.HTTPRequestCallback {
    private final ReportManager manager;
    private final boolean isCacheReport;

    public ReportCallback(ReportManager manager, boolean isCacheReport) {
        this.manager = manager;
        this.isCacheReport = isCacheReport;
    }

    @Override
    public void onResponse(int code, Map<String, List<String>> headers, InputStream stream) {
        boolean accepted = false;
        if (code == 200 && stream != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                while ((n = stream.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                byte[] body = out.toByteArray();
                accepted = body.length >= 4 && ByteUtil.toInt(ByteUtil.slice(body, 0, 4)) == 0;
            } catch (Exception e) {
                accepted = false;
            }
        }
        finish(accepted);
    }

    @Override
    public void onFailure(int errorCode, String description) {
        finish(false);
    }

    private void finish(boolean accepted) {
        if (accepted) {
            if (isCacheReport) {
                manager.cacheHandler.handler.sendEmptyMessage(0);
            }
        } else if (!isCacheReport) {
            Message.obtain(manager.cacheHandler.handler, 1, manager.amount, 0).sendToTarget();
        }
    }
}
