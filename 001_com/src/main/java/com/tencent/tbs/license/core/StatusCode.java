/*
 * Status constants plus an equality under which a StatusCode equals any other whose getCode
 * returns 0. The base getCode always returns 0, so base instances all compare equal and share one
 * fixed hash.
 */
package com.tencent.tbs.license.core;

public class StatusCode {
    public static final int STATUS_OK   = 0;
    public static final int STATUS_WARN = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_SKIP = 3;

    public boolean isOk(StatusCode other) {
        return other != null && other.getCode() == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StatusCode) {
            return isOk((StatusCode) obj);
        }
        return false;
    }

    public int getCode() {
        return STATUS_OK;
    }

    @Override
    public int hashCode() {
        return 212853027;
    }

    @Override
    public String toString() {
        return "ERROR";
    }
}
