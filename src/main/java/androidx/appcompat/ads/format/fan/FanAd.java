package androidx.appcompat.ads.format.fan;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Bridge to the Facebook Audience Network implementation, created by class name. AdBridge is null
 * when that class is absent or cannot be built, so check it before every use.
 */
public abstract class FanAd {

    private static final String CLASS_NAME =
            "com.android.ads.bridge.facebook.FanAdBridge";

    @Nullable
    public static final FanAd AdBridge = newInstance();

    private static FanAd newInstance() {
        synchronized (FanAd.class) {
            try {
                final Class<?> c = Class.forName(CLASS_NAME);
                return (FanAd) c.getDeclaredConstructor().newInstance();
            } catch (Throwable ignored) {
            }
            return null;
        }
    }

    public abstract void adDestroy(final Object o);

    public abstract boolean hasAdView(final View view);

    public abstract CharSequence getSocialContext(final Bundle bundle);

    public abstract boolean isFacebookAdapter(final String adapterClassName);
}
