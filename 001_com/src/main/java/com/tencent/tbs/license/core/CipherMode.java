/*
 * String constants passed to CipherBase as a model's name; getName returns them unchanged, so
 * models can be told apart by these values.
 */
package com.tencent.tbs.license.core;

/**
 * Names the state models (CipherBase) carry.
 */
public final class CipherMode {
    public static final String DEFAULT = "default";
    public static final String DEFAULT_MODE = "default-mode";
    public static final String EUC_JP = "EUC-JP";
    public static final String SHIFT_JIS = "SHIFT_JIS";
    public static final String CONVOLUTIONAL = "convolutional";

    private CipherMode() {
    }
}
