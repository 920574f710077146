package com.tencent.tbs.license.core;

/**
 * A picture, shape or chart anchored on a sheet: tied to its sheet, then loaded.
 */
public interface DrawingItem {
    void attach(SheetProvider sheet);

    void load();
}
