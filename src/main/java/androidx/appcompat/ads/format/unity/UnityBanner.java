/*
 * Abstract banner API for Unity ads, whose implementation is a bridge class looked up by name at
 * run time. Both static entry points first require UnitySupport.isAvailable and then reflect on
 * that class. newInstance builds a new implementation on each call, and the type check calls a
 * static method on the bridge by name. Callers use the returned object to add banners of three
 * sizes to a container, each with or without AdAttributes. They also use it to fill a container
 * from an ad object and to destroy what a container holds.
 */
package androidx.appcompat.ads.format.unity;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.listener.NAdListener;

import java.lang.reflect.Method;

@SuppressWarnings({"unchecked", "unused", "deprecation"})
public abstract class UnityBanner {

    private static final String CLASS_NAME =
            "com.android.ads.bridge.unity.format.UnityBannerAd";

    // Calls a static one-argument method named methodName on the bridge class; only a Boolean true
    // gives true, so a missing class or method, any exception, or a null or non-Boolean result all
    // give false.
    private static boolean checkAdObject(final Object adObj, final String methodName) {
        boolean result = false;
        if (UnitySupport.isAvailable()) {
            try {
                final Class<?> c = Class.forName(CLASS_NAME);
                final Method method = c.getDeclaredMethod(methodName, Object.class);
                method.setAccessible(true);
                final Object invokeResult = method.invoke(null, adObj);
                if (invokeResult instanceof Boolean) {
                    if (((Boolean) invokeResult)) {
                        result = true;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    public static boolean isUnityBannerAd(final Object adObj) {
        return checkAdObject(adObj, "isUnityBannerAd");
    }

    // Returns null rather than throwing when the Unity SDK or the bridge class is absent, so
    // callers must check the result.
    public static UnityBanner newInstance() {
        if (UnitySupport.isAvailable()) {
            try {
                final Class<?> c = Class.forName(CLASS_NAME);
                return (UnityBanner) c.getDeclaredConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    public abstract void addBanner(final Context context,
                                   final ViewGroup viewGroup,
                                   final AdAttributes attributes,
                                   final NAdListener adListener);

    public abstract void addBanner(final Context context,
                                   final ViewGroup viewGroup,
                                   final NAdListener adListener);

    public abstract void addLargeBanner(final Context context,
                                        final ViewGroup viewGroup,
                                        final AdAttributes attributes,
                                        final NAdListener adListener);

    public abstract void addLargeBanner(final Context context,
                                        final ViewGroup viewGroup,
                                        final NAdListener adListener);

    public abstract void addRectangleBanner(final Context context,
                                            final ViewGroup viewGroup,
                                            final AdAttributes attributes,
                                            final NAdListener adListener);

    public abstract void addRectangleBanner(final Context context,
                                            final ViewGroup viewGroup,
                                            final NAdListener adListener);

    public abstract boolean populateBannerView(final Object adObj, final ViewGroup adContainer);

    public abstract void adDestroy(final ViewGroup adContainer);
}
