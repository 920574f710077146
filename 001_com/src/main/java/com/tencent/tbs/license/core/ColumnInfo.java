package com.tencent.tbs.license.core;

/**
 * A col element: the columns min to max (1-based) and their width in characters, hidden flag and
 * style, as read.
 */
public class ColumnInfo {
    public final int min;
    public final int max;
    public final String width;
    public final String hidden;
    public final String customWidth;
    public final String style;

    public ColumnInfo(int min, int max, String width, String hidden, String customWidth, String style) {
        this.min = min;
        this.max = max;
        this.width = width;
        this.hidden = hidden;
        this.customWidth = customWidth;
        this.style = style;
    }
}
