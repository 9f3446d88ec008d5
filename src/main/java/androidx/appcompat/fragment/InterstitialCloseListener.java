/*
 * Finishes the host activity of the given AdFragment when its interstitial ad is closed.
 */
package androidx.appcompat.fragment;

import android.app.Activity;

import androidx.appcompat.ads.AdEnum;

public final class InterstitialCloseListener extends AdFragment.InterstitialListener {

    public final AdFragment adFragment;

    public InterstitialCloseListener(AdFragment adFragment) {
        // InterstitialListener is an inner class of AdFragment, so its constructor needs
        // adFragment as the enclosing instance.
        adFragment.super();
        this.adFragment = adFragment;
    }

    @Override
    public final void onIAdClosed(AdEnum adPlatform) {
        final Activity activity = this.adFragment.activity;
        if (activity != null) {
            activity.finish();
        }
    }
}
