/*
 * Signals a sheet parse failure; callers can catch it as DecodeException.
 */
package com.tencent.tbs.license.core;

public class SheetParseException extends DecodeException {
    public SheetParseException()
    {

    }

    public SheetParseException(String error)
    {
        super(error);
    }
}
