/*
 * Loads Unity banner ads into a caller's container and reports each outcome through
 * NAListenerHelper. The public add methods differ only in size and all funnel into one private
 * addBanner, which validates inputs and SDK state, builds a BannerView and loads it. The load
 * callback then either places the view in the container or, when the attributes ask to skip, only
 * hands it to the listener. A placed banner is stored as a container tag under one fixed key,
 * which populateBannerView also writes and adDestroy reads to destroy it.
 */
package com.android.ads.bridge.unity.format;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.unity.UnityBanner;
import androidx.appcompat.ads.listener.NAdListener;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import unnamed.ErrorMessageFormatter;

/**
 * A class to bridge the Usage with UNITY AD(UnityBanner).
 */
public class UnityBannerAd extends UnityBanner {

    public static boolean isUnityBannerAd(Object ad) {
        try {
            return ad instanceof BannerView;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override
    public void adDestroy(ViewGroup adContainer) {
        // An empty container is treated as holding no banner, so a tagged banner is not destroyed
        // once its views have been removed.
        if (adContainer == null || adContainer.getChildCount() <= 0) {
            return;
        }
        try {
            // Same key as written by populateBannerView and onBannerLoaded.
            Object ad = adContainer.getTag(268435458);
            if (ad instanceof BannerView) {
                ((BannerView) ad).destroy();
            }
        } catch (Throwable ignored) {
            //NoClassDefFoundError ||IllegalAccessError || RuntimeException
        }
    }

    @Override
    public void addBanner(Context context, ViewGroup adContainer, NAdListener adListener) {
        // Overloads without attributes pass null attributes, and SkipAdViewAttributes.skipAdView
        // decides what null means.
        addBanner(context, adContainer, null, adListener);
    }

    @Override
    public void addLargeBanner(Context context, ViewGroup adContainer, NAdListener adListener) {
        addLargeBanner(context, adContainer, null, adListener);
    }

    @Override
    public void addRectangleBanner(Context context, ViewGroup adContainer, NAdListener adListener) {
        addRectangleBanner(context, adContainer, null, adListener);
    }

    /**
     * Shows a banner that was handed to the listener without being placed; returns false for null
     * or any non-BannerView object, and for any failure, such as a null container.
     */
    @Override
    public boolean populateBannerView(Object bannerAd, ViewGroup adContainer) {
        try {
            if (bannerAd instanceof BannerView) {
                BannerView bannerView = (BannerView) bannerAd;
                // Clearing first keeps at most this one ad view in the container.
                adContainer.removeAllViews();
                adContainer.addView(bannerView);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.setTag(268435458, bannerView);
                return true;
            }
            return false;
        } catch (Throwable ignore) {
            return false;
        }
    }

    @Override
    public void addBanner(Context context, ViewGroup adContainer, AdAttributes adAttributes, NAdListener adListener) {
        // Sizes are in Unity banner units: 320x50 standard, 728x90 large, 300x250 rectangle.
        addBanner(context, adContainer, new UnityBannerSize(320, 50), adAttributes, adListener);
    }

    @Override
    public void addLargeBanner(Context context, ViewGroup adContainer, AdAttributes adAttributes,
                               NAdListener adListener) {
        addBanner(context, adContainer, new UnityBannerSize(728, 90), adAttributes, adListener);
    }

    @Override
    public void addRectangleBanner(Context context, ViewGroup adContainer, AdAttributes adAttributes,
                                   NAdListener adListener) {
        addBanner(context, adContainer, new UnityBannerSize(300, 250), adAttributes, adListener);
    }

    /**
     * Every failed check reports an error and returns without loading; success is reported later
     * from the BannerView listener after load().
     */
    private void addBanner(final Context context, final ViewGroup adContainer, UnityBannerSize unityBannerSize,
                           final AdAttributes adAttributes, final NAdListener adListener) {
        try {
            final String unitID = AdUnitID.UNITY_BANNER_ID;
            // Set before validation, so the placement id is attached even when a check below
            // fails.
            NAListenerHelper.setPlacementIdForListener(adListener, unitID);
            // Checks run in order: container and id present, Activity context, valid id, device
            // support, then SDK initialised; the first one that fails supplies the message.
            if (adContainer == null || TextUtils.isEmpty(unitID)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer,
                        "UNITY (Banner): Context or AdContainer or UnitID must not be null", adListener);
                return;
            }
            // BannerView needs an Activity, so a null or non-Activity context stops here.
            if (!(context instanceof Activity)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer,
                        "UNITY (Banner): Context null or not activity", adListener);
                return;
            }
            if (!AdUnitIDHelper.isValidUnitId(unitID)) {
                NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer,
                        "UNITY (Banner): UnitID has not been configured or Invalid", adListener);
                return;
            }
            if (!UnityAds.isSupported()) {
                NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer,
                        "UNITY (Banner): Device not supports Unity Ads, can't initialize or show Unity Ads",
                        adListener);
                return;
            }
            // This path never initialises the SDK itself; initialisation, for example through
            // UnitySdk.initUnitySdk, must have finished first.
            if (!UnityAds.isInitialized()) {
                NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer,
                        "UNITY (Banner): Please exec UnityAds.init() before load ad", adListener);
                return;
            }
            final BannerView bannerView = new BannerView((Activity) context, unitID, unityBannerSize);
            bannerView.setListener(new BannerView.Listener() {
                @Override
                public void onBannerLoaded(BannerView view) {
                    if (view == null) {
                        NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer,
                                "UNITY (Banner): BannerView is null", adListener);
                        return;
                    }
                    // With skip attributes the view only goes to the listener: the container is
                    // untouched and no tag is set, so adDestroy finds it only after
                    // populateBannerView.
                    if (SkipAdViewAttributes.skipAdView(adAttributes)) {
                        NAListenerHelper.setNAdLoadedListener(AdEnum.UNITY, adContainer, view, adListener);
                    } else {
                        try {
                            // Clears the container first, then adds, shows and tags the banner,
                            // mirroring populateBannerView, so adDestroy can find it.
                            adContainer.removeAllViews();
                            adContainer.addView(bannerView);
                            adContainer.setVisibility(View.VISIBLE);
                            adContainer.setTag(268435458, view);
                            NAListenerHelper.setNAdLoadedListener(AdEnum.UNITY, adContainer, view, adListener);
                        } catch (Throwable throwable) {
                            // A failure while attaching, such as the view already having a parent,
                            // is reported as an error instead of loaded.
                            NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer,
                                    ErrorMessageFormatter.appendMessage(throwable,
                                            new StringBuilder("UNITY (Banner): ")), adListener);
                        }
                    }
                }

                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                    NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer,
                            "UNITY (Banner), code : " + bannerErrorInfo.errorCode + ", msg: "
                                    + bannerErrorInfo.errorMessage, adListener);
                }

                @Override
                public void onBannerClick(BannerView bannerView) {
                    NAListenerHelper.setNAdClickedListener(AdEnum.UNITY, adContainer, adListener);
                }
            });
            // Starts the request; results arrive only through the listener set above.
            bannerView.load();
        } catch (Throwable throwable) {
            // Any Throwable during setup or load becomes an error built from the throwable's
            // message, which may be null.
            NAListenerHelper.setNAdErrorListener(AdEnum.UNITY, adContainer,
                    "UNITY (Banner): " + throwable.getMessage(), adListener);
        }
    }
}
