package com.tencent.tbs.license.core;

/** The fill of a line: shown or not, and its colour (ARGB). */
public class LineFill {
    public boolean visible;
    public int color;
}
