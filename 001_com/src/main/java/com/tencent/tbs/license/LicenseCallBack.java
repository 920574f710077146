package com.tencent.tbs.license;

/**
 * Result of one licence check: onSuccess, or onError with the failing step's code.
 */
public interface LicenseCallBack {
    void onError(int code, String message);

    void onSuccess();
}
