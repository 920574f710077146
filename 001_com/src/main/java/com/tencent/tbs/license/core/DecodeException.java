/*
 * Exception for decode failures that adds only a message constructor to BaseLicenseException.
 */
package com.tencent.tbs.license.core;

public class DecodeException extends BaseLicenseException {

    public DecodeException() {}

    public DecodeException(String message) {
        super(message);
    }
}
