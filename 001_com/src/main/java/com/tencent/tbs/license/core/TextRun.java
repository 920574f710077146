package com.tencent.tbs.license.core;

/**
 * An r element of a rich string: its text under "t" and its font under "rPr".
 */
public class TextRun extends ElementNode {

    public boolean hasText() {
        return getChild("t") != null;
    }

    public TextValue getValue() {
        return getChild("t");
    }

    public RunProperties getProperties() {
        return (RunProperties) getChild("rPr");
    }
}
