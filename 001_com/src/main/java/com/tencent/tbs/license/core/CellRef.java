package com.tencent.tbs.license.core;

/**
 * A cell address such as B3: 1-based row and column. col and column hold the same number (both
 * names are read).
 */
public class CellRef {
    public int row;
    public int col;
    public int column;

    public CellRef() {
    }

    public CellRef(int column, int row) {
        this.row = row;
        this.col = column;
        this.column = column;
    }

    /**
     * Reads an A1-style address (a $ is skipped; of a range only the first cell counts). Returns
     * null for text that holds no address.
     */
    public static CellRef parse(String address) {
        if (address == null) {
            return null;
        }
        int column = 0;
        int row = 0;
        int i = 0;
        int n = address.length();
        while (i < n && address.charAt(i) == '$') {
            i++;
        }
        while (i < n && Character.isLetter(address.charAt(i))) {
            column = column * 26 + (Character.toUpperCase(address.charAt(i)) - 'A' + 1);
            i++;
        }
        while (i < n && address.charAt(i) == '$') {
            i++;
        }
        while (i < n && Character.isDigit(address.charAt(i))) {
            row = row * 10 + (address.charAt(i) - '0');
            i++;
        }
        if (column == 0 && row == 0) {
            return null;
        }
        return new CellRef(column, row);
    }

    /** The letters of a 1-based column number: 1 is A, 27 is AA. */
    public static String toColumnName(int column) {
        StringBuilder name = new StringBuilder();
        while (column > 0) {
            int rest = (column - 1) % 26;
            name.insert(0, (char) ('A' + rest));
            column = (column - 1) / 26;
        }
        return name.toString();
    }
}
