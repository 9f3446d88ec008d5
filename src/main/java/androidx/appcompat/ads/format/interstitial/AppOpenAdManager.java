/*
 * Holds at most one AdMob app-open ad in a process-wide singleton. loadAppOpenAd first screens the
 * request. It answers at once when a fresh ad is cached, and otherwise starts a single AdMob load
 * guarded by mAtomicAdLoading. The load callback stores the ad and its load time and installs the
 * full-screen callback adapter. show plays the cached ad; when none is fresh it reports a display
 * error and then a close, so the caller's flow always continues from onIAdClosed.
 */
package androidx.appcompat.ads.format.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.OnAdRevenueListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.FullScreenCallbackAdapter;

/**
 * The AdMob app-open ad: one load at a time, kept for a few hours, shown on return to the app.
 */
public class AppOpenAdManager {
    /**
     * Age limit passed to AdUtil.wasLoadTimeLessThanNHoursAgo; an ad loaded longer ago than this
     * counts as not loaded.
     */
    private static final long EXPIRY_HOURS = 4;
    /**
     * volatile so the double-checked lock in getInstances publishes a fully built instance.
     */
    private static volatile AppOpenAdManager sInstance = null;

    public IAdListener mCallback;
    public AppOpenAd mAppOpenAd;
    public boolean isShowingAd;
    /**
     * True while an AdMob load is in flight; getAndSet lets only one caller start a load.
     */
    public final AtomicBoolean mAtomicAdLoading = new AtomicBoolean();
    /**
     * Wall-clock time of the last successful load, used as the base for the expiry check.
     */
    private long loadTime;

    private AppOpenAdManager() {
    }

    public static AppOpenAdManager getInstances() {
        if (sInstance == null) {
            synchronized (AppOpenAdManager.class) {
                if (sInstance == null) {
                    sInstance = new AppOpenAdManager();
                }
            }
        }
        return sInstance;
    }

    public boolean isAdLoaded() {
        return mAppOpenAd != null && AdUtil.wasLoadTimeLessThanNHoursAgo(loadTime, EXPIRY_HOURS);
    }

    public void loadAppOpenAd(Context context, ILoadAdListener listener) {
        if (AdUtil.invalidAdRequest(context)) {
            if (listener != null) listener.onAdFailedToLoad(AdEnum.ADM, "Invalid ad request");
            return;
        }
        if (isAdLoaded()) {
            if (listener != null) listener.onAdLoaded(AdEnum.ADM);
            return;
        }
        if (!AdUnitIDHelper.isValidUnitId(AdUnitID.ADMOB_APP_OPEN_ID)) {
            if (listener != null) listener.onAdFailedToLoad(AdEnum.ADM, "ADM: UnitID has not been configured or Invalid");
            return;
        }
        // A call that arrives while a load is in flight returns without calling its own listener;
        // only the listener of the call that started the load hears the result.
        if (mAtomicAdLoading.getAndSet(true)) {
            if (AdLogUtil.isDebug()) AdLogUtil.logE("AppOpenAd is loading.");
            return;
        }
        try {
            AppOpenAd.load(context, AdUnitID.ADMOB_APP_OPEN_ID, AdMobUtil.newAdRequest(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    mAppOpenAd = ad;
                    loadTime = System.currentTimeMillis();
                    ad.setFullScreenContentCallback(new FullScreenCallbackAdapter(AppOpenAdManager.this, 0));
                    OnAdRevenueListener.registerAdRevenue(ad);
                    // The flag is cleared on the success path, on the failure path and in the
                    // catch below if load throws, so a later call can always start a new load.
                    mAtomicAdLoading.set(false);
                    if (listener != null) listener.onAdLoaded(AdEnum.ADM);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    mAppOpenAd = null;
                    mAtomicAdLoading.set(false);
                    if (listener != null) listener.onAdFailedToLoad(AdEnum.ADM, AdMobUtil.adErrorMessage(error));
                }
            });
        } catch (Throwable e) {
            mAtomicAdLoading.set(false);
            if (listener != null) listener.onAdFailedToLoad(AdEnum.ADM, "ADM: " + e.getMessage());
        }
    }

    public void show(@NonNull Activity activity, IAdListener listener) {
        if (isShowingAd) {
            return;
        }
        // An expired ad is dropped here, and the caller gets a display error and then a close, so
        // code waiting in onIAdClosed still runs.
        if (!isAdLoaded()) {
            mAppOpenAd = null;
            if (listener != null) {
                listener.onIAdDisplayError(AdEnum.ADM, "AppOpenAd is not loaded");
                listener.onIAdClosed(AdEnum.ADM);
            }
            return;
        }
        // The listener is kept in mCallback and isShowingAd is set before showing, so a second
        // show call made meanwhile returns at once.
        mCallback = listener;
        isShowingAd = true;
        mAppOpenAd.show(activity);
    }
}
