/*
 * Puts a loaded ad object from any supported network into a container layout and returns whether
 * it was placed. The branch is chosen by the object's runtime type. Ready-made AdMob and MAd
 * banner views are added directly, while Pangle and Unity banners are handed to their utilities.
 * Native ad data (AdMob NativeAd, NativeMAdDetails, Pangle native) is inflated into a layout
 * picked by size and attributes, filled by the matching utility, and then swapped into the
 * container. Any network listed in excludeAds is refused through adAccept.
 */
package androidx.appcompat.ads.format.native_banner.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.format.native_banner.adm.AdMobNativeUnifiedUtil;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.format.native_banner.pangle.PangleUtil;
import androidx.appcompat.ads.format.native_banner.unity.UnityUtil;
import androidx.appcompat.ads.format.pdle.PdleNativeBanner;
import androidx.appcompat.ads.listener.OnAdRevenueListener;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.BaseAdView;
import androidx.appcompat.widget.PangleNativeAdView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class UIPopulateHelper {

    public static boolean populateAdView(Context context,
                                         ViewGroup adLayout,
                                         AdNativeSize adSize,
                                         AdAttributes adAttr,
                                         Object adObject) {
        // Passes a null exclusion list, so every network is accepted.
        return populateAdView(context, adLayout, adSize, adAttr, adObject, null);
    }

    public static boolean populateAdView(Context context,
                                         ViewGroup adLayout,
                                         AdNativeSize adSize,
                                         AdAttributes adAttr,
                                         Object adObject,
                                         List<AdEnum> excludeAds) {
        // A null ad or container returns false before anything is changed.
        if (adObject == null || adLayout == null) return false;

        boolean isSuccess = false;
        if (adObject instanceof View) {
            // A View that is not an accepted AdView or BaseAdView, e.g. an AdView with ADM
            // excluded, returns false without touching the layout. It never reaches the Pangle,
            // Unity or native branches.
            if ((((adObject instanceof AdView) && (adAccept(excludeAds, AdEnum.ADM))) ||
                ((adObject instanceof BaseAdView) && adAccept(excludeAds, AdEnum.MAD)))) {
                // AdMob/MAd banner ad was populated to ad layout.
                if (adObject instanceof AdView) {
                    // Revenue tracking is registered only for AdMob banner views.
                    OnAdRevenueListener.registerAdRevenue((AdView) adObject);
                }
                adLayout.removeAllViews();
                // The banner fills the container's width, and its height wraps its content.
                adLayout.addView((View) adObject, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                adLayout.setVisibility(View.VISIBLE);
                isSuccess = true;
            }
        } else if (PangleUtil.isPAGBannerAd(adObject) && adAccept(excludeAds, AdEnum.PANGLE)) {
            isSuccess = PangleUtil.populateBannerView(adObject, adLayout);
        } else if (UnityUtil.isBannerAd(adObject) && adAccept(excludeAds, AdEnum.UNITY)) {
            isSuccess = UnityUtil.populateBannerView(adObject, adLayout);
        } else {
            // With no inflater service, the native branches are skipped and the result is false.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                if ((adObject instanceof NativeAd) && adAccept(excludeAds, AdEnum.ADM)) {
                    // AdMob native ad type.
                    NativeAdView adView;
                    // NATIVE_LARGE passes two large layout candidates to getLayoutId. Any other
                    // size uses the medium layout, with the medium flag true only for
                    // NATIVE_MEDIUM.
                    if (adSize == AdNativeSize.NATIVE_LARGE) {
                        int layoutId = AdMobNativeUnifiedUtil.getLayoutId(adAttr,
                                R.layout.ap_ad_unified_large,
                                R.layout.ap_ad_unified_large_horizontal);
                        adView = (NativeAdView) inflater.inflate(layoutId, adLayout, false);
                        AdMobNativeUnifiedUtil.populateLargeUnifiedNativeAdView(
                                (NativeAd) adObject, adView, adAttr);
                    } else {
                        int layoutId = AdMobNativeUnifiedUtil.getLayoutId(adAttr,
                                R.layout.ap_ad_unified_medium);
                        adView = (NativeAdView) inflater.inflate(layoutId, adLayout, false);
                        AdMobNativeUnifiedUtil.populateMediumUnifiedNativeAdView(
                                (NativeAd) adObject, adView,
                                (adSize == AdNativeSize.NATIVE_MEDIUM), adAttr);
                    }
                    adLayout.removeAllViews();
                    adLayout.addView(adView);
                    isSuccess = true;
                } else if ((adObject instanceof NativeMAdDetails) && adAccept(excludeAds, AdEnum.MAD)) {
                    // MAd native ad type.
                    androidx.appcompat.mad.widget.NativeAdView adView;
                    // MAd native follows the same size split, using its large or banner layouts
                    // with a null final argument.
                    if (adSize == AdNativeSize.NATIVE_LARGE) {
                        int layoutId = MAdUtil.getLayoutId(adAttr,
                                R.layout.ap_ad_mad_native_large,
                                R.layout.ap_ad_mad_native_large_horizontal);
                        adView = (androidx.appcompat.mad.widget.NativeAdView) inflater.inflate(layoutId, adLayout, false);
                        MAdUtil.populateNative(adView, (NativeMAdDetails) adObject, adAttr, null);
                    } else {
                        int layoutId = MAdUtil.getLayoutId(adAttr,
                                R.layout.ap_ad_mad_native_banner);
                        adView = (androidx.appcompat.mad.widget.NativeAdView) inflater.inflate(layoutId, adLayout, false);
                        MAdUtil.populateNativeBanner(adView, (NativeMAdDetails) adObject, adAttr, null);
                    }
                    adLayout.removeAllViews();
                    adLayout.addView(adView);
                    isSuccess = true;
                } else if (PangleUtil.isPAGNativeAd(adObject) && adAccept(excludeAds, AdEnum.PANGLE)) {
                    // Pangle native ad type.
                    PangleNativeAdView adView;
                    // The Pangle populate calls return a result, unlike the AdMob and MAd calls,
                    // which always count as success once inflated.
                    if (adSize == AdNativeSize.NATIVE_LARGE) {
                        int layoutId = PdleNativeBanner.getLayoutId(adAttr,
                                R.layout.ap_ad_pangle_native_large,
                                R.layout.ap_ad_pangle_native_large_horizontal);
                        adView = (PangleNativeAdView) inflater.inflate(layoutId, adLayout, false);
                        isSuccess = PangleUtil.populateLargeNativeAdView(adObject, adView, adAttr);
                    } else {
                        int layoutId = PdleNativeBanner.getLayoutId(adAttr,
                                R.layout.ap_ad_pangle_native_banner);
                        adView = (PangleNativeAdView) inflater.inflate(layoutId, adLayout, false);
                        isSuccess = PangleUtil.populateMediumNativeAdView(adObject, adView, adAttr);
                    }
                    // The old content is replaced only when Pangle population succeeded; on
                    // failure the container keeps its previous children.
                    if (isSuccess) {
                        adLayout.removeAllViews();
                        adLayout.addView(adView);
                    }
                }
                // The container is made visible whenever an inflater exists, even when no native
                // branch matched and false is returned.
                adLayout.setVisibility(View.VISIBLE);
            }
        }
        return isSuccess;
    }

    /**
     * The inverse of adAccept: true only when a non-null list contains the network. An exception
     * gives false.
     */
    public static boolean adIgnored(List<AdEnum> adExcluded, AdEnum ad) {
        try {
            return adExcluded != null && adExcluded.contains(ad);
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * A null list accepts every network. An exception while checking also accepts, returning true.
     */
    public static boolean adAccept(List<AdEnum> adExcluded, AdEnum ad) {
        try {
            return adExcluded == null || !adExcluded.contains(ad);
        } catch (Throwable ignored) {
        }
        return true;
    }

}
