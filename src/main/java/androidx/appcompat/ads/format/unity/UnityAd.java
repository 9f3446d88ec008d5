/*
 * Abstract hooks for an optional Unity ads bridge, loaded by reflection from a class name so this
 * code builds without that bridge. AdBridge is created once when the class initialises and stays
 * null when the bridge class is missing or cannot be built.
 */
package androidx.appcompat.ads.format.unity;

import android.view.View;

import androidx.annotation.Nullable;

@SuppressWarnings({"unchecked", "unused", "deprecation"})
public abstract class UnityAd {

    private static final String CLASS_NAME =
            "com.android.ads.bridge.unity.UnityAdBridge";

    @Nullable
    public static final UnityAd AdBridge = newInstance();

    private static UnityAd newInstance() {
        synchronized (UnityAd.class) {
            try {
                final Class<?> c = Class.forName(CLASS_NAME);
                return (UnityAd) c.getDeclaredConstructor().newInstance();
            } catch (Throwable ignored) {
            }
            return null;
        }
    }

    public abstract boolean isUnityAdapter(final String adapterClassName);

    public abstract boolean hasAdView(final View view);

    public abstract void adDestroy(final Object o);
}
