/*
 * Stores load results on the MAdInterstitial by setting nativeAd and clearing isLoading, then
 * relays each event to its adListener when one is set. Display, error, click and close events are
 * only relayed.
 */
package unnamed;

import androidx.appcompat.mad.ads.MAdInterstitial;
import androidx.appcompat.mad.model.NativeMAdDetails;

/**
 * Keeps the loaded ad in its MAdInterstitial and forwards the events to the interstitial's listener.
 */
public final class MAdInterstitialSimpleListener extends MAdSimpleListener {

    private final MAdInterstitial ad;

    public MAdInterstitialSimpleListener(MAdInterstitial ad) {
        this.ad = ad;
    }

    @Override
    public void onMAdLoaded(NativeMAdDetails nativeAd) {
        // State is stored before the listener is called, so a listener that shows the ad right
        // away finds nativeAd set and loading finished.
        ad.nativeAd = nativeAd;
        ad.isLoading = false;
        if (ad.adListener != null) ad.adListener.onMAdLoaded();
    }

    @Override
    public void onMAdError(String errorMessage) {
        // An error clears the loading flag but leaves any earlier nativeAd in place.
        ad.isLoading = false;
        if (ad.adListener != null) ad.adListener.onMAdError(errorMessage);
    }

    @Override
    public void onMAdDisplayed() {
        if (ad.adListener != null) ad.adListener.onMAdDisplayed();
    }

    @Override
    public void onMAdDisplayError(String errorMessage) {
        if (ad.adListener != null) ad.adListener.onMAdDisplayError(errorMessage);
    }

    @Override
    public void onMAdClicked() {
        if (ad.adListener != null) ad.adListener.onMAdClicked();
    }

    @Override
    public void onMAdClosed() {
        if (ad.adListener != null) ad.adListener.onMAdClosed();
    }
}
