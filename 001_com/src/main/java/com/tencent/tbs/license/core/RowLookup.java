/*
 * Declares what a sheet offers its view and row blocks: lookups of rows, columns, cells, merges
 * and shapes by index or by position, drawing and load state, edits, and the parse jobs.
 * SheetContext.openSheet calls init and then onParse with SHEET_DATA on a sheet not yet parsed.
 * Its postTask runs onParse with BLOCK and passes a failure to onParseFailed.
 */
package com.tencent.tbs.license.core;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A sheet as the reader's view and row blocks see it: its rows, columns, styles and texts, its
 * load state, and the parse jobs it runs.
 */
public interface RowLookup {
    enum LoadType {
        NORMAL, HUGE
    }

    /**
     * getLoadState reports this state and setState changes it; the SheetContext listener is told
     * separately, through onSheetUpdated and onSheetError.
     */
    enum SheetState {
        INIT, READY, FAILED, CANCEL
    }

    /** What is known of a column: done once its cells need no more reading. */
    class ColumnState {
        /**
         * The default getState never sets this, so the flag is true only where an implementation
         * tracks columns itself.
         */
        public boolean done;
    }

    ArrayList<CellLayout.Column> findCellsInRange(float start, float end) throws ConvertException;

    ArrayList<RowProvider> findShapesInRange(float start, float end) throws ConvertException;

    void clear();

    void close();

    float getDefaultRowHeight();

    boolean isRowHidden(int row);

    int getActiveRow();

    void unlock();

    String getActiveCell();

    int getLastRowNum();

    String getName();

    Bitmap getBackgroundImage();

    ViewState getViewState();

    void resetMergeCells();

    RowLookup.SheetState getLoadState();

    boolean isShowHeaders();

    FilterState getFilterState();

    boolean prepareRender();

    boolean isShowGrid();

    void lock();

    String getVisibility();

    Vector<DrawingItem> getDrawings();

    RowLookup.LoadType getLoadType();

    boolean needsRefresh();

    CellLayout.Column findColumnAt(float position) throws ConvertException;

    StyleTable.Style getCellStyle(int index);

    String getCellText(int index);

    void setActiveRow(int row);

    CellLayout.Column getColumnInfo(int column);

    CellFormula getObject(int key);

    String getHyperlink(int row, int column) throws ConvertException;

    int getSheetId();

    StyleTable getStyleTable();

    Bundle getRowInfo(int row) throws ConvertException;

    Bundle getCellBundle(int row, int column);

    float getDefaultColWidth();

    void setState(RowLookup.SheetState newState);

    void setRichTextBuilder(RichTextBuilder builder);

    /**
     * SheetContext.openSheet calls this just before the first onParse of a sheet.
     */
    boolean init();

    /**
     * extras may be null: SheetContext passes null for both SHEET_DATA and BLOCK jobs.
     */
    void onParse(ParseJob.Type type, Bundle extras) throws ConvertException;

    /**
     * Called by SheetContext.postTask when onParse for a BLOCK job throws ConvertException, so the
     * exception does not reach postTask's caller.
     */
    void onParseFailed(ParseJob.Type type);

    boolean hitTestCell(float x, float y, HitResult result) throws ConvertException;

    ArrayList<RowProvider> findShapesAt(float x, float y, boolean exact) throws ConvertException;

    boolean applyShapeSelect(float x, float y, boolean exact, ShapeHandler handler) throws ConvertException;

    int getRowAt(float position) throws ConvertException;

    TreeMap<Integer, CellLayout.Column> findCellsAt(float start, float end) throws ConvertException;

    MergeCells.MergeRange getMerge(int row, int column);

    void applyRender(RenderContext.Frame frame);

    void handleEvent(ShapeHandler handler) throws ConvertException;

    SpannableStringBuilder getRichText(Cell cell, StyleTable.Style style);

    boolean clearExpired(BlockCallback callback);

    boolean applyBlock(RowEvent event);

    void applyCleanup(boolean all, BlockCallback callback);

    SheetRowProvider getRowBlock(int row) throws ConvertException;

    /**
     * The default builds a new ColumnState on each call with done false and keeps none, so every
     * column reads as not done unless this is overridden.
     */
    default ColumnState getState(int column) {
        return new ColumnState();
    }

    /**
     * Each of these defaults does nothing, so an implementation need not override any of them.
     */
    default void onActivate() {
    }

    default void onDeactivate() {
    }

    default void onReset() {
    }

    /**
     * The default drops the callback, so no one is told anything unless an implementation keeps
     * it.
     */
    default void setListener(int type, SheetCallback callback) {
    }
}
