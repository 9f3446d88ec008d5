/*
 * Carries out the FanAd hooks with the Facebook Audience Network and mediation classes. It
 * destroys native, native banner or banner view ads, checks whether a view is a banner AdView,
 * reads a social-context entry from a bundle, and matches a class name against the Facebook
 * mediation adapter. Each method catches every Throwable and falls back to doing nothing, false or
 * null.
 */
package com.android.ads.bridge.facebook;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.format.fan.FanAd;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;

public class FanAdBridge extends FanAd {
    @Override
    public void adDestroy(Object nativeAdObj) {
        if (nativeAdObj != null) {
            try {
                // A NativeAd has its view unregistered before it is destroyed; the other two types
                // are only destroyed, and objects of any other type are ignored.
                if (nativeAdObj instanceof NativeAd) {
                    ((NativeAd) nativeAdObj).unregisterView();
                    ((NativeAd) nativeAdObj).destroy();
                } else if (nativeAdObj instanceof NativeBannerAd) {
                    ((NativeBannerAd) nativeAdObj).destroy();
                } else if (nativeAdObj instanceof AdView) {
                    ((AdView) nativeAdObj).destroy();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public boolean hasAdView(View view) {
        try {
            // Any Throwable raised while checking the type gives false instead of propagating.
            return (view instanceof AdView);
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Nullable
    @Override
    public CharSequence getSocialContext(Bundle bundle) {
        try {
            if (bundle != null && bundle.containsKey("social_context")) {
                // The cast throws ClassCastException if the stored value is not a CharSequence;
                // the catch then leads to a null return.
                return (CharSequence) bundle.get("social_context");
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public boolean isFacebookAdapter(String className) {
        try {
            if (className != null) {
                // An exact match against the adapter's fully qualified class name; a null name
                // gives false.
                return className.equals(FacebookMediationAdapter.class.getName());
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
