/*
 * Abstract native and banner ad contract backed by PangleNativeBanner, plus static helpers.
 * isPAGBannerAd and isPAGNativeAd share one reflective path that calls a static predicate on the
 * bridge class after checking PdleSupport.isAvailablePAGSdk(). getLayoutId picks a layout resource
 * from StyleAdAttributes or falls back to a default. newInstance builds the bridge through its
 * no-arg constructor and returns null on any failure.
 */
package androidx.appcompat.ads.format.pdle;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.widget.PangleNativeAdView;

import com.android.ads.bridge.pangle.format.PangleNativeBanner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class PdleNativeBanner {

    private static final String CLASS_NAME = "com.android.ads.bridge.pangle.format.PangleNativeBanner";


    public abstract void addNativeBanner(Context context,
                                         @NonNull ViewGroup container,
                                         AdAttributes adAttributes,
                                         NAdListener adsListener);

    public abstract void addBanner(Context context,
                                   @NonNull ViewGroup container,
                                   NAdListener adsListener);

    public abstract void addBanner(Context context,
                                   @NonNull ViewGroup container,
                                   AdAttributes adAttributes,
                                   NAdListener adsListener);

    public abstract void addRectangleBanner(Context context,
                                            @NonNull ViewGroup container,
                                            NAdListener adsListener);

    public abstract void addRectangleBanner(Context context,
                                            @NonNull ViewGroup container,
                                            AdAttributes adAttributes,
                                            NAdListener adsListener);

    public abstract void addLargeBanner(Context context,
                                        @NonNull ViewGroup container,
                                        NAdListener adsListener);

    public abstract void addLargeBanner(Context context,
                                        @NonNull ViewGroup container,
                                        AdAttributes adAttributes,
                                        NAdListener adsListener);

    public abstract void addNative(Context context,
                                   @NonNull ViewGroup container,
                                   AdAttributes adAttributes,
                                   NAdListener adsListener);

    public abstract boolean populateLargeNativeAdView(@NonNull Object adObject,
                                                      @NonNull PangleNativeAdView adView,
                                                      AdAttributes adAttributes);

    public abstract boolean populateMediumNativeAdView(@NonNull Object adObject,
                                                       @NonNull PangleNativeAdView adView,
                                                       AdAttributes adAttributes);

    public abstract boolean populateBannerView(@NonNull Object adObject, @NonNull ViewGroup loadedView);

    public abstract void adDestroy(ViewGroup container);

    /**
     * Checks the object with the bridge's static isPAGBannerAd, called by name through
     * checkAdObject.
     */
    public static boolean isPAGBannerAd(@Nullable Object adObject) {
        return checkAdObject(adObject, "isPAGBannerAd");
    }

    public static boolean isPAGNativeAd(@Nullable Object adObject) {
        return checkAdObject(adObject, "isPAGNativeAd");
    }

    /**
     * Looks up a static method named mName that takes one Object and invokes it with adObject; a
     * null adObject is passed through as-is. Only a Boolean true counts, and every failure gives
     * false.
     */
    private static boolean checkAdObject(Object adObject, String mName) {
        if (PdleSupport.isAvailablePAGSdk()) {
            try {
                Method method = PangleNativeBanner.class
                        .getDeclaredMethod(mName, Object.class);
                method.setAccessible(true);
                Object obj = method.invoke(null, adObject);
                return obj instanceof Boolean && (boolean) obj;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Uses def as both fallbacks, so only a StyleAdAttributes value can change the result.
     */
    public static int getLayoutId(AdAttributes attrs, int def) {
        return getLayoutId(attrs, def, def);
    }

    /**
     * layoutId starts at 0, and only StyleAdAttributes can set it, via getAppPangleLayoutId(def,
     * def2). Null attrs, any other attrs type, or a 0 from that call all end at def. Example:
     * plain AdAttributes with def 7 and def2 9 gives 7.
     */
    public static int getLayoutId(AdAttributes attrs, int def, int def2) {
        int layoutId = 0;
        if (attrs instanceof StyleAdAttributes) {
            StyleAdAttributes adAttrs = (StyleAdAttributes) attrs;
            layoutId = adAttrs.getAppPangleLayoutId(def, def2);
        }
        // 0 means "no layout" here, since Android never assigns resource id 0.
        if (layoutId == 0) layoutId = def;
        return layoutId;
    }

    /**
     * Unlike the other Pdle factories, this one takes no lock. Each call builds a new instance, or
     * returns null when the SDK check fails or construction throws.
     */
    public static PdleNativeBanner newInstance() {
        if (PdleSupport.isAvailablePAGSdk()) {
            try {
                Class<?> cls = PangleNativeBanner.class;
                Constructor<?> constructor = cls.getDeclaredConstructor();
                return (PdleNativeBanner) constructor.newInstance();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }
}
