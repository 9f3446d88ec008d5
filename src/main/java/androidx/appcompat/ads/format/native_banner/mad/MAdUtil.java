/*
 * Loads MAD native ads of three kinds (banner, native and native banner) into a container and
 * fills native ad views with their assets. Every public add method funnels into the private
 * addMAdView, which checks its inputs and the cache/premium gate, then sets up a MAdNativeLoader
 * whose results go to a MAdViewLoadListener. Failures are reported through NAListenerHelper
 * instead of being thrown. The populate methods bind the icon, texts, call to action and, for
 * native, the media to views found by fixed ids, then register the clickable views. The lifecycle
 * helpers act only on the container's first child, and only when it is a NativeAdView.
 */
package androidx.appcompat.ads.format.native_banner.mad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.helper.UINativeHelper;
import androidx.appcompat.ads.format.util.AdPrefUtil;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.mad.R;
import androidx.appcompat.mad.ads.MAdBitmapWorkerTask;
import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.ads.MAdNativeLoader;
import androidx.appcompat.mad.ads.NativeType;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.MediaView;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.appcompat.utils.StringUtil;

import java.util.Arrays;

import unnamed.ErrorMessageFormatter;
import unnamed.MAdViewLoadListener;

public class MAdUtil {

    // region //////// ad lifecycle
    public static void adDestroy(ViewGroup adContainer) {
        // Only child index 0 is inspected, so the ad view must be the container's first child. A
        // null or empty container is a no-op, and any Throwable from onDestroy is swallowed.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            try {
                View adView = adContainer.getChildAt(0);
                if (adView instanceof NativeAdView) {
                    ((NativeAdView) adView).onDestroy();
                }
            } catch (Throwable ignored) {}
        }
    }

    /**
     * Mirrors adDestroy: it pauses only a NativeAdView at index 0 and swallows failures.
     */
    public static void adPause(ViewGroup adContainer) {
        if (adContainer != null && adContainer.getChildCount() > 0) {
            try {
                View adView = adContainer.getChildAt(0);
                if (adView instanceof NativeAdView) {
                    ((NativeAdView) adView).onPause();
                }
            } catch (Throwable ignored) {}
        }
    }
    // endregion

    // region //////// /ap_banner
    public static void addMAdBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener nAdListener) {
        // Variants without the cache flag always request a live load, with isFromCache false.
        addMAdBanner(context, adContainer, false, attributes, nAdListener);
    }
    public static void addMAdBanner(Context context, ViewGroup adContainer, boolean isFromCache) {
        // Cache-only variants pass no attributes and no listener, so any error goes to
        // NAListenerHelper with a null listener.
        addMAdBanner(context, adContainer, isFromCache, null, null);
    }
    public static void addMAdBanner(Context context, ViewGroup adContainer, boolean isFromCache, AdAttributes attributes, NAdListener nAdListener) {
        addMAdView(context, adContainer, NativeType.TYPE_BANNER, isFromCache, attributes, nAdListener);
    }
    // endregion

    // region //////// /ap_native
    public static void addMAdNative(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener nAdListener) {
        addMAdNative(context, adContainer, false, attributes, nAdListener);
    }
    public static void addMAdNative(Context context, ViewGroup adContainer, boolean isFromCache) {
        addMAdNative(context, adContainer, isFromCache, null, null);
    }
    public static void addMAdNative(Context context, ViewGroup adContainer, boolean isFromCache, AdAttributes attributes, NAdListener nAdListener) {
        addMAdView(context, adContainer, NativeType.TYPE_NATIVE, isFromCache, attributes, nAdListener);
    }
    // endregion

    // region //////// /ap_native_banner
    public static void addMAdNativeBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener nAdListener) {
        addMAdNativeBanner(context, adContainer, false, attributes, nAdListener);
    }
    public static void addMAdNativeBanner(Context context, ViewGroup adContainer, boolean isFromCache) {
        addMAdNativeBanner(context, adContainer, isFromCache, null, null);
    }
    public static void addMAdNativeBanner(Context context, ViewGroup adContainer, boolean isFromCache, AdAttributes attributes, NAdListener nAdListener) {
        addMAdView(context, adContainer, NativeType.TYPE_NATIVE_BANNER, isFromCache, attributes, nAdListener);
    }
    // endRegion

    // region //////// private addMAdView
    private static void addMAdView(Context context, ViewGroup adContainer, NativeType nativeType,
                                   boolean isFromCache, AdAttributes attributes, NAdListener nAdListener) {
        try {
            // A missing context, container or type is reported as an error that carries the
            // caller's isFromCache flag, and nothing is loaded.
            if (context == null || adContainer == null || nativeType == null) {
                NAListenerHelper.setNAdErrorListener(AdEnum.MAD, isFromCache, adContainer,
                    "MAD: Context or AdContainer is null", nAdListener);
                return;
            }
            // The gate applies only to cache loads, which are refused when FIRST_AD_CACHE is off
            // or premium is enabled. For example, isFromCache=true for a premium user reports an
            // error flagged as cache and returns. A non-cache load skips this check entirely.
            if (isFromCache && (!AdUnitID.FIRST_AD_CACHE || AdPrefUtil.isPremiumEnable(context))) {
                NAListenerHelper.setNAdErrorListener(AdEnum.MAD, true, adContainer,
                    "MAD: Upgraded to premium or FIRST_AD_CACHE=false", nAdListener);
                return;
            }
            // Auto-render is switched on only for TYPE_BANNER. Native and native-banner results go
            // to the MAdViewLoadListener, which receives the container, type, cache flag,
            // attributes and caller listener.
            new MAdNativeLoader(context)
                .setType(nativeType)
                .setAutoRender(nativeType == NativeType.TYPE_BANNER)
                .setAdaptiveBanner(true)
                .setLoadFromCache(isFromCache)
                .setAdListener(new MAdViewLoadListener(context, adContainer, nativeType,
                    isFromCache, attributes, nAdListener))
                .load();
        } catch (Throwable exception) {
            // Any Throwable raised while building or starting the loader becomes an error callback
            // whose message is formatted after a "MAD:" prefix.
            NAListenerHelper.setNAdErrorListener(AdEnum.MAD, isFromCache, adContainer,
                ErrorMessageFormatter.format(exception, new StringBuilder("MAD:")), nAdListener);
        }
    }
    // endRegion

    // region //////// native populate
    public static int getLayoutId(@Nullable AdAttributes attributes, @LayoutRes int defaultId) {
        // Uses the same id for day and night, so only a StyleAdAttributes override can change the
        // result.
        return getLayoutId(attributes, defaultId, defaultId);
    }
    public static int getLayoutId(@Nullable AdAttributes attributes, @LayoutRes int defaultId, @LayoutRes int nightModeId) {
        // Zero means "no override": non-style or null attributes, or a style that returns 0, fall
        // back to defaultId. For example, getLayoutId(null, X) returns X.
        int layoutId = 0;
        if (attributes instanceof StyleAdAttributes) {
            layoutId = ((StyleAdAttributes) attributes).getAppMadLayoutId(defaultId, nightModeId);
        }
        return layoutId != 0 ? layoutId : defaultId;
    }

    // region //////// MAd native
    /**
     * Populate a {@link NativeAdView} view containing native ad details.
     *
     * @param nativeAdView the view to be populated
     * @param nativeMAd    the object containing the ad's assets
     */
    public static void populateNative(
        @NonNull NativeAdView nativeAdView,
        @NonNull NativeMAdDetails nativeMAd,
        @Nullable AdAttributes attributes,
        @Nullable MAdListener listener) {
        // region View Builder.
        ImageView imageIcon = nativeAdView.findViewById(R.id.mad_ad_icon);
        // findViewById returns null for ids the inflated layout lacks. Only mediaView is
        // null-checked here; the other views are passed to the helpers as found.
        TextView txtAdTitle = nativeAdView.findViewById(R.id.mad_ad_title);
        TextView txtAdvertiser = nativeAdView.findViewById(R.id.mad_ad_advertiser);
        TextView txtBody = nativeAdView.findViewById(R.id.mad_ad_body);
        MediaView mediaView = nativeAdView.findViewById(R.id.mad_media_view);
        TextView txtCta = nativeAdView.findViewById(R.id.mad_ad_cta);
        // endregion
        // region Image ICON.
        MAdBitmapWorkerTask.lazyLoadBitmap(nativeMAd.getIcon(), imageIcon);
        // endregion
        // region Image COVER.
        if (mediaView != null) {
            // The recycler flag is false when attributes is null. The cover bitmap is whatever the
            // disk cache holds at this moment, and is passed with the ad details to the
            // NativeAdView.
            mediaView.setAdRecycler(attributes != null && attributes.isAdRecycler());
            nativeAdView.setMediaView(mediaView,
                MAdBitmapWorkerTask.checkDiskCacheForBitmap(
                    nativeAdView.getContext(), nativeMAd.getCover()), nativeMAd);
        }
        // endregion
        // region Text
        UINativeHelper.setTextView(txtAdvertiser, nativeMAd.getSponsored());
        // Title and body are run through fromHtml only when nonTitle/nonBody are true. Otherwise
        // an empty string is set, which clears any text left in a reused view.
        UINativeHelper.setTextView(txtAdTitle, nativeMAd.nonTitle() ? StringUtil.fromHtml(nativeMAd.getTitle()) : "");
        UINativeHelper.setTextView(txtBody, nativeMAd.nonBody() ? StringUtil.fromHtml(nativeMAd.getBody()) : "");
        // The call to action is chosen in setCallToAction: an attribute override first, then the
        // ad's own text.
        setCallToAction(txtCta, nativeMAd, attributes);
        // endregion
        // region Set attributes View.
        UINativeHelper.setMediaViewSize(mediaView, attributes);
        // The three null slots stand for views this layout does not provide.
        UINativeHelper.setAttributesView(attributes, nativeAdView,
            imageIcon, txtAdTitle, txtAdvertiser, null, null, null, txtBody, txtCta);
        // endregion
        // region Register Listener
        nativeAdView.registerListener(Arrays.asList(new View[]{imageIcon, mediaView, txtAdTitle, txtCta}), nativeMAd, listener);
        // endregion
    }
    // endregion

    public static void populateNativeBanner(
        @NonNull NativeAdView nativeAdView,
        @NonNull NativeMAdDetails nativeMAd,
        @Nullable AdAttributes attributes,
        @Nullable MAdListener listener) {
        // region View Builder.
        ImageView imageIcon = nativeAdView.findViewById(R.id.mad_ad_icon);
        // Uses the same ids as populateNative but has no media view. Here only the icon, title and
        // CTA are registered as clickable.
        TextView txtAdTitle = nativeAdView.findViewById(R.id.mad_ad_title);
        TextView txtAdvertiser = nativeAdView.findViewById(R.id.mad_ad_advertiser);
        TextView txtBody = nativeAdView.findViewById(R.id.mad_ad_body);
        TextView txtCta = nativeAdView.findViewById(R.id.mad_ad_cta);
        // endregion
        // region Image ICON.
        MAdBitmapWorkerTask.lazyLoadBitmap(nativeMAd.getIcon(), imageIcon);
        // endregion
        // region Text
        UINativeHelper.setTextView(txtAdvertiser, nativeMAd.getSponsored());
        // Same HTML/empty-string rule as in populateNative.
        UINativeHelper.setTextView(txtAdTitle, nativeMAd.nonTitle() ? StringUtil.fromHtml(nativeMAd.getTitle()) : "");
        UINativeHelper.setTextView(txtBody, nativeMAd.nonBody() ? StringUtil.fromHtml(nativeMAd.getBody()) : "");
        setCallToAction(txtCta, nativeMAd, attributes);
        // endregion
        // region Set attributes View Native Banner.
        UINativeHelper.setAttributesView(attributes, nativeAdView,
            imageIcon, txtAdTitle, txtAdvertiser, null, null, null, txtBody, txtCta);
        // endregion
        // region Register Listener
        nativeAdView.registerListener(Arrays.asList(new View[]{imageIcon, txtAdTitle, txtCta}), nativeMAd, listener);
        // endregion
    }

    /**
     * The text comes from NativeAdAttributes when isHasCallToAction is true, falls back to the
     * ad's CTA when that is null or empty and nonCta holds, and is set only when non-empty. For
     * example, an attribute text of "" with an ad CTA of "Install" shows "Install". If both are
     * empty, txtCta is left untouched and keeps any earlier text.
     */
    private static void setCallToAction(TextView txtCta, NativeMAdDetails nativeMAd, @Nullable AdAttributes attributes) {
        String callToAction = null;
        if (attributes instanceof NativeAdAttributes) {
            NativeAdAttributes adAttributes = (NativeAdAttributes) attributes;
            if (adAttributes.isHasCallToAction()) {
                callToAction = adAttributes.getCallToAction();
            }
        }
        if ((callToAction == null || callToAction.length() == 0) && nativeMAd.nonCta()) {
            callToAction = nativeMAd.getCta();
        }
        if (callToAction != null && callToAction.length() > 0) {
            UINativeHelper.setTextView(txtCta, StringUtil.fromHtml(callToAction));
        }
    }
    // endregion
}
