// Stand-in for Pangle's PAGBannerAd (not served). A load answers on the main looper: after PAGSdk.init, a
// placeholder banner (a solid view showing "Ad", its height the requested size) for a non-empty placement id,
// else (or when a test switched StandIn.pangleNoFill on) onError. A click on the view reports onAdClicked.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import standin.StandIn;

public class PAGBannerAd {
    private View bannerView;
    private PAGBannerAdInteractionListener interactionListener;

    private PAGBannerAd(Context context, PAGBannerSize size) {
        bannerView = StandIn.placeholder(context, size.height);
        bannerView.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        });
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        final Context context = PAGSdk.context();
        final String error = context == null ? "PAGSdk is not initialised"
                : StandIn.loadError(placementId, StandIn.pangleNoFill);
        StandIn.post(() -> {
            if (error != null) {
                listener.onError(context == null ? PAGSdk.INIT_LOCAL_FAIL_CODE : StandIn.loadErrorCode(placementId), error);
            } else {
                listener.onAdLoaded(new PAGBannerAd(context, request.size));
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void destroy() {
        bannerView = null;
        interactionListener = null;
    }
}
