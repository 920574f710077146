/*
 * Holds a sheet's external hyperlinks behind the instance lock and tells which target covers a
 * cell. get parses each link's range again on every call and returns the first match in list
 * order, or null if none matches.
 */
package com.tencent.tbs.license.core;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xls.ss.util.CellRangeAddress;

/**
 * The external hyperlinks of a sheet, looked up by cell (1-based row and column).
 */
public class Hyperlinks {
    private final ArrayList<HyperLinkInfo> links = new ArrayList<HyperLinkInfo>();

    public synchronized void setAll(List<HyperLinkInfo> list) {
        links.clear();
        links.addAll(list);
    }

    public synchronized void clear() {
        links.clear();
    }

    public synchronized String get(int row, int column) {
        for (HyperLinkInfo link : links) {
            try {
                CellRangeAddress range = CellRangeAddress.valueOf(link.ref);
                // CellRangeAddress is 0-based, so first < row <= last + 1 tests the 1-based cell:
                // a range with first row 0 covers row 1.
                if (range.getFirstRow() < row && row <= range.getLastRow() + 1
                        && range.getFirstColumn() < column && column <= range.getLastColumn() + 1) {
                    return link.target;
                }
            } catch (RuntimeException e) {
                // A ref that fails to parse is logged and skipped, and the search goes on with the
                // next link.
                Logger.error("Hyperlinks", "bad hyperlink range " + link.ref);
            }
        }
        return null;
    }
}
