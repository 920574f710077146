package com.tencent.tbs.license.core;

/**
 * A row element as the row listener reads it: number, style, height, flags, spans, and the
 * navigator index of the row element its cells are read from.
 */
public class RowInfo {
    public final String row;
    public final String style;
    public final String height;
    public final String customHeight;
    public final String hidden;
    public final String spans;
    public final int index;

    public RowInfo(String row, String style, String height, String customHeight, String hidden, String spans, int index) {
        this.row = row;
        this.style = style;
        this.height = height;
        this.customHeight = customHeight;
        this.hidden = hidden;
        this.spans = spans;
        this.index = index;
    }
}
