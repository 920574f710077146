package com.tencent.tbs.license.core;

/**
 * Told of each change a recycled row block takes back (undo).
 */
public interface ModifyCallback {
    void onModification(RowChangeEvent change);
}
