package com.tencent.tbs.license.core;

/**
 * A part of a sheet that an edit passes through (the rows, a row, the shared strings): each takes
 * its share of a RowEvent.
 */
public interface RowBounds {
    default boolean handleModification(RowEvent event) {
        return false;
    }
}
