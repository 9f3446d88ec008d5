/*
 * Declares the interstitial surface: a preload switch, loaded checks, and priority-list loading
 * with an optional list of excluded networks. It also has state and lifecycle hooks and three show
 * entry points that differ only in how the allow decision is made.
 */
package androidx.appcompat.ads.format.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import java.util.List;

/**
 * Loads and shows full-screen (interstitial) ads over the interstitial priority list.
 */
public interface BaseInterstitialManager {
    boolean isPreLoadAd();

    void setAdPreLoad(boolean preLoad);

    /**
     * timeout is in milliseconds; SimpleInterstitialManager adds it to AdUnitID.APP_TIMEOUT.
     */
    boolean allowShowAdBackPress(int timeout);

    void exitInterstitialAd();

    boolean isAdLoaded();

    boolean isInHouseLoaded();

    void loadAdPriority(Context context);

    void loadAdPriority(Context context, List<AdEnum> excluded);

    void loadInterstitial(Context context, ILoadAdListener adListener);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void adPause();

    void adResume();

    void showAdBackPress(Activity activity, IAdListener adListener, int timeout, List<AdEnum> excluded);

    /**
     * With allowShow false, SimpleInterstitialManager shows nothing and closes the listener at
     * once.
     */
    void showInterstitialAd(Activity activity, IAdListener adListener, boolean allowShow, List<AdEnum> excluded);

    void showSplashInterstitialAd(Activity activity, IAdListener adListener, List<AdEnum> excluded);
}
