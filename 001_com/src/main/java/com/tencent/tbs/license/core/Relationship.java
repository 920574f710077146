package com.tencent.tbs.license.core;

import java.util.HashMap;

/** One Relationship of a .rels part: its attributes (Id, Type, Target, TargetMode) and its resolved target. */
public class Relationship {
    private final HashMap<String, String> attributes;
    private final String target;

    public Relationship(HashMap<String, String> attributes, String target) {
        this.attributes = attributes;
        this.target = target;
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    /** The part path of an internal target (resolved against the source part's folder), the URL of an external one. */
    public String getTarget() {
        return target;
    }
}
