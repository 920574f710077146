package com.tencent.tbs.license.core;

import android.os.Bundle;

/**
 * Result codes of the spreadsheet reader: what it reports to the host (callback 19 with
 * toBundle(), callback 224 and 210 with getCode()). SUCCESS is the only code that is no failure.
 */
public enum ErrorCode {
    SUCCESS(0),
    GENERAL_ERROR(1),
    OPEN_EXCEPTION(2),
    IO_ERROR(3),
    OUT_OF_MEMORY(4),
    ABORTED(5),
    CANCELLED(6),
    INTERRUPTED(7),
    NEED_PASSWORD(8),
    PASSWORD_ERROR(9),
    ENCRYPTED_NOT_SUPPORTED(10),
    OLD_BIFF_FORMAT(11),
    CONVERT_NOT_SUPPORTED(12),
    PARSE_FAILED(13),
    SHEET_DATA_ERROR(14),
    SHEET_PARSE_FAILED(15),
    SHEET_VTD_FAILED(16),
    XML_ERROR(17),
    INVALID_NUMBER(18),
    LOAD_FAILED(19),
    SAVE_FAILED(20),
    ROW_BLOCK_NOT_FOUND(21),
    UNEXPECTED_STATE(22);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isFailure() {
        return this != SUCCESS;
    }

    /** The code and its name, as the host reads them from an error callback. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("errcode", code);
        bundle.putString("errmsg", name());
        return bundle;
    }
}
