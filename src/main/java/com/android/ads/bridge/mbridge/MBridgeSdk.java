package com.android.ads.bridge.mbridge;

import android.content.Context;

import androidx.appcompat.ads.format.util.AdLogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mintegral (MBridge) bridge that AppSupportSdk calls by reflection. No ad format uses Mintegral,
 * so it only keeps its initialized state; no MBridge SDK is called.
 */
public class MBridgeSdk {
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initMBridgeSdk(Context context) {
        if (initialized.compareAndSet(false, true) && AdLogUtil.isDebug()) {
            AdLogUtil.log("MBridgeSdk: initialized");
        }
    }

    public static void resetInitializeSDK() {
        initialized.set(false);
    }

    public static void setConsentMBridge(Context context) {
    }

    public static void setDoNotTrackStatusMBridge(Context context) {
    }
}
