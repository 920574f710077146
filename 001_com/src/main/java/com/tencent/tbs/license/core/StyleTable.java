package com.tencent.tbs.license.core;

import java.util.ArrayList;

/**
 * The cell formats of a workbook (cellXfs of xl/styles.xml), by the index a cell's s attribute gives.
 */
public class StyleTable {
    /** One cell format: its number format id and font id. */
    public static class Style {
        public final int numFmtId;
        public final int fontId;

        public Style(int numFmtId, int fontId) {
            this.numFmtId = numFmtId;
            this.fontId = fontId;
        }
    }

    private final ArrayList<Style> styles = new ArrayList<Style>();

    public void add(Style style) {
        styles.add(style);
    }

    public Style getStyle(int index) {
        return index < 0 || index >= styles.size() ? null : styles.get(index);
    }
}
