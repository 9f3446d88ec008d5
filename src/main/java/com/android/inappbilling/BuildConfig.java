package com.android.inappbilling;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.android.inappbilling";
    public static final String BUILD_TYPE = "release-v5";
}
