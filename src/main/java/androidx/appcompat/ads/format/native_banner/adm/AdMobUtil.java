/*
 * Adds AdMob banners. Each public add method passes a type code to addBanner, which picks the unit
 * id and checks its inputs. It then builds an AdView sized by adSize and loads it with a request
 * that may ask for a collapsible banner. The AdView enters the container only once it loads, and
 * the load, failure and click outcomes go to the NAListenerHelper hooks. The pause, resume and
 * destroy helpers act on the container's first child when it is an AdMob banner view.
 */
package androidx.appcompat.ads.format.native_banner.adm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.CollapsibleAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.InlineAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.ads.listener.OnAdRevenueListener;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * AdMob banners (smart, large, rectangle, fluid) into a container, and the pause, resume and
 * destroy of the AdView a container holds.
 */
public class AdMobUtil {
    /**
     * Type codes for addBanner and adSize; any code other than LARGE, RECTANGLE or FLUID falls to
     * the adaptive default.
     */
    private static final int SMART = 0;
    private static final int LARGE = 1;
    private static final int RECTANGLE = 2;
    private static final int FLUID = 3;

    public static AdRequest newAdRequest() {
        // A plain request with no extras, used by the interstitial, app-open and native loaders.
        return new AdRequest.Builder().build();
    }

    /**
     * A collapsible banner asks for it through AdMob's network extras ("top" or "bottom"), unless
     * its attributes turned the first request's collapsing off.
     */
    private static AdRequest newAdRequest(AdAttributes attributes) {
        if (CollapsibleAdAttributes.isCollapsible(attributes)) {
            CollapsibleAdAttributes collapsible = (CollapsibleAdAttributes) attributes;
            // Collapsing is skipped only when the attributes set the first-request flag and it is
            // false; with no flag set, it applies. Example: hasFirst true and first false give a
            // plain request.
            if (!collapsible.isHasFirstAdRequestCollapsible() || collapsible.isFirstAdRequestCollapsible()) {
                Bundle extras = new Bundle();
                // Any position other than TOP asks for a bottom collapse.
                extras.putString("collapsible", collapsible.getPosition() == CollapsibleAdAttributes.Position.TOP ? "top" : "bottom");
                return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }
        }
        return newAdRequest();
    }

    public static String adErrorMessage(@Nullable AdError error) {
        // Example: an error with code 3 and message "No fill" yields "ADM, code: 3, msg: No fill".
        if (error == null) {
            return "ADM: unknown error";
        }
        return "ADM, code: " + error.getCode() + ", msg: " + error.getMessage();
    }

    public static void addSmartBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        addBanner(context, adContainer, attributes, listener, SMART);
    }

    public static void addLargeBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        addBanner(context, adContainer, attributes, listener, LARGE);
    }

    public static void addRectangleBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        addBanner(context, adContainer, attributes, listener, RECTANGLE);
    }

    public static void addFluidBanner(Context context, ViewGroup adContainer, AdAttributes attributes, NAdListener listener) {
        addBanner(context, adContainer, attributes, listener, FLUID);
    }

    private static AdSize adSize(Context context, AdAttributes attributes, int type) {
        // Inline adaptive attributes take precedence over the type code.
        if (InlineAdAttributes.isInlineAdaptive(attributes)) {
            InlineAdAttributes inline = (InlineAdAttributes) attributes;
            return AdSize.getInlineAdaptiveBannerAdSize(inline.getAdWidth(), inline.getMaxAdHeight());
        }
        switch (type) {
            case LARGE:
                return AdSize.LARGE_BANNER;
            case RECTANGLE:
                return AdSize.MEDIUM_RECTANGLE;
            case FLUID:
                return AdSize.FLUID;
            default:
                // The screen width is turned into dp for the adaptive size, and the cast drops the
                // fraction: 1080 px at density 2.75 gives 392.
                float density = context.getResources().getDisplayMetrics().density;
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels / density);
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
        }
    }

    private static void addBanner(Context context, ViewGroup adContainer, AdAttributes attributes,
                                  NAdListener listener, int type) {
        // Every banner type defaults to the smart banner unit id unless the attributes carry one.
        final String placementId = attributes != null && attributes.isHasAdUnitId()
                ? attributes.getAdUnitId() : AdUnitID.ADMOB_SMARTBANNER_ID;
        // Tagged before the checks, so every error callback carries the placement id.
        NAListenerHelper.setPlacementIdForListener(listener, placementId);
        try {
            if (context == null || adContainer == null) {
                NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (Banner): Context or AdContainer is null", listener);
                return;
            }
            if (!AdUnitIDHelper.isValidUnitId(placementId)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (Banner): invalid unit id", listener);
                return;
            }
            final AdView adView = new AdView(context);
            adView.setAdUnitId(placementId);
            adView.setAdSize(adSize(context, attributes, type));
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // A later onAdLoaded for the same view, such as after a refresh, finds it
                    // attached and leaves the container alone. A skipped view is never attached,
                    // but the listener hears of the load either way.
                    if (!SkipAdViewAttributes.skipAdView(attributes) && adView.getParent() == null) {
                        // Earlier content is removed so the banner becomes child 0, the view the
                        // pause, resume and destroy helpers look at.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        adContainer.setVisibility(View.VISIBLE);
                    }
                    NAListenerHelper.setNAdLoadedListener(AdEnum.ADM, adContainer, adView, listener);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, adErrorMessage(error), listener);
                }

                @Override
                public void onAdClicked() {
                    NAListenerHelper.setNAdClickedListener(AdEnum.ADM, adContainer, listener);
                }
            });
            // Revenue tracking is registered before the load starts.
            OnAdRevenueListener.registerAdRevenue(adView);
            adView.loadAd(newAdRequest(attributes));
        } catch (Throwable throwable) {
            // Any throw while building or starting the view is reported as an error rather than
            // propagated.
            NAListenerHelper.setNAdErrorListener(AdEnum.ADM, adContainer, "ADM (Banner): " + throwable.getMessage(), listener);
        }
    }

    @Nullable
    private static View firstChild(@Nullable ViewGroup adContainer) {
        // Only the first child is looked at; a null or empty container yields null, so the three
        // helpers below do nothing.
        return adContainer != null && adContainer.getChildCount() > 0 ? adContainer.getChildAt(0) : null;
    }

    public static void adDestroy(ViewGroup adContainer) {
        View child = firstChild(adContainer);
        // AdView and AdManagerAdView are checked separately; any other view is left alone.
        if (child instanceof AdView) {
            ((AdView) child).destroy();
        } else if (child instanceof AdManagerAdView) {
            ((AdManagerAdView) child).destroy();
        }
    }

    public static void adPause(ViewGroup adContainer) {
        View child = firstChild(adContainer);
        if (child instanceof AdView) {
            ((AdView) child).pause();
        } else if (child instanceof AdManagerAdView) {
            ((AdManagerAdView) child).pause();
        }
    }

    public static void adResume(ViewGroup adContainer) {
        View child = firstChild(adContainer);
        if (child instanceof AdView) {
            ((AdView) child).resume();
        } else if (child instanceof AdManagerAdView) {
            ((AdManagerAdView) child).resume();
        }
    }
}
