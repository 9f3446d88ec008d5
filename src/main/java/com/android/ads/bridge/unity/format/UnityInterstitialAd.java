/*
 * Loads and shows a Unity interstitial for the configured placement, turning SDK callbacks into
 * calls on the app's load and show listeners. The two SDK listeners are built once in the
 * constructor and reused for every call. They read the current loadAdListener and showAdListener
 * fields, which loadAd and show replace and adDestroy clears. isAdLoaded is set by a successful
 * load and cleared when show starts, so each load allows one show.
 */
package com.android.ads.bridge.unity.format;

import android.app.Activity;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.unity.UnityInterstitial;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * A class to bridge the Usage with UNITY AD(UnityInterstitial).
 */
public class UnityInterstitialAd extends UnityInterstitial {

    //UNITY AD(UnityInterstitial)
    private IUnityAdsLoadListener unityAdsLoadListener;
    private IUnityAdsShowListener unityAdsShowListener;

    /**
     * True from a successful load callback until the next show, failed load or adDestroy.
     */
    private boolean isAdLoaded;
    /**
     * Held so the shared SDK callbacks reach the latest caller; while null, callbacks are dropped.
     */
    private ILoadAdListener loadAdListener;
    private IAdListener showAdListener;

    public UnityInterstitialAd() {
        unityAdsLoadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                isAdLoaded = true;
                if (loadAdListener != null) {
                    try {
                        loadAdListener.onAdLoaded(AdEnum.UNITY);
                    } catch (Throwable ignored) {
                    }
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                isAdLoaded = false;
                if (loadAdListener != null) {
                    try {
                        loadAdListener.onAdFailedToLoad(AdEnum.UNITY,
                                "code: " + error + ", msg: " + message);
                    } catch (Throwable ignored) {
                    }
                }
            }
        };
        unityAdsShowListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowStart(String placementId) {
                if (showAdListener != null) {
                    try {
                        showAdListener.onIAdDisplayed(AdEnum.UNITY);
                    } catch (Throwable ignored) {
                    }
                }
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                if (showAdListener != null) {
                    try {
                        showAdListener.onIAdClicked(AdEnum.UNITY);
                    } catch (Throwable ignored) {
                    }
                }
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Every completion state is reported as a close; the state itself is not passed
                // on.
                if (showAdListener != null) {
                    try {
                        showAdListener.onIAdClosed(AdEnum.UNITY);
                    } catch (Throwable ignored) {
                    }
                }
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String msg) {
                // A failed show sends a display error and then a close, so callers can treat close
                // as the end of every show attempt.
                if (showAdListener != null) {
                    try {
                        showAdListener.onIAdDisplayError(AdEnum.UNITY, msg);
                        showAdListener.onIAdClosed(AdEnum.UNITY);
                    } catch (Throwable ignored) {
                    }
                }
            }
        };
    }

    /**
     * Any Throwable, such as a missing SDK class, yields false.
     */
    public static boolean isInitSuccess() {
        try {
            return UnityAds.isSupported() && UnityAds.isInitialized();
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Only the fields are cleared; a load still in flight can set isAdLoaded again when it
     * completes.
     */
    @Override
    public void adDestroy() {
        isAdLoaded = false;
        loadAdListener = null;
        showAdListener = null;
    }

    @Override
    public boolean isLoaded() {
        return isAdLoaded;
    }

    @Override
    public void loadAd(ILoadAdListener loadAdListener) {
        // An unconfigured id fails at once without calling the SDK.
        if (!AdUnitIDHelper.isValidUnitId(AdUnitID.UNITY_INTERSTITIAL_ID)) {
            try {
                if (loadAdListener != null) {
                    loadAdListener.onAdFailedToLoad(AdEnum.UNITY,
                            "UNITY (Interstitial): UnitID has not been configured or Invalid");
                }
            } catch (Throwable ignored) {
            }
            return;
        }
        try {
            // Stored before the load starts so that the load callback finds it.
            this.loadAdListener = loadAdListener;
            UnityAds.load(AdUnitID.UNITY_INTERSTITIAL_ID, unityAdsLoadListener);
        } catch (Throwable throwable) {
            try {
                loadAdListener.onAdFailedToLoad(AdEnum.UNITY, "UNITY (Interstitial): " + throwable.getMessage());
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void show(Activity activity, IAdListener showAdListener) {
        // Follows the same pattern as an SDK show failure: a display error and then a close.
        if (!isLoaded()) {
            try {
                if (showAdListener != null) {
                    showAdListener.onIAdDisplayError(AdEnum.UNITY, "Ad load failed");
                    showAdListener.onIAdClosed(AdEnum.UNITY);
                }
            } catch (Throwable ignored) {
            }
            return;
        }
        try {
            // Cleared before showing, so a second show needs a new loadAd.
            isAdLoaded = false;
            this.showAdListener = showAdListener;
            // The outcome arrives through unityAdsShowListener.
            UnityAds.show(activity, AdUnitID.UNITY_INTERSTITIAL_ID, unityAdsShowListener);
        } catch (Throwable throwable) {
            if (showAdListener != null) {
                try {
                    showAdListener.onIAdDisplayError(AdEnum.UNITY, throwable.toString());
                    showAdListener.onIAdClosed(AdEnum.UNITY);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
