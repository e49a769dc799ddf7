package com.dorraro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorraro.love.shayariapp.friendship.hindi.shayari";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Friendship";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "2.1";
}
