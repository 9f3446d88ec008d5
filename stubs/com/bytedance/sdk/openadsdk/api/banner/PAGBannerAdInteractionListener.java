// Stand-in for Pangle's PAGBannerAdInteractionListener (not served).
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdDismissed();

    void onAdClicked();
}
