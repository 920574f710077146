package com.tencent.tbs.license.core;

/**
 * A cell read from a c element, or made by an edit.
 */
public class CellValue implements Cell {
    public int row;
    public int column;
    public String text;
    public int cellType;
    public CellFormula formula;
    /** Index into the workbook's cell formats (the s attribute); -1 when none. */
    public int style = -1;
    public String format;
    private int top = -1;
    private int bottom = -1;

    public void setColumn(int column) {
        this.column = column;
    }

    public void setRow(int row) {
        this.row = row;
    }

    @Override
    public int getColumn() {
        return column;
    }

    @Override
    public int getRow() {
        return row;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getValue() {
        return text;
    }

    @Override
    public int getType() {
        return cellType;
    }

    @Override
    public int getStyle() {
        return style;
    }

    @Override
    public int getStyleId() {
        return style;
    }

    @Override
    public int getTextStyle() {
        return style;
    }

    @Override
    public CellFormula getFormula() {
        return formula;
    }

    @Override
    public int getTop() {
        return top;
    }

    @Override
    public void setTop(int column) {
        top = column;
    }

    @Override
    public int getBottom() {
        return bottom;
    }

    @Override
    public void setBottom(int column) {
        bottom = column;
    }

    @Override
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Takes an edit: a content edit sets the text (a shared-string index once the string table has
     * taken it) and a style edit the style.
     */
    @Override
    public void update(SheetContext context, RowEvent event) {
        if (event.getType() == RowEvent.Kind.STYLE) {
            style = event.style;
            return;
        }
        if (event.sharedStringIndex >= 0) {
            text = String.valueOf(event.sharedStringIndex);
            cellType = CellTypeUtils.SHARED;
        } else {
            text = event.getValue();
            cellType = CellTypeUtils.STRING;
        }
        formula = null;
        if (event.style >= 0) {
            style = event.style;
        }
    }

    @Override
    public CellValue clone() {
        try {
            return (CellValue) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
