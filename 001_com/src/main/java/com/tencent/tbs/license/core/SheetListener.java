package com.tencent.tbs.license.core;

/**
 * Told of each cell a row block reads.
 */
public interface SheetListener {
    void onCellAdded(int row, int column);
}
