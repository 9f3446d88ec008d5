/*
 * Runs when the ad loading dialog is dismissed and either shows the AdFragment's interstitial or
 * reports a failure. It checks the dialog's what flag, which is 1 after a successful load, and the
 * fragment's own loaded checks. It then passes listener and list on to
 * adDisplay.showInterstitialAd.
 */
package androidx.appcompat.fragment;

import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.utils.ActivityUtil;

import java.util.List;

public final class InterstitialShowListener implements AdDialogFragment.AdLoadingListener {

    public final AdFragment fragment;
    public final IAdListener listener;
    public final List list;

    public InterstitialShowListener(AdFragment fragment,
                                    IAdListener listener,
                                    List list) {
        this.fragment = fragment;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public final void dismiss(AdDialogFragment dialogFragment) {
        final AdFragment fragment = this.fragment;
        if (ActivityUtil.isDead(fragment.activity)) {
            return;
        }
        final IAdListener listener = this.listener;
        // Any one of three signals is enough: the dialog recorded a load, an interstitial is
        // loaded, or an in-house ad is loaded. A null dialog falls through to the fragment checks.
        if ((dialogFragment != null && dialogFragment.what == 1)
                || fragment.isInterstitialAdLoaded()
                || fragment.isInHouseLoaded()) {
            fragment.adDisplay
                    .showInterstitialAd(fragment.activity,
                                        listener,
                                        true,
                                        list);
        } else if (listener != null) {
            // With a null listener, a missing ad is dropped silently.
            fragment.callbackIAdFailed(listener,
                                       "Ad is not loaded");
        }
    }
}
