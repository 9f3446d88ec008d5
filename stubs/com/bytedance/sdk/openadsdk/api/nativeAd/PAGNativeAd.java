// Stand-in for Pangle's PAGNativeAd (not served). A load answers on the main looper: after PAGSdk.init, a
// placeholder ad (see PAGNativeAdData) for a non-empty placement id, else (or when a test switched
// StandIn.pangleNoFill on) onError. Clicks on the registered views report onAdClicked.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.List;

import standin.StandIn;

public class PAGNativeAd {
    private final PAGNativeAdData nativeAdData;

    private PAGNativeAd(Context context) {
        nativeAdData = new PAGNativeAdData(context);
    }

    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        final Context context = PAGSdk.context();
        final String error = context == null ? "PAGSdk is not initialised"
                : StandIn.loadError(placementId, StandIn.pangleNoFill);
        StandIn.post(() -> {
            if (error != null) {
                listener.onError(context == null ? PAGSdk.INIT_LOCAL_FAIL_CODE : StandIn.loadErrorCode(placementId), error);
            } else {
                listener.onAdLoaded(new PAGNativeAd(context));
            }
        });
    }

    public PAGNativeAdData getNativeAdData() {
        return nativeAdData;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        View.OnClickListener onClick = v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        };
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(onClick);
            }
        }
        for (View view : creativeViews) {
            if (view != null) {
                view.setOnClickListener(onClick);
            }
        }
    }
}
