/*
 * Drives a splash screen that gathers consent, loads an app-open ad and an interstitial, waits for
 * them with a timed animator, and then shows one in a chosen order. initAdInstance loads stored
 * unit IDs and requests consent. onRequestEUConsentFinished posts a task, and loadAdsAfterConsent
 * starts both loads and the wait. On each animator frame the wait checks the loaded state and the
 * two failure flags, and cancels early once the outcome is settled. showSplashAd picks an ad by
 * show mode and falls back to the other sources, or reports an error and a close to the listener.
 */
package androidx.appcompat.app;

import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdRemoteConfig;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.display.SplashAdDisplay;
import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.appcompat.ads.format.pdle.PdleAppOpenAd;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.event_tracking.FirebaseTrackingUtil;
import androidx.appcompat.remoteconfig.UnitIdUtil;
import androidx.appcompat.utils.NetworkUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AdCheckRunnable;
import unnamed.AdLoadListener;
import unnamed.AnimatorEndListener;
import unnamed.ConsentFinishedTask;

public abstract class SplashOpenAdActivity extends SplashAdActivity {

    private static final long DEFAULT_AD_TIMEOUT = 2 * 60 * 1000L; // 120000 ms

    @NonNull
    private final AppOpenAdManager openAdManager = AppOpenAdManager.getInstances();

    @Nullable
    public final PdleAppOpenAd pdleOpenAd = PdleAppOpenAd.newInstance();
    public final ILoadAdListener pdleOpenAdListener = new AdLoadListener(this, 0);

    private final ILoadAdListener openAdListener = new AdLoadListener(this, 1);
    private final ILoadAdListener interstitialAdListener = new AdLoadListener(this, 2);

    /**
     * Once a flag is true, isOpenAdLoaded or isInterstitialAdLoaded returns false whatever the
     * ad's state. This class only resets the flags to false, before starting a new load.
     */
    public boolean isOpenAdFailedToLoad;
    public boolean isInterstitialFailedToLoad;

    public final Runnable adRunnable = new AdCheckRunnable(this);

    /**
     * Start time for isAdRemoteConfigTimeout, set on its first call; zero means the clock has not
     * started.
     */
    private long loadTime;
    private ValueAnimator animator;

    /**
     * Set by onFirstAdShowed and kept only for this activity instance, unlike the stored
     * FIRST_AD_SHOWED value.
     */
    private boolean mIsAdShowed;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowMode {}

    /**
     * Show modes for showSplashAd; any other value is reported to the listener as "showMode not
     * correct".
     */
    public static final int SHOW_OPEN_AD = 1;
    public static final int SHOW_INTERSTITIAL = 2;
    public static final int SHOW_OPEN_AD_OR_INTERSTITIAL = 3;
    public static final int SHOW_INTERSTITIAL_OR_OPEN_AD = 4;

    public abstract void onStartMainActivity();

    /**
     * Subclasses may override this. loadAdsAfterConsent replaces a negative result with the
     * default, but passes zero through unchanged.
     */
    public long getAdTimeout() {
        return DEFAULT_AD_TIMEOUT;
    }

    /**
     * Returning false skips the automatic wait; waitAdLoader() can then start one with the default
     * timeout.
     */
    public boolean getAutoWaitAdLoader() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAdInstance() {
        AdUnitIDHelper.loadUnitIDFromPreferences(this);
        requestGatherConsent();
    }

    @Override
    public void onRequestEUConsentFinished() {
        postSync(new ConsentFinishedTask(this, 3));
    }

    /**
     * Initializes the ads SDK, starts loading the open ad and the interstitial,
     * and optionally waits for them to load.
     */
    private void loadAdsAfterConsent() {
        checkAndInitializeMobileAds();
        // A cached open ad is reused rather than reloaded. The failure flag is reset only when a
        // new load starts, so a failure from an earlier attempt cannot end the new wait at once.
        if (!openAdManager.isAdLoaded()) {
            isOpenAdFailedToLoad = false;
            openAdManager.loadAppOpenAd(this, openAdListener);
        }
        // The interstitial flag is always reset, and a new SplashAdDisplay replaces any earlier
        // one on every call.
        isInterstitialFailedToLoad = false;
        adDisplay = new SplashAdDisplay(this);
        adDisplay.loadInterstitial(this, isPreloadInterstitial(), interstitialAdListener);

        boolean autoWaitAdLoader = getAutoWaitAdLoader();
        if (autoWaitAdLoader) {
            long adTimeout = getAdTimeout();
            waitAdLoader(adTimeout < 0L ? DEFAULT_AD_TIMEOUT : adTimeout);
        }
    }

