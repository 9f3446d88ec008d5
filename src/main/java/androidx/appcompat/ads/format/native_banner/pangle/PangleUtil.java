/*
 * A static facade over one PdleNativeBanner created when the class loads. Each load method
 * forwards to it. A null instance, or any Throwable it raises, becomes a PANGLE error callback
 * through NAListenerHelper. The populate methods return the delegate's boolean, defaulting to
 * false when the instance is null or throws. The type checks call static PdleNativeBanner methods
 * and need no instance.
 */
package androidx.appcompat.ads.format.native_banner.pangle;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.pdle.PdleNativeBanner;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.widget.PangleNativeAdView;

public class PangleUtil {
    /**
     * Shared by every call. It is checked against null before each use, so a failed creation turns
     * every call into an error callback or a no-op.
     */
    private static final PdleNativeBanner pdleUtil = PdleNativeBanner.newInstance();

    /**
     * Does nothing when no instance exists, and does not catch failures from the delegate.
     */
    public static void adDestroy(@Nullable ViewGroup adContainer) {
        if (pdleUtil != null) {
            pdleUtil.adDestroy(adContainer);
        }
    }

    /**
     * Short overloads pass null attributes to the full versions below.
     */
    public static void addBanner(Context context, @Nullable ViewGroup adContainer, NAdListener nAdListener) {
        addBanner(context, adContainer, null, nAdListener);
    }

    public static void addLargeBanner(Context context, @Nullable ViewGroup adContainer, NAdListener nAdListener) {
        addLargeBanner(context, adContainer, null, nAdListener);
    }

    public static void addNative(Context context, @Nullable ViewGroup adContainer, AdAttributes attributes, NAdListener nAdListener) {
        if (pdleUtil != null) {
            try {
                pdleUtil.addNative(context, adContainer, attributes, nAdListener);
            } catch (Throwable throwable) {
                // The reported error is the Throwable's message, which can itself be null.
                callbackAdError(adContainer, throwable.getMessage(), nAdListener);
            }
        } else {
            // Reached only when the shared instance is null, with the fixed message "pdleUtil is
            // null".
            callbackAdError(adContainer, nAdListener);
        }
    }

    public static void addNativeBanner(Context context, @Nullable ViewGroup adContainer, AdAttributes attributes, NAdListener nAdListener) {
        if (pdleUtil != null) {
            try {
                pdleUtil.addNativeBanner(context, adContainer, attributes, nAdListener);
            } catch (Throwable throwable) {
                callbackAdError(adContainer, throwable.getMessage(), nAdListener);
            }
        } else {
            callbackAdError(adContainer, nAdListener);
        }
    }

    public static void addRectangleBanner(Context context, @Nullable ViewGroup adContainer, NAdListener nAdListener) {
        addRectangleBanner(context, adContainer, null, nAdListener);
    }

    private static void callbackAdError(ViewGroup adContainer, NAdListener nAdListener) {
        callbackAdError(adContainer, "pdleUtil is null", nAdListener);
    }

    /**
     * Static delegation, so it works even when the shared instance is null.
     */
    public static boolean isPAGBannerAd(Object loadedAds) {
        return PdleNativeBanner.isPAGBannerAd(loadedAds);
    }

    public static boolean isPAGNativeAd(Object loadedAds) {
        return PdleNativeBanner.isPAGNativeAd(loadedAds);
    }

    public static boolean populateBannerView(Object loadedAds, @Nullable ViewGroup adContainer) {
        // False means either a non-large result or a missing or failed delegate; callers cannot
        // tell these apart.
        boolean isLarge = false;
        if (pdleUtil != null) {
            try {
                isLarge = pdleUtil.populateBannerView(loadedAds, adContainer);
            } catch (Throwable ignored) {}
        }
        return isLarge;
    }
    /**
     * Same false-on-failure rule as populateBannerView.
     */
    public static boolean populateLargeNativeAdView(Object loadedAds, PangleNativeAdView adView, AdAttributes attributes) {
        boolean isLarge = false;
        if (pdleUtil != null) {
            try {
                isLarge = pdleUtil.populateLargeNativeAdView(loadedAds, adView, attributes);
            } catch (Throwable ignored) {}
        }
        return isLarge;
    }
    public static boolean populateMediumNativeAdView(Object loadedAds, PangleNativeAdView adView, AdAttributes attributes) {
        boolean isLarge = false;
        if (pdleUtil != null) {
            try {
                isLarge = pdleUtil.populateMediumNativeAdView(loadedAds, adView, attributes);
            } catch (Throwable ignored) {}
        }
        return isLarge;
    }

    // region load ads
    public static void addBanner(
        Context context, @Nullable ViewGroup adContainer,
        AdAttributes attributes, NAdListener nAdListener) {
        // Same wrapping as the native loaders: delegate errors and a null instance both reach the
        // listener instead of propagating.
        if (pdleUtil != null) {
            try {
                pdleUtil.addBanner(context, adContainer, attributes, nAdListener);
            } catch (Throwable throwable) {
                callbackAdError(adContainer, throwable.getMessage(), nAdListener);
            }
        } else {
            callbackAdError(adContainer, nAdListener);
        }
    }

    public static void addLargeBanner(
        Context context, @Nullable ViewGroup adContainer,
        AdAttributes attributes, NAdListener nAdListener) {
        if (pdleUtil != null) {
            try {
                pdleUtil.addLargeBanner(context, adContainer, attributes, nAdListener);
            } catch (Throwable throwable) {
                callbackAdError(adContainer, throwable.getMessage(), nAdListener);
            }
        } else {
            callbackAdError(adContainer, nAdListener);
        }
    }

    public static void addRectangleBanner(
        Context context, @Nullable ViewGroup adContainer,
        AdAttributes attributes, NAdListener nAdListener) {
        if (pdleUtil != null) {
            try {
                pdleUtil.addRectangleBanner(context, adContainer, attributes, nAdListener);
            } catch (Throwable throwable) {
                callbackAdError(adContainer, throwable.getMessage(), nAdListener);
            }
        } else {
            callbackAdError(adContainer, nAdListener);
        }
    }
    /**
     * Every error path in this class converges here, tagged PANGLE. Unlike the MAD path, no cache
     * flag is passed.
     */
    private static void callbackAdError(ViewGroup adContainer, String error, NAdListener nAdListener) {
        NAListenerHelper.setNAdErrorListener(AdEnum.PANGLE, adContainer, error, nAdListener);
    }
    // endregion
}
