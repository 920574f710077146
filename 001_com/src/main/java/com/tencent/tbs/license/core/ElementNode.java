package com.tencent.tbs.license.core;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * An element read from a part: its text, its attributes, and its child elements both by element
 * name (putChild/getChild) and in order (addChild, children).
 */
public class ElementNode extends TextValue {
    private HashMap<String, ElementNode> named;
    private HashMap<String, String> attributes;

    public void addChild(TextValue child) {
        if (children == null) {
            children = new ArrayList<TextValue>();
        }
        children.add(child);
    }

    public void putChild(String name, ElementNode child) {
        if (named == null) {
            named = new HashMap<String, ElementNode>();
        }
        named.put(name, child);
    }

    public ElementNode getChild(String name) {
        return named == null ? null : named.get(name);
    }

    public void setAttribute(String name, String value) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put(name, value);
    }

    public String getAttribute(String name) {
        return attributes == null ? null : attributes.get(name);
    }
}
