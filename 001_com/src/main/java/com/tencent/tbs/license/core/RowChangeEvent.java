package com.tencent.tbs.license.core;

/**
 * What an edit changed in a row: the edit, the row, the column and the cell as it was before
 * (null for a new cell), kept by the row block so that the change can be written out or undone.
 */
public class RowChangeEvent {
    public final RowEvent rowEvent;
    public final SheetRowProvider row;
    private final int column;
    private final Cell cell;

    public RowChangeEvent(RowEvent rowEvent, SheetRowProvider row, int column, Cell before) {
        this.rowEvent = rowEvent;
        this.row = row;
        this.column = column;
        this.cell = before;
    }

    public int getColumn() {
        return column;
    }

    public Cell getCell() {
        return cell;
    }
}
