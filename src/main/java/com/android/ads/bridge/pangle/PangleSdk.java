/*
 * Starts the Pangle SDK once until the flag is reset. An atomic flag lets only the first call with
 * a non-null context go on. That call runs the init only if the SDK is not yet initialized and the
 * app id is valid. The config sets the app id, icon and child-directed value, and turns off debug
 * logging and multi-process support. Results and exceptions are logged only in debug builds.
 * resetInitializeSDK clears the flag so that the next call tries again.
 */
package com.android.ads.bridge.pangle;

import android.content.Context;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.util.AdLogUtil;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class PangleSdk {
    // Value passed to PAGConfig.Builder.setChildDirected
    public static final int CHILD_DIRECTED_DEFAULT = 0;

    /**
     * Marks that an init attempt has started, not that it succeeded, so a failed init is not
     * retried until resetInitializeSDK runs.
     */
    private static final AtomicBoolean isPangleInitializeCalled = new AtomicBoolean(false);

    public static void initPangleSdk(Context context) {
        // A null context returns before the flag is touched, so a later call with a context can
        // still start the SDK. getAndSet lets only one of several concurrent callers see false.
        if (context != null && !isPangleInitializeCalled.getAndSet(true)) {
            try {
                // The flag is already set here, so if the SDK is already running or the app id is
                // invalid, later calls still do nothing until reset.
                if (!PAGSdk.isInitSuccess() && AdUnitIDHelper.isValidUnitId(AdUnitID.PANGLE_APP_ID)) {
                    PAGSdk.init(context, new PAGConfig.Builder()
                                    .appId(AdUnitID.PANGLE_APP_ID)
                                    .appIcon(AdUnitID.APP_ICON_ID)
                                    .setChildDirected(CHILD_DIRECTED_DEFAULT)
                                    .debugLog(false)
                                    .supportMultiProcess(false)
                                    .build(),
                            new PAGSdk.PAGInitCallback() {
                                @Override
                                public void success() {
                                    // The success callback only logs the SDK version, and only
                                    // when debug logging is on.
                                    if (AdLogUtil.isDebug())
                                        AdLogUtil.log("PangleSDKVersion: " + PAGSdk.getSDKVersion());
                                }

                                @Override
                                public void fail(int code, String msg) {
                                    if (AdLogUtil.isDebug())
                                        AdLogUtil.logE("Init Pangle failed: code: " + code + ", message: " + msg);
                                }
                            });
                }
            } catch (Throwable error) {
                // Exceptions thrown while building the config or calling init are only logged; the
                // flag stays set.
                if (AdLogUtil.isDebug())
                    AdLogUtil.logE("Init Pangle failed: " + error.getMessage());
            }
        }
    }

    /**
     * Clears the flag so that the next initPangleSdk call with a context makes a new init attempt.
     */
    public static void resetInitializeSDK() {
        isPangleInitializeCalled.set(false);
    }
}
