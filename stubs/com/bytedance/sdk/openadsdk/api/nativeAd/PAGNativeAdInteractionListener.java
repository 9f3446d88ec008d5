// Stand-in for Pangle's PAGNativeAdInteractionListener (not served).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdDismissed();

    void onAdClicked();
}
