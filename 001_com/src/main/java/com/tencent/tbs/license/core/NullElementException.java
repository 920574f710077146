package com.tencent.tbs.license.core;

/** A null element handed to a set operation. */
public class NullElementException extends BaseLicenseException {
    public NullElementException(String message) {
        super(message);
    }

    public void report() {
        printStackTrace();
    }
}
