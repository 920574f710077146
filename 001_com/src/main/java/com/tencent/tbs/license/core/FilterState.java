package com.tencent.tbs.license.core;

/**
 * The auto-filter of a sheet: its range and the column filtered, set when the sheet's view asks.
 */
public class FilterState {
    private String range;
    private int column = -1;

    public void init(SheetContext context, SheetProvider sheet, String range, int column) {
        this.range = range;
        this.column = column;
    }
}
