/*
 * Holds compile-time constants describing the build: an enabled flag, package names, variant,
 * channel and version fields.
 */
package com.tencent.tbs.license.core;

/** Static build-specific properties. */
public final class BuildInfo {

    /**
     * Parsing the literal "true" always yields true.
     */
    public static final boolean IS_ENABLED =
            Boolean.parseBoolean("true");
    public static final String PACKAGE_NAME =
            "com.example.xlsxreader";
    /**
     * Holds the same text as PACKAGE_NAME and is marked deprecated.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME =
            "com.example.xlsxreader";
    public static final String BUILD_VARIANT =
            "debug";
    public static final String CHANNEL =
            "";
    public static final int VERSION_CODE =
            1;
    public static final String SDK_VERSION =
            "1.0";
    public static final String BUILD_TIMESTAMP =
            "20230727_105554";
    public static final String VERSION_NAME =
            "11.6.4";

}
