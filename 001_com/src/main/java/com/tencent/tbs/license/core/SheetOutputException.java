package com.tencent.tbs.license.core;

/**
 * A part could not be written out.
 */
public class SheetOutputException extends Exception {
    public SheetOutputException(String message) {
        super(message);
    }
}
