package com.tencent.tbs.license.core;

/** The charset MultiByteProber tells: UTF-8. */
public final class CharsetNames {
    public static final String CHARSET_NAME = "UTF-8";

    private CharsetNames() {
    }
}
