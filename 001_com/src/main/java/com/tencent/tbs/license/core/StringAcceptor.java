package com.tencent.tbs.license.core;

/**
 * Single-method callback that receives one String, so a lambda can implement it.
 */
public interface StringAcceptor {
    void accept(String string);
}
