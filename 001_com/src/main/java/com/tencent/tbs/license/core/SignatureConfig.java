package com.tencent.tbs.license.core;

/**
 * Names of the local licence's signature algorithms, kept as char[] constants. Their values are
 * not part of this source: the arrays are empty.
 */
public final class SignatureConfig {
    public static final char[] keyAlgorithm = {};
    public static final char[] signAlgorithm = {};

    private SignatureConfig() {
    }
}
