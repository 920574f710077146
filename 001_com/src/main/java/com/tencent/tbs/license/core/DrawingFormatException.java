package com.tencent.tbs.license.core;

/**
 * A drawing part that can't be read.
 */
public class DrawingFormatException extends Exception {
    public DrawingFormatException(String message) {
        super(message);
    }
}
