/*
 * Adapts Pangle app-open ads to the PdleAppOpenAd contract. loadAd checks the request and unit id,
 * stores the load listener and asks Pangle for an ad. pangleAdLoadListener either stores the
 * returned ad and attaches the interaction listener, or reports a failure. show plays the stored
 * ad and records the show listener. The interaction listener forwards displayed, clicked and
 * closed events to that show listener. The stored ad also marks the loaded state: it is set on a
 * successful load and cleared on a load error, on dismissal and in adDestroy. Every listener call
 * is wrapped so that its exceptions do not reach the SDK.
 */
package com.android.ads.bridge.pangle.format;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.pdle.PdleAppOpenAd;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import com.android.ads.bridge.pangle.PangleError;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

public class PangleAppOpenAd extends PdleAppOpenAd {
    /**
     * Non-null exactly when an ad is ready; isLoaded and show depend on it.
     */
    private PAGAppOpenAd appOpenAd;
    /**
     * Only the listener from the latest loadAd call gets load results, since each call overwrites
     * it.
     */
    private ILoadAdListener loadAdListener;
    /**
     * Only the listener from the latest show call gets display, click and close events.
     */
    private IAdListener showAdListener;

    @Override
    public boolean isLoaded() {
        return (appOpenAd != null);
    }

    @Override
    public void loadAd(Context applicationContext, ILoadAdListener adListener) {
        // For an invalid request, failure is reported at once and the stored load listener is left
        // unchanged.
        if (AdUtil.invalidAdRequest(applicationContext)) {
            dispatchFailedToLoad(adListener, "PANGLE (AppOpenAd): Invalid ad request");
        } else if (AdUnitIDHelper.isValidUnitId(AdUnitID.PANGLE_APP_OPEN_ID)) {
            try {
                // The listener is stored before the SDK call, so a callback that arrives during
                // loadAd still finds it.
                loadAdListener = adListener;
                PAGAppOpenRequest request = new PAGAppOpenRequest();
                // Sets the request timeout to 5000 before the load starts.
                request.setTimeout(5000);
                PAGAppOpenAd.loadAd(AdUnitID.PANGLE_APP_OPEN_ID, request, pangleAdLoadListener);
            } catch (Throwable error) {
                // Exceptions from starting the load go through the same onError path, so appOpenAd
                // is cleared and the stored listener gets the INTERNAL_ERROR code.
                pangleAdLoadListener.onError(PangleError.INTERNAL_ERROR.getCode(), error.getMessage());
            }
        } else {
            dispatchFailedToLoad(adListener, "PANGLE (AppOpenAd): UnitID has not been configured or Invalid");
        }
    }

    @Override
    public void show(Activity activity, IAdListener adListener) {
        // show does not clear appOpenAd; only onAdDismissed or adDestroy does.
        if (isLoaded()) {
            try {
                showAdListener = adListener;
                // showAdListener is set before show so that onAdShowed reaches the new listener.
                appOpenAd.show(activity);
            } catch (Throwable error) {
                // If show throws, the caller gets a display error and then a close, the same pair
                // as the not-loaded case.
                try {
                    if (adListener != null) {
                        adListener.onIAdDisplayError(AdEnum.PANGLE, error.toString());
                        adListener.onIAdClosed(AdEnum.PANGLE);
                    }
                } catch (Throwable ignored) {
                }
            }
        } else {
            try {
                if (adListener != null) {
                    // When no ad is loaded, no load is started; the caller only gets the error and
                    // close events.
                    adListener.onIAdDisplayError(AdEnum.PANGLE, "Ad was not loaded");
                    adListener.onIAdClosed(AdEnum.PANGLE);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void adDestroy() {
        // Only drops references; no Pangle destroy call is made, and later SDK callbacks find null
        // listeners and skip them.
        appOpenAd = null;
        loadAdListener = null;
        showAdListener = null;
    }

    /**
     * A null listener is ignored, and exceptions thrown by the listener are swallowed.
     */
    private void dispatchFailedToLoad(ILoadAdListener listener, String errorMsg) {
        if (listener != null) {
            try {
                listener.onAdFailedToLoad(AdEnum.PANGLE, errorMsg);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Created once per instance, so every load reports through the same callback object and the
     * same fields.
     */
    private final PAGAppOpenAdLoadListener pangleAdLoadListener = new PAGAppOpenAdLoadListener() {
        @Override
        public void onError(int code, String msg) {
            appOpenAd = null;
            // For code 3 and msg "x", the listener receives "PANGLE (AppOpenAd): code: 3, msg: x".
            dispatchFailedToLoad(loadAdListener, "PANGLE (AppOpenAd): code: " + code + ", msg: " + msg);
        }

        @Override
        public void onAdLoaded(PAGAppOpenAd data) {
            if (data != null) {
                appOpenAd = data;
                // The interaction listener is attached before the load listener is told, so a show
                // started from onAdLoaded still reports its events.
                appOpenAd.setAdInteractionListener(pagAppOpenAdInteractionListener);
                if (loadAdListener != null) {
                    try {
                        loadAdListener.onAdLoaded(AdEnum.PANGLE);
                    } catch (Throwable ignored) {
                    }
                }
            } else {
                // A null ad is treated as a load error with the NULL_OBJECT code and message.
                onError(PangleError.NULL_OBJECT.getCode(), PangleError.NULL_OBJECT.getMessage());
            }
        }
    };

    private final PAGAppOpenAdInteractionListener pagAppOpenAdInteractionListener = new PAGAppOpenAdInteractionListener() {
        @Override
        public void onAdShowed() {
            if (showAdListener != null) {
                try {
                    showAdListener.onIAdDisplayed(AdEnum.PANGLE);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void onAdClicked() {
            if (showAdListener != null) {
                try {
                    showAdListener.onIAdClicked(AdEnum.PANGLE);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void onAdDismissed() {
            // The ad is cleared before the listener is told, so isLoaded() already returns false
            // inside onIAdClosed.
            appOpenAd = null;
            if (showAdListener != null) {
                try {
                    showAdListener.onIAdClosed(AdEnum.PANGLE);
                } catch (Throwable ignored) {
                }
            }
        }
    };

    /**
     * Returns false if the SDK call throws, instead of letting the error reach the caller.
     */
    public static boolean isInitSuccess() {
        try {
            return PAGSdk.isInitSuccess();
        } catch (Throwable ignored) {
        }
        return false;
    }
}
