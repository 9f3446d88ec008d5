/*
 * Process-wide manager that loads and shows a Google Mobile Ads RewardedAd. loadRewardedVideo
 * stores the load listener and rejects blocked or invalid requests. It reports a cached ad at
 * once, and otherwise sets the loading flag and posts a LoadRewardedAdTask.
 * cleverLoadRewardedVideoAd picks the next network from AdPriority; for ADM it checks the daily
 * cap and the AdFailManager throttle before calling RewardedAd.load. showRewardedVideo shows the
 * cached ad and posts a reload when nothing is loaded or loading. All listener callbacks are
 * posted to a main-looper Handler as small task objects.
 */
package androidx.appcompat.ads.format.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdPriority;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.AdFailManager;
import androidx.appcompat.ads.format.WeakContext;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.track.AdTrackInfo;
import androidx.appcompat.ads.format.track.AdTracking;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.format.util.GAdChecker;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.OnAdRevenueListener;
import androidx.appcompat.ads.listener.VAdListener;
import androidx.appcompat.utils.NetworkUtil;
import androidx.appcompat.utils.ObjectsUtil;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdErrorTask;
import unnamed.AdEventTask;
import unnamed.AdListenerHolder;
import unnamed.AdmLoadCallback;
import unnamed.FullScreenCallbackAdapter;
import unnamed.LoadRewardedAdTask;
import unnamed.MenuHoverTask;
import unnamed.TextBuilderUtil;
import unnamed.TypedWrapper;

public class SimpleRewardedAdManager implements BaseRewardedVideoManager {

    /**
     * volatile so the double-checked locking in getInstances sees a fully built instance.
     */
    private static volatile BaseRewardedVideoManager sInstance = null;
    /**
     * Built from the application context that getInstances supplies; every context read goes
     * through its getAndSet.
     */
    private final WeakContext contextProvider;
    private final AdFailManager adFailManager = new AdFailManager();
    public final AdPriority adPriority = AdPriority.getInstances();

    /**
     * The cached ad. Non-null is what isAdLoaded and getAdLoaded treat as loaded, and adDestroy
     * clears it.
     */
    public RewardedAd mAdmRewardedVideoAd;

    public boolean mIsAdLoadNext;

    public ILoadAdListener mLoadAdListener;
    public final AdTracking mRewardedTracking = AdTracking.getInstance();
    public VAdListener mShowAdListener;

    private SimpleRewardedAdManager(Context context) {
        contextProvider = new WeakContext(
                ObjectsUtil.requireNonNull(context, "context must not be null")
        );
        adIndex = 0;
    }

