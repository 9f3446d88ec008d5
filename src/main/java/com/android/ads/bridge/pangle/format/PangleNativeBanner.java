/*
 * Connects the Pangle SDK's banner and native ads to the host ad framework's native-banner API,
 * and reports every outcome through NAListenerHelper. Banner requests map a PAGBannerSize to a
 * placement ID. Each request then checks the context, container, unit ID and SDK initialisation
 * before it calls the SDK's asynchronous loadAd. A loaded banner view replaces the container's
 * children, and the ad is stored under a fixed tag key so that adDestroy can find it later. Native
 * ads are inflated into a layout chosen by the native-banner flag and the attributes, filled from
 * PAGNativeAdData, then registered for clicks and added to the container.
 */
package com.android.ads.bridge.pangle.format;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.helper.UINativeHelper;
import androidx.appcompat.ads.format.pdle.PdleNativeBanner;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.mad.ads.MAdBitmapWorkerTask;
import androidx.appcompat.widget.PangleNativeAdView;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

import java.util.Arrays;
import java.util.Collections;

import unnamed.ErrorMessageFormatter;

/**
 * Callers use the overridden add/populate/destroy entry points; the Pangle-specific steps are kept
 * in private helpers.
 */
public class PangleNativeBanner extends PdleNativeBanner {

    public PangleNativeBanner() {
        super();
    }

    // ////////////////////////////////////////////////////////////////////////////
    // support, Banner

    @Override
    public void addBanner(Context context, ViewGroup adContainer, NAdListener listener) {
        // Forwards with null attributes, so the standard banner path runs with no customisation.
        addBanner(context, adContainer, null, listener);
    }

