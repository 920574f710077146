/*
 * Declares a fixed-size sequence of int values that are read and written by index.
 */
package com.tencent.tbs.license.core;

public interface IntIndexList {
    public int get(int index);
    public void set(int index,int value);
    public int size();
}
