/*
 * Exception with or without a detail message, passed on to BaseLicenseException.
 */
package com.tencent.tbs.license.core;

public class LicenseFailure extends BaseLicenseException {

    public LicenseFailure(String detailMessage) {
        super(detailMessage);
    }

    public LicenseFailure() {
    }
}
