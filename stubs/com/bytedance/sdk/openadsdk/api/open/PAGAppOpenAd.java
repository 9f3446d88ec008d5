// Stand-in for Pangle's full-screen PAGAppOpenAd (not served). A load answers on the main looper: a placeholder
// ad for a non-empty placement id, else (or when a test switched StandIn.pangleNoFill on) onError.
// show() reports showed, then dismissed.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import standin.StandIn;

public class PAGAppOpenAd {
    private PAGAppOpenAdInteractionListener interactionListener;

    private PAGAppOpenAd() {
    }

    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        final String error = StandIn.loadError(placementId, StandIn.pangleNoFill);
        StandIn.post(() -> {
            if (error != null) {
                listener.onError(StandIn.loadErrorCode(placementId), error);
            } else {
                listener.onAdLoaded(new PAGAppOpenAd());
            }
        });
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void show(Activity activity) {
        final PAGAppOpenAdInteractionListener listener = interactionListener;
        if (listener != null) {
            StandIn.post(listener::onAdShowed);
            StandIn.post(listener::onAdDismissed);
        }
    }
}
