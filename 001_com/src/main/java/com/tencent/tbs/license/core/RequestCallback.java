package com.tencent.tbs.license.core;

import com.tencent.tbs.license.LicenseCallBack;
import com.tencent.tbs.license.utils.LogClient;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Handles the result of the first license request.
 */
public final class RequestCallback implements HTTPRequest.HTTPRequestCallback {

    /**
     * Manager that issued the request.
     */
    public final LicenseOnlineManager manager;

    public RequestCallback(LicenseOnlineManager manager) {
        this.manager = manager;
    }

    /**
     * Passes the response on to the manager.
     */
    @Override
    public final void onResponse(int code, Map<String, List<String>> headers, InputStream stream) {
        LicenseOnlineManager.handleResponse(manager, false, code, stream);
    }

    /**
     * Reports the failure and notifies the license callback.
     */
    @Override
    public final void onFailure(int errorCode, String description) {
        manager.uploadActionCode(1001);
        LicenseLogger reporter = manager.logger;
        String message = "first request license error, errorCode = " + errorCode + " ,description = " + description;
        LogClient client = reporter.client;
        if (client != null) {
            client.e("LicenseOnlineManager", reporter.prefix + message);
        }
        LicenseCallBack callBack = manager.callBack;
        if (callBack != null) {
            callBack.onError(errorCode, description);
        }
    }
}
