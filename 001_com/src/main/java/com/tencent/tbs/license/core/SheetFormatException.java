/*
 * Signals a malformed sheet, as a BaseLicenseException with an optional message.
 */
package com.tencent.tbs.license.core;

public class SheetFormatException extends BaseLicenseException {
    public SheetFormatException(String error)
    {
        super(error);
    }

    public SheetFormatException()
    {
        super();
    }
}
