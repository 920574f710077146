package com.tencent.tbs.license.core;

import java.util.HashSet;

/**
 * A row of a sheet: its place and size, and its cells, read on demand.
 */
public interface RowProvider {
    int getRowNum();

    float getTop();

    float getBottom();

    float getHeight();

    boolean isHidden();

    boolean isSelected();

    boolean hasMergedRanges();

    boolean isBeforeTop(float y);

    boolean containsY(float y);

    /** Reads the row's cells up to column right; false when the row has nothing to read. */
    boolean parseRows(int left, int right) throws ConvertException;

    HashSet<Integer> getContentColumns(int left, int right) throws ConvertException;

    Cell getCell(int column);

    Cell findLastVisibleCell(RowLookup rowLookup, int right) throws ConvertException;

    boolean handleEvent(RowEvent event) throws ConvertException;

    int parseId();
}
