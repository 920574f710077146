package com.tencent.tbs.license.core;

/** A line's style: its fill. */
public class LineStyle {
    public LineFill fill;
}
