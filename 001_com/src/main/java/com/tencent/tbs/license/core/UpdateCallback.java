package com.tencent.tbs.license.core;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Handles the answer of the daily licence refresh; the refreshed licence is stored as the pending
 * update.
 */
public final class UpdateCallback implements HTTPRequest.HTTPRequestCallback {
    public final LicenseOnlineManager manager;

    public UpdateCallback(LicenseOnlineManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(int code, Map<String, List<String>> headers, InputStream stream) {
        LicenseOnlineManager.handleResponse(manager, true, code, stream);
    }

    @Override
    public void onFailure(int errorCode, String description) {
        manager.uploadActionCode(1031);
        manager.logger.log("update license error, errorCode = " + errorCode + " ,description = " + description);
    }
}
