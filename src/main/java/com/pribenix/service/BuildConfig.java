package com.pribenix.service;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.pribenix.service";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final boolean IS_BUILD_MODULE = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pribenix.service";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
