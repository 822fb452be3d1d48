package com.obreno.thacustomer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jtexpress.ThClient";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PROD";
  public static final int VERSION_CODE = 246;
  public static final String VERSION_NAME = "3.0.7";
  public static final String APK_TYPE = "PROD";
}
