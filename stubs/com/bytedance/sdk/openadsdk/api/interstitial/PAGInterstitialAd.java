// Stand-in for Pangle's full-screen PAGInterstitialAd (not served). A load answers on the main looper: a placeholder
// ad for a non-empty placement id, else (or when a test switched StandIn.pangleNoFill on) onError.
// show() reports showed, then dismissed.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import standin.StandIn;

public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener interactionListener;

    private PAGInterstitialAd() {
    }

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        final String error = StandIn.loadError(placementId, StandIn.pangleNoFill);
        StandIn.post(() -> {
            if (error != null) {
                listener.onError(StandIn.loadErrorCode(placementId), error);
            } else {
                listener.onAdLoaded(new PAGInterstitialAd());
            }
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void show(Activity activity) {
        final PAGInterstitialAdInteractionListener listener = interactionListener;
        if (listener != null) {
            StandIn.post(listener::onAdShowed);
            StandIn.post(listener::onAdDismissed);
        }
    }
}
