package com.tencent.tbs.license.core;

/**
 * Names of the licence cipher algorithms, kept as char[] constants. Their values are not part of
 * this source: the arrays are empty, so the algorithms named by them cannot be looked up.
 */
public final class CipherAlgorithms {
    public static final char[] KEY_ALGORITHM = {};
    public static final char[] TRANSFORMATION = {};
    public static final char[] ALGORITHM = {};

    private CipherAlgorithms() {
    }
}
