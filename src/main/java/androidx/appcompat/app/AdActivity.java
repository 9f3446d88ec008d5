package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdRemoteConfig;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.display.BaseAdDisplay;
import androidx.appcompat.ads.display.SimpleAdDisplay;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.format.rewarded.BaseRewardedVideoManager;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.ads.format.util.AdPrefUtil;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.format.util.GAdChecker;
import androidx.appcompat.ads.listener.ExitIAdListener;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.ads.listener.VAdListener;
import androidx.appcompat.event_tracking.FirebaseTrackingUtil;
import androidx.appcompat.fragment.AdDialogFragment;
import androidx.appcompat.fragment.SplashAdDialogFragment;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.appcompat.remoteconfig.UnitIdUtil;
import androidx.appcompat.remoteconfig.api.MobAPI;
import androidx.appcompat.utils.ActivityUtil;
import androidx.appcompat.utils.NetworkUtil;
import androidx.appcompat.utils.ObjectsUtil;
import androidx.appcompat.utils.PackageUtil;
import androidx.appcompat.utils.StringUtil;
import androidx.appcompat.utils.ToastUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import unnamed.RewardedLoadingListener;
import unnamed.NegativeButtonColorListener;
import unnamed.RewardedVideoLoadCallback;
import unnamed.InterstitialShowCallback;
import unnamed.AdWebViewClient;
import unnamed.InterstitialLoadCallback;

public class AdActivity extends RemoteConfigActivity {

    private static final String AD_REQUEST_NULL = "adRequest must not be null";
    private final boolean IS_FRAGMENT = false;

    /**
     * Holds the containers registered for ad display, keyed as in putAdContainer. The map is
     * handed to adDisplay on pause, resume and destroy.
     */
    private final Map<String, ViewGroup> viewMap = new ConcurrentHashMap<>();
    @NonNull
    private final Object mLock = new Object();
    private volatile Handler mMainHandler;

    protected BaseAdDisplay adDisplay;
    protected BaseRewardedVideoManager rewardedVideoManager;
    /**
     * Set at construction, then reset each time an InterstitialListener reports a displayed ad.
     */
    private long mStartTime = System.currentTimeMillis();
    /**
     * This one instance is reused by every call that takes the default style, and it is what
     * getDefaultStyleNativeMedium returns.
     */
    private final StyleAdAttributes mStyleNativeMedium = new StyleAdAttributes()
            .setAdMobUnifiedLayoutId(R.layout.ap_ad_unified_native_banner_medium)
            .setPangleLayoutId(R.layout.ap_ad_pangle_native_banner_medium)
            .setMadLayoutId(R.layout.ap_ad_mad_native_banner_medium);

    /**
     * Can be overridden. A value of zero or less makes the loading dialogs fall back to 10000 ms.
     */
    public long adTimeout() {
        return AdUnitID.AD_TIMEOUT;
    }

    public boolean allowShowAdBackPress(int timeout) {
        // The key is built from the runtime subclass name, so each subclass reads its own remote
        // timeout.
        String keyTimeout = "timeout_".concat(getClassSimpleName());
        long timeOut = getAbTesting(keyTimeout, 0L);
        // A positive remote value takes over completely. adDisplay is consulted only when the key
        // is absent or not positive.
        if (timeOut > 0L) {
            long currentTime = System.currentTimeMillis();
            // Example: a remote "timeout_MainActivity" of 30000 and a timeout argument of 5000
            // allow the back-press ad once 35000 ms have passed since mStartTime. mStartTime is
            // reset whenever an InterstitialListener reports a displayed ad.
            return currentTime - mStartTime >= timeOut + timeout;
        }
        if (adDisplay != null) {
            return adDisplay.allowShowAdBackPress(timeout);
        }
        return false;
    }

    public boolean allowShowIap() {
        if (isPremiumEnable()) {
            return false;
        }
        // Premium users never see the IAP offer. Otherwise either the stored config or the remote
        // flag turns it on.
        return getConfig("SHOW_IAP", false) || getAbTesting("SHOW_IAP", false);
    }

    public boolean allowShowInterAd() {
        return adDisplay != null && adDisplay.allowShowInterAd();
    }

    public boolean allowShowInterAd(int delay, int timeout) {
        return adDisplay != null && adDisplay.allowShowInterAd(delay, timeout);
    }

    /**
     * Builds a new instance with the same layouts as the default style plus the given unit id.
     */
    public AdAttributes buildNativeMediumStyle(final String adUnitId) {
        return new StyleAdAttributes()
                .setAdMobUnifiedLayoutId(R.layout.ap_ad_unified_native_banner_medium)
                .setPangleLayoutId(R.layout.ap_ad_pangle_native_banner_medium)
                .setMadLayoutId(R.layout.ap_ad_mad_native_banner_medium)
                .setAdUnitId(adUnitId);
    }

    @NonNull
    public WebView buildWebView(String data) {
        WebView webView = new WebView(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webView.getSettings();
        // Caching is off, so every WebView built here fetches its content again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new AdWebViewClient(this));

        if ((data.startsWith("http://") || data.startsWith("https://")) && NetworkUtil.isNetworkConnected(this)) {
            webView.loadUrl(data);
        } else {
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
        return webView;
    }

    public void callbackIAdFailed(IAdListener adListener, String msg) {
        if (adListener != null) {
            try {
                adListener.onIAdDisplayError(AdEnum.NONE, msg);
                // Closed always follows the error, so callers that continue their flow in
                // onIAdClosed still continue after a failure. Exceptions thrown by the listener
                // are swallowed.
                adListener.onIAdClosed(AdEnum.NONE);
            } catch (Throwable th) {
                // Ignore.
            }
        }
    }

    public void displayAdaptiveNativeAdToView(ViewGroup adContainer) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(adContainer, mStyleNativeMedium);
        } else {
            displayNativeBannerAdToView(adContainer);
        }
    }

