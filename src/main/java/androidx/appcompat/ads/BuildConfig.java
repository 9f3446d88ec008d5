package androidx.appcompat.ads;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "androidx.appcompat.ads";
    public static final String BUILD_TYPE = "pangle-release";
}