    /**
     * Static entry point that only forwards to loadAdsAfterConsent.
     */
    public static void runConsentFinishedTask(SplashOpenAdActivity activity) {
        activity.loadAdsAfterConsent();
    }

    public void waitAdLoader() {
        waitAdLoader(DEFAULT_AD_TIMEOUT);
    }

    private void waitAdLoader(long duration) {
        // The old animator's listeners are removed before it is cancelled, so cancelling it does
        // not fire its end listener for a wait that has been replaced.
        if (animator != null) {
            try {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            } catch (Throwable ignored) {
            }
            animator = null;
        }
        // The animator serves only as a frame timer; its value is never read. cancel() also
        // notifies end listeners, so the listener added below runs after a timeout or an early
        // stop.
        animator = ValueAnimator.ofInt(0, (int) duration);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            try {
                // Stops early when both ads have loaded or both have failed. Once remote config is
                // active or 40 s have passed, one loaded ad plus one failed ad also ends the wait.
                // For example, at 5 s with config inactive, a failed open ad and a loaded
                // interstitial keep it waiting.
                if (isOpenAdLoaded() && isInterstitialAdLoaded()) {
                    animation.cancel();
                } else if (isAdFailedToLoad()) {
                    animation.cancel();
                } else if (isRemoteConfigActivated()) {
                    if (isOpenAdFailedToLoad && isInterstitialAdLoaded()) {
                        animation.cancel();
                    } else if (isInterstitialFailedToLoad && isOpenAdLoaded()) {
                        animation.cancel();
                    }
                }
            } catch (Throwable ignored) {
            }
        });
        animator.addListener(new AnimatorEndListener(this, 0));
        animator.start();
    }

    public boolean isOpenAdLoaded() {
        if (isOpenAdFailedToLoad) {
            return false;
        }
        // A loaded Pdle ad counts as a loaded open ad.
        return openAdManager.isAdLoaded() || (pdleOpenAd != null && pdleOpenAd.isLoaded());
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        if (isInterstitialFailedToLoad) {
            return false;
        }
        return super.isInterstitialAdLoaded();
    }

    public boolean isAdFailedToLoad() {
        return isOpenAdFailedToLoad && isInterstitialFailedToLoad;
    }

    public boolean isRemoteConfigActivated() {
        // 40 is converted to 40000 ms. The first call of isAdRemoteConfigTimeout starts its clock.
        return isAdRemoteConfigTimeout(40) || AdRemoteConfig.getInstances().isActivated();
    }

    // show ad methods

    public void showSplashAd(IAdListener adListener) {
        showSplashAd(adListener, SHOW_OPEN_AD_OR_INTERSTITIAL);
    }

    public void showSplashAd(IAdListener adListener, @ShowMode int showMode) {
        // Because of short-circuiting, isFirstOpenApp runs only for tier 1 users. Calling it also
        // records that the app has been opened.
        if (AdUnitID.isUserTier1() && isFirstOpenApp()) {
            String message = "Users at tier 1: ad was loaded but no display on the first time you open launcher app";
            callbackIAdFailed(adListener, message);
            return;
        }

        // Order in this mode is open ad, then interstitial, then Pdle. For example, with no cached
        // open ad and a ready interstitial, the interstitial is shown.
        if (showMode == SHOW_OPEN_AD_OR_INTERSTITIAL) {
            // This checks the manager directly, so isOpenAdFailedToLoad does not block a cached
            // open ad here.
            if (openAdManager.isAdLoaded()) {
                openAdManager.show(this, adListener);
            } else if (isInterstitialAdLoaded()) {
                showSplashInterstitialAd(adListener);
            } else if (pdleOpenAd != null && pdleOpenAd.isLoaded()) {
                pdleOpenAd.show(this, adListener);
            } else {
                if (adListener != null) {
                    String errorMessage = "ad was not loaded";
                    adListener.onIAdDisplayError(AdEnum.DEFAULT, errorMessage);
                    adListener.onIAdClosed(AdEnum.DEFAULT);
                }
            }
        } else if (showMode == SHOW_INTERSTITIAL_OR_OPEN_AD) {
            if (isInterstitialAdLoaded()) {
                showSplashInterstitialAd(adListener);
            } else if (openAdManager.isAdLoaded()) {
                openAdManager.show(this, adListener);
            } else if (pdleOpenAd != null && pdleOpenAd.isLoaded()) {
                pdleOpenAd.show(this, adListener);
            } else {
                if (adListener != null) {
                    String errorMessage = "ad was not loaded";
                    adListener.onIAdDisplayError(AdEnum.DEFAULT, errorMessage);
                    adListener.onIAdClosed(AdEnum.DEFAULT);
                }
            }
        } else if (showMode == SHOW_OPEN_AD) {
            if (openAdManager.isAdLoaded()) {
                openAdManager.show(this, adListener);
            } else if (pdleOpenAd != null && pdleOpenAd.isLoaded()) {
                pdleOpenAd.show(this, adListener);
            } else {
                if (adListener != null) {
                    String errorMessage = "ad was not loaded";
                    adListener.onIAdDisplayError(AdEnum.ADM, errorMessage);
                    adListener.onIAdClosed(AdEnum.ADM);
                }
            }
        } else if (showMode == SHOW_INTERSTITIAL) {
            // Has no fallback to open ads.
            showSplashInterstitialAd(adListener);
        } else {
            if (adListener != null) {
                String errorMessage = "showMode not correct";
                adListener.onIAdDisplayError(AdEnum.ADM, errorMessage);
                adListener.onIAdClosed(AdEnum.ADM);
            }
        }
    }

    @Override
    public void callbackIAdFailed(IAdListener adListener, String errorMessage) {
        if (adListener != null) {
            // Exceptions thrown by the listener are swallowed so that a failing callback does not
            // reach the caller.
            try {
                adListener.onIAdDisplayError(AdEnum.ADM, errorMessage);
                adListener.onIAdClosed(AdEnum.ADM);
            } catch (Throwable ignored) {
            }
        }
    }

    public final void saveFirstShowAd() {
        // The marker is written only while online. It is stored as the string "true" and read back
        // as a boolean by isFirstAdShowed.
        if (NetworkUtil.isConnectedToInternet(this)) {
            UnitIdUtil.saveUnitId(this, "FIRST_AD_SHOWED", "true");
        }
    }

    public void onFirstAdShowed(@NonNull AdEnum adType, int unitType) {
        mIsAdShowed = true;
        if (enableFirebaseTracking()) {
            // A unitType of 1 is logged as true; every other value is logged as false.
            FirebaseTrackingUtil.logEventFirstAdShowed(this, unitType == 1);
        }
    }

    public boolean isAdShowed() {
        return mIsAdShowed;
    }

    public boolean isFirstAdShowed() {
        return UnitIdUtil.getValue(this,"FIRST_AD_SHOWED", false);
    }

    public boolean isFirstOpenApp() {
        // The default is true, so the very first call returns true and stores false. Every later
        // call returns false, even within the same session, so only the first caller sees the
        // first open.
        boolean hasPref = UnitIdUtil.getValue(this, "FIRST_OPEN_APP", true);
        if (hasPref) {
            UnitIdUtil.saveUnitId(this, "FIRST_OPEN_APP", "false");
        }
        return hasPref;
    }

    public boolean getSupportPangleAOA() {
        return false;
    }

    /**
     * Returns true once more than the given number of seconds have passed since the first call.
     */
    public boolean isAdRemoteConfigTimeout(int second) {
        if (loadTime == 0L) {
            loadTime = System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Worked example with second = 40: a call 41000 ms after the first returns true because
        // 41000 > 40000, while at exactly 40000 ms it returns false. A non-positive loadTime
        // always returns true.
        return loadTime <= 0 || (currentTimeMillis - loadTime) > (second * 1000L);
    }

}
