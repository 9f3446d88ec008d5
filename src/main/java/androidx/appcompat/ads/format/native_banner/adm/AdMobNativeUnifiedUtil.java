/*
 * Builds AdMob native ads. Each size entry point picks a default unit id, which the attributes can
 * override, tags the listener with the chosen id and checks its inputs. It then starts an AdLoader
 * whose native-ad callback goes to UnifiedNativeAdLoadedListener and whose failures and clicks go
 * to the NAListenerHelper hooks. getLayoutId resolves the layout to inflate, and the populate
 * methods bind a loaded ad's headline, body, call to action, icon and optional media into an
 * ap_unified_* view tree.
 */
package androidx.appcompat.ads.format.native_banner.adm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.helper.UINativeHelper;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.ads.listener.OnAdRevenueListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.UnifiedNativeAdLoadedListener;

/**
 * AdMob native (unified) ads: loads them on the native unit ids and fills the ap_ad_unified_*
 * layouts.
 */
public class AdMobNativeUnifiedUtil {

    public static void addNativeAdUnifiedLarge(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        // Large uses ADMOB_NATIVE_ID; medium and small both fall back to ADMOB_NATIVE_BANNER_ID.
        addNativeAdUnified(context, adContainer, attributes, listener, AdNativeSize.NATIVE_LARGE, AdUnitID.ADMOB_NATIVE_ID);
    }

    public static void addNativeAdUnifiedMedium(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        addNativeAdUnified(context, adContainer, attributes, listener, AdNativeSize.NATIVE_MEDIUM, AdUnitID.ADMOB_NATIVE_BANNER_ID);
    }

    public static void addNativeAdUnifiedSmall(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        addNativeAdUnified(context, adContainer, attributes, listener, AdNativeSize.NATIVE_SMALL, AdUnitID.ADMOB_NATIVE_BANNER_ID);
    }

    private static void addNativeAdUnified(Context context, ViewGroup adContainer, AdAttributes attributes,
                                           NAdListener listener, AdNativeSize size, String defaultUnitId) {
        // A unit id in the attributes wins over the size's default.
        final String placementId = attributes != null && attributes.isHasAdUnitId()
                ? attributes.getAdUnitId() : defaultUnitId;
        // Tagged before any check, so even the null and invalid-id errors carry the placement id.
        NAListenerHelper.setPlacementIdForListener(listener, placementId);
        // Failures, including a throw while building or starting the loader, go to the listener
        // instead of propagating.
        try {
            // With a null container the error is still reported, and the null container is passed
            // on.
            if (context == null || adContainer == null) {
                NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (NativeUnified): Context or AdContainer is null", listener);
                return;
            }
            if (!AdUnitIDHelper.isValidUnitId(placementId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (NativeUnified): invalid unit id", listener);
                return;
            }
            // The loaded ad goes to UnifiedNativeAdLoadedListener together with the container,
            // size, attributes and listener; this method adds no view itself.
            new AdLoader.Builder(context, placementId)
                    .forNativeAd(new UnifiedNativeAdLoadedListener(context, adContainer, size, attributes, listener))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, AdMobUtil.adErrorMessage(error), listener);
                        }

                        @Override
                        public void onAdClicked() {
                            NAListenerHelper.setNAdClickedListener(AdEnum.ADM, adContainer, listener);
                        }
                    })
                    .build()
                    .loadAd(AdMobUtil.newAdRequest());
        } catch (Throwable throwable) {
            NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (NativeUnified): " + throwable.getMessage(), listener);
        }
    }

    public static int getLayoutId(@Nullable AdAttributes attributes, @LayoutRes int defaultId) {
        return getLayoutId(attributes, defaultId, defaultId);
    }

    public static int getLayoutId(@Nullable AdAttributes attributes, @LayoutRes int defaultId, @LayoutRes int horizontalId) {
        // Zero stands for no override: attributes that are not StyleAdAttributes, or that return
        // 0, yield defaultId. Example: StyleAdAttributes that return a custom layout id give that
        // id.
        int layoutId = 0;
        if (attributes instanceof StyleAdAttributes) {
            layoutId = ((StyleAdAttributes) attributes).getAppUnifiedLayoutId(defaultId, horizontalId);
        }
        return layoutId != 0 ? layoutId : defaultId;
    }

    public static void populateLargeUnifiedNativeAdView(@NonNull NativeAd nativeAd, @NonNull NativeAdView adView, @Nullable AdAttributes attributes) {
        // Large always binds the media view; medium binds it only when isMedium is true.
        populate(nativeAd, adView, attributes, true);
    }

    public static void populateMediumUnifiedNativeAdView(@NonNull NativeAd nativeAd, @NonNull NativeAdView adView, boolean isMedium, @Nullable AdAttributes attributes) {
        populate(nativeAd, adView, attributes, isMedium);
    }

    private static void populate(NativeAd nativeAd, NativeAdView adView, AdAttributes attributes, boolean withMedia) {
        ImageView iconView = adView.findViewById(R.id.ap_unified_icon);
        TextView titleView = adView.findViewById(R.id.ap_unified_title);
        TextView bodyView = adView.findViewById(R.id.ap_unified_body);
        TextView ctaView = adView.findViewById(R.id.ap_unified_cta);
        MediaView mediaView = adView.findViewById(R.id.ap_unified_media);
        UINativeHelper.setTextView(titleView, nativeAd.getHeadline());
        UINativeHelper.setTextView(bodyView, nativeAd.getBody());
        UINativeHelper.setTextView(ctaView, nativeAd.getCallToAction());
        // The icon is set only when the ad has one, but the icon view is registered either way.
        if (nativeAd.getIcon() != null) {
            UINativeHelper.setAppIconView(iconView, nativeAd.getIcon());
        }
        // Asset views are registered with the NativeAdView before setNativeAd, the order the AdMob
        // SDK needs in order to track clicks on them.
        adView.setHeadlineView(titleView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(ctaView);
        adView.setIconView(iconView);
        // Media is bound only when asked for and when the layout has an ap_unified_media view, and
        // it is sized from the attributes first.
        if (withMedia && mediaView != null) {
            UINativeHelper.setMediaViewSize(mediaView, attributes);
            adView.setMediaView(mediaView);
        }
        adView.setNativeAd(nativeAd);
        // Revenue tracking is registered after the ad is bound to its view.
        OnAdRevenueListener.registerAdRevenue(nativeAd);
    }
}