    /**
     * Only the first call's context is used; later calls ignore their argument. On that first call
     * a null context throws NullPointerException from getApplicationContext().
     */
    public static BaseRewardedVideoManager getInstances(Context context) {
        if (sInstance == null) {
            synchronized (SimpleRewardedAdManager.class) {
                if (sInstance == null) {
                    sInstance = new SimpleRewardedAdManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Prefers the given activity. Otherwise it uses the stored context only if that is an
     * Activity, and returns null if not.
     */
    private Activity getActivity(@Nullable Activity holder) {
        Activity activity = holder;
        if (activity == null) {
            Context context = context();
            if (context instanceof Activity) activity = (Activity) context;
        }
        return activity;
    }

    @Nullable
    private Context context(@Nullable Context context) {
        return contextProvider.getAndSet(context);
    }

    @Nullable
    public Context context() {
        return context(null);
    }

    /**
     * Bound to the main looper, so every posted callback and load task runs on the UI thread
     * whichever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @NonNull
    public Handler getHandler() {
        return handler;
    }

    /**
     * adIndex is the next position in the priority list, and cleverLoadRewardedVideoAd advances
     * it. adRetry is reset to 0 on each fresh load request.
     */
    public int adIndex, adRetry;
    /**
     * Guards against overlapping loads. loadRewardedVideo returns early while it is true and sets
     * it before posting, and showRewardedVideo posts a reload only while it is false.
     */
    public final AtomicBoolean mAtomicAdLoading = new AtomicBoolean();

    private final RewardedAdLoadCallback admLoadCallback = new AdmLoadCallback(this);
    public final FullScreenContentCallback admFullScreenContentCallback = new FullScreenCallbackAdapter(this, 2);
    private final OnUserEarnedRewardListener admUserEarnedRewardListener = new TypedWrapper(this, 0);
    public final AdListenerHolder tempAdListener = new AdListenerHolder(this);

    /**
     * Only ADM can be reported; returns null when no ad is cached.
     */
    @Nullable
    private AdEnum getAdLoaded() {
        AdEnum network = null;
        if (mAdmRewardedVideoAd != null)
            network = AdEnum.ADM;
        return network;
    }

    /**
     * Throttle entries are keyed by network plus placement id from getPlacementId.
     */
    public final void resetPoint(@NonNull AdEnum network) {
        adFailManager.reset(network, getPlacementId(network));
    }

    private boolean checkPoint(@NonNull AdEnum network) {
        return adFailManager.checkPoint(network, getPlacementId(network));
    }

    /**
     * Records a failure only while the device is connected, so offline failures do not count
     * toward the throttle.
     */
    public final void updatePoint(@NonNull AdEnum network) {
        if (NetworkUtil.isNetworkConnected(context()))
            adFailManager.put(network, getPlacementId(network));
    }

    public final void cleverLoadRewardedVideoAd() {
        // Wraps an out-of-range index to 0 and then advances it before dispatching. For example,
        // with 2 networks and adIndex 2, entry 0 is tried and adIndex becomes 1. A null entry
        // or DEFAULT (empty list) entry falls back to ADM.
        if (adIndex < 0 || adIndex >= adPriority.adSize(true)) {
            adIndex = 0;
        }
        AdEnum network = adPriority.getEnum(adIndex, true);
        if (network == null || network == AdEnum.DEFAULT) network = AdEnum.ADM;
        adIndex++;
        switch (network) {
            case ADM:
                initAdmRewardedVideoAd();
                break;
            case MAD:
                // MAD is a known entry that this manager cannot load, so it is reported as an
                // error instead of dispatched.
                tempAdListener.notifyError(network, "The Ad Network not supported");
                break;
            default:
                tempAdListener.notifyError(network, network.getName() + " is undefined");
                break;
        }
    }

    /**
     * Checks run in order: daily cap, unit ID validity, throttle, then either a network load or a
     * report of the cached ad. Any throw, including the invalid unit ID exception, is reported as
     * an ADM error.
     */
    private void initAdmRewardedVideoAd() {
        AdEnum network = AdEnum.ADM;
        if (isMaxRewarded(network)) {
            tempAdListener.notifyError(network, msgRewardedExceeded());
            return;
        }
        try {
            if (!AdUnitIDHelper.isValidUnitId(AdUnitID.ADMOB_REWARDED_ID))
                throw new IllegalArgumentException("UnitID has not been configured or Invalid");
            if (!checkPoint(network)) {
                callbackAdReLoadedTooMuch(network);
            } else {
                // A cached ad skips the request: the listener holder is cleared and a loaded event
                // is posted.
                if (mAdmRewardedVideoAd == null) {
                    adMobLoadAd();
                } else {
                    log(network, false);
                    tempAdListener.clear();
                    callbackAdToLoaded(network);
                }
            }
        } catch (Throwable e) {
            tempAdListener.notifyError(AdEnum.ADM, e.getMessage());
        }
    }

    /**
     * Uses the stored context; the result arrives through admLoadCallback, and only a synchronous
     * throw is reported here.
     */
    public final void adMobLoadAd() {
        try {
            log(AdEnum.ADM);
            String key = AdUnitID.ADMOB_REWARDED_ID;
            RewardedAd.load(context(), key, AdMobUtil.newAdRequest(), admLoadCallback);
        } catch (Throwable e) {
            tempAdListener.notifyError(AdEnum.ADM, e.getMessage());
        }
    }

    /**
     * Only ADM has a unit id. Every other network, and an empty ADM id, maps to the string
     * DEFAULT, so throttling and tracking for them share one key. Example: MAD gives "DEFAULT".
     */
    @NonNull
    public final String getPlacementId(@NonNull AdEnum network) {
        String placementId = "";
        if (network == AdEnum.ADM) {
            placementId = AdUnitID.ADMOB_REWARDED_ID;
        }
        if (TextUtils.isEmpty(placementId)) placementId = AdEnum.DEFAULT.name();
        return placementId;
    }

    /**
     * The cap is off when MAX_REWARDED is 0 or less. Otherwise tracked clicks must strictly exceed
     * it to block: with a max of 5, 5 clicks still load and 6 block. Missing tracking info counts
     * as 0.
     */
    private boolean isMaxRewarded(AdEnum network) {
        int maxRewarded = AdUnitID.MAX_REWARDED;
        int rewarded = 0;
        if (maxRewarded > 0) {
            String placementId = getPlacementId(network);
            AdTrackInfo info = mRewardedTracking.get(context(), placementId);
            if (info != null) rewarded = info.getClicks();
        }
        return maxRewarded > 0 && rewarded > maxRewarded;
    }

    private String msgRewardedExceeded() {
        return TextBuilderUtil.buildString(new StringBuilder("Can't load ad. The number of rewarded in the day exceeded ("),
                AdUnitID.MAX_REWARDED,
                ")");
    }


    private void callbackAdReLoadedTooMuch(AdEnum network) {
        String errorMessage = "RewardedVideoAd was re-loaded too frequently. Try again it after 5s, 30s or bigger";
        tempAdListener.notifyError(network, errorMessage);
    }

    /**
     * Each callback posts a task only if its listener is set at call time. Codes used: AdErrorTask
     * 0 load failure, 1 display error; AdEventTask 1 loaded, 0 completed, 2 closed, 3 clicked, 4
     * displayed.
     */
    public final void callbackAdFailedToLoad(AdEnum network, String message) {
        if (mLoadAdListener != null) {
            getHandler().post(new AdErrorTask(this, network, message, 0));
        }
    }

    public final void callbackAdToLoaded(AdEnum network) {
        if (mLoadAdListener != null) {
            getHandler().post(new AdEventTask(this, network, 1));
        }
    }

    private void setCallbackAAdRewardedVideoCompleted(AdEnum network) {
        if (mShowAdListener != null) {
            getHandler().post(new AdEventTask(this, network, 0));
        }
    }

    public final void setCallbackAAdClosed(AdEnum network) {
        if (mShowAdListener != null) {
            getHandler().post(new AdEventTask(this, network, 2));
        }
    }

    public final void setCallbackAAdClicked(AdEnum network) {
        if (mShowAdListener != null) {
            getHandler().post(new AdEventTask(this, network, 3));
        }
    }

    public final void setCallbackAAdDisplayed(AdEnum network) {
        if (mShowAdListener != null) {
            getHandler().post(new AdEventTask(this, network, 4));
        }
    }

    public final void setCallbackAAdDisplayedError(AdEnum network, String message) {
        if (mShowAdListener != null) {
            getHandler().post(new AdErrorTask(this, network, message, 1));
        }
    }

    public final void setCallbackAAdRewarded(AdEnum network,
                                             String type,
                                             String amount) {
        if (mShowAdListener != null) {
            getHandler().post(new MenuHoverTask(0, this, network, type, amount));
        }
    }

    @Override
    public void adPause() {

    }

    @Override
    public void adResume() {

    }

    /**
     * Drops the cached ad and both listeners. It does not touch mAtomicAdLoading, adIndex or the
     * singleton.
     */
    @Override
    public void adDestroy() {
        mAdmRewardedVideoAd = null;
        mLoadAdListener = null;
        mShowAdListener = null;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void loadRewardedVideo(@Nullable Context context, ILoadAdListener adListener) {
        // Stored before any check so that even the early failures below reach this listener.
        mLoadAdListener = adListener;
        if (GAdChecker.INSTANCE.skipAdWhitelist()) {
            tempAdListener.clear();
            callbackAdFailedToLoad(AdEnum.NONE, "PegaX-GAD app installed on device, uninstall it to show ad and get $$");
            return;
        }
        // The caller's context goes through getAndSet before AdUtil validates the request.
        if (AdUtil.invalidAdRequest(context(context))) {
            tempAdListener.clear();
            callbackAdFailedToLoad(AdEnum.NONE, "Invalid ad request");
            return;
        }
        AdEnum network = getAdLoaded();
        if (AdEnum.verifyAdNetwork(network)) {
            log(network, false);
            tempAdListener.clear();
            callbackAdToLoaded(network);
            return;
        }
        // A load is already running, so return without a callback; the listener set above has
        // already replaced the previous one.
        if (mAtomicAdLoading.get()) {
            if (AdLogUtil.isDebug())
                AdLogUtil.logE("RewardedVideoAd is loading.");
            return;
        }
        // Marks loading and resets the retry count before posting, so a second call in the
        // meantime returns early.
        mAtomicAdLoading.set(true);
        adRetry = 0;
        getHandler().post(new LoadRewardedAdTask(this, 0));
    }

    @Override
    public boolean isAdLoaded() {
        return mAdmRewardedVideoAd != null;
    }

    @Override
    public void showRewardedVideo(Activity activity, VAdListener adListener) {
        mShowAdListener = adListener;
        // Only a non-null listener can request loading the next ad.
        mIsAdLoadNext = adListener != null && adListener.isAdLoadNext();
        if (mAdmRewardedVideoAd != null) {
            // Revenue is registered before show so paid events fired during display are covered.
            OnAdRevenueListener.registerAdRevenue(mAdmRewardedVideoAd);
            try {
                mAdmRewardedVideoAd.show(getActivity(activity), admUserEarnedRewardListener);
            } catch (Throwable e) {
                AdEnum network = AdEnum.ADM;
                setCallbackAAdDisplayedError(network, e.getMessage());
                setCallbackAAdClosed(network);
            }
        } else if (mShowAdListener != null) {
            AdEnum network = AdEnum.NONE;
            setCallbackAAdDisplayedError(network, "Ad not found to display");
            setCallbackAAdClosed(network);
        }
        // After any show attempt, if nothing is cached and no load is running, the priority list
        // restarts at index 0 and a reload is posted with task code 1.
        if (!isAdLoaded() && !mAtomicAdLoading.get()) {
            adIndex = 0;
            getHandler().post(new LoadRewardedAdTask(this, 1));
        }
    }

    private void log(@NonNull AdEnum network) {
        log(network, true);
    }

    /**
     * Logs only in debug builds, and any error while building the message is swallowed. Example:
     * "RewardedVideoAd is loading [net: ADM, current index: 1/2, list: …]".
     */
    private void log(@NonNull AdEnum network, boolean loading) {
        if (AdLogUtil.isDebug()) {
            try {
                AdLogUtil.log(new StringBuilder()
                        .append(loading ?
                                "RewardedVideoAd is loading" :
                                "RewardedVideoAd has been loaded")
                        .append(" [")
                        .append("net: ").append(network.name()).append(", ")
                        .append("current index: ").append(adIndex)
                        .append("/").append(adPriority.adSize(true))
                        .append(", list: ")
                        .append(adPriority.dump(true))
                        .append("]")
                        .toString());
            } catch (Throwable ignored) {
            }
        }
    }

}
