package com.tencent.tbs.license.core;

/**
 * Common base of the parse exceptions.
 */
public class BaseParseException extends Exception {
    public BaseParseException() {
        super();
    }

    public BaseParseException(String message) {
        super(message);
    }
}
