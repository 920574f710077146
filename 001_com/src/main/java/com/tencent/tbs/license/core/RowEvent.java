package com.tencent.tbs.license.core;

/**
 * An edit of one cell: its row and column (1-based), the new text or style, and once the shared
 * string table has taken the text, its index there. applyTo hands it to a sheet's rows, which find
 * the row and let it apply itself to that row.
 */
public class RowEvent {
    public enum Kind {
        CONTENT, STYLE
    }

    private final Kind kind;
    private final String value;
    private final int taskId;
    public int rowIndex;
    public int row;
    public int column;
    public int style = -1;
    public int sharedStringIndex = -1;
    public volatile boolean expired;
    private SheetRowProvider target;
    private boolean applied;

    public RowEvent(Kind kind, int row, int column, String value, int taskId) {
        this.kind = kind;
        this.row = row;
        this.rowIndex = row;
        this.column = column;
        this.value = value;
        this.taskId = taskId;
    }

    public Kind getType() {
        return kind;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return value;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setRow(SheetRowProvider row) {
        target = row;
    }

    public boolean apply() {
        if (target == null) {
            return false;
        }
        try {
            applied = target.handleEvent(this);
        } catch (ConvertException e) {
            e.printStackTrace();
            applied = false;
        }
        return applied;
    }

    public void applyTo(SheetRenderer rows) {
        applied = rows.handleModification(this);
    }

    public boolean isApplied() {
        return applied;
    }
}
