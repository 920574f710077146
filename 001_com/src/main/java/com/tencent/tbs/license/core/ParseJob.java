package com.tencent.tbs.license.core;

/**
 * A parse job of a sheet, run on the book loader's parse thread: what to read or let go.
 */
public class ParseJob {
    public enum Type {
        SHEET_DATA, DRAWING, BLOCK, CLEANUP_EXPIRED_BLOCK, CLEANUP_SHEET, INIT_FILTER_COLUMN, APPLY_FILTER
    }
}
