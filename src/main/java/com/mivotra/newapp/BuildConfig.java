package com.mivotra.newapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mivotra.newapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pax";
  public static final int VERSION_CODE = 72;
  public static final String VERSION_NAME = "72";
  public static final String source = "src/pax";
  public static final String deviceName = "pax";
  public static final int channelType = 9;
  public static final int channelCategory = 4;
  public static final boolean isBankMisr = false;
  public static final int appVersion = 72;
}
