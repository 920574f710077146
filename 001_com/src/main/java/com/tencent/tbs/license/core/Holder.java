/*
 * getValue returns exactly the reference passed to the constructor, though the object it refers to
 * can still change.
 */
package com.tencent.tbs.license.core;

/**
 * 持有一个不可变值的抽象容器。
 */
public abstract class Holder<A> {
    private final A value;

    public Holder(A value) {
        this.value = value;
    }

    public A getValue() {
        return this.value;
    }
}
