// Stand-in for Pangle's PAGNativeAdData (not served): a plain headline, body and call to action, a solid
// placeholder media view showing "Ad", and no icon image or ad logo.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;

import standin.StandIn;

public class PAGNativeAdData {
    private final View mediaView;

    PAGNativeAdData(Context context) {
        mediaView = StandIn.placeholder(context, 150);
    }

    public String getTitle() {
        return "Test ad";
    }

    public String getDescription() {
        return "A placeholder ad";
    }

    public String getButtonText() {
        return "Open";
    }

    public PAGImageItem getIcon() {
        return null;
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getAdLogoView() {
        return null;
    }
}
