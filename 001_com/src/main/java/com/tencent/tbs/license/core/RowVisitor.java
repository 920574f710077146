package com.tencent.tbs.license.core;

/**
 * Handed each row's number, top and height by a walk over the rows.
 */
public interface RowVisitor {
    void visitRow(int row, float top, float height);
}
