package com.tencent.tbs.license.core;

/**
 * Common base of the checked exceptions of the licence and sheet code.
 */
public class BaseLicenseException extends Exception {
    public BaseLicenseException() {
        super();
    }

    public BaseLicenseException(String message) {
        super(message);
    }
}
