/*
 * Handles an AdMob native ad once it has loaded. When the attributes say to skip the view, it only
 * reports the ad. Otherwise it inflates a large or medium NativeAdView, fills it from the ad and
 * swaps it into the container. Success goes to the listener through NAListenerHelper with the ADM
 * tag. Both failure paths, a missing inflater and any thrown error, report an error the same way.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.format.native_banner.adm.AdMobNativeUnifiedUtil;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.listener.NAdListener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class UnifiedNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final Context context;
    public final ViewGroup container;
    public final AdNativeSize size;
    public final AdAttributes mAttributes;
    public final NAdListener listener;

    public UnifiedNativeAdLoadedListener(Context context, ViewGroup container, AdNativeSize nAdSize, AdAttributes attributes, NAdListener listener) {
        this.mAttributes = attributes;
        this.container = container;
        this.listener = listener;
        this.context = context;
        this.size = nAdSize;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        // When skipping, nothing is inflated and the container is left untouched, yet the listener
        // still receives the loaded ad.
        if (SkipAdViewAttributes.skipAdView(mAttributes)) {
            NAListenerHelper.setNAdLoadedListener(AdEnum.ADM, container, unifiedNativeAd, listener);
        } else {
            try {
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater == null) {
                    NAListenerHelper.setNAdErrorListener(AdEnum.ADM, container, "ADM (NativeUnified): LayoutInflater is null for UnifiedNativeAd", listener);
                    return;
                }
                NativeAdView adView;
                // Only NATIVE_LARGE uses the large layouts; every other size falls through to the
                // medium layout.
                if (size == AdNativeSize.NATIVE_LARGE) {
                    // The attributes decide which of the two layout ids is used; attachToRoot
                    // false keeps the view out of the container until it has been populated.
                    adView = (NativeAdView) inflater.inflate(AdMobNativeUnifiedUtil.getLayoutId(mAttributes,
                                    R.layout.ap_ad_unified_large,
                                    R.layout.ap_ad_unified_large_horizontal),
                            container, false);
                    AdMobNativeUnifiedUtil.populateLargeUnifiedNativeAdView(unifiedNativeAd, adView, mAttributes);
                } else {
                    adView = (NativeAdView) inflater.inflate(AdMobNativeUnifiedUtil.getLayoutId(mAttributes, R.layout.ap_ad_unified_medium), container, false);
                    // The flag is true only for NATIVE_MEDIUM, so any other non-large size gets
                    // the same layout populated with it false.
                    AdMobNativeUnifiedUtil.populateMediumUnifiedNativeAdView(unifiedNativeAd, adView, size == AdNativeSize.NATIVE_MEDIUM, mAttributes);
                }
                // Clearing first leaves the container holding only this ad view, replacing any
                // earlier ad.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                // Loaded is reported only after the view is attached and the container is visible.
                NAListenerHelper.setNAdLoadedListener(AdEnum.ADM, container, unifiedNativeAd, listener);
            } catch (Throwable e) {
                NAListenerHelper.setNAdErrorListener(AdEnum.ADM, container, "ADM (NativeUnified): " + e.getMessage(), listener);
            }
        }
    }
}
