package com.tencent.tbs.license.core;

/** The parser met the document in a state it can't go on from. */
public class SheetStateException extends DecodeException {
    public SheetStateException() {
        super();
    }

    public SheetStateException(String message) {
        super(message);
    }
}
