package com.tencent.tbs.license.core;

/**
 * The f element of a cell: its formula text, kind (the t attribute), range (ref), shared index
 * (si) and the cached result the cell holds.
 */
public class CellFormula {
    public enum FormulaType {
        NORMAL, SHARED, ARRAY, DATA_TABLE
    }

    private String text;
    private String value;
    private FormulaType type = FormulaType.NORMAL;
    private String ref;
    private long sharedIndex = -1;
    private boolean rebased;
    private int resultType;
    private String result;

    public void setText(String text) {
        this.text = text;
    }


    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The t attribute: shared, array or dataTable; anything else is a normal formula. */
    public void setKind(String kind) {
        if ("shared".equals(kind)) {
            type = FormulaType.SHARED;
        } else if ("array".equals(kind)) {
            type = FormulaType.ARRAY;
        } else if ("dataTable".equals(kind)) {
            type = FormulaType.DATA_TABLE;
        } else {
            type = FormulaType.NORMAL;
        }
    }

    public FormulaType getType() {
        return type;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getRef() {
        return ref;
    }

    public void setSharedIndex(String si) {
        try {
            sharedIndex = si == null ? -1 : Long.parseLong(si.trim());
        } catch (NumberFormatException e) {
            sharedIndex = -1;
        }
    }

    public long getSharedIndex() {
        return sharedIndex;
    }

    /** The master of a shared formula: the cell that holds its text and range. */
    public boolean isShared() {
        return type == FormulaType.SHARED && sharedIndex >= 0 && ref != null;
    }

    public void setRebased(boolean rebased) {
        this.rebased = rebased;
    }


    public void setResult(int type, String result) {
        this.resultType = type;
        this.result = result;
    }


}
