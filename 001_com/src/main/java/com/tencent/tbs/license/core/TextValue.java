package com.tencent.tbs.license.core;

import java.util.ArrayList;

/**
 * A parsed value of a spreadsheet part: its text and the values under it, in document order.
 */
public class TextValue {
    public String text;
    public ArrayList<TextValue> children;

    public TextValue getChild(int index) {
        return children == null || index < 0 || index >= children.size() ? null : children.get(index);
    }

    public String getText() {
        return text;
    }
}
