package com.tencent.tbs.license.core;

/**
 * Names of the licence signature algorithms, kept as char[] constants. Their values are not part
 * of this source: the arrays are empty, so the algorithms named by them cannot be looked up.
 */
public final class RsaConfig {
    public static final char[] KEY_ALGORITHM = {};
    public static final char[] SIGNATURE_ALGORITHM = {};

    private RsaConfig() {
    }
}
