/*
 * Base class for interstitial callbacks. Every method is empty by default, so a subclass overrides
 * only the events it needs.
 */
package androidx.appcompat.mad.ads;

@SuppressWarnings("unused")
public class MAdInterstitialListener {
    public void onMAdLoaded() {}

    public void onMAdDisplayed() {}

    public void onMAdDisplayError(final String failMessage) {}

    public void onMAdClicked() {}

    public void onMAdClosed() {}

    public void onMAdError(final String failMessage) {}
}
