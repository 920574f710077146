package com.tencent.tbs.license.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The columns of a sheet laid side by side from x 0, in points: a column's width in characters
 * (its col element, else the default of 8.43) times 5.25 points, a hidden column none.
 */
public class CellLayout {
    /** Columns a sheet may have. */
    public static final int MAX_COLUMNS = 16384;
    private static final float POINTS_PER_CHAR = 5.25f;
    private static final float DEFAULT_WIDTH = 8.43f;

    /** One column: its number (1-based) and its left and right edge. */
    public static class Column {
        public final int index;
        public final float left;
        public final float right;

        Column(int index, float left, float right) {
            this.index = index;
            this.left = left;
            this.right = right;
        }
    }

    /** rights[c] is the right edge of column c; rights[0] is 0. */
    private float[] rights;

    public CellLayout(SheetContext context) {
        setColumns(new ArrayList<ColumnInfo>());
    }

    public synchronized void setColumns(List<ColumnInfo> columns) {
        float[] widths = new float[MAX_COLUMNS + 1];
        for (int c = 1; c <= MAX_COLUMNS; c++) {
            widths[c] = DEFAULT_WIDTH * POINTS_PER_CHAR;
        }
        for (ColumnInfo info : columns) {
            float width = DEFAULT_WIDTH;
            try {
                width = Float.parseFloat(info.width);
            } catch (RuntimeException e) {
                // a width that is no number keeps the default
            }
            boolean hidden = "1".equals(info.hidden) || "true".equals(info.hidden);
            for (int c = Math.max(1, info.min); c <= Math.min(MAX_COLUMNS, info.max); c++) {
                widths[c] = hidden ? 0f : width * POINTS_PER_CHAR;
            }
        }
        float[] edges = new float[MAX_COLUMNS + 1];
        for (int c = 1; c <= MAX_COLUMNS; c++) {
            edges[c] = edges[c - 1] + widths[c];
        }
        rights = edges;
    }

    public synchronized void clear() {
        setColumns(new ArrayList<ColumnInfo>());
    }

    public synchronized Column getColumn(int index) {
        int c = Math.max(1, Math.min(MAX_COLUMNS, index));
        return new Column(c, rights[c - 1], rights[c]);
    }

    /** The column under x; the last column past the sheet's right edge. */
    public synchronized Column getColumnAt(float x) {
        int low = 1;
        int high = MAX_COLUMNS;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (rights[mid] <= x) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return getColumn(low);
    }

    /** The visible columns from the one under start to the one under end. */
    public synchronized ArrayList<Column> getColumnsBetween(float start, float end) {
        ArrayList<Column> columns = new ArrayList<Column>();
        for (int c = getColumnAt(start).index; c <= getColumnAt(end).index; c++) {
            if (rights[c] > rights[c - 1]) {
                columns.add(getColumn(c));
            }
        }
        return columns;
    }

    public TreeMap<Integer, Column> getColumnMap(float start, float end) {
        TreeMap<Integer, Column> map = new TreeMap<Integer, Column>();
        for (Column column : getColumnsBetween(start, end)) {
            map.put(column.index, column);
        }
        return map;
    }

    public Bundle getCellBounds(int row, int column) {
        Column found = getColumn(column);
        Bundle bundle = new Bundle();
        bundle.putFloat("left", found.left);
        bundle.putFloat("right", found.right);
        return bundle;
    }

    public boolean hitTest(float x, float y, HitResult result) {
        if (x < 0) {
            return false;
        }
        Column found = getColumnAt(x);
        result.column = found.index;
        result.left = found.left;
        result.right = found.right;
        return true;
    }
}
