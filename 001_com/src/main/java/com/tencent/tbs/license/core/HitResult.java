package com.tencent.tbs.license.core;

/**
 * Where a tap on the sheet fell: the column (1-based) and its left and right edge.
 */
public class HitResult {
    public int column = -1;
    public float left;
    public float right;
}
