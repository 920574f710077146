/*
 * Keeps the owner's cached report count up to date from messages handled on the shared background
 * thread's looper. Message 0 clears the count. Message 1 adds arg1 to the count, uploads action
 * code 2001 and logs the failure. After any message, including one with another code, the count is
 * saved through writeCrc under the padded device id. Messages that arrive while listener is null
 * are dropped.
 */
package com.tencent.tbs.license.core;

import android.os.Handler;
import android.os.Message;

public final class ReportCacheHandler {

    public Listener listener = null;

    public final Handler handler = new Handler(BackgroundThread.get().getLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            if (null != listener) {
                // The listener must be a LicenseOnlineManager.Callback; any other Listener
                // implementation makes this cast throw ClassCastException.
                final LicenseOnlineManager.Callback callback = ((LicenseOnlineManager.Callback) listener);
                if (msg.what == 0) {
                    callback.owner.cachedReportCount = 0;
                    callback.owner.logger.log("report cache success");
                } else if (msg.what == 1) {
                    callback.owner.cachedReportCount += msg.arg1;
                    callback.owner.uploadActionCode(2001);
                    callback.owner.logger.log("report amount fail = " + msg.arg1);
                }
                callback.owner.licenseFile.writeCrc(callback.owner.cachedReportCount,LicenseStorage.padKey(String.valueOf(DeviceIdentifier.getDeviceId(callback.owner.context,callback.owner.config))));
            }
        }
    };

    public interface Listener {
    }
}
