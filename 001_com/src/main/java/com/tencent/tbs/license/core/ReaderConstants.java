/*
 * Holds compile-time package and build constants for the reader.
 */
package com.tencent.tbs.license.core;

public final class ReaderConstants {
   public static final String ZIP_READER_PACKAGE = "com.tencent.zipreader";
   @Deprecated
   public static final String ZIP_READER_PACKAGE_LEGACY = "com.tencent.zipreader";
   public static final String BUILD_TYPE = "debug";
   public static final int VERSION_CODE = 1;
   public static final String VERSION_NAME = "1.0";
   /**
    * Parses a literal, so it is always true.
    */
   public static final boolean DEBUG_ENABLED = Boolean.parseBoolean("true");
   public static final String EMPTY_STRING = "";
}
