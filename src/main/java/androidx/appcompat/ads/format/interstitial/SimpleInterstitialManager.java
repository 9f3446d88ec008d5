/*
 * Runs as a singleton built on the application context. loadInterstitial resets adIndex, and
 * loadNextNetwork tries the AdPriority entries one at a time. Each network reports back through
 * onNetworkLoaded or onNetworkFailed, and both act only while mAtomicAdLoading is set, so a walk
 * ends on its first success, when the list runs out, or on exitInterstitialAd. The pending load
 * listener is taken and cleared by callbackAdLoaded or callbackAdFailedToLoad, which post to the
 * main looper. Showing picks a loaded ad in a fixed network order, routes its events through
 * mSimpleAdListener to mShowAdListener, and preloads again after close when allowed.
 */
package androidx.appcompat.ads.format.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdPriority;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.AdFailManager;
import androidx.appcompat.ads.format.WeakContext;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.pdle.PdleInterstitialAd;
import androidx.appcompat.ads.format.track.AdTrackInfo;
import androidx.appcompat.ads.format.track.AdTracking;
import androidx.appcompat.ads.format.unity.UnityInterstitial;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.format.util.GAdChecker;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.OnAdRevenueListener;
import androidx.appcompat.mad.ads.MAdInterstitial;
import androidx.appcompat.mad.ads.MAdInterstitialListener;
import androidx.appcompat.utils.ObjectsUtil;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.FullScreenCallbackAdapter;

/**
 * The interstitial manager: walks the interstitial priority list (AdMob, Pangle, Unity, house ad)
 * until one network loads, tells the load listener once, and shows the loaded ad. The show
 * listener continues its flow in onIAdClosed, which also comes when nothing can be shown.
 */
public class SimpleInterstitialManager implements BaseInterstitialManager {
    /**
     * volatile for the double-checked lock in getInstances; later calls ignore their context
     * argument.
     */
    private static volatile SimpleInterstitialManager sInstance = null;

    private final WeakContext contextProvider;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdFailManager adFailManager = new AdFailManager();
    private final AdTracking adTracking = AdTracking.getInstance();
    private final AdPriority adPriority = AdPriority.getInstances();
    /**
     * Set for the whole of one priority walk; cleared when a network loads, when the list runs
     * out, by exitInterstitialAd, and by InterstitialListener.prepareCallback.
     */
    private final AtomicBoolean mAtomicAdLoading = new AtomicBoolean();
    /**
     * Next position in the priority list; reset to 0 at the start of each walk.
     */
    private int adIndex;
    /**
     * Moved forward by InterstitialListener.onDisplayed each time an ad of any network is shown.
     */
    private long mLastShowTime = System.currentTimeMillis();

    public InterstitialAd mInterstitialAd;
    public boolean mPreLoadAd;
    /**
     * Shared event sink for all networks during a show; it reads mShowAdListener at call time, so
     * events go to whoever started the current show.
     */
    public final InterstitialListener mSimpleAdListener = new InterstitialListener(this);
    private PdleInterstitialAd mPdleAd;
    private UnityInterstitial mUnityAd;
    private MAdInterstitial mMAdInterstitial;
    /**
     * Waiting load listener, answered at most once and then cleared.
     */
    private ILoadAdListener mLoadAdListener;
    /**
     * Listener of the current show, set by showInterstitialAd and read by InterstitialListener.
     */
    private IAdListener mShowAdListener;

    private SimpleInterstitialManager(Context context) {
        contextProvider = new WeakContext(ObjectsUtil.requireNonNull(context, "context must not be null"));
    }

