/*
 * Fixed settings of this release build of the component: package name, version, license defaults
 * and feature mask, with values identical to ComponentConstants.
 */
package com.tencent.tbs.ug.component;

public final class ComponentBuildInfo {
  /**
   * False here, so any code guarded by this flag is excluded in this build.
   */
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.tencent.tbs.ug.component";
  /**
   * Deprecated alias that holds exactly the same value as PACKAGE_NAME.
   */
  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.tencent.tbs.ug.component";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 6000021;
  public static final String VERSION_NAME = "6000021";
  public static final String EXTRA_TAG = "";
  public static final String ID_TYPE = "random";
  public static final boolean MERGE_DEX_ENABLED = true;
  public static final String LICENSE_KEY = "static-public";
  public static final String FEATURE_MASK = "111111100111";
  public static final String VERSION_STRING = "6000021";
  public static final String MERGE_DEX_MODE_KEY = "mergeDexMode";
}
