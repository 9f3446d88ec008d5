/*
 * Abstract interstitial ad contract whose implementation is PangleInterstitialAd, reached by
 * reflection. The static methods check PdleSupport.isAvailablePAGSdk() first, then either invoke
 * the bridge's static isInitSuccess or call its no-arg constructor. Every failure becomes false or
 * null, never an exception.
 */
package androidx.appcompat.ads.format.pdle;

import android.app.Activity;

import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import com.android.ads.bridge.pangle.format.PangleInterstitialAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class PdleInterstitialAd {

    private static final String CLASS_NAME = "com.android.ads.bridge.pangle.format.PangleInterstitialAd";

    public abstract void loadAd(ILoadAdListener listener);
    public abstract boolean isLoaded();
    public abstract void show(Activity activity, IAdListener listener);
    public abstract void adDestroy();

    /**
     * Returns true only for a Boolean true result. If the SDK is missing, the method is absent,
     * the call throws or it returns a non-Boolean, the answer is false.
     */
    public static boolean isInitSuccess() {
        if (PdleSupport.isAvailablePAGSdk()) {
            try {
                Method method = PangleInterstitialAd.class
                        .getDeclaredMethod("isInitSuccess");
                method.setAccessible(true);
                Object obj = method.invoke(null);
                return obj instanceof Boolean && (boolean) obj;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    public static PdleInterstitialAd newInstance() {
        // Serialized on the class object and not cached, so every call returns a fresh instance.
        // It returns null when the SDK is missing or construction throws.
        synchronized (PdleInterstitialAd.class) {
            if (PdleSupport.isAvailablePAGSdk()) {
                try {
                    Class<?> cls = PangleInterstitialAd.class;
                    Constructor<?> constructor = cls.getDeclaredConstructor();
                    return (PdleInterstitialAd) constructor.newInstance();
                } catch (Throwable e) {
                    return null;
                }
            }
            return null;
        }
    }
}
