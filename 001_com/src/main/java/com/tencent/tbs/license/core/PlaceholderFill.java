package com.tencent.tbs.license.core;

/** A solid fill in one colour (ARGB). */
public class PlaceholderFill {
    public int color;

    public PlaceholderFill(int color) {
        this.color = color;
    }
}
