package com.tencent.tbs.license.core;

/**
 * Adds an integer code to NamedElement; the name-only constructor leaves code at 0.
 */
public class NamedCode extends NamedElement {
    int code;

    public NamedCode(String name) {
        super(name);
    }

    public int getCode() {
        return this.code;
    }

    public NamedCode(String name, int code) {
        super(name);
        this.code = code;
    }
}