    public static BaseInterstitialManager getInstances(Context context) {
        if (sInstance == null) {
            synchronized (SimpleInterstitialManager.class) {
                if (sInstance == null) {
                    sInstance = new SimpleInterstitialManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    @Nullable
    private Context context() {
        return contextProvider.getAndSet(null);
    }

    @Override
    public boolean isPreLoadAd() {
        return mPreLoadAd;
    }

    @Override
    public void setAdPreLoad(boolean preLoad) {
        mPreLoadAd = preLoad;
    }

    /**
     * A back-press ad is allowed once the app timeout plus the given time has passed since the
     * last interstitial was shown (or since start).
     */
    @Override
    public boolean allowShowAdBackPress(int timeout) {
        // Example: if APP_TIMEOUT were 30000 and timeout 5000, an ad shown 20000 ms ago blocks the
        // back-press ad and one shown 40000 ms ago allows it.
        return System.currentTimeMillis() - mLastShowTime >= AdUnitID.APP_TIMEOUT + (long) timeout;
    }

    @Override
    public void exitInterstitialAd() {
        // Clearing every ad, both listeners and the loading flag ends any walk in progress: later
        // network callbacks find the flag clear, so onNetworkLoaded reports nothing and
        // onNetworkFailed does not advance.
        mInterstitialAd = null;
        if (mPdleAd != null) mPdleAd.adDestroy();
        if (mUnityAd != null) mUnityAd.adDestroy();
        mPdleAd = null;
        mUnityAd = null;
        mMAdInterstitial = null;
        mLoadAdListener = null;
        mShowAdListener = null;
        mAtomicAdLoading.set(false);
    }

    @Nullable
    private AdEnum getAdLoaded(@Nullable List<AdEnum> excluded) {
        // Networks are checked in a fixed order, ADM, PANGLE, UNITY, MAD, whatever the priority
        // list says, and an AdMob ad counts as loaded whenever it is held. Example: ADM and PANGLE
        // both loaded with excluded [ADM] gives PANGLE.
        if (mInterstitialAd != null && allowed(AdEnum.ADM, excluded)) return AdEnum.ADM;
        if (mPdleAd != null && mPdleAd.isLoaded() && allowed(AdEnum.PANGLE, excluded)) return AdEnum.PANGLE;
        if (mUnityAd != null && mUnityAd.isLoaded() && allowed(AdEnum.UNITY, excluded)) return AdEnum.UNITY;
        if (isInHouseLoaded() && allowed(AdEnum.MAD, excluded)) return AdEnum.MAD;
        return null;
    }

    private static boolean allowed(AdEnum network, @Nullable List<AdEnum> excluded) {
        // A null list excludes nothing.
        return excluded == null || !excluded.contains(network);
    }

    @Override
    public boolean isAdLoaded() {
        return getAdLoaded(null) != null;
    }

    @Override
    public boolean isInHouseLoaded() {
        return mMAdInterstitial != null && mMAdInterstitial.isLoaded();
    }

    @Override
    public void loadAdPriority(Context context) {
        adPriority.loadInterstitialAdPriority(context, null);
    }

    @Override
    public void loadAdPriority(Context context, List<AdEnum> excluded) {
        adPriority.loadInterstitialAdPriority(context, excluded);
    }

    @Override
    public void loadInterstitial(Context context, ILoadAdListener adListener) {
        // A non-null context is handed to contextProvider; with a null one the provider is left
        // untouched.
        if (context != null) contextProvider.getAndSet(context);
        // Stored before the in-flight check below, so a call made during a walk takes over the
        // listener and the earlier caller hears nothing.
        mLoadAdListener = adListener;
        if (GAdChecker.INSTANCE.skipAdWhitelist()) {
            callbackAdFailedToLoad(AdEnum.NONE, GAdChecker.REASON_SKIP_AD);
            return;
        }
        if (AdUtil.invalidAdRequest(context())) {
            callbackAdFailedToLoad(AdEnum.NONE, "Invalid ad request");
            return;
        }
        // A cached ad from any network answers at once, without a new walk.
        AdEnum network = getAdLoaded(null);
        if (network != null) {
            callbackAdLoaded(network);
            return;
        }
        if (mAtomicAdLoading.getAndSet(true)) {
            if (AdLogUtil.isDebug()) AdLogUtil.logE("Interstitial is loading.");
            return;
        }
        adIndex = 0;
        // This default error is what the listener gets when the priority list is empty.
        loadNextNetwork(AdEnum.NONE, "No ad network in the interstitial priority");
    }

    /**
     * Tries the next entry of the priority list, or reports the last error when none is left.
     */
    private void loadNextNetwork(AdEnum lastNetwork, String lastError) {
        // Example with priority [ADM, UNITY]: ADM fails, so adIndex 1 tries UNITY. If UNITY fails
        // too, adIndex 2 reaches the size 2, the flag is cleared and the listener gets UNITY's
        // error.
        if (adIndex >= adPriority.adSize(true)) {
            mAtomicAdLoading.set(false);
            callbackAdFailedToLoad(lastNetwork, lastError);
            return;
        }
        final AdEnum network = adPriority.getEnum(adIndex, true);
        adIndex++;
        // Reports under the network taken from the list, not the platform the network passes back.
        final ILoadAdListener networkListener = new ILoadAdListener() {
            @Override
            public void onAdLoaded(@NonNull AdEnum adPlatform) {
                onNetworkLoaded(network);
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdEnum adPlatform, @NonNull String adError) {
                onNetworkFailed(network, adError);
            }
        };
        try {
            switch (network) {
                case ADM:
                    // AdMob counts as failed without loading when the unit id is invalid, when
                    // adFailManager's checkpoint refuses a reload, or when the cap chosen by
                    // checkAdMobLimited is exceeded (impressions if true, clicks if false).
                    if (!AdUnitIDHelper.isValidUnitId(AdUnitID.ADMOB_INTERSTITIAL_ID)) {
                        onNetworkFailed(network, "ADM: UnitID has not been configured or Invalid");
                    } else if (!adFailManager.checkPoint(network, AdUnitID.ADMOB_INTERSTITIAL_ID)) {
                        onNetworkFailed(network, "ADM: Interstitial was re-loaded too frequently");
                    } else if (AdUnitIDHelper.checkAdMobLimited(network) ? isMaxImpressions(network) : isMaxClicked(network)) {
                        onNetworkFailed(network, "ADM: Interstitial exceeded clicks or impressions");
                    } else {
                        adMobLoadAd();
                    }
                    break;
                case PANGLE:
                    // Each attempt builds a new instance that replaces any earlier one; a null
                    // return means the network cannot be used, and the walk moves on.
                    mPdleAd = PdleInterstitialAd.newInstance();
                    if (mPdleAd == null) {
                        onNetworkFailed(network, "PANGLE is not available");
                    } else {
                        mPdleAd.loadAd(networkListener);
                    }
                    break;
                case UNITY:
                    mUnityAd = UnityInterstitial.newInstance();
                    if (mUnityAd == null) {
                        onNetworkFailed(network, "UNITY is not available");
                    } else {
                        mUnityAd.loadAd(networkListener);
                    }
                    break;
                case MAD:
                    // A fresh house ad is built for each attempt; its load listener is swapped for
                    // a show listener in showInterstitialAd.
                    mMAdInterstitial = new MAdInterstitial(context());
                    mMAdInterstitial.setAdListener(new MAdInterstitialListener() {
                        @Override
                        public void onMAdLoaded() {
                            onNetworkLoaded(network);
                        }

                        @Override
                        public void onMAdError(String failMessage) {
                            onNetworkFailed(network, "MAD: " + failMessage);
                        }
                    });
                    mMAdInterstitial.load();
                    break;
                default:
                    onNetworkFailed(network, network.getName() + " is undefined");
                    break;
            }
        } catch (Throwable e) {
            // Any throw while starting a network counts as that network failing, so the walk
            // continues.
            onNetworkFailed(network, network.name() + ": " + e.getMessage());
        }
    }

    private void onNetworkLoaded(AdEnum network) {
        // getAndSet(false) lets only the first success of a walk report; a success that comes
        // after the walk ended, or after exitInterstitialAd, reports nothing.
        if (mAtomicAdLoading.getAndSet(false)) {
            callbackAdLoaded(network);
        }
    }

    private void onNetworkFailed(AdEnum network, String message) {
        if (mAtomicAdLoading.get()) {
            // Posting to the main looper unwinds the stack first, so networks that fail
            // synchronously do not nest calls, and the next attempt always starts on the main
            // thread.
            handler.post(() -> loadNextNetwork(network, message));
        }
    }

    public final void adMobLoadAd() {
        final AdEnum network = AdEnum.ADM;
        final String unitId = AdUnitID.ADMOB_INTERSTITIAL_ID;
        InterstitialAd.load(context(), unitId, AdMobUtil.newAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                mInterstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenCallbackAdapter(SimpleInterstitialManager.this, 1));
                // reset on success and put on failure update the adFailManager state for this
                // unit, which checkPoint consults before the next AdMob attempt.
                adFailManager.reset(network, unitId);
                onNetworkLoaded(network);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                mInterstitialAd = null;
                adFailManager.put(network, unitId);
                onNetworkFailed(network, AdMobUtil.adErrorMessage(error));
            }
        });
    }

    /**
     * The caps count per day on the interstitial unit; a cap of zero or less means none.
     */
    public final boolean isMaxClicked(AdEnum network) {
        AdTrackInfo info = adTracking.get(context(), AdUnitID.ADMOB_INTERSTITIAL_ID);
        // The comparison is strict: with a cap of 5, five counted clicks still allow a load and
        // six block it.
        return AdUnitID.INTERSTITIAL_MAX_CLICK > 0 && info != null && info.getClicks() > AdUnitID.INTERSTITIAL_MAX_CLICK;
    }

    public final boolean isMaxImpressions(AdEnum network) {
        AdTrackInfo info = adTracking.get(context(), AdUnitID.ADMOB_INTERSTITIAL_ID);
        // Same strict rule for impressions against ADMOB_IMPRESSIONS, which
        // InterstitialListener.onImpression counts.
        return AdUnitID.ADMOB_IMPRESSIONS > 0 && info != null && info.getImpressions() > AdUnitID.ADMOB_IMPRESSIONS;
    }

    private void callbackAdLoaded(AdEnum network) {
        final ILoadAdListener listener = mLoadAdListener;
        // Clearing the field before posting means one load request is answered at most once, even
        // if another path reports later.
        mLoadAdListener = null;
        if (listener != null) handler.post(() -> listener.onAdLoaded(network));
    }

    private void callbackAdFailedToLoad(AdEnum network, String message) {
        final ILoadAdListener listener = mLoadAdListener;
        mLoadAdListener = null;
        if (listener != null) handler.post(() -> listener.onAdFailedToLoad(network, message));
    }

    /**
     * Nothing is saved or restored; the state lives in the singleton.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void adPause() {
    }

    @Override
    public void adResume() {
    }

    @Override
    public void showAdBackPress(Activity activity, IAdListener adListener, int timeout, List<AdEnum> excluded) {
        // The back-press timing decides the allow flag; the excluded list and the activity check
        // still apply.
        showInterstitialAd(activity, adListener, allowShowAdBackPress(timeout), excluded);
    }

    @Override
    public void showSplashInterstitialAd(Activity activity, IAdListener adListener, List<AdEnum> excluded) {
        // Always allowed, so only the activity check, the excluded list and what is loaded decide.
        showInterstitialAd(activity, adListener, true, excluded);
    }

    /**
     * Shows the loaded ad of a network not in the excluded list. When not allowed or nothing is
     * loaded, the listener is closed at once.
     */
    @Override
    public void showInterstitialAd(Activity activity, IAdListener adListener, boolean allowShow, List<AdEnum> excluded) {
        // Set first so that every event of this show, passed through InterstitialListener, reaches
        // this listener.
        mShowAdListener = adListener;
        AdEnum network = allowShow && !AdUtil.invalidShowAd(activity) ? getAdLoaded(excluded) : null;
        if (network == null) {
            mShowAdListener = null;
            if (adListener != null) adListener.onIAdClosed(AdEnum.NONE);
            // With preload on, a close without showing starts a background load with no load
            // listener, but only when nothing is loaded and the caller's canReload permits it.
            if (mPreLoadAd && !isAdLoaded() && (adListener == null || adListener.canReload())) {
                loadInterstitial(activity, null);
            }
            return;
        }
        try {
            switch (network) {
                case ADM:
                    // Revenue tracking is attached just before show; events come through the
                    // FullScreenCallbackAdapter installed in adMobLoadAd, the only callback set on
                    // this ad.
                    OnAdRevenueListener.registerAdRevenue(mInterstitialAd);
                    mInterstitialAd.show(activity);
                    break;
                case PANGLE:
                    mPdleAd.show(activity, new NetworkShowListener(this, network));
                    break;
                case UNITY:
                    mUnityAd.show(activity, new NetworkShowListener(this, network));
                    break;
                // Only MAD reaches here, since getAdLoaded returns no other network; the load-time
                // listener is replaced by one that forwards show events.
                default:
                    final MAdInterstitial mad = mMAdInterstitial;
                    mad.setAdListener(new MAdInterstitialListener() {
                        @Override
                        public void onMAdDisplayed() {
                            mSimpleAdListener.onDisplayed(AdEnum.MAD);
                        }

                        @Override
                        public void onMAdClicked() {
                            mSimpleAdListener.onClicked(AdEnum.MAD);
                        }

                        @Override
                        public void onMAdClosed() {
                            // Cleared before the reload check so isAdLoaded does not count the
                            // spent house ad.
                            mMAdInterstitial = null;
                            mSimpleAdListener.onClosed(AdEnum.MAD);
                            reloadAfterClose();
                        }
                    });
                    mad.show();
                    break;
            }
        } catch (Throwable e) {
            // A failed show clears the listener and reports a display error and then a close, so
            // the caller's flow still continues.
            mShowAdListener = null;
            if (adListener != null) {
                adListener.onIAdDisplayError(network, e.getMessage() != null ? e.getMessage() : network.name());
                adListener.onIAdClosed(network);
            }
        }
    }

    private void reloadAfterClose() {
        // Reloads only with preload on, when the current show listener (or its absence) allows it,
        // and when no other network still holds a loaded ad.
        if (mPreLoadAd && mSimpleAdListener.canReload() && !isAdLoaded()) {
            loadInterstitial(context(), null);
        }
    }

    /**
     * Shown-ad events of every network, passed on to the show listener of the current show.
     */
    public static final class InterstitialListener {
        public final SimpleInterstitialManager manager;

        InterstitialListener(SimpleInterstitialManager manager) {
            this.manager = manager;
        }

        /**
         * Clears the loading flag without telling the load listener.
         */
        public void prepareCallback() {
            manager.mAtomicAdLoading.set(false);
        }

        /**
         * Counts the impression for the AdMob interstitial unit in the same tally isMaxImpressions
         * reads, then logs the new total.
         */
        public void onImpression() {
            Context context = manager.context();
            String unitId = AdUnitID.ADMOB_INTERSTITIAL_ID;
            manager.adTracking.logImpressions(context, unitId, manager.adTracking.incrementAndGetAdImpression(context, unitId));
        }

        public void onDisplayed(AdEnum network) {
            // Every shown ad, of any network, restarts the back-press wait.
            manager.mLastShowTime = System.currentTimeMillis();
            IAdListener listener = manager.mShowAdListener;
            if (listener != null) listener.onIAdDisplayed(network);
        }

        public void onClicked(AdEnum network) {
            // Only AdMob clicks go into the tally isMaxClicked reads; clicks on other networks are
            // only passed on.
            if (network == AdEnum.ADM) {
                Context context = manager.context();
                String unitId = AdUnitID.ADMOB_INTERSTITIAL_ID;
                manager.adTracking.logClicks(context, unitId, manager.adTracking.incrementAndGetAdClick(context, unitId));
            }
            IAdListener listener = manager.mShowAdListener;
            if (listener != null) listener.onIAdClicked(network);
        }

        public void onClosed(AdEnum network) {
            IAdListener listener = manager.mShowAdListener;
            if (listener != null) listener.onIAdClosed(network);
        }

        public boolean canReload() {
            IAdListener listener = manager.mShowAdListener;
            // With no show listener, reloading is allowed.
            return listener == null || listener.canReload();
        }
    }

    /**
     * The Pangle and Unity show listener: forwards to InterstitialListener and preloads after close.
     */
    private static final class NetworkShowListener extends IAdListener {
        private final SimpleInterstitialManager manager;
        private final AdEnum network;

        NetworkShowListener(SimpleInterstitialManager manager, AdEnum network) {
            this.manager = manager;
            this.network = network;
        }

        @Override
        public void onIAdDisplayed(@NonNull AdEnum adPlatform) {
            // Events are tagged with the stored network rather than the platform argument.
            manager.mSimpleAdListener.onDisplayed(network);
        }

        @Override
        public void onIAdClicked(@NonNull AdEnum adPlatform) {
            manager.mSimpleAdListener.onClicked(network);
        }

        @Override
        public void onIAdDisplayError(@NonNull AdEnum adPlatform, @NonNull String adError) {
            IAdListener listener = manager.mShowAdListener;
            if (listener != null) listener.onIAdDisplayError(network, adError);
        }

        @Override
        public void onIAdClosed(@NonNull AdEnum adPlatform) {
            // Dropping the spent Pangle or Unity ad first lets reloadAfterClose see that nothing
            // is loaded.
            if (network == AdEnum.PANGLE) manager.mPdleAd = null;
            if (network == AdEnum.UNITY) manager.mUnityAd = null;
            manager.mSimpleAdListener.onClosed(network);
            manager.reloadAfterClose();
        }
    }
}
