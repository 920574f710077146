package com.tencent.tbs.license.core;

import java.util.Vector;

/**
 * Reads a sheet's drawing parts into drawing items. This build reads no drawing part (the shapes
 * and charts of a sheet are not painted), so a sheet with one gets no items; its cells are shown.
 */
public final class DrawingLoader {
    private DrawingLoader() {
    }

    public static void loadDrawing(SheetContext context, Vector<DrawingItem> items, RelPartReader reader,
                                   String path, boolean sync) throws DrawingFormatException {
        Logger.info("DrawingLoader", "drawing part not read: " + path);
    }

    public static void loadLegacyDrawing(SheetContext context, Vector<DrawingItem> items, RelPartReader reader,
                                         String path) {
        Logger.info("DrawingLoader", "legacy drawing part not read: " + path);
    }
}
