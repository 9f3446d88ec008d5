package androidx.appcompat.app;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Puts each AdMob native ad of NativeAdRecyclerActivity's loader into its cache; once the loader is done the
 * listener hears the ads are loaded.
 */
final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final NativeAdRecyclerActivity activity;
    private final NativeAdRecyclerActivity.AdRecyclerListener listener;

    NativeAdLoadedListener(NativeAdRecyclerActivity activity, NativeAdRecyclerActivity.AdRecyclerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        activity.putAdItem(nativeAd);
        if (activity.adLoader == null || !activity.adLoader.isLoading()) {
            activity.setAdsLoaded(listener);
        }
    }
}
