/*
 * Reports Google Mobile Ads paid events to Adjust. A static registerAdRevenue overload per ad type
 * attaches a listener that keeps a reference to its ad. When the SDK fires onPaidEvent, the
 * listener converts the micro-unit value to currency units, builds revenue info from the ad's
 * format and the ad source that served it, and sends both through AdjustTracking. Each stage
 * catches Throwable, so a tracking failure never propagates into the ad SDK's callback.
 */
package androidx.appcompat.ads.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.event_tracking.AdjustTracking;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * 支持 广告展示收益 的回调
 */
public class OnAdRevenueListener implements OnPaidEventListener {

    /**
     * 缓存的广告展示实例
     */
    private final Object ad;

    /**
     * With no ad, buildAdRevenueInfo matches no type, so the unit is left unset and the network is
     * set to null.
     */
    public OnAdRevenueListener() {
        this(null);
    }

    public OnAdRevenueListener(Object ad) {
        this.ad = ad;
    }

    /**
     * Picks a unit label from the ad's concrete type and the network from the source name of the
     * adapter that loaded it. If a call throws, the builder keeps whatever was set before the
     * failure and is still built and returned.
     */
    @Nullable
    private static AdjustTracking.AdRevenueInfo buildAdRevenueInfo(@Nullable Object ad) {
        AdjustTracking.AdRevenueInfo.Builder builder = new AdjustTracking.AdRevenueInfo.Builder();
        try {
            String adNetwork = null;
            AdapterResponseInfo loadedAdapterResponseInfo = null;
            AdapterResponseInfo loadedAdapterResponseInfo1;
            ResponseInfo responseInfo;
            if (ad instanceof AppOpenAd) {
                AppOpenAd appOpenAd = (AppOpenAd) ad;
                loadedAdapterResponseInfo1 = appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo();
                builder.setAdRevenueUnit("appopenads");
            } else if (ad instanceof InterstitialAd) {
                InterstitialAd interstitialAd = (InterstitialAd) ad;
                loadedAdapterResponseInfo1 = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo();
                builder.setAdRevenueUnit("interstitial");
            } else if (ad instanceof RewardedAd) {
                RewardedAd rewardedAd = (RewardedAd) ad;
                loadedAdapterResponseInfo1 = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo();
                builder.setAdRevenueUnit("rewarded");
            } else if (ad instanceof AdView) {
                AdView adView = (AdView) ad;
                responseInfo = adView.getResponseInfo();
                // Banner and native ads check the response info for null, so a missing response
                // only leaves the network null.
                if (responseInfo != null) {
                    loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                }
                builder.setAdRevenueUnit("banner");
                loadedAdapterResponseInfo1 = loadedAdapterResponseInfo;
            } else if (ad instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) ad;
                responseInfo = nativeAd.getResponseInfo();
                if (responseInfo != null) {
                    loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                }
                builder.setAdRevenueUnit("native");
                loadedAdapterResponseInfo1 = loadedAdapterResponseInfo;
            } else {
                loadedAdapterResponseInfo1 = null;
            }
            // The network stays null when no adapter info exists, for example an AdView whose
            // response info is null.
            if (loadedAdapterResponseInfo1 != null) {
                adNetwork = loadedAdapterResponseInfo1.getAdSourceName();
            }
            builder.setAdRevenueNetwork(adNetwork);
        } catch (Throwable ignored) {
        }
        return builder.build();
    }

    /**
     * Each overload binds a new listener to the given ad, so the later paid event can read that
     * ad's response info; a null ad is ignored.
     */
    public static void registerAdRevenue(@Nullable AppOpenAd appOpenAd) {
        if (appOpenAd != null) {
            try {
                appOpenAd.setOnPaidEventListener(new OnAdRevenueListener(appOpenAd));
            } catch (Throwable ignored) {
            }
        }
    }

    public static void registerAdRevenue(@Nullable NativeAd nativeAd) {
        if (nativeAd != null) {
            try {
                nativeAd.setOnPaidEventListener(new OnAdRevenueListener(nativeAd));
            } catch (Throwable ignored) {
            }
        }
    }

    public static void registerAdRevenue(@Nullable AdView adView) {
        if (adView != null) {
            try {
                adView.setOnPaidEventListener(new OnAdRevenueListener(adView));
            } catch (Throwable ignored) {
            }
        }
    }

    public static void registerAdRevenue(@Nullable InterstitialAd interstitialAd) {
        if (interstitialAd != null) {
            try {
                interstitialAd.setOnPaidEventListener(new OnAdRevenueListener(interstitialAd));
            } catch (Throwable ignored) {
            }
        }
    }

    public static void registerAdRevenue(@Nullable RewardedAd rewardedAd) {
        if (rewardedAd != null) {
            try {
                rewardedAd.setOnPaidEventListener(new OnAdRevenueListener(rewardedAd));
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            AdjustTracking.AdRevenueInfo info = buildAdRevenueInfo(ad);
            // Values arrive in micros: 1,250,000 micros becomes 1.25 in the currency code reported
            // by the SDK.
            AdjustTracking.sendAdRevToAdjust(adValue.getValueMicros() / 1E6, adValue.getCurrencyCode(), info);
        } catch (Throwable ignored) {
        }
    }
}