    public void displayAdaptiveNativeAdToView(ViewGroup adContainer, NAdListener adListener) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(adContainer, mStyleNativeMedium, adListener);
        } else {
            displayNativeBannerAdToView(adContainer, adListener);
        }
    }

    public void displayAdaptiveNativeAdToView(ViewGroup adContainer, AdAttributes attributes) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(adContainer, attributes, null);
        } else {
            displayNativeBannerAdToView(adContainer, attributes, null);
        }
    }

    public void displayAdaptiveNativeAdToView(ViewGroup adContainer, AdAttributes attributes, NAdListener adListener) {
        displayNativeBannerAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayBannerAdToView(ViewGroup adContainer) {
        displayBannerAdToView(adContainer, (AdAttributes) null);
    }

    public void displayCustomNativeAdToView(ViewGroup adContainer) {
        displayCustomNativeAdToView(adContainer, (AdAttributes) null);
    }

    public void displayNativeBannerAdToView(ViewGroup adContainer) {
        displayNativeBannerAdToView(adContainer, (AdAttributes) null);
    }

    public void displayNativeMediumAdToView(ViewGroup adContainer) {
        displayNativeMediumAdToView(adContainer, mStyleNativeMedium);
    }

    public void displayNetRequestToView(@NonNull ViewGroup adContainer,
                                        @NonNull NetDisplayRequest adRequest) {
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        // This check runs before the container is registered. A rejected request leaves viewMap
        // untouched, and only the request's listener hears about it.
        if (AdUtil.invalidAdRequest(this)) {
            callbackInvalidAdRequest(adContainer, adRequest);
            return;
        }
        // Containers flagged by SkipAdViewAttributes are never registered, so the pause, resume
        // and destroy forwarding through viewMap does not reach them. The same rule holds in every
        // displayXToView method.
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        // prepareAdInstance is public and can be overridden. This branch covers an override that
        // leaves adDisplay unset.
        if (adDisplay != null) {
            adDisplay.doInDisplayAdNetRequest(adContainer, adRequest);
        } else {
            callbackNPEAdRequest(adContainer, adRequest);
        }
    }

    public void displayRectangleBannerAdToView(ViewGroup adContainer) {
        displayRectangleBannerAdToView(adContainer, (AdAttributes) null);
    }

    public boolean enableFirebaseTracking() {
        // Tracking requires AD_RELEASE. An ANALYTICS_TIME of zero or less turns the time gate off;
        // otherwise events are dropped until the clock reaches that epoch-millisecond value.
        return AdUnitID.AD_RELEASE && (AdUnitID.ANALYTICS_TIME <= 0L || System.currentTimeMillis() >= AdUnitID.ANALYTICS_TIME);
    }

    public void exitInterstitialAd() {
        // The SDK initialisation state is reset even when adDisplay is null.
        AppSupportSdk.resetInitializeSDK();
        if (adDisplay != null) {
            adDisplay.exitInterstitialAd();
        }
    }

    public void finishActivityOnBackButton() {
        finishActivityOnBackButton(0);
    }

    public void finishActivityOnBackButton(int timeout) {
        // The force flag comes from allowShowAdBackPress, so its timing rule decides whether the
        // ad is forced.
        showInterstitialAd(new BackPressFinishListener(this), allowShowAdBackPress(timeout));
    }

    public void finishActivityOnBackPress() {
        finishAdActivity(0);
    }

    public void finishActivityOnBackPress(int timeout) {
        finishAdActivity(timeout);
    }

    @Deprecated
    public void finishAdActivity(int timeout) {
        showAdBackPress(new BackPressFinishListener(this), timeout);
    }

    public boolean getAbTesting(String key, boolean defaultValue) {
        return AdRemoteConfig.getInstances().getValue(key, defaultValue);
    }

    public String getAbTesting(String key, String defaultValue) {
        return AdRemoteConfig.getInstances().getValue(key, defaultValue);
    }

    public int getAbTesting(String key, int defaultValue) {
        return AdRemoteConfig.getInstances().getValue(key, defaultValue);
    }

    public long getAbTesting(String key, long defaultValue) {
        return AdRemoteConfig.getInstances().getValue(key, defaultValue);
    }

    public float getAbTesting(String key, float defaultValue) {
        return AdRemoteConfig.getInstances().getValue(key, defaultValue);
    }

    public double getAbTesting(String key, double defaultValue) {
        return AdRemoteConfig.getInstances().getValue(key, defaultValue);
    }

    @Nullable
    public final BaseAdDisplay getAdDisplay() {
        return adDisplay;
    }

    public String getClassSimpleName() {
        try {
            return getClass().getSimpleName();
        } catch (Throwable th) {
            return "activity";
        }
    }

    private String getClassTag() {
        try {
            // The tag ends in ":" so the hashCode that putAdContainer appends stays apart from the
            // class name.
            return getClass().getSimpleName().concat(":");
        } catch (Throwable th) {
            return "clz_tag:";
        }
    }

    public boolean getConfig(@NonNull String key, boolean defaultValue) {
        return UnitIdUtil.getValue(this, key, defaultValue);
    }

    public int getConfig(@NonNull String key, int defaultValue) {
        return UnitIdUtil.getValue(this, key, defaultValue);
    }

    public float getConfig(@NonNull String key, float defaultValue) {
        return UnitIdUtil.getValue(this, key, defaultValue);
    }

    public long getConfig(@NonNull String key, long defaultValue) {
        return UnitIdUtil.getValue(this, key, defaultValue);
    }

    public String getConfig(@NonNull String key, String defaultValue) {
        return UnitIdUtil.getValue(this, key, defaultValue);
    }

    public StyleAdAttributes getDefaultStyleNativeMedium() {
        return mStyleNativeMedium;
    }

    @NonNull
    public Handler getHandler() {
        // Double-checked lazy initialisation. mMainHandler must stay volatile so another thread
        // never sees a partly built Handler.
        if (mMainHandler == null) {
            synchronized (mLock) {
                if (mMainHandler == null) {
                    // Bound to the main looper, so everything posted through it runs on the UI
                    // thread whatever thread posted it.
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mMainHandler;
    }

    @Override
    @NonNull
    public JSONObject getRemoteConfig(@NonNull Context context) {
        return MobAPI.getConfigPegax(context);
    }

    public final BaseRewardedVideoManager getRewardedVideoManager() {
        return rewardedVideoManager;
    }

    @Override
    public void handlePromoClick(@Nullable String url) {
        // A null url is ignored. Schemes that match none of the prefixes fall through to the
        // browser.
        if (url != null) {
            if (url.startsWith("market://")) {
                PackageUtil.openMarketWithUrl(this, url);
            } else if (url.startsWith("uninstall://")) {
                PackageUtil.uninstallIt(this, url.substring(12));
            } else if (url.startsWith("in_app://")) {
                onProcessInAppPurchase();
            } else if (url.startsWith("force_close://")) {
                // This throws on purpose, and nothing in this method catches it.
                throw new IllegalStateException("force close");
            } else {
                PackageUtil.openBrowserWithUrl(this, url);
            }
        }
    }

    @Override
    public boolean handleWebViewClick(String url) {
        boolean isHandled = false;
        if (!StringUtil.isDeepEmpty(url) && url.startsWith("market://")) {
            PackageUtil.openMarketWithUrl(this, url);
            isHandled = true;
        }
        return isHandled;
    }

    @Override
    public List<String> ignoreKeys() {
        return Arrays.asList("promo_force", "promo_title", "promo_msg", "promo_uri");
    }

    private void callbackAdFailed(@Nullable ViewGroup adContainer, String msg, @Nullable AdDisplayRequest adRequest) {
        if (adRequest != null) {
            NAListenerHelper.setNAdErrorListener(AdEnum.NONE, adContainer, msg, adRequest.getAdListener());
        }
    }

    private void callbackInvalidAdRequest(@Nullable ViewGroup adContainer, @Nullable AdDisplayRequest adRequest) {
        callbackAdFailed(adContainer, "AdActivity => Invalid ad request.", adRequest);
    }

    private void callbackNPEAdRequest(@Nullable ViewGroup adContainer, @Nullable AdDisplayRequest adRequest) {
        callbackAdFailed(adContainer, "AdActivity => AdDisplay is null.", adRequest);
    }

    public void initAdInstance() {
        prepareAdInstance();
        if (isPreloadInterstitial()) {
            // Relies on prepareAdInstance having set adDisplay. An override that leaves it null
            // fails here.
            adDisplay.loadInterstitial(this, true, null);
        } else {
            AdLogUtil.logE("AdActivity: isPreloadInterstitial=false");
        }
    }

    public void initContentView() {
        // Initialize content view.
    }

    @Override
    public void initMobileAds(boolean isEnable) {
        super.initMobileAds(isEnable);
        AdApplication.initAdSdk(this);
    }

    public void initRemoteConfig() {
        AdRemoteConfig.getInstances().fetchAndActivate();
    }

    public void initAdDefault() {
        // Initialize properties of Ad.
    }

    public boolean isCollapsibleBanner() {
        return getAbTesting("COLLAPSIBLE_BANNER", false);
    }

    @Override
    public boolean isEmpty(String[] listValue) {
        // "Empty" means any entry is missing. Null arrays, zero-length arrays and arrays with any
        // blank entry, such as {"a", ""}, all return true.
        if (listValue != null && listValue.length > 0) {
            for (String value : listValue) {
                if (StringUtil.isDeepEmpty(value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public boolean isInHouseLoaded() {
        return adDisplay != null && adDisplay.isInHouseLoaded();
    }

    public boolean isInterstitialAdLoaded() {
        return adDisplay != null && adDisplay.isAdLoaded();
    }

    public boolean isIntroScreen() {
        return getConfig("INTRO_SCREEN", false);
    }

    public boolean isLanguageABTesting() {
        return isLanguageABTesting(false);
    }

    public boolean isLanguageABTesting(boolean defaultValue) {
        return getAbTesting("LANGUAGE_ACTIVITY", defaultValue);
    }

    public boolean isNativeMedium() {
        return getAbTesting("NATIVE_MEDIUM", false);
    }

    public boolean isPremiumEnable() {
        return AdPrefUtil.isPremiumEnable(this);
    }

    public boolean isPreloadInterstitial() {
        return true;
    }

    public boolean isRemoveShimmer() {
        // The shimmer placeholder is dropped when AD_RELEASE is off, the user is premium, or there
        // is no network.
        return !AdUnitID.AD_RELEASE || isPremiumEnable() || !NetworkUtil.isNetworkConnected(this);
    }

    public boolean isRewardAdLoaded() {
        return rewardedVideoManager != null && rewardedVideoManager.isAdLoaded();
    }

    public boolean isVisibility(@Nullable View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public void loadAndShowInterstitial(@NonNull IAdListener adListener) {
        loadAndShowInterstitial(adListener, null);
    }

    public void loadAndShowInterstitial(@NonNull IAdListener adListener,
                                        final @Nullable List<AdEnum> priorities) {
        loadAndShowInterstitial(adListener, priorities, false);
    }

    public void loadAndShowInterstitial(@NonNull final IAdListener adListener,
                                        final @Nullable List<AdEnum> priorities,
                                        final boolean isBlock) {
        prepareAdInstance();
        if (adDisplay != null) {
            final InterstitialShowCallback showCallback = new InterstitialShowCallback(this, adListener);
            // A loading dialog is used only when neither a network interstitial nor an in-house
            // interstitial is ready.
            if (!isInterstitialAdLoaded() && !isInHouseLoaded()) {
                if (!AdUtil.invalidAdRequest(this)) {
                    try {
                        final AdDialogFragment dialogFragment = AdDialogFragment.getInstance();
                        dialogFragment.setAdLoadingListener(fragment -> {
                            // The dialog can close after the activity has finished. In that case
                            // nothing is shown and no callback fires.
                            if (!ActivityUtil.isDead(this)) {
                                // what == 1: the dialog was dismissed after the ad finished loading
                                if (fragment != null && fragment.what == 1 || isInterstitialAdLoaded() || isInHouseLoaded()) {
                                    adDisplay.showInterstitialAd(this, showCallback, true, priorities);
                                } else if (adListener != null) {
                                    callbackIAdFailed(adListener, "Ad is not loaded");
                                }
                            }
                        });
                        // A zero or negative adTimeout() falls back to 10000 ms, so the loading
                        // dialog always has an auto-dismiss time.
                        dialogFragment.setAutoDismiss(adTimeout() > 0L ? adTimeout() : 10000L);
                        dialogFragment.show(getSupportFragmentManager(), "AdDialogFragment");
                        // The listener is set before show(), and the load starts after it, so the
                        // load callback always has a displayed dialog to act on.
                        adDisplay.loadInterstitial(this, isInterstitialAdLoaded(), new InterstitialLoadCallback(this, dialogFragment, adListener));
                    } catch (Throwable th) {
                        callbackIAdFailed(adListener, th.getMessage());
                    }
                } else {
                    callbackIAdFailed(adListener, "Invalid ad request");
                }
            } else if (isBlock) {
                try {
                    final AdDialogFragment dialogFragment = SplashAdDialogFragment.getInstance();
                    dialogFragment.setAdLoadingListener(fragment -> {
                        if (!ActivityUtil.isDead(this)) {
                            if (fragment != null && fragment.what == 1 || isInterstitialAdLoaded() || isInHouseLoaded()) {
                                adDisplay.showInterstitialAd(this, showCallback, true, priorities);
                            } else {
                                callbackIAdFailed(adListener, "Ad is not loaded");
                            }
                        }
                    });
                    // An ad is already loaded on this branch, so the splash dialog only holds the
                    // screen for 4000 ms before the ad is shown.
                    dialogFragment.setAutoDismiss(4000L);
                    dialogFragment.show(getSupportFragmentManager(), "SplashAdDialogFragment");
                } catch (Throwable th) {
                    // If the splash dialog cannot be shown, the loaded ad is shown directly
                    // instead of being dropped.
                    adDisplay.showInterstitialAd(this, showCallback, true, priorities);
                }
            } else {
                // The ad is already loaded and no blocking dialog was asked for, so it is shown at
                // once with force set to true.
                adDisplay.showInterstitialAd(this, showCallback, true, priorities);
            }
        } else {
            callbackIAdFailed(adListener, "AdDisplay is null");
        }
    }

    public void loadInHouseAdFromCache(NetDisplayRequest.HouseAd houseAd, ViewGroup templateView, AdDisplayRequest adRequest) {
        // Nothing is loaded when first-ad caching is off, no kind was given, skipAdWhitelist()
        // returns true, or the user is premium.
        if (!AdUnitID.FIRST_AD_CACHE
                || houseAd == null
                || GAdChecker.INSTANCE.skipAdWhitelist()
                || isPremiumEnable()) {
            return;
        }
        AdAttributes attributes = null;
        NAdListener houseAdListener = null;
        if (adRequest != null) {
            attributes = adRequest.getAttributes();
        }
        if (adRequest != null) {
            houseAdListener = adRequest.getHouseAdListener();
        }
        switch (houseAd) {
            case BANNER:
                MAdUtil.addMAdBanner(this, templateView, true, attributes, houseAdListener);
                break;
            // default sits between the cases, but every branch breaks. It therefore catches only
            // kinds other than BANNER and NATIVE_LARGE, such as NATIVE_BANNER.
            default:
                MAdUtil.addMAdNativeBanner(this, templateView, true, attributes, houseAdListener);
                break;
            case NATIVE_LARGE:
                MAdUtil.addMAdNative(this, templateView, true, attributes, houseAdListener);
                break;
        }
    }

    public void loadInterstitial(@Nullable final ILoadAdListener adLoadingListener) {
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.loadInterstitial(this, isPreloadInterstitial(), adLoadingListener);
        }
    }

    public void loadAndShowRewardedVideo(@NonNull VAdListener rewardVideoListener, @Nullable final ILoadAdListener adLoadingListener) {
        // isRewardAdLoaded is false while the manager is still null, so the first call always goes
        // through the loading dialog.
        if (isRewardAdLoaded()) {
            showRewardedVideo(rewardVideoListener);
        } else if (!AdUtil.invalidAdRequest(this)) {
            try {
                final AdDialogFragment dialogFragment = AdDialogFragment.getInstance();
                dialogFragment.setAdLoadingListener(new RewardedLoadingListener(this, adLoadingListener));
                dialogFragment.setAutoDismiss(adTimeout() > 0L ? adTimeout() : 10000L);
                dialogFragment.show(getSupportFragmentManager(), "AdDialogFragment");
                // The load starts after the dialog is shown, so its callback receives a displayed
                // dialog.
                this.loadRewardedVideo(new RewardedVideoLoadCallback(this, dialogFragment, rewardVideoListener, adLoadingListener));
            } catch (Throwable th) {
                callbackIAdFailed(rewardVideoListener, th.getMessage());
            }
        } else if (rewardVideoListener != null) {
            callbackIAdFailed(rewardVideoListener, "Invalid ad request");
        }
    }

    public void loadRewardedVideo() {
        loadRewardedVideo(null);
    }

    public void loadRewardedVideo(@Nullable ILoadAdListener adLoadingListener) {
        // The manager is created lazily. Calling showRewardedVideo before any load reports
        // "RewardedVideoManager is null" to the listener.
        if (rewardedVideoManager == null) {
            rewardedVideoManager = SimpleRewardedAdManager.getInstances(this);
        }
        rewardedVideoManager.loadRewardedVideo(this, adLoadingListener);
    }

    public void logEvent(@NonNull String eventName) {
        if (enableFirebaseTracking()) {
            FirebaseTrackingUtil.logEvent(this, eventName);
        }
    }

    public void logEventAppRating(int ratingValue) {
        if (enableFirebaseTracking()) {
            Bundle bundle = new Bundle();
            bundle.putInt("value", ratingValue);
            FirebaseTrackingUtil.logEvent(this, "app_rating", bundle);
        }
    }

    public void logEventInterstitialShowed(@Nullable AdEnum adEnum) {
        if (enableFirebaseTracking()) {
            if (adEnum != null) {
                FirebaseTrackingUtil.logEventInterstitialShowed(this, adEnum.getName());
            } else {
                FirebaseTrackingUtil.logEventInterstitialShowed(this);
            }
        }
    }

    public void logEventPurchased() {
        logEvent("purchased_item");
    }

    public void logEventPurchased(@Nullable Bundle bundle) {
        logEvent("purchase", bundle);
    }

    public void logEventShowInApBilling() {
        logEvent("show_inapp_billing");
    }

    public void logEventUpgradeToPremium() {
        logEvent("iap_button_click");
    }

    public void logEvent(@NonNull String eventName, @Nullable Bundle bundle) {
        if (enableFirebaseTracking()) {
            FirebaseTrackingUtil.logEvent(this, eventName, bundle);
        }
    }

    @Deprecated
    public void logScreenEvent() {
        if (enableFirebaseTracking()) {
            FirebaseTrackingUtil.logScreenEvent(this, getClass());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The content view is set before anything touches ads. SDK init and the remote-config
        // fetch come before the subclass ad defaults. The ad instance and its interstitial preload
        // come last.
        super.onCreate(bundle);
        initContentView();
        initMobileAds(false);
        initRemoteConfig();
        initAdDefault();
        initAdInstance();
    }

    @Override
    public void onDestroy() {
        // Ads are released before super.onDestroy(). adDisplay stays set, while the rewarded
        // manager is nulled so that a later load creates a fresh one.
        if (adDisplay != null) {
            adDisplay.onDestroy(IS_FRAGMENT, viewMap);
        }
        if (rewardedVideoManager != null) {
            rewardedVideoManager.adDestroy();
            rewardedVideoManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Every lifecycle callback here forwards to the ads before calling the superclass.
        // IS_FRAGMENT is always false for this host.
        if (adDisplay != null) {
            adDisplay.onPause(IS_FRAGMENT, viewMap);
        }
        if (rewardedVideoManager != null) {
            rewardedVideoManager.adPause();
        }
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        if (adDisplay != null) {
            adDisplay.onAdRestoreInstanceState(IS_FRAGMENT, savedInstanceState);
        }
        if (rewardedVideoManager != null) {
            rewardedVideoManager.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (adDisplay != null) {
            adDisplay.onResume(IS_FRAGMENT, viewMap);
        }
        if (rewardedVideoManager != null) {
            rewardedVideoManager.adResume();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (adDisplay != null) {
            adDisplay.onAdSaveInstanceState(IS_FRAGMENT, outState);
        }
        if (rewardedVideoManager != null) {
            rewardedVideoManager.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    public void post(@NonNull Runnable action) {
        runOnUiThread(action);
    }

    public void post(@NonNull Runnable action, boolean delay) {
        if (delay) {
            // Same wrapping as postDelayed with isBlock: the action is skipped if the activity
            // stopped running before it ran.
            post(() -> runIfRunningPost(action));
        } else {
            post(action);
        }
    }

    public void postDelayed(@NonNull Runnable action, long delayMillis) {
        // A delay of zero or less skips the handler. runOnUiThread runs the action at once when
        // already on the UI thread, and queues it otherwise.
        if (delayMillis <= 0L) {
            post(action);
        } else {
            getHandler().postDelayed(action, delayMillis);
        }
    }

    public void postDelayed(@NonNull Runnable action, long millis, boolean isBlock) {
        if (isBlock) {
            // The wrapper checks that the activity is still running when the delay ends, and it
            // swallows any Throwable from the action. A delayed wrapper has the action as its
            // token, so removeCallbacks(action) finds it too.
            if (millis <= 0L) {
                post(() -> runIfRunningPostDelayed(action));
            } else {
                getHandler().postAtTime(() -> runIfRunningPostDelayed(action), action,
                        SystemClock.uptimeMillis() + millis);
            }
        } else {
            postDelayed(action, millis);
        }
    }

    public void postDelayedSync(@NonNull Runnable action, long delayMillis) {
        postDelayed(action, delayMillis, true);
    }

    public void postSync(@NonNull Runnable action) {
        post(action, true);
    }

    public void prepareAdInstance() {
        if (adDisplay == null) {
            adDisplay = new SimpleAdDisplay(this);
        }
    }

    public void putAdContainer(@Nullable ViewGroup adContainer) {
        // ConcurrentHashMap rejects null values, so a null container is skipped here rather than
        // thrown on.
        if (adContainer != null) {
            try {
                // The key is the subclass tag plus the container's hashCode, e.g.
                // "MainActivity:123456". Registering the same container again replaces its entry
                // instead of adding a second one.
                String key = getClassTag() + adContainer.hashCode();
                viewMap.put(key, adContainer);
            } catch (Throwable th) {
                // Ignore.
            }
        }
    }

    /**
     * Removes only what went through getHandler(), a delayed isBlock wrapper included. An action
     * posted with a delay of zero or less went through runOnUiThread, which this cannot cancel.
     */
    public void removeCallbacks(@NonNull Runnable action) {
        getHandler().removeCallbacks(action);
        getHandler().removeCallbacksAndMessages(action);
    }

    public void removeCallbacks(@NonNull Runnable action, @Nullable Object token) {
        getHandler().removeCallbacks(action, token);
    }

    public boolean resetAnalyticsData() {
        return resetAnalyticsData(false);
    }

    public boolean resetAnalyticsData(boolean showToast) {
        // A reset is possible only before ANALYTICS_TIME, the same window in which
        // showButtonResetAnalyticsData shows the button. With an ANALYTICS_TIME of zero or less,
        // this method never resets and returns false.
        if (System.currentTimeMillis() < AdUnitID.ANALYTICS_TIME) {
            try {
                FirebaseTrackingUtil.resetAnalyticsData(this);
                if (showToast) {
                    ToastUtil.show(this, "Exited");
                }
                return true;
            } catch (Throwable th) {
                return false;
            }
        }
        return false;
    }

    private void runIfRunningPost(@Nullable Runnable action) {
        if (ActivityUtil.isRunning(this) && action != null) {
            try {
                action.run();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    private void runIfRunningPostDelayed(@Nullable Runnable action) {
        if (ActivityUtil.isRunning(this) && action != null) {
            try {
                action.run();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public int getNegativeTextColor() {
        return 0x44000000;
    }

    public void setButtonNegativeTextColor(@NonNull final AlertDialog alert, final int color) {
        alert.setOnShowListener(new NegativeButtonColorListener(color));
    }

    public void setConfig(@NonNull String key, boolean defaultValue) {
        setConfig(key, String.valueOf(defaultValue));
    }

    public void setConfig(@NonNull String key, int defaultValue) {
        setConfig(key, String.valueOf(defaultValue));
    }

    public void setConfig(@NonNull String key, float defaultValue) {
        setConfig(key, String.valueOf(defaultValue));
    }

    public void setConfig(@NonNull String key, long defaultValue) {
        setConfig(key, String.valueOf(defaultValue));
    }

    /**
     * Every setConfig overload stores its value as a string. Despite the parameter name, the value
     * is what gets written, not a fallback.
     */
    public void setConfig(@NonNull String key, String defaultValue) {
        UnitIdUtil.saveUnitId(this, key, defaultValue);
    }

    public void setDefaultCleverAdPriority() {
        // Ignore...
    }

    public void setIntroScreen() {
        setConfig("INTRO_SCREEN", String.valueOf(true));
    }

    public void setPremiumEnable(boolean enable) {
        AdPrefUtil.putPremiumEnable(this, enable);
    }

    public void setUserId(@Nullable String userId, @Nullable String message) {
        if (enableFirebaseTracking()) {
            FirebaseTrackingUtil.setUserId(this, userId);
        }
    }

    public void setUserProperty(@NonNull String key, @NonNull String value) {
        if (enableFirebaseTracking()) {
            FirebaseTrackingUtil.setUserProperty(this, key, value);
        }
    }

    public void setVisibility(@Nullable View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            try {
                view.setVisibility(visibility);
            } catch (Throwable th) {
                // Ignore.
            }
        }
    }

    public void showAdBackPress(@NonNull IAdListener adListener) {
        showAdBackPress(adListener, 0);
    }

    public void showAdBackPress(@NonNull IAdListener adListener, int timeout) {
        if (adDisplay != null) {
            // Back-press ads pass FAN as the only priority.
            adDisplay.showAdBackPress(this, adListener, timeout, Collections.singletonList(AdEnum.FAN));
        } else {
            callbackIAdFailed(adListener, "AdDisplay is null");
        }
    }

    public void showAdLoading(@NonNull AdDialogFragment.AdLoadingListener loadingListener) {
        showAdLoading(loadingListener, 0);
    }

    public void showAdLoading(@NonNull final AdDialogFragment.AdLoadingListener loadingListener, int autoDismiss) {
        // On a dead activity or a failed show, the listener still receives dismiss with a null
        // fragment.
        if (!ActivityUtil.isDead(this)) {
            try {
                final AdDialogFragment dialogFragment = AdDialogFragment.getInstance();
                dialogFragment.setAdLoadingListener(loadingListener);
                dialogFragment.setAutoDismiss(autoDismiss);
                dialogFragment.show(getSupportFragmentManager(), "AdDialogFragment");
            } catch (Throwable th) {
                loadingListener.dismiss(null);
            }
        } else {
            loadingListener.dismiss(null);
        }
    }

    public void showButtonResetAnalyticsData(View view) {
        if (System.currentTimeMillis() < AdUnitID.ANALYTICS_TIME) {
            setVisibility(view, View.VISIBLE);
        } else {
            setVisibility(view, View.GONE);
        }
    }

    @Deprecated
    public void showExitInterstitialAd(@Nullable ExitIAdListener adListener) {
        showSplashInterstitialAd(adListener, Collections.singletonList(AdEnum.MAD));
    }

    public void showForceInterstitialAd(@NonNull IAdListener adListener) {
        showInterstitialAd(adListener, true);
    }

    public void showInterstitialAd(@NonNull IAdListener adListener, boolean force) {
        showInterstitialAd(adListener, force, null);
    }

    public void showInterstitialAd(@NonNull IAdListener adListener, boolean force, @Nullable List<AdEnum> priorities) {
        if (adDisplay != null) {
            adDisplay.showInterstitialAd(this, adListener, force, priorities);
        } else if (adListener != null) {
            callbackIAdFailed(adListener, "AdDisplay is null");
        }
    }

    public void showRandomInterstitialAd(@NonNull IAdListener adListener) {
        // The ad is forced when either the back-press timer or adDisplay allows it.
        showInterstitialAd(adListener, allowShowAdBackPress(0) || allowShowInterAd());
    }

    public void showRewardedVideo(@NonNull final VAdListener rewardedVideoListener) {
        if (rewardedVideoManager != null) {
            rewardedVideoManager.showRewardedVideo(this, rewardedVideoListener);
        } else if (rewardedVideoListener != null) {
            callbackIAdFailed(rewardedVideoListener, "RewardedVideoManager is null");
        }
    }

    public void showSplashAdLoading(@NonNull final AdDialogFragment.AdLoadingListener loadingListener, int autoDismiss) {
        if (ActivityUtil.isDead(this)) {
            loadingListener.dismiss(null);
            return;
        }
        try {
            final AdDialogFragment dialogFragment = SplashAdDialogFragment.getInstance();
            dialogFragment.setAdLoadingListener(loadingListener);
            dialogFragment.setAutoDismiss(autoDismiss);
            dialogFragment.show(getSupportFragmentManager(), "SplashAdDialogFragment");
        } catch (Throwable th) {
            loadingListener.dismiss(null);
        }
    }

    public void showSplashInterstitialAd(@Nullable IAdListener adListener) {
        // Splash interstitials default to MAD as the only priority.
        showSplashInterstitialAd(adListener, Collections.singletonList(AdEnum.MAD));
    }

    public void showSplashInterstitialAd(@Nullable IAdListener adListener, @Nullable List<AdEnum> priorities) {
        if (adDisplay != null) {
            adDisplay.showSplashInterstitialAd(this, adListener, priorities);
        } else if (adListener != null) {
            callbackIAdFailed(adListener, "AdDisplay is null");
        }
    }

    @Override
    public void throwInvalidPackage() {
        // Throws an exception without a message when the stored "force_stop1" value is true, and
        // returns normally otherwise.
        if (UnitIdUtil.getValue(this, "force_stop1", false)) {
            throw new IllegalStateException();
        }
    }

    public void displayBannerAdToView(final ViewGroup adContainer, final NAdListener adListener) {
        displayBannerAdToView(adContainer, null, adListener);
    }

    public void displayBannerAdToView(final ViewGroup adContainer, final AdDisplayRequest adRequest) {
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        if (AdUtil.invalidAdRequest(this)) {
            callbackInvalidAdRequest(adContainer, adRequest);
            return;
        }
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayBannerAd(adContainer, adRequest);
        } else {
            callbackNPEAdRequest(adContainer, adRequest);
        }
    }

    public void displayBannerAdToView(final ViewGroup adContainer, final AdAttributes attributes) {
        displayBannerAdToView(adContainer, attributes, null);
    }

    public void displayBannerAdToView(final ViewGroup adContainer, final AdAttributes attributes, final NAdListener adListener) {
        displayBannerAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayCustomNativeAdToView(final ViewGroup adContainer, final NAdListener adListener) {
        displayCustomNativeAdToView(adContainer, null, adListener);
    }

    public void displayCustomNativeAdToView(final ViewGroup adContainer, final AdDisplayRequest adRequest) {
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        if (AdUtil.invalidAdRequest(this)) {
            callbackInvalidAdRequest(adContainer, adRequest);
            return;
        }
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayNativeAd(adContainer, adRequest);
        } else {
            callbackNPEAdRequest(adContainer, adRequest);
        }
    }

    public void displayCustomNativeAdToView(final ViewGroup adContainer, final AdAttributes attributes) {
        displayCustomNativeAdToView(adContainer, attributes, null);
    }

    public void displayCustomNativeAdToView(final ViewGroup adContainer, final AdAttributes attributes, final NAdListener adListener) {
        displayCustomNativeAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayNativeBannerAdToView(final ViewGroup adContainer, final NAdListener adListener) {
        displayNativeBannerAdToView(adContainer, null, adListener);
    }

    public void displayNativeBannerAdToView(final ViewGroup adContainer, final AdDisplayRequest adRequest) {
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        if (AdUtil.invalidAdRequest(this)) {
            callbackInvalidAdRequest(adContainer, adRequest);
            return;
        }
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayNativeBannerAd(adContainer, adRequest);
        } else {
            callbackNPEAdRequest(adContainer, adRequest);
        }
    }

    public void displayNativeBannerAdToView(final ViewGroup adContainer, final AdAttributes attributes) {
        displayNativeBannerAdToView(adContainer, attributes, null);
    }

    public void displayNativeBannerAdToView(final ViewGroup adContainer, final AdAttributes attributes, final NAdListener adListener) {
        displayNativeBannerAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayNativeMediumAdToView(final ViewGroup adContainer, final AdAttributes attributes) {
        displayNativeMediumAdToView(adContainer, attributes, null);
    }

    public void displayNativeMediumAdToView(final ViewGroup adContainer, final NAdListener adListener) {
        displayNativeMediumAdToView(adContainer, mStyleNativeMedium, adListener);
    }

    /**
     * Medium differs from native banner only through the layout ids in the attributes. Both go
     * through doInDisplayNativeBannerAd.
     */
    public void displayNativeMediumAdToView(final ViewGroup adContainer,
                                            @NonNull final AdAttributes attributes,
                                            final NAdListener adListener) {
        displayNativeBannerAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayRectangleBannerAdToView(final ViewGroup adContainer, final NAdListener adListener) {
        displayRectangleBannerAdToView(adContainer, null, adListener);
    }

    public void displayRectangleBannerAdToView(final ViewGroup adContainer, final AdDisplayRequest adRequest) {
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        if (AdUtil.invalidAdRequest(this)) {
            callbackInvalidAdRequest(adContainer, adRequest);
            return;
        }
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayRectangleBannerAd(adContainer, adRequest);
        } else {
            callbackNPEAdRequest(adContainer, adRequest);
        }
    }

    public void displayRectangleBannerAdToView(final ViewGroup adContainer, final AdAttributes attributes) {
        displayRectangleBannerAdToView(adContainer, attributes, null);
    }

    public void displayRectangleBannerAdToView(final ViewGroup adContainer, final AdAttributes attributes, final NAdListener adListener) {
        displayRectangleBannerAdToView(adContainer, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayNativeMediumAdToView(@NonNull final FrameAdLayout frameLayout) {
        displayNativeMediumAdToView(frameLayout, mStyleNativeMedium);
    }

    public void displayNativeMediumAdToView(@NonNull final FrameAdLayout frameLayout, final NAdListener adListener) {
        displayNativeMediumAdToView(frameLayout, mStyleNativeMedium, adListener);
    }

    public void displayNativeMediumAdToView(@NonNull final FrameAdLayout frameLayout,
                                            @NonNull final AdAttributes attributes) {
        displayNativeMediumAdToView(frameLayout, attributes, null);
    }

    public void displayNativeMediumAdToView(@NonNull final FrameAdLayout frameLayout,
                                            @NonNull final AdAttributes attributes,
                                            final NAdListener adListener) {
        displayNativeBannerAdToView(frameLayout, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayAdaptiveNativeAdToView(@NonNull final FrameAdLayout frameLayout) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(frameLayout, mStyleNativeMedium);
        } else {
            displayNativeBannerAdToView(frameLayout);
        }
    }

    public void displayAdaptiveNativeAdToView(@NonNull final FrameAdLayout frameLayout,
                                              final NAdListener adListener) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(frameLayout, mStyleNativeMedium, adListener);
        } else {
            displayNativeBannerAdToView(frameLayout, adListener);
        }
    }

    public void displayAdaptiveNativeAdToView(@NonNull final FrameAdLayout frameLayout,
                                              final AdAttributes attributes) {
        if (isNativeMedium()) {
            displayNativeMediumAdToView(frameLayout, attributes, null);
        } else {
            displayNativeBannerAdToView(frameLayout, attributes, null);
        }
    }

    public void displayAdaptiveNativeAdToView(@NonNull final FrameAdLayout frameLayout,
                                              final AdAttributes attributes,
                                              final NAdListener adListener) {
        displayNativeBannerAdToView(frameLayout, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayBannerAdToView(@NonNull final FrameAdLayout frameLayout) {
        displayBannerAdToView(frameLayout, null, null);
    }

    public void displayBannerAdToView(@NonNull FrameAdLayout frameLayout, AdDisplayRequest adDisplayRequest) {
        // Premium users get no ad. The shimmer is removed and the request's listener receives the
        // invalid-request error.
        if (isPremiumEnable()) {
            frameLayout.removeShimmer();
            callbackInvalidAdRequest(frameLayout, adDisplayRequest);
        } else {
            if (isRemoveShimmer()) {
                frameLayout.removeShimmer();
            } else {
                frameLayout.setDefaultShimmerTimeout();
            }
            // The cached in-house ad goes into the template view first. The network ad then loads
            // into the monetize view of the same FrameAdLayout.
            loadInHouseAdFromCache(NetDisplayRequest.HouseAd.BANNER, frameLayout.getTemplateView(), adDisplayRequest);
            displayBannerAdToView(frameLayout.getMonetizeView(), adDisplayRequest);
        }
    }

    public void displayBannerAdToView(@NonNull final FrameAdLayout frameLayout, final NAdListener adListener) {
        displayBannerAdToView(frameLayout, null, adListener);
    }

    public void displayBannerAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes) {
        displayBannerAdToView(frameLayout, attributes, null);
    }

    public void displayBannerAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes, final NAdListener adListener) {
        displayBannerAdToView(frameLayout, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayCustomNativeAdToView(@NonNull final FrameAdLayout frameLayout) {
        displayCustomNativeAdToView(frameLayout, null, null);
    }

    public void displayCustomNativeAdToView(@NonNull FrameAdLayout frameLayout, AdDisplayRequest adDisplayRequest) {
        if (isPremiumEnable()) {
            frameLayout.removeShimmer();
            callbackInvalidAdRequest(frameLayout, adDisplayRequest);
        } else {
            if (isRemoveShimmer()) {
                frameLayout.removeShimmer();
            } else {
                frameLayout.setDefaultShimmerTimeout();
            }
            loadInHouseAdFromCache(NetDisplayRequest.HouseAd.NATIVE_LARGE, frameLayout.getTemplateView(), adDisplayRequest);
            displayCustomNativeAdToView(frameLayout.getMonetizeView(), adDisplayRequest);
        }
    }

    public void displayCustomNativeAdToView(@NonNull final FrameAdLayout frameLayout, final NAdListener adListener) {
        displayCustomNativeAdToView(frameLayout, null, adListener);
    }

    public void displayCustomNativeAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes) {
        displayCustomNativeAdToView(frameLayout, attributes, null);
    }

    public void displayCustomNativeAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes, final NAdListener adListener) {
        displayCustomNativeAdToView(frameLayout, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayNativeBannerAdToView(@NonNull final FrameAdLayout frameLayout) {
        displayNativeBannerAdToView(frameLayout, null, null);
    }

    public void displayNativeBannerAdToView(@NonNull FrameAdLayout frameLayout, AdDisplayRequest adDisplayRequest) {
        if (isPremiumEnable()) {
            frameLayout.removeShimmer();
            callbackInvalidAdRequest(frameLayout, adDisplayRequest);
        } else {
            if (isRemoveShimmer()) {
                frameLayout.removeShimmer();
            } else {
                frameLayout.setDefaultShimmerTimeout();
            }
            loadInHouseAdFromCache(NetDisplayRequest.HouseAd.NATIVE_BANNER, frameLayout.getTemplateView(), adDisplayRequest);
            displayNativeBannerAdToView(frameLayout.getMonetizeView(), adDisplayRequest);
        }
    }

    public void displayNativeBannerAdToView(@NonNull final FrameAdLayout frameLayout, final NAdListener adListener) {
        displayNativeBannerAdToView(frameLayout, null, adListener);
    }

    public void displayNativeBannerAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes) {
        displayNativeBannerAdToView(frameLayout, attributes, null);
    }

    public void displayNativeBannerAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes, final NAdListener adListener) {
        displayNativeBannerAdToView(frameLayout, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayRectangleBannerAdToView(@NonNull final FrameAdLayout frameLayout) {
        displayRectangleBannerAdToView(frameLayout, null, null);
    }

    public void displayRectangleBannerAdToView(@NonNull FrameAdLayout frameLayout, AdDisplayRequest adDisplayRequest) {
        if (isPremiumEnable()) {
            frameLayout.removeShimmer();
            callbackInvalidAdRequest(frameLayout, adDisplayRequest);
        } else {
            if (isRemoveShimmer()) {
                frameLayout.removeShimmer();
            } else {
                frameLayout.setDefaultShimmerTimeout();
            }
            // Rectangle banners use the NATIVE_LARGE house ad, the same kind as custom native.
            loadInHouseAdFromCache(NetDisplayRequest.HouseAd.NATIVE_LARGE, frameLayout.getTemplateView(), adDisplayRequest);
            displayRectangleBannerAdToView(frameLayout.getMonetizeView(), adDisplayRequest);
        }
    }

    public void displayRectangleBannerAdToView(@NonNull final FrameAdLayout frameLayout, final NAdListener adListener) {
        displayRectangleBannerAdToView(frameLayout, null, adListener);
    }

    public void displayRectangleBannerAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes) {
        displayRectangleBannerAdToView(frameLayout, attributes, null);
    }

    public void displayRectangleBannerAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes, final NAdListener adListener) {
        displayRectangleBannerAdToView(frameLayout, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayNetRequestToView(@NonNull final FrameAdLayout frameLayout, @NonNull final NetDisplayRequest netDisplayRequest) {
        if (isPremiumEnable()) {
            frameLayout.removeShimmer();
            callbackInvalidAdRequest(frameLayout, netDisplayRequest);
        } else {
            if (isRemoveShimmer()) {
                frameLayout.removeShimmer();
            } else {
                frameLayout.setDefaultShimmerTimeout();
            }
            // Here the house ad kind comes from the request's builder rather than being fixed by
            // the format.
            loadInHouseAdFromCache(netDisplayRequest.getBuilder().getInHouse(), frameLayout.getTemplateView(), netDisplayRequest);
            displayNetRequestToView(frameLayout.getMonetizeView(), netDisplayRequest);
        }
    }

    /**
     * Non-static inner class: each instance holds its AdActivity and updates it when an ad is
     * displayed.
     */
    public abstract class InterstitialListener extends IAdListener {
        @Override
        public void onIAdDisplayed(@NonNull AdEnum adEnum) {
            // Restarts the back-press timer read by allowShowAdBackPress. Subclasses that override
            // onIAdDisplayed must call super to keep both the timer reset and the showed event.
            AdActivity.this.mStartTime = System.currentTimeMillis();
            AdActivity.this.logEventInterstitialShowed(adEnum);
        }
    }

}
