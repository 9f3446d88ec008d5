// Stand-in for AdMob's FullScreenContentCallback (play-services-ads, not served).
package com.google.android.gms.ads;

/**
 * Not abstract here, unlike AdMob's, so it can be instantiated directly.
 */
public class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
