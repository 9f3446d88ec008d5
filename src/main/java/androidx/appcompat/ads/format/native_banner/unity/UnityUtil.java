/*
 * Static wrapper around one shared UnityBanner instance, created when the class loads. Each
 * add*Banner call passes the context, container, optional AdAttributes and listener on to that
 * instance. The three-argument overloads pass null attributes to the four-argument ones. If the
 * instance is null or a call throws, the add methods report an error through NAListenerHelper
 * under AdEnum.UNITY and do not rethrow, and populateBannerView returns false.
 */
package androidx.appcompat.ads.format.native_banner.unity;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.unity.UnityBanner;
import androidx.appcompat.ads.listener.NAdListener;

public class UnityUtil {

    /**
     * Created once and shared by every call. Each method checks it for null first, so a null
     * instance makes every call an error callback, a false result or a no-op.
     */
    private static final UnityBanner unityBanner = UnityBanner.newInstance();

    public static boolean isBannerAd(@Nullable Object adObject) {
        return UnityBanner.isUnityBannerAd(adObject);
    }

    /**
     * Returns false instead of throwing when the instance is null or when populating throws any
     * Throwable, so false covers both "not populated" and "failed".
     */
    public static boolean populateBannerView(Object adObject, @NonNull ViewGroup container) {
        if (unityBanner != null) {
            try {
                return unityBanner.populateBannerView(adObject, container);
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    public static void addBanner(@NonNull Context context,
                                 @NonNull ViewGroup container,
                                 NAdListener adListener) {
        addBanner(context, container, null, adListener);
    }

    public static void addRectangleBanner(@NonNull Context context,
                                          @NonNull ViewGroup container,
                                          NAdListener adListener) {
        addRectangleBanner(context, container, null, adListener);
    }

    public static void addLargeBanner(@NonNull Context context,
                                      @NonNull ViewGroup container,
                                      NAdListener adListener) {
        addLargeBanner(context, container, null, adListener);
    }

    /**
     * Any Throwable from the instance, including linkage errors, becomes an error callback with
     * its message, and that message may be null.
     */
    public static void addBanner(@NonNull Context context,
                                 @NonNull ViewGroup container,
                                 AdAttributes adAttributes,
                                 NAdListener adListener) {
        if (unityBanner != null) {
            try {
                unityBanner.addBanner(context, container, adAttributes, adListener);
            } catch (Throwable e) {
                callbackAdError(container, e.getMessage(), adListener);
            }
        } else callbackAdError(container, adListener);
    }

    public static void addRectangleBanner(@NonNull Context context,
                                          @NonNull ViewGroup container,
                                          AdAttributes adAttributes,
                                          NAdListener adListener) {
        if (unityBanner != null) {
            try {
                unityBanner.addRectangleBanner(context, container, adAttributes, adListener);
            } catch (Throwable e) {
                callbackAdError(container, e.getMessage(), adListener);
            }
        } else callbackAdError(container, adListener);
    }

    public static void addLargeBanner(@NonNull Context context,
                                      @NonNull ViewGroup container,
                                      AdAttributes adAttributes,
                                      NAdListener adListener) {
        if (unityBanner != null) {
            try {
                unityBanner.addLargeBanner(context, container, adAttributes, adListener);
            } catch (Throwable e) {
                callbackAdError(container, e.getMessage(), adListener);
            }
        } else callbackAdError(container, adListener);
    }

    /**
     * Unlike the add methods this has no try/catch, so an exception thrown by the instance reaches
     * the caller. A null instance makes it a no-op.
     */
    public static void adDestroy(ViewGroup container) {
        if (unityBanner != null) unityBanner.adDestroy(container);
    }

    /**
     * Used only on the null-instance path, and supplies a fixed message naming that cause.
     */
    private static void callbackAdError(ViewGroup container, NAdListener adListener) {
        callbackAdError(container, "unityBanner is null", adListener);
    }

    /**
     * Every error path ends here, tagged with AdEnum.UNITY and the container so NAListenerHelper
     * can report it to the listener.
     */
    private static void callbackAdError(ViewGroup container, String err, NAdListener adListener) {
        NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, container, err, adListener);
    }

}
