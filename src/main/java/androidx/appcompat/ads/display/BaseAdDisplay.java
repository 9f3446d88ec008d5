/*
 * Declares the ad display operations an activity calls: inline formats drawn into a ViewGroup from
 * a request, interstitial loading and showing with frequency checks, and lifecycle hooks that take
 * a skipAd flag and a map of ad containers. SimpleAdDisplay implements it by forwarding
 * interstitial work to a BaseInterstitialManager and building a new format object for each inline
 * request.
 */
package androidx.appcompat.ads.display;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import java.util.List;
import java.util.Map;

public interface BaseAdDisplay {
    boolean allowShowAdBackPress(final int adSize);

    boolean allowShowInterAd();

    /**
     * In SimpleAdDisplay, a value of zero or less for either argument falls back to a default.
     * Shared static state makes each granted show be followed by one forced refusal.
     */
    boolean allowShowInterAd(final int adRate, final int adLevel);

    void doInDisplayAdNetRequest(final ViewGroup viewGroup, final NetDisplayRequest displayRequest);

    void doInDisplayBannerAd(final ViewGroup viewGroup, final AdDisplayRequest displayRequest);

    void doInDisplayNativeAd(final ViewGroup viewGroup, final AdDisplayRequest displayRequest);

    void doInDisplayNativeBannerAd(final ViewGroup viewGroup, final AdDisplayRequest displayRequest);

    void doInDisplayRectangleBannerAd(final ViewGroup viewGroup, final AdDisplayRequest displayRequest);

    void exitInterstitialAd();

    int getAdNetCount(final boolean cleverAd);

    AdEnum getAdPriority(final int position, final boolean cleverAd);

    Context getContext();

    boolean isAdLoaded();

    boolean isInHouseLoaded();

    void loadInterstitial(@Nullable final Context context, final boolean preLoad, final ILoadAdListener adListener);

    void onAdRestoreInstanceState(final boolean skipAd, final Bundle savedInstanceState);

    void onAdSaveInstanceState(final boolean skipAd, final Bundle outState);

    /**
     * In SimpleAdDisplay each non-null container in the map is torn down and the map is then
     * cleared. The pause and resume hooks walk the same map but leave it intact, and they skip the
     * interstitial manager when skipAd is true.
     */
    void onDestroy(final boolean skipAd, @Nullable final Map<String, ViewGroup> adView);

    void onPause(final boolean skipAd, @Nullable final Map<String, ViewGroup> adView);

    void onResume(final boolean skipAd, @Nullable final Map<String, ViewGroup> adView);

    void setDefaultCleverAdPriority(@Nullable final List<AdEnum> userAdPriority, @Nullable final List<AdEnum> otherAdPriority);

    void setInterstitialPreLoad(boolean preLoad);

    void showAdBackPress(@NonNull final Activity activity, final IAdListener adListener, final int adSize, @Nullable final List<AdEnum> userAdPriority);

    void showInterstitialAd(@NonNull final Activity activity, final IAdListener adListener, final boolean allowShow, @Nullable final List<AdEnum> cleverAdPriority);

    @Deprecated
    void showRandomInterstitialAd(@NonNull final Activity activity, final IAdListener adListener);

    void showSplashInterstitialAd(@NonNull final Activity activity, final IAdListener adListener, final List<AdEnum> adEnums);
}
