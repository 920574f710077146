// Stand-in for the private POI fork's org.apache.poi.xls.ss.util.CellRangeAddress: parses and formats A1 ranges
// ("B2", "A1:F14", "A:C", "2:5"); the int argument of isFull*Range is the spreadsheet version (2 = xlsx limits).
package org.apache.poi.xls.ss.util;

import java.util.Locale;

public class CellRangeAddress extends CellRangeAddressBase {
    public CellRangeAddress(int firstRow, int lastRow, int firstCol, int lastCol) {
        super(firstRow, lastRow, firstCol, lastCol);
    }

    private static int maxRow(int version) {
        return version == 2 ? 1048575 : 65535;
    }

    private static int maxColumn(int version) {
        return version == 2 ? 16383 : 255;
    }

    public boolean isFullRowRange(int version) {
        return (getFirstColumn() == 0 && getLastColumn() == maxColumn(version))
                || (getFirstColumn() == -1 && getLastColumn() == -1);
    }

    public boolean isFullColumnRange(int version) {
        return (getFirstRow() == 0 && getLastRow() == maxRow(version))
                || (getFirstRow() == -1 && getLastRow() == -1);
    }

    public static CellRangeAddress valueOf(String ref) {
        String text = ref.trim().replace("$", "").toUpperCase(Locale.ROOT);
        int sep = text.indexOf(':');
        int[] a = parseCell(sep < 0 ? text : text.substring(0, sep));
        int[] b = sep < 0 ? a : parseCell(text.substring(sep + 1));
        return new CellRangeAddress(a[0], b[0], a[1], b[1]);
    }

    /** Returns {row, col}, 0-based, -1 for a missing part. */
    private static int[] parseCell(String cell) {
        int i = 0;
        int col = 0;
        while (i < cell.length() && Character.isLetter(cell.charAt(i))) {
            col = col * 26 + (cell.charAt(i) - 'A' + 1);
            i++;
        }
        if (i == 0 && i == cell.length()) {
            throw new IllegalArgumentException("bad cell reference: " + cell);
        }
        int row = i < cell.length() ? Integer.parseInt(cell.substring(i)) - 1 : -1;
        return new int[]{row, i == 0 ? -1 : col - 1};
    }

    private static String columnName(int col) {
        StringBuilder sb = new StringBuilder();
        for (int c = col + 1; c > 0; c = (c - 1) / 26) {
            sb.insert(0, (char) ('A' + (c - 1) % 26));
        }
        return sb.toString();
    }

    private static String cell(int row, int col) {
        return (col < 0 ? "" : columnName(col)) + (row < 0 ? "" : String.valueOf(row + 1));
    }

    public String formatAsString() {
        String first = cell(getFirstRow(), getFirstColumn());
        String last = cell(getLastRow(), getLastColumn());
        return first.equals(last) ? first : first + ":" + last;
    }

    @Override
    public String toString() {
        return formatAsString();
    }
}
