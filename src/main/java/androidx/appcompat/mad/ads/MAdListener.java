/*
 * Base class for native ad callbacks with empty defaults. Overrides receive an error message, the
 * loaded details along with a view that may be null, or a click.
 */
package androidx.appcompat.mad.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.NativeAdView;

@SuppressWarnings("unused")
public class MAdListener {

    public void onMAdError(String errorMessage) {
    }

    public void onMAdLoaded(@Nullable NativeAdView adView, @NonNull NativeMAdDetails nativeAd) {
    }

    public void onMAdClicked() {

    }
}
