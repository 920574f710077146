package com.tencent.tbs.license.core;

/**
 * A hyperlink element: the cell range it covers and its external target.
 */
public class HyperLinkInfo {
    public final String ref;
    public final String target;

    public HyperLinkInfo(String ref, String target) {
        this.ref = ref;
        this.target = target;
    }
}
