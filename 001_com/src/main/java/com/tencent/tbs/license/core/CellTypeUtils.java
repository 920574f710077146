package com.tencent.tbs.license.core;

/**
 * The cell types of a c element's t attribute, as the row readers keep them, and its s attribute.
 */
public final class CellTypeUtils {
    public static final int NUMBER = 0;
    public static final int SHARED = 1;
    public static final int STRING = 2;
    public static final int BOOL = 3;
    public static final int ERROR = 4;
    public static final int INLINE = 5;
    public static final int DATE = 6;

    private CellTypeUtils() {
    }

    /** n (or none) number, s shared string, str formula text, b boolean, e error, inlineStr, d date. */
    public static int parseType(String type) {
        if (type == null) {
            return NUMBER;
        }
        switch (type) {
            case "s":
                return SHARED;
            case "str":
                return STRING;
            case "b":
                return BOOL;
            case "e":
                return ERROR;
            case "inlineStr":
                return INLINE;
            case "d":
                return DATE;
            default:
                return NUMBER;
        }
    }

    /** The cell format index of an s attribute, -1 when it is no number. */
    public static int parseFormat(String style) {
        try {
            return Integer.parseInt(style.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A column width in characters (defaultColWidth), 0 when it is no number. */
    public static float parseWidth(String width) {
        return parseFloat(width);
    }

    /** A row height in points (defaultRowHeight, ht), 0 when it is no number. */
    public static float parseHeight(String height) {
        return parseFloat(height);
    }

    private static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }
}
