package com.tencent.tbs.license.core;

/** The document's elements are not well formed. */
public class SheetStructureException extends DecodeException {
    public SheetStructureException() {
        super();
    }

    public SheetStructureException(String message) {
        super(message);
    }
}
