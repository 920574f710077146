package com.tencent.tbs.license.core;

/** A sheet load or conversion that stops, with the error code it reports (CANCELLED when the load is cancelled). */
public class ConvertException extends Exception {
    public ErrorCode code;

    public ConvertException(ErrorCode code, String message) {
        super(message);
        this.code = code;
    }
}
