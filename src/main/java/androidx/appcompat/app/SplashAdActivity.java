/*
 * Splash screen that sets up ads at startup. initAdDefault logs whitelist analytics and applies
 * the ad config. initAdInstance loads unit IDs from preferences and then starts consent gathering.
 * The ads SDK is initialized at most once, behind an atomic flag: from initMobileAds when forced
 * or when consent is not requested, or from runAfterEuConsent, which also creates a
 * SplashAdDisplay and loads the interstitial. When consent is skipped, onRequestEUConsentFinished
 * posts a ConsentFinishedTask.
 */
package androidx.appcompat.app;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.display.SplashAdDisplay;
import androidx.appcompat.ads.format.util.GAdChecker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ConsentFinishedTask;

public class SplashAdActivity extends CleverAdActivity {

    /**
     * Set by the first checkAndInitializeMobileAds; later calls see true and skip.
     */
    private final AtomicBoolean mAdsInitializeCalled = new AtomicBoolean(false);

    private void getDeviceAdWhitelist() {
        // Both events need the device to pass the whitelist check; the skip event also needs
        // skipAdWhitelist.
        if (GAdChecker.INSTANCE.getAndCheckDeviceWhitelist(this)) {
            Bundle bundle = new Bundle();
            bundle.putString("model", Build.MODEL);
            logEvent("app_gad_installed", bundle);

            if (GAdChecker.INSTANCE.skipAdWhitelist()) {
                Bundle b = new Bundle();
                b.putString("model", Build.MODEL);
                logEvent("app_gad_skip_ad", b);
            }
        }
    }

    @Override
    public final void applyDefaultAdDebugMode() {
        super.applyDefaultAdDebugMode();
    }

    @Override
    public void initAdDefault() {
        super.initAdDefault();
        getDeviceAdWhitelist();
        initAdConfig();
    }

    @Override
    public void initAdInstance() {
        // Load Unit ID
        AdUnitIDHelper.loadUnitIDFromPreferences(this);

        // Unit IDs are loaded first, so consent gathering and the ad setup after it use the stored
        // values.
        requestGatherConsent();
    }

    @SuppressWarnings("WeakerAccess")
    public final void checkAndInitializeMobileAds() {
        // getAndSet returns the previous value, so repeated or concurrent calls initialize only
        // once.
        if (mAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        AdApplication.initAdSdk(this);
    }

    private void initAdsAndLoadInterstitial() {
        checkAndInitializeMobileAds();

        // Replaces adDisplay with a splash display; isPreloadInterstitial controls preloading.
        adDisplay = new SplashAdDisplay(SplashAdActivity.this);
        adDisplay.loadInterstitial(SplashAdActivity.this, isPreloadInterstitial(), null);
    }

    public static void runAfterEuConsent(SplashAdActivity activity) {
        activity.initAdsAndLoadInterstitial();
    }

    @Override
    public void initMobileAds(boolean forceDebug) {
        // forceDebug is true when requestGatherConsent finds canRequestAds already true; otherwise
        // the SDK starts only when consent is not requested.
        if (forceDebug || !canRequestConsent()) {
            checkAndInitializeMobileAds();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onRequestEUConsentFinished() {
        // Posted through postSync rather than run inline, with tag 2.
        postSync(new ConsentFinishedTask(this, 2));
    }

    @Nullable
    @Override
    public List<AdEnum> getDefaultPriorityNative() {
        return super.getDefaultPriorityNative();
    }

    /**
     * Interstitials use the native priority list.
     */
    @Override
    public List<AdEnum> getDefaultPriorityInterstitial() {
        // Use Native priority
        return getDefaultPriorityNative();
    }
}