    /**
     * Passes 320x50, which falls through to the default PANGLE_BANNER_ID in addPangleBanner.
     */
    @Override
    public void addBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        addPangleBanner(context, adContainer, PAGBannerSize.BANNER_W_320_H_50, attributes, listener);
    }

    @Override
    public void addRectangleBanner(Context context, ViewGroup adContainer, NAdListener listener) {
        addRectangleBanner(context, adContainer, null, listener);
    }

    @Override
    public void addRectangleBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        // Passes 300x250, which addPangleBanner maps to PANGLE_MEDIUM_BANNER_ID.
        addPangleBanner(context, adContainer, PAGBannerSize.BANNER_W_300_H_250, attributes, listener);
    }

    @Override
    public void addLargeBanner(Context context, ViewGroup adContainer, NAdListener listener) {
        addLargeBanner(context, adContainer, null, listener);
    }

    @Override
    public void addLargeBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        // Passes 728x90, which addPangleBanner maps to PANGLE_LARGE_BANNER_ID.
        addPangleBanner(context, adContainer, PAGBannerSize.BANNER_W_728_H_90, attributes, listener);
    }

    /**
     * Shared by all three banner sizes. It validates its inputs synchronously and then relies on
     * the SDK's load callback to report loaded or error. Every early exit reports an error through
     * the listener rather than throwing, so callers only need to watch the listener.
     */
    private static void addPangleBanner(final Context context,
                                        final ViewGroup adContainer,
                                        final PAGBannerSize adSize,
                                        final AdAttributes attributes,
                                        final NAdListener listener) {
        try {
            // The size is matched by reference against the SDK constants. Any size other than
            // 300x250 or 728x90 keeps the standard banner ID.
            String placementId = AdUnitID.PANGLE_BANNER_ID;
            if (adSize == PAGBannerSize.BANNER_W_300_H_250) {
                placementId = AdUnitID.PANGLE_MEDIUM_BANNER_ID;
            } else if (adSize == PAGBannerSize.BANNER_W_728_H_90) {
                placementId = AdUnitID.PANGLE_LARGE_BANNER_ID;
            }

            // The placement ID is attached before any checks, so even validation errors reach the
            // listener with the ID set.
            NAListenerHelper.setPlacementIdForListener(listener, placementId);
            // adContainer may be null here and is still passed to the error helper.
            if (context == null || adContainer == null || TextUtils.isEmpty(placementId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                        "PANGLE (Banner): " + "Context or AdContainer or UnitID must not be null", listener);
                return;
            }
            if (!AdUnitIDHelper.isValidUnitId(placementId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                        "PANGLE (Banner): " + "UnitID has not been configured or Invalid", listener);
                return;
            }

            // Loading is refused until the SDK reports a successful init, so init must run earlier
            // in the app's flow.
            if (!PAGSdk.isInitSuccess()) {
                NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                        "PANGLE (Banner): " + "Please exec PAGSdk.init() before load ad", listener);
                return;
            }

            // The anonymous listener captures adContainer, attributes and listener, so the
            // callbacks act on the same container that the caller passed.
            PAGBannerAd.loadAd(placementId, new PAGBannerRequest(adSize), new PAGBannerAdLoadListener() {

                // Created once per load request. Only clicks are forwarded to the framework; show
                // and dismiss events are ignored.
                private final PAGBannerAdInteractionListener adInteractionListener = new PAGBannerAdInteractionListener() {

                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdDismissed() {
                    }

                    @Override
                    public void onAdClicked() {
                        NAListenerHelper.setNAdClickedListener(AdEnum.PANGLE, adContainer, listener);
                    }
                };

                @Override
                public void onError(int code, String message) {
                    NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                            "PANGLE (Banner), code : " + code + ", msg: " + message, listener);
                }

                @Override
                public void onAdLoaded(PAGBannerAd ad) {
                    if (ad == null) {
                        // A null ad is reported as error code 0 through the same onError path as
                        // SDK failures.
                        onError(0, "PAGBannerAd is null");
                        return;
                    }

                    // When the attributes ask to skip the view, the ad is reported as loaded
                    // without touching the container. A caller can attach it later with
                    // populateBannerView.
                    if (SkipAdViewAttributes.skipAdView(attributes)) {
                        NAListenerHelper.setNAdLoadedListener(AdEnum.PANGLE, adContainer, ad, listener);
                        return;
                    }

                    View adView = ad.getBannerView();
                    // A missing banner view is also reported as error code 0, so the container is
                    // never cleared without a replacement.
                    if (adView == null) {
                        onError(0, "Method getBannerView() return null");
                        return;
                    }

                    try {
                        // The click listener is set before the view is attached, so clicks on the
                        // newly shown banner are forwarded.
                        ad.setAdInteractionListener(adInteractionListener);
                        // Clearing first ensures the container holds only this banner, replacing
                        // any earlier ad view.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        adContainer.setVisibility(View.VISIBLE);

                        // This is the same key that populateBannerView writes and adDestroy reads;
                        // changing it in one place breaks destruction.
                        adContainer.setTag(268435458, ad);

                        NAListenerHelper.setNAdLoadedListener(AdEnum.PANGLE, adContainer, ad, listener);

                    } catch (Throwable e) {
                        // This catch covers failures while attaching the view and reports the
                        // Throwable through the formatter with a banner prefix.
                        NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                                ErrorMessageFormatter.format(e, new StringBuilder("PANGLE (Banner): ")), listener);
                    }
                }
            });

        } catch (Throwable throwable) {
            // Catches synchronous failures, including from loadAd itself. If getMessage() is null,
            // the message ends with the text "null".
            NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                    "PANGLE (Banner): " + throwable.getMessage(), listener);
        }
    }

    /**
     * Attaches a banner loaded earlier, for example one reported through the skip-view path. It
     * returns true only when the object is a PAGBannerAd with a non-null view. It returns false
     * for any other object and for any Throwable.
     */
    @Override
    public boolean populateBannerView(Object o, ViewGroup adContainer) {
        try {
            if (!(o instanceof PAGBannerAd)) {
                return false;
            }

            PAGBannerAd ad = (PAGBannerAd) o;

            View adView = ad.getBannerView();
            // If the view is null, the container is left as it was and the method falls through to
            // false.
            if (adView != null) {
                adContainer.removeAllViews();
                adContainer.addView(adView);
                adContainer.setTag(268435458, ad);
                adContainer.setVisibility(View.VISIBLE);
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public void adDestroy(ViewGroup adContainer) {
        // An empty container is skipped even if a tag is set, so only an attached banner is
        // destroyed.
        if (adContainer == null || adContainer.getChildCount() <= 0) {
            return;
        }

        try {
            // Only a PAGBannerAd stored under the shared key is destroyed; any other tag value is
            // ignored. The tag itself stays set after destroy.
            Object o = adContainer.getTag(268435458);
            if (o instanceof PAGBannerAd) {
                ((PAGBannerAd) o).destroy();
            }
        } catch (Throwable ignored) {
        }
    }

    // ////////////////////////////////////////////////////////////////////////////
    // support, Native Banner

    @Override
    public void addNativeBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        // Uses the native-banner ID and the flag that selects the compact layout, which has no
        // media view.
        addNativeAd(context, adContainer, AdUnitID.PANGLE_NATIVE_BANNER_ID, true, attributes, listener);
    }

    // ////////////////////////////////////////////////////////////////////////////
    // support, Native Ad

    @Override
    public void addNative(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        // Uses the native ID and the large layout path, which includes a media view.
        addNativeAd(context, adContainer, AdUnitID.PANGLE_NATIVE_ID, false, attributes, listener);
    }

    /**
     * Runs the same validation order as addPangleBanner (placement ID, nulls, ID validity, SDK
     * init) with a "Native" prefix. isNativeBanner then chooses both the layout and the populate
     * routine inside the load callback.
     */
    private void addNativeAd(final Context context,
                             final ViewGroup adContainer,
                             String placementId,
                             final boolean isNativeBanner,
                             final AdAttributes attributes,
                             final NAdListener listener) {
        try {
            NAListenerHelper.setPlacementIdForListener(listener, placementId);
            if (context == null || adContainer == null || TextUtils.isEmpty(placementId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                        "PANGLE (Native): " + "Context or AdContainer or UnitID must not be null", listener);
                return;
            }
            if (!AdUnitIDHelper.isValidUnitId(placementId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                        "PANGLE (Native): " + "UnitID has not been configured or Invalid", listener);
                return;
            }
            if (!PAGSdk.isInitSuccess()) {
                NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                        "PANGLE (Native): " + "Please exec PAGSdk.init() before load ad", listener);
                return;
            }

            PAGNativeAd.loadAd(placementId, new PAGNativeRequest(),
                    new PAGNativeAdLoadListener() {

                        // One listener per request; as with banners, only clicks reach the
                        // framework.
                        private final PAGNativeAdInteractionListener adInteractionListener = new PAGNativeAdInteractionListener() {
                            @Override
                            public void onAdShowed() {
                            }

                            @Override
                            public void onAdDismissed() {
                            }

                            @Override
                            public void onAdClicked() {
                                NAListenerHelper.setNAdClickedListener(AdEnum.PANGLE, adContainer, listener);
                            }
                        };

                        @Override
                        public void onError(int code, String message) {
                            NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                                    "PANGLE (Native), code : " + code + ", msg: " + message, listener);
                        }

                        @Override
                        public void onAdLoaded(PAGNativeAd unifiedNativeAd) {
                            // The native path has no skip-view branch: a successful load always
                            // inflates and attaches a view.
                            try {
                                // The inflater comes from the captured context, which the checks
                                // above guarantee is non-null.
                                LayoutInflater inflater = (LayoutInflater) context.getSystemService
                                        (Context.LAYOUT_INFLATER_SERVICE);
                                if (inflater == null) {
                                    NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                                            "PANGLE (Native): " + "LayoutInflater is null for UnifiedNativeAd", listener);
                                    return;
                                }

                                PangleNativeAdView adView;
                                if (isNativeBanner) {
                                    // Inflated with attachToRoot false, so it takes the
                                    // container's layout params but is added only after it is
                                    // filled. getLayoutId receives the attributes and the default
                                    // compact layout.
                                    adView = (PangleNativeAdView) inflater.inflate(getLayoutId(attributes, R.layout.ap_ad_pangle_native_banner), adContainer, false);
                                    // The request's interaction listener is passed in, so clicks
                                    // from this view are forwarded.
                                    populateMediumNativeAdView0(unifiedNativeAd, adView, attributes, adInteractionListener);
                                } else {
                                    // For the large format, getLayoutId receives two defaults, a
                                    // vertical large layout and a horizontal one, alongside the
                                    // attributes.
                                    adView = (PangleNativeAdView) inflater.inflate(getLayoutId(attributes, R.layout.ap_ad_pangle_native_large, R.layout.ap_ad_pangle_native_large_horizontal), adContainer, false);
                                    populateLargeNativeAdView0(unifiedNativeAd, adView, attributes, adInteractionListener);
                                }
                                // The view is filled before the container is cleared, so a
                                // populate failure jumps to the catch and leaves the old content
                                // in place.
                                adContainer.removeAllViews();
                                adContainer.addView(adView);
                                adContainer.setVisibility(View.VISIBLE);

                                NAListenerHelper.setNAdLoadedListener(AdEnum.PANGLE, adContainer, unifiedNativeAd, listener);
                            } catch (Throwable throwable) {
                                NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                                        ErrorMessageFormatter.format(throwable, new StringBuilder("PANGLE (Native): ")), listener);
                            }
                        }
                    });
        } catch (Throwable throwable) {
            NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer,
                    "PANGLE (Native): " + throwable.getMessage(), listener);
        }
    }

    /**
     * Re-fills an already-inflated view from a previously loaded object. It passes no interaction
     * listener, and it returns false if the object is not a PAGNativeAd or if population throws.
     */
    @Override
    public boolean populateLargeNativeAdView(Object o, PangleNativeAdView adView, AdAttributes attributes) {
        try {
            if (!(o instanceof PAGNativeAd)) {
                return false;
            }

            populateLargeNativeAdView0((PAGNativeAd) o, adView, attributes, null);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * The title, icon, body and CTA views are dereferenced directly, so the layout must contain
     * them; a missing one throws, and the caller's catch handles it. The media container is
     * optional here.
     */
    private void populateLargeNativeAdView0(PAGNativeAd unifiedNativeAd,
                                            PangleNativeAdView adView,
                                            AdAttributes attributes,
                                            PAGNativeAdInteractionListener interactionListener) {
        final PAGNativeAdData nativeAdData = unifiedNativeAd.getNativeAdData();
        TextView headlineView = adView.findViewById(R.id.pangle_ad_title);
        ImageView iconView = adView.findViewById(R.id.pangle_ad_icon);
        TextView bodyView = adView.findViewById(R.id.pangle_ad_body);
        TextView ctaView = adView.findViewById(R.id.pangle_ad_cta);
        FrameLayout mediaContent = adView.findViewById(R.id.pangle_ad_media);
        FrameLayout adLogo = adView.findViewById(R.id.pangle_ad_choices);

        headlineView.setText(nativeAdData.getTitle());
        bodyView.setText(nativeAdData.getDescription());
        PAGImageItem icon = nativeAdData.getIcon();
        // The icon loads only for a non-empty URL. Otherwise the icon view keeps whatever the
        // layout inflated.
        String url = icon != null ? icon.getImageUrl() : null;
        if (url != null && url.length() > 0) {
            MAdBitmapWorkerTask.lazyLoadBitmap(icon.getImageUrl(), iconView);
        }

        if (mediaContent != null) {
            // Clearing first keeps the SDK media view from sitting beside an earlier one when the
            // same view is repopulated.
            mediaContent.removeAllViews();
            mediaContent.addView(nativeAdData.getMediaView(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        setCallToAction(ctaView, nativeAdData, attributes);
        // The large layout places the ad logo at the end edge; the medium layout uses the start
        // edge.
        PangleNativeAdView.addAdLogoView(adLogo, nativeAdData.getAdLogoView(), Gravity.END);

        // The media size is applied before the general attributes, and both run after the content
        // is set.
        UINativeHelper.setMediaViewSize(mediaContent, attributes);
        UINativeHelper.setAttributesView(attributes, adView, iconView, headlineView, null, null, null, null, bodyView, ctaView);

        // The whole ad view is registered, with the headline, icon and CTA as the first view list
        // and the CTA alone as the second; the remaining slot is left null.
        unifiedNativeAd.registerViewForInteraction(adView, Arrays.<View>asList(headlineView, iconView, ctaView),
                Collections.<View>singletonList(ctaView), null, interactionListener);
    }

    /**
     * Mirror of populateLargeNativeAdView for the compact layout; it returns false for non-native
     * objects or any Throwable.
     */
    @Override
    public boolean populateMediumNativeAdView(Object o, PangleNativeAdView adView, AdAttributes attributes) {
        try {
            if (!(o instanceof PAGNativeAd)) {
                return false;
            }

            populateMediumNativeAdView0((PAGNativeAd) o, adView, attributes, null);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Same steps as the large variant except that there is no media container and the logo is
     * placed at the start edge.
     */
    private void populateMediumNativeAdView0(PAGNativeAd unifiedNativeAd,
                                             PangleNativeAdView adView,
                                             AdAttributes attributes,
                                             PAGNativeAdInteractionListener interactionListener) {
        final PAGNativeAdData nativeAdData = unifiedNativeAd.getNativeAdData();
        TextView headlineView = adView.findViewById(R.id.pangle_ad_title);
        ImageView iconView = adView.findViewById(R.id.pangle_ad_icon);
        TextView bodyView = adView.findViewById(R.id.pangle_ad_body);
        TextView ctaView = adView.findViewById(R.id.pangle_ad_cta);
        FrameLayout adLogo = adView.findViewById(R.id.pangle_ad_choices);

        headlineView.setText(nativeAdData.getTitle());
        bodyView.setText(nativeAdData.getDescription());
        PAGImageItem icon = nativeAdData.getIcon();
        String url = icon != null ? icon.getImageUrl() : null;
        if (url != null && url.length() > 0) {
            // As in the large variant, an empty or missing icon URL skips the bitmap load.
            MAdBitmapWorkerTask.lazyLoadBitmap(icon.getImageUrl(), iconView);
        }

        setCallToAction(ctaView, nativeAdData, attributes);
        PangleNativeAdView.addAdLogoView(adLogo, nativeAdData.getAdLogoView(), Gravity.START);

        UINativeHelper.setAttributesView(attributes, adView, iconView, headlineView, null, null, null, null, bodyView, ctaView);

        unifiedNativeAd.registerViewForInteraction(adView, Arrays.<View>asList(headlineView, iconView, ctaView),
                Collections.<View>singletonList(ctaView), null, interactionListener);
    }

    /**
     * Picks the CTA text in order of precedence. First comes text from NativeAdAttributes when its
     * flag is set and the text is non-empty, then the SDK's button text. For example, the flag set
     * with "Install" shows "Install". With the flag unset, or with empty text, the SDK's text is
     * used. If both are empty, the view is left unchanged.
     */
    private static void setCallToAction(TextView ctaView, final PAGNativeAdData nativeAdData, AdAttributes attributes) {
        String callToAction = null;
        if (attributes instanceof NativeAdAttributes) {
            NativeAdAttributes naa = (NativeAdAttributes) attributes;
            if (naa.isHasCallToAction()) {
                callToAction = naa.getCallToAction();
            }
        }
        if (callToAction == null || callToAction.length() == 0) {
            callToAction = nativeAdData.getButtonText();
        }
        if (callToAction != null && callToAction.length() > 0) {
            UINativeHelper.setTextView(ctaView, callToAction);
        }
    }

    /**
     * Any Throwable raised by the type check is swallowed and reported as false, so callers can
     * probe an object without a try block.
     */
    public static boolean isPAGBannerAd(Object object) {
        try {
            return object instanceof PAGBannerAd;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Same pattern as isPAGBannerAd, for native ads.
     */
    public static boolean isPAGNativeAd(Object object) {
        try {
            return object instanceof PAGNativeAd;
        } catch (Throwable ignored) {
        }
        return false;
    }

}
