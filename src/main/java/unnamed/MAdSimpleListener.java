/*
 * Every callback has an empty body and keeps no state, so a subclass overrides only the events it
 * needs.
 */
package unnamed;

import androidx.appcompat.mad.model.NativeMAdDetails;

/**
 * No-op base for the house-ad interstitial callbacks.
 */
public class MAdSimpleListener {

    /**
     * Gets the loaded ad's details; the base ignores them.
     */
    public void onMAdLoaded(NativeMAdDetails nativeAd) {
    }

    public void onMAdError(String errorMessage) {
    }

    public void onMAdDisplayed() {
    }

    public void onMAdDisplayError(String errorMessage) {
    }

    public void onMAdClicked() {
    }

    public void onMAdClosed() {
    }
}
