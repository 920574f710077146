// Stand-in for the private POI fork's org.apache.poi.xls.ss.util.CellRangeAddressBase: a 0-based cell range
// (-1 for a whole row or column side).
package org.apache.poi.xls.ss.util;

public abstract class CellRangeAddressBase {
    private final int firstRow;
    private final int lastRow;
    private final int firstCol;
    private final int lastCol;

    protected CellRangeAddressBase(int firstRow, int lastRow, int firstCol, int lastCol) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstCol = firstCol;
        this.lastCol = lastCol;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public int getLastRow() {
        return lastRow;
    }

    public int getFirstColumn() {
        return firstCol;
    }

    public int getLastColumn() {
        return lastCol;
    }

    public int getNumberOfCells() {
        return (lastRow - firstRow + 1) * (lastCol - firstCol + 1);
    }
}
