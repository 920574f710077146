package com.tencent.tbs.license.core;

/**
 * Told of each edit a sheet takes back or drops: the cell and the edit.
 */
public interface BlockCallback {
    void onBlock(CellRef cell, RowEvent event);
}
