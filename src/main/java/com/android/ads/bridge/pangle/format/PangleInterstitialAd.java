/*
 * Adapts Pangle interstitial ads to the PdleInterstitialAd contract. loadAd checks the unit id,
 * stores the load listener and asks Pangle for an ad with a default request. The load callback
 * either keeps the ad and attaches the interaction listener, or clears it and reports a failure.
 * show plays the kept ad under the latest show listener, which receives displayed, clicked and
 * closed events. The ad reference marks the loaded state and is cleared on a load error, on
 * dismissal and in adDestroy. Every listener call is wrapped so that its exceptions are swallowed.
 */
package com.android.ads.bridge.pangle.format;

import android.app.Activity;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.pdle.PdleInterstitialAd;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import com.android.ads.bridge.pangle.PangleError;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

public class PangleInterstitialAd extends PdleInterstitialAd {
    /**
     * Non-null exactly when an interstitial is ready to show; isLoaded reads only this field.
     */
    private PAGInterstitialAd mPagInterstitialAd;
    /**
     * Overwritten by each loadAd call with a valid unit id, so only the newest listener gets
     * results.
     */
    private ILoadAdListener loadAdListener;
    /**
     * Overwritten by each show call on a loaded ad; the interaction callbacks read it when they
     * fire.
     */
    private IAdListener showAdListener;

    @Override
    public boolean isLoaded() {
        return (mPagInterstitialAd != null);
    }

    @Override
    public void loadAd(ILoadAdListener adListener) {
        // Unlike the app-open path there is no request-validity check; only the unit id decides
        // whether a load starts.
        if (AdUnitIDHelper.isValidUnitId(AdUnitID.PANGLE_INTERSTITIAL_ID)) {
            try {
                // Stored before the SDK call so an early callback can reach it.
                loadAdListener = adListener;
                PAGInterstitialAd.loadAd(AdUnitID.PANGLE_INTERSTITIAL_ID, new PAGInterstitialRequest(), pangleAdLoadListener);
            } catch (Throwable error) {
                // Exceptions from starting the load go through onError, which clears the ad and
                // reports the INTERNAL_ERROR code.
                pangleAdLoadListener.onError(PangleError.INTERNAL_ERROR.getCode(), error.getMessage());
            }
        } else if (adListener != null) {
            try {
                adListener.onAdFailedToLoad(AdEnum.PANGLE, "PANGLE (Interstitial): UnitID has not been configured or Invalid");
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void show(Activity activity, IAdListener adListener) {
        // Showing does not clear the ad; it stays loaded until the dismissal callback or
        // adDestroy.
        if (isLoaded()) {
            try {
                showAdListener = adListener;
                // showAdListener is assigned before show so the showed callback reaches it.
                mPagInterstitialAd.show(activity);
            } catch (Throwable error) {
                // A failed show sends the display error and then the close to this caller's
                // listener.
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
                    // The same error and close pair is sent when nothing is loaded; no load is
                    // started here.
                    adListener.onIAdDisplayError(AdEnum.PANGLE, "Ad load failed");
                    adListener.onIAdClosed(AdEnum.PANGLE);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void adDestroy() {
        // Drops all references without calling any Pangle destroy method; later callbacks see null
        // listeners and do nothing.
        mPagInterstitialAd = null;
        loadAdListener = null;
        showAdListener = null;
    }

    private final PAGInterstitialAdLoadListener pangleAdLoadListener = new PAGInterstitialAdLoadListener() {
        @Override
        public void onError(int code, String msg) {
            // The ad is cleared first, so isLoaded() is false even if the listener throws.
            mPagInterstitialAd = null;

            if (loadAdListener != null) {
                try {
                    // The message has no network prefix: code 3 and msg "x" give "code: 3, msg:
                    // x".
                    loadAdListener.onAdFailedToLoad(AdEnum.PANGLE, "code: " + code + ", msg: " + msg);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void onAdLoaded(PAGInterstitialAd data) {
            if (data != null) {
                mPagInterstitialAd = data;
                // The interaction listener is attached before the success is reported, so a show
                // from inside onAdLoaded still forwards its events.
                mPagInterstitialAd.setAdInteractionListener(pangleInterstitialAdInteractionListener);

                if (loadAdListener != null) {
                    try {
                        loadAdListener.onAdLoaded(AdEnum.PANGLE);
                    } catch (Throwable ignored) {
                    }
                }
            } else {
                // A null ad is reported as the NULL_OBJECT error through the same onError path.
                onError(PangleError.NULL_OBJECT.getCode(), PangleError.NULL_OBJECT.getMessage());
            }
        }
    };

    private final PAGInterstitialAdInteractionListener pangleInterstitialAdInteractionListener = new PAGInterstitialAdInteractionListener() {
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
            // The ad is cleared before the close event, so isLoaded() is false while onIAdClosed
            // runs.
            mPagInterstitialAd = null;

            if (showAdListener != null) {
                try {
                    showAdListener.onIAdClosed(AdEnum.PANGLE);
                } catch (Throwable ignored) {
                }
            }
        }
    };

    public static boolean isInitSuccess() {
        // Any Throwable from the SDK query gives false.
        try {
            return PAGSdk.isInitSuccess();
        } catch (Throwable ignored) {
        }
        return false;
    }
}
