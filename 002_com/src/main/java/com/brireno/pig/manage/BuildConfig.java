package com.brireno.pig.manage;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brireno.pig.manage";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "formal";
  public static final int VERSION_CODE = 147;
  public static final String VERSION_NAME = "4.1.41.1009";
  public static final int ENV_TYPE = 4;
}
