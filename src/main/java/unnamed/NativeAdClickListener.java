/*
 * Turns a tap on a native house-ad view into a redirect plus a click callback.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.NativeAdView;

/**
 * A click on a native house ad opens its landing url and tells the listener.
 */
public final class NativeAdClickListener implements View.OnClickListener {

    private final NativeAdView adView;
    private final NativeMAdDetails nativeAd;
    private final MAdListener listener;

    public NativeAdClickListener(int kind, NativeAdView adView, NativeMAdDetails nativeAd, MAdListener listener) {
        this.adView = adView;
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The redirect happens first, and it happens whether or not a listener was given.
        NativeAdView.redirectUrl(adView.getContext(), nativeAd.getUrl());
        // The listener is optional. Without one, a click only opens the url.
        if (listener != null) {
            listener.onMAdClicked();
        }
    }
}
