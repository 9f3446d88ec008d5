/*
 * Starts the Unity Ads SDK with the configured game id at most once until reset, and only logs the
 * SDK version in debug mode, whether initialisation succeeds or fails. A static flag records that
 * an attempt was made, and resetInitializeSDK clears it so the next call tries again.
 */
package com.android.ads.bridge.unity;

import android.content.Context;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.util.AdLogUtil;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The UNITY SDK initialization
 */
public class UnitySdk {

    public static final int DEFAULT_FLAG = 0;
    private static final AtomicBoolean isInitializeCalled = new AtomicBoolean(false);

    public static void initUnitySdk(Context context) {
        if (context == null) {
            return;
        }
        // getAndSet checks and marks in one atomic step, so of several concurrent callers only one
        // proceeds; the flag is set before the SDK checks, so a call skipped for an unsupported
        // device or invalid id still blocks later calls until reset.
        if (isInitializeCalled.getAndSet(true)) {
            return;
        }
        try {
            // Any Throwable, such as a missing SDK class, is swallowed and the flag stays set.
            if (UnityAds.isSupported() && !UnityAds.isInitialized()
                    && AdUnitIDHelper.isValidUnitId(AdUnitID.UNITY_GAME_ID)) {
                UnityAds.initialize(context, AdUnitID.UNITY_GAME_ID, new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                        if (AdLogUtil.isDebug()) {
                            AdLogUtil.log("UnityAdsVersion: " + UnityAds.getVersion());
                        }
                    }

                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError,
                                                       String errorMsg) {
                        if (AdLogUtil.isDebug()) {
                            AdLogUtil.log("UnityAdsVersion: " + UnityAds.getVersion());
                        }
                    }
                });
            }
        } catch (Throwable ignored) {
        }
    }

    public static void resetInitializeSDK() {
        isInitializeCalled.set(false);
    }
}
