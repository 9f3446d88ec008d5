/*
 * Adapts the Unity Ads SDK to the UnityAd base type by destroying banner objects, recognising
 * Unity banner views, and matching adapter class names against both Unity mediation adapters. Each
 * check catches Throwable, so a missing or broken SDK class yields false or a no-op instead of a
 * crash.
 */
package com.android.ads.bridge.unity;

import android.view.View;

import androidx.appcompat.ads.format.unity.UnityAd;

import com.google.ads.mediation.unity.UnityAdapter;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.unity3d.services.banners.BannerView;

/**
 * A bridge class to bridge the Usage with UNITY AD.
 */
public class UnityAdBridge extends UnityAd {

    @Override
    public void adDestroy(Object ad) {
        try {
            if (ad instanceof BannerView) {
                ((BannerView) ad).destroy();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean hasAdView(View view) {
        try {
            return view instanceof BannerView;
        } catch (Throwable throwable) {
            //NoClassDefFoundError ||IllegalAccessError || RuntimeException
            return false;
        }
    }

    @Override
    public boolean isUnityAdapter(String className) {
        try {
            // Compares against the runtime names of both adapter classes; a null className gives
            // false.
            return UnityAdapter.class.getName().equals(className)
                    || UnityMediationAdapter.class.getName().equals(className);
        } catch (Throwable throwable) {
            return false;
        }
    }
}
