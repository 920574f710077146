/*
 * Keeps a sheet's merged ranges in 1-based rows and columns and tells which range covers a row or
 * a cell. getRanges fills a per-row cache lazily on first lookup; setRanges, clear and reset empty
 * that cache, so later lookups scan again. The synchronized methods lock on the instance, and find
 * and containsRow go through getRanges.
 */
package com.tencent.tbs.license.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xls.ss.util.CellRangeAddress;

/**
 * The merged cell ranges of a sheet (its mergeCells element), 1-based; the ranges that cross a row
 * are looked up once and kept until reset.
 */
public class MergeCells {
    /** A merged range: rows top to bottom, columns first to last. */
    public static class MergeRange {
        public final String ref;
        public final int top;
        public final int bottom;
        public final int first;
        public final int last;

        /**
         * Shifts CellRangeAddress's 0-based indices up by one: "B2:C3" gives top 2, bottom 3,
         * first 2 and last 3.
         */
        MergeRange(String ref, CellRangeAddress range) {
            this.ref = ref;
            this.top = range.getFirstRow() + 1;
            this.bottom = range.getLastRow() + 1;
            this.first = range.getFirstColumn() + 1;
            this.last = range.getLastColumn() + 1;
        }
    }

    private final ArrayList<MergeRange> ranges = new ArrayList<MergeRange>();
    private final SparseArray<List<MergeRange>> byRow = new SparseArray<List<MergeRange>>();

    public synchronized void setRanges(List<String> refs) {
        clear();
        for (String ref : refs) {
            try {
                ranges.add(new MergeRange(ref, CellRangeAddress.valueOf(ref)));
            } catch (RuntimeException e) {
                Logger.error("MergeCells", "bad merge range " + ref);
            }
        }
    }

    public synchronized List<MergeRange> getRanges(int row) {
        // A row looked up once is cached even when no range crosses it, as an empty list, so later
        // calls skip the scan.
        List<MergeRange> found = byRow.get(row);
        if (found == null) {
            found = new ArrayList<MergeRange>();
            for (MergeRange range : ranges) {
                if (range.top <= row && row <= range.bottom) {
                    found.add(range);
                }
            }
            // Callers receive the cached list itself, so a change they make to it alters later
            // answers for that row.
            byRow.put(row, found);
        }
        return found;
    }

    public MergeRange find(int row, int column) {
        for (MergeRange range : getRanges(row)) {
            // The first range in list order that covers the column wins.
            if (range.first <= column && column <= range.last) {
                return range;
            }
        }
        return null;
    }

    public synchronized boolean contains(String ref) {
        for (MergeRange range : ranges) {
            // Compares the ref text ignoring case, not the cells it covers: "a1:b2" matches
            // "A1:B2", but "B2:A1" does not.
            if (range.ref.equalsIgnoreCase(ref)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsRow(int row) {
        return !getRanges(row).isEmpty();
    }

    /** Forgets the rows looked up, so that they are looked up again. */
    public synchronized void reset() {
        byRow.clear();
    }

    public synchronized void clear() {
        ranges.clear();
        byRow.clear();
    }
}
