package com.tencent.tbs.license.core;

import android.os.Bundle;

/**
 * The rows of a sheet as the view asks for them: a row, its bounds, and a search over them.
 */
public interface RowLifecycle {
    SheetRowProvider getRow(int row) throws ConvertException;

    Bundle getRowBundle(int row) throws ConvertException;

    void searchRows(SheetSearch.Cursor cursor, RichTextBuilder builder);
}
