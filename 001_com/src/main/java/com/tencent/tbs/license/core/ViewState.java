/*
 * Holds what the view shows of one sheet as plain fields that callers set and read. Each setter
 * simply replaces its field, and no value is checked against the sheet or the other fields. Unset
 * values use sentinels: the scale is NaN, the active and focused rows and columns are -1, and the
 * selection rect, range and pending event are null.
 */
package com.tencent.tbs.license.core;

import android.graphics.Point;
import android.graphics.RectF;

import java.util.ArrayList;

import org.apache.poi.xls.ss.util.CellRangeAddress;

/**
 * What the view shows of a sheet: where it is scrolled to, its scale, the active and focused cell,
 * the selection, a filter, and an edit waiting to be applied.
 */
public class ViewState {
    private final SheetProvider sheet;
    private Point scrollTarget;
    /**
     * NaN until setScale is called, so a caller can tell "no scale yet" from any real scale with
     * Float.isNaN.
     */
    private float scale = Float.NaN;
    private boolean prepared;
    private boolean multiCell = true;
    private int activeRow = -1;
    private int activeColumn = -1;
    private int focusRow = -1;
    private int focusColumn = -1;
    private RectF selectionRect;
    private CellRangeAddress selectionRange;
    private final ArrayList<CellRef> selection = new ArrayList<CellRef>();
    private RowEvent pendingEvent;
    private String filterRange;
    private int filterColumn = -1;

    public ViewState(SheetProvider sheet) {
        this.sheet = sheet;
    }

    public Point getScrollTarget() {
        return scrollTarget;
    }

    /**
     * A new Point is made on each call, so a Point that getScrollTarget returned earlier keeps the
     * old position.
     */
    public void scrollTo(int x, int y) {
        scrollTarget = new Point(x, y);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public void setMultiCell(boolean multiCell) {
        this.multiCell = multiCell;
    }

    public void setActiveCell(int row, int column) {
        activeRow = row;
        activeColumn = column;
    }

    public void setFocusCell(int row, int column) {
        focusRow = row;
        focusColumn = column;
    }

    public void setSelectionRect(RectF rect) {
        selectionRect = rect;
    }

    public void setSelectionRange(CellRangeAddress range) {
        selectionRange = range;
    }

    /**
     * The list itself is returned, not a copy, so adding to it or clearing it changes this view
     * state directly.
     */
    public ArrayList<CellRef> getSelection() {
        return selection;
    }

    public RowEvent getPendingEvent() {
        return pendingEvent;
    }

    public void setPendingEvent(RowEvent event) {
        pendingEvent = event;
    }

    public String getFilterRange() {
        return filterRange;
    }

    public int getFilterColumn() {
        return filterColumn;
    }
}
