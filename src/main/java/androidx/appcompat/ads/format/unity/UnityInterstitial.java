/*
 * Abstract interstitial API for Unity ads, implemented by a bridge class found by name at run time
 * once UnitySupport.isAvailable confirms the SDK is present. A caller gets an instance from
 * newInstance, loads it with loadAd and checks isLoaded. It then shows the ad on an Activity and
 * destroys it.
 */
package androidx.appcompat.ads.format.unity;

import android.app.Activity;

import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import java.lang.reflect.Method;

@SuppressWarnings({"unchecked", "unused", "deprecation"})
public abstract class UnityInterstitial {

    private static final String CLASS_NAME =
            "com.android.ads.bridge.unity.format.UnityInterstitialAd";

    // Calls the bridge's static isInitSuccess method; anything other than a Boolean true,
    // including any failure, yields false.
    public static boolean isInitSuccess() {
        boolean result = false;
        if (UnitySupport.isAvailable()) {
            try {
                final Class<?> c = Class.forName(CLASS_NAME);
                final Method method = c.getDeclaredMethod("isInitSuccess");
                method.setAccessible(true);
                final Object invokeResult = method.invoke(null);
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

    // Each call builds a new instance under the class lock and returns null on failure.
    public static UnityInterstitial newInstance() {
        synchronized (UnityInterstitial.class) {
            if (UnitySupport.isAvailable()) {
                try {
                    final Class<?> c = Class.forName(CLASS_NAME);
                    return (UnityInterstitial) c.getDeclaredConstructor().newInstance();
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }

    public abstract void loadAd(final ILoadAdListener loadAdListener);

    public abstract boolean isLoaded();

    public abstract void adDestroy();

    public abstract void show(final Activity activity,
                              final IAdListener adListener);
}
