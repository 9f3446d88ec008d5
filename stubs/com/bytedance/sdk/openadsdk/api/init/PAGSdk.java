// Stand-in for the Pangle SDK entry point PAGSdk (not served). init() succeeds at once for a config with an
// app id (the callback comes on the main looper) and keeps the application context for the ad views.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import standin.StandIn;

public class PAGSdk {
    public static final int INIT_LOCAL_FAIL_CODE = 4000;

    private static volatile Context appContext;

    public static boolean isInitSuccess() {
        return appContext != null;
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        if (context == null || config == null || config.appId == null || config.appId.isEmpty()) {
            StandIn.post(() -> callback.fail(INIT_LOCAL_FAIL_CODE, "Context and app id are required"));
            return;
        }
        appContext = context.getApplicationContext();
        StandIn.post(callback::success);
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    /** The context init() kept; null before a successful init. */
    public static Context context() {
        return appContext;
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
