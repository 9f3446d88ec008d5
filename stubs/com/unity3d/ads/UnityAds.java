// Stand-in for the Unity Ads SDK entry point UnityAds (not served). initialize() marks the SDK initialised at
// once (the callback comes on the main looper). load() answers on the main looper: loaded for a non-empty
// placement id, else (or when a test switched StandIn.unityNoFill on) failed. show() of a loaded placement
// reports start, then complete; of any other, a show failure.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import standin.StandIn;

public class UnityAds {
    public static final UnityAds INSTANCE = new UnityAds();

    private static volatile boolean initialized;
    private static final Set<String> loadedPlacements = Collections.synchronizedSet(new HashSet<>());

    private UnityAds() {
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        initialized = true;
        if (listener != null) {
            StandIn.post(listener::onInitializationComplete);
        }
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        final String error = StandIn.loadError(placementId, StandIn.unityNoFill);
        final UnityAdsLoadError loadError = placementId == null || placementId.isEmpty()
                ? UnityAdsLoadError.INVALID_ARGUMENT : UnityAdsLoadError.NO_FILL;
        StandIn.post(() -> {
            if (error != null) {
                listener.onUnityAdsFailedToLoad(placementId, loadError, error);
            } else {
                loadedPlacements.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loadedPlacements.remove(placementId)) {
            StandIn.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                    "Placement " + placementId + " is not loaded"));
            return;
        }
        StandIn.post(() -> listener.onUnityAdsShowStart(placementId));
        StandIn.post(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }

    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
        INVALID_ARGUMENT, NO_FILL
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    public enum UnityAdsShowError {
        NOT_READY
    }
}
