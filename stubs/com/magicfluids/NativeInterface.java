package com.magicfluids;

import android.content.res.AssetManager;

/**
 * Stand-in for the native fluid engine (a JNI renderer that is not rebuilt here). It holds what
 * it is handed and draws nothing; {@link #loadingFailed} stays false so the preview and edit
 * screens open.
 */
public class NativeInterface {
    /** True when the native library failed to load; the stand-in always loads. */
    public static boolean loadingFailed = false;

    private AssetManager assetManager;
    private final Config config = new Config();
    private int width;
    private int height;
    private boolean paused;

    public NativeInterface() {
    }

    public void setAssetManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public void onCreate(int width, int height, boolean isWallpaper) {
        this.width = width;
        this.height = height;
    }

    public void updateConfig(Config config) {
        synchronized (this.config) {
            this.config.copyValuesFrom(config);
        }
    }

    /** A copy of the config the engine was last handed; what a test reads to see what it draws. */
    public Config getConfig() {
        Config copy = new Config();
        synchronized (this.config) {
            copy.copyValuesFrom(this.config);
        }
        return copy;
    }

    public void onSurfaceCreated() {
    }

    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onDrawFrame() {
    }

    public void setGravity(float x, float y, int orientation) {
    }

    public void onTouch(int action, int pointerId, float x, float y) {
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        assetManager = null;
    }
}
