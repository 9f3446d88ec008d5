package androidx.appcompat.app;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.display.BaseAdDisplay;

/**
 * Load outcome of NativeAdRecyclerActivity.loadNativeAdsManager: on an error the next network in priority order is
 * tried until every network had its turn, then the caller's listener hears the error.
 */
final class InternalAdListener implements NativeAdRecyclerActivity.AdRecyclerListener {
    private final NativeAdRecyclerActivity activity;
    BaseAdDisplay display;
    AdEnum priority;
    NativeAdRecyclerActivity.AdRecyclerListener listener;

    InternalAdListener(NativeAdRecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        activity.setAdsLoaded(listener);
    }

    @Override
    public void onAdError(String error) {
        if (activity.adRecyclerIndex < activity.adNetCount) {
            activity.loadNativeAdsManager(display, activity.maxRequest, priority, listener);
        } else {
            activity.setAdError(listener, error);
        }
    }
}
