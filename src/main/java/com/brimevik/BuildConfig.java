package com.brimevik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tunity.wallet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tunity";
  public static final int VERSION_CODE = 121;
  public static final String VERSION_NAME = "11.6";
}
