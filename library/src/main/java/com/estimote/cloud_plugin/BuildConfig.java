package com.estimote.cloud_plugin;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.estimote.cloud_plugin";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 10001200;
    public static final String VERSION_NAME = "0.12.0";
    public static final boolean DEBUG = false;
}
