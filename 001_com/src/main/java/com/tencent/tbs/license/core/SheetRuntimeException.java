/*
 * Unchecked exception that carries only a description message, so callers need not declare it.
 */
package com.tencent.tbs.license.core;

public class SheetRuntimeException extends RuntimeException {

    public SheetRuntimeException(String desc) {
        super(desc);
    }

}
