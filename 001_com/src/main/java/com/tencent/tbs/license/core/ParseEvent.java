package com.tencent.tbs.license.core;

/**
 * A parse job a sheet's rows post to the book loader: BLOCK asks the sheet to read the row block
 * that a lookup missed.
 */
public class ParseEvent {
    public enum ParseEventType {
        BLOCK
    }

    public final RowLookup sheet;
    public final ParseEventType type;

    public ParseEvent(RowLookup sheet, ParseEventType type) {
        this.sheet = sheet;
        this.type = type;
    }
}
