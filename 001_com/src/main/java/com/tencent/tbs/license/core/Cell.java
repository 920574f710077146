package com.tencent.tbs.license.core;

/**
 * A cell of a row: where it is, its stored value (a shared-string index for type s), its type,
 * style and formula, and the columns its text may spread over (top to bottom, see
 * SheetRowProvider.getCell).
 */
public interface Cell extends Cloneable {
    int getColumn();

    int getRow();

    String getText();

    String getValue();

    int getType();

    int getStyle();

    int getStyleId();

    int getTextStyle();

    CellFormula getFormula();

    int getTop();

    void setTop(int column);

    int getBottom();

    void setBottom(int column);

    void setFormat(String format);

    void update(SheetContext context, RowEvent event);

    Cell clone();
}
