/*
 * Wraps a BaseAdDisplay and a rewarded-video manager for a fragment: calls check request validity
 * and whether the display or manager exists, then delegate, and failures are reported through
 * listener callbacks. When nothing is loaded, loadAndShowInterstitial and loadAndShowRewardedVideo
 * show an auto-dismissing AdDialogFragment and then start the load with a listener holding that
 * dialog. Pause, resume, save, restore and destroy go to the display with IS_FRAGMENT and the
 * registered containers. mStartTime, reset by InterstitialListener, drives the remote back-press
 * timeout.
 */
package androidx.appcompat.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.display.BaseAdDisplay;
import androidx.appcompat.ads.display.SimpleAdDisplay;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.rewarded.BaseRewardedVideoManager;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.format.util.AdPrefUtil;
import androidx.appcompat.ads.format.util.AdUtil;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.ads.listener.VAdListener;
import androidx.appcompat.app.AdActivity;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.appcompat.utils.NetworkUtil;
import androidx.appcompat.utils.ObjectsUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fragment side of AdActivity: displays ads into the fragment's containers and shows
 * interstitial and rewarded ads for its host activity.
 * <p>
 * By default the fragment shares the host AdActivity's ad display, and IS_FRAGMENT stays true so
 * the lifecycle forwarding leaves the host's interstitial alone; a fragment with a display of its
 * own (no AdActivity host, or CleverAdFragment) sets IS_FRAGMENT to false.
 */
public class AdFragment extends SimpleFragment {

    private static final String AD_REQUEST_NULL = "adRequest must not be null";

    /**
     * Containers registered for ad display, keyed as in putAdContainer. The map is handed to
     * adDisplay on pause, resume and destroy.
     */
    private final Map<String, ViewGroup> viewMap = new ConcurrentHashMap<>();

    /**
     * Either the host AdActivity's display or one made here; IS_FRAGMENT tells the lifecycle calls
     * which.
     */
    protected BaseAdDisplay adDisplay;
    /**
     * Created on the first loadRewardedVideo and set back to null in onDestroy.
     */
    protected BaseRewardedVideoManager rewardedVideoManager;
    protected boolean IS_FRAGMENT = true;
    /**
     * Set at construction, then reset each time an InterstitialListener reports a displayed ad.
     */
    private long mStartTime = System.currentTimeMillis();

    /**
     * Used as the loading dialog's auto-dismiss in milliseconds; zero or less falls back to 10000
     * ms.
     */
    public long adTimeout() {
        return AdUnitID.AD_TIMEOUT;
    }

    public boolean allowShowAdBackPress(int timeout) {
        // Same rule as AdActivity: a positive remote "timeout_<Class>" takes over, otherwise
        // adDisplay decides.
        String keyTimeout = "timeout_".concat(getClassSimpleName());
        // E.g. a remote value of 30000 with timeout 5000 allows the ad once 35000 ms have passed
        // since mStartTime; a missing or zero value falls through.
        long timeOut = getAbTesting(keyTimeout, 0L);
        if (timeOut > 0L) {
            return System.currentTimeMillis() - mStartTime >= timeOut + timeout;
        }
        // The display's own rule applies only when no positive remote timeout exists.
        if (adDisplay != null) {
            return adDisplay.allowShowAdBackPress(timeout);
        }
        // Without a remote timeout and without a display the ad is not allowed.
        return false;
    }

    public boolean allowShowInterAd() {
        return adDisplay != null && adDisplay.allowShowInterAd();
    }

    /**
     * Reports a display error and then a close, both with AdEnum.NONE; if the listener throws from
     * the error callback, the close is skipped and the exception swallowed.
     */
    public void callbackIAdFailed(IAdListener adListener, String msg) {
        if (adListener != null) {
            try {
                adListener.onIAdDisplayError(AdEnum.NONE, msg);
                adListener.onIAdClosed(AdEnum.NONE);
            } catch (Throwable th) {
                // Ignore.
            }
        }
    }

    public void finishActivityOnBackButton() {
        finishActivityOnBackButton(0);
    }

    public void finishActivityOnBackButton(int timeout) {
        // The force flag comes from allowShowAdBackPress, so the timing rule decides whether the
        // display must show now.
        showInterstitialAd(new InterstitialFinishListener(this), allowShowAdBackPress(timeout));
    }

    public void finishActivityOnBackPress() {
        finishActivityOnBackPress(0);
    }

    public void finishActivityOnBackPress(int timeout) {
        // This variant leaves the timing to the display through showAdBackPress.
        showAdBackPress(new InterstitialCloseListener(this), timeout);
    }

    @Nullable
    public final BaseAdDisplay getAdDisplay() {
        return adDisplay;
    }

    /**
     * Builds both the remote timeout key and the container keys; "fragment" is the fallback name.
     */
    public String getClassSimpleName() {
        try {
            return getClass().getSimpleName();
        } catch (Throwable th) {
            return "fragment";
        }
    }

    public boolean isInHouseLoaded() {
        return adDisplay != null && adDisplay.isInHouseLoaded();
    }

    public boolean isInterstitialAdLoaded() {
        return adDisplay != null && adDisplay.isAdLoaded();
    }

    public boolean isPremiumEnable() {
        return AdPrefUtil.isPremiumEnable(activity);
    }

    public boolean isPreloadInterstitial() {
        return true;
    }

    /**
     * True for a non-release build, a premium user or no connectivity; in any of these cases
     * displayToFrame removes the shimmer at once instead of arming its timeout.
     */
    public boolean isRemoveShimmer() {
        return !AdUnitID.AD_RELEASE || isPremiumEnable() || !NetworkUtil.isNetworkConnected(activity);
    }

    public boolean isRewardAdLoaded() {
        return rewardedVideoManager != null && rewardedVideoManager.isAdLoaded();
    }

    public void loadAndShowInterstitial(@NonNull IAdListener adListener) {
        loadAndShowInterstitial(adListener, null);
    }

    public void loadAndShowInterstitial(@NonNull final IAdListener adListener,
                                        final @Nullable List<AdEnum> priorities) {
        prepareAdInstance();
        if (adDisplay == null) {
            callbackIAdFailed(adListener, "AdDisplay is null");
        } else if (isInterstitialAdLoaded() || isInHouseLoaded()) {
            adDisplay.showInterstitialAd(activity, adListener, true, priorities);
        } else if (AdUtil.invalidAdRequest(activity)) {
            callbackIAdFailed(adListener, "Invalid ad request");
        } else {
            try {
                // The loading dialog is shown before the load starts; the dialog gets
                // InterstitialShowListener with the priorities, and the load gets a listener
                // holding the dialog and the caller's listener.
                final AdDialogFragment dialogFragment = AdDialogFragment.getInstance();
                dialogFragment.setAdLoadingListener(new InterstitialShowListener(this, adListener, priorities));
                // E.g. an AD_TIMEOUT of 0 gives a 10000 ms auto-dismiss.
                dialogFragment.setAutoDismiss(adTimeout() > 0L ? adTimeout() : 10000L);
                dialogFragment.show(getChildFragmentManager(), "AdDialogFragment");
                adDisplay.loadInterstitial(activity, isInterstitialAdLoaded(), new AdLoadStateListener(this, dialogFragment, adListener));
            } catch (Throwable th) {
                // A throw from showing the dialog or starting the load reaches the listener
                // instead of the caller.
                callbackIAdFailed(adListener, th.getMessage());
            }
        }
    }

    public void loadInterstitial(@Nullable final ILoadAdListener adLoadingListener) {
        prepareAdInstance();
        if (adDisplay != null) {
            // isPreloadInterstitial is passed as the preload flag; subclasses can turn it off.
            adDisplay.loadInterstitial(activity, isPreloadInterstitial(), adLoadingListener);
        }
    }

    public void loadAndShowRewardedVideo(@NonNull VAdListener rewardVideoListener, @Nullable final ILoadAdListener adLoadingListener) {
        // Unlike the interstitial path, no display is needed; the manager is created lazily in
        // loadRewardedVideo.
        if (isRewardAdLoaded()) {
            showRewardedVideo(rewardVideoListener);
        } else if (!AdUtil.invalidAdRequest(activity)) {
            try {
                final AdDialogFragment dialogFragment = AdDialogFragment.getInstance();
                dialogFragment.setAdLoadingListener(new TimeoutLoadingListener(this, adLoadingListener));
                dialogFragment.setAutoDismiss(adTimeout() > 0L ? adTimeout() : 10000L);
                dialogFragment.show(getChildFragmentManager(), "AdDialogFragment");
                // TimeoutLoadingListener goes to the dialog and RewardedVideoLoadListener to the
                // load, the latter holding the dialog and both listeners.
                loadRewardedVideo(new RewardedVideoLoadListener(this, dialogFragment, rewardVideoListener, adLoadingListener));
            } catch (Throwable th) {
                callbackIAdFailed(rewardVideoListener, th.getMessage());
            }
        } else if (rewardVideoListener != null) {
            callbackIAdFailed(rewardVideoListener, "Invalid ad request");
        }
    }

    public void loadRewardedVideo(@Nullable ILoadAdListener adLoadingListener) {
        // Fetched from SimpleRewardedAdManager.getInstances when absent, so after onDestroy the
        // next call fetches again.
        if (rewardedVideoManager == null) {
            rewardedVideoManager = SimpleRewardedAdManager.getInstances(activity);
        }
        rewardedVideoManager.loadRewardedVideo(activity, adLoadingListener);
    }

    /**
     * Shares the host AdActivity's ad display; without one the fragment makes its own and then
     * handles its interstitial's lifecycle itself.
     */
    public void newInstanceAdDisplay() {
        // Prefers the host's display; IS_FRAGMENT stays true in that case.
        if (activity instanceof AdActivity) {
            adDisplay = ((AdActivity) activity).getAdDisplay();
        }
        if (adDisplay == null) {
            // An own display, so IS_FRAGMENT false marks it as this fragment's to manage through
            // the lifecycle calls.
            adDisplay = new SimpleAdDisplay(activity);
            IS_FRAGMENT = false;
        }
    }

    public void prepareAdInstance() {
        if (adDisplay == null) {
            newInstanceAdDisplay();
        }
    }

    public void putAdContainer(@Nullable ViewGroup adContainer) {
        if (adContainer != null) {
            try {
                // Keys combine class name and container hash, e.g. "HomeFragment:12345", so
                // registering the same container again replaces its entry rather than adding one.
                viewMap.put(getClassSimpleName().concat(":") + adContainer.hashCode(), adContainer);
            } catch (Throwable th) {
                // Ignore.
            }
        }
    }

    public void showAdBackPress(@NonNull IAdListener adListener, int timeout) {
        if (adDisplay != null) {
            // The back-press show passes a priority list holding only AdEnum.FAN.
            adDisplay.showAdBackPress(activity, adListener, timeout, Collections.singletonList(AdEnum.FAN));
        } else {
            callbackIAdFailed(adListener, "AdDisplay is null");
        }
    }

    public void showForceInterstitialAd(@NonNull IAdListener adListener) {
        showInterstitialAd(adListener, true);
    }

    public void showInterstitialAd(@NonNull IAdListener adListener, boolean force) {
        showInterstitialAd(adListener, force, null);
    }

    public void showInterstitialAd(@NonNull IAdListener adListener, boolean force, @Nullable List<AdEnum> priorities) {
        if (adDisplay != null) {
            adDisplay.showInterstitialAd(activity, adListener, force, priorities);
        } else if (adListener != null) {
            callbackIAdFailed(adListener, "AdDisplay is null");
        }
    }

    public void showRandomInterstitialAd(@NonNull IAdListener adListener) {
        // Forced when either the back-press timing with no extra timeout or the display's own
        // interstitial rule allows it.
        showInterstitialAd(adListener, allowShowAdBackPress(0) || allowShowInterAd());
    }

    public void showRewardedVideo(@NonNull final VAdListener rewardedVideoListener) {
        if (rewardedVideoManager != null) {
            rewardedVideoManager.showRewardedVideo(activity, rewardedVideoListener);
        } else if (rewardedVideoListener != null) {
            callbackIAdFailed(rewardedVideoListener, "RewardedVideoManager is null");
        }
    }

    public void displayCustomNativeAdToView(final ViewGroup adContainer, final AdDisplayRequest adRequest) {
        // A null request throws here, before any callback, since failures are reported through the
        // request's listener.
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        if (AdUtil.invalidAdRequest(activity)) {
            callbackAdFailed(adContainer, "AdFragment => Invalid ad request.", adRequest);
            return;
        }
        // Containers whose attributes mark them as skipped are not registered, so pause, resume
        // and destroy do not pass them on.
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayNativeAd(adContainer, adRequest);
        } else {
            callbackAdFailed(adContainer, "AdFragment => AdDisplay is null.", adRequest);
        }
    }

    public void displayNativeBannerAdToView(final ViewGroup adContainer, final AdDisplayRequest adRequest) {
        ObjectsUtil.requireNonNull(adRequest, AD_REQUEST_NULL);
        if (AdUtil.invalidAdRequest(activity)) {
            callbackAdFailed(adContainer, "AdFragment => Invalid ad request.", adRequest);
            return;
        }
        if (!SkipAdViewAttributes.skipAdView(adRequest.getAttributes())) {
            putAdContainer(adContainer);
        }
        prepareAdInstance();
        if (adDisplay != null) {
            adDisplay.doInDisplayNativeBannerAd(adContainer, adRequest);
        } else {
            callbackAdFailed(adContainer, "AdFragment => AdDisplay is null.", adRequest);
        }
    }

    public void displayCustomNativeAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes) {
        displayCustomNativeAdToView(frameLayout, attributes, null);
    }

    public void displayCustomNativeAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes, final NAdListener adListener) {
        displayToFrame(frameLayout, NetDisplayRequest.HouseAd.NATIVE_LARGE, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    public void displayNativeBannerAdToView(@NonNull final FrameAdLayout frameLayout, final AdAttributes attributes, final NAdListener adListener) {
        displayToFrame(frameLayout, NetDisplayRequest.HouseAd.NATIVE_BANNER, new AdDisplayRequest.Builder()
                .setAttributes(attributes)
                .withAdListener(adListener)
                .build());
    }

    /**
     * The FrameAdLayout rule of AdActivity: premium drops the shimmer and reports an invalid
     * request; otherwise the cached house ad goes into the template view (through the host
     * AdActivity) and the network ad into the monetize view.
     */
    private void displayToFrame(@NonNull FrameAdLayout frameLayout, NetDisplayRequest.HouseAd houseAd, AdDisplayRequest adRequest) {
        // Premium users get no shimmer and the request's listener gets the invalid-request error;
        // nothing is loaded.
        if (isPremiumEnable()) {
            frameLayout.removeShimmer();
            callbackAdFailed(frameLayout, "AdFragment => Invalid ad request.", adRequest);
            return;
        }
        if (isRemoveShimmer()) {
            frameLayout.removeShimmer();
        } else {
            frameLayout.setDefaultShimmerTimeout();
        }
        // Only a host AdActivity can fill the template view from its cache; the monetize view is
        // requested either way.
        if (activity instanceof AdActivity) {
            ((AdActivity) activity).loadInHouseAdFromCache(houseAd, frameLayout.getTemplateView(), adRequest);
        }
        // NATIVE_LARGE maps to the custom native path, anything else to native banner.
        if (houseAd == NetDisplayRequest.HouseAd.NATIVE_LARGE) {
            // The ViewGroup overload runs, which checks request validity and registers the
            // monetize view as a container.
            displayCustomNativeAdToView(frameLayout.getMonetizeView(), adRequest);
        } else {
            displayNativeBannerAdToView(frameLayout.getMonetizeView(), adRequest);
        }
    }

    private void callbackAdFailed(@Nullable ViewGroup adContainer, String msg, @Nullable AdDisplayRequest adRequest) {
        // No request means no listener to tell, so the failure is silent.
        if (adRequest != null) {
            NAListenerHelper.setNAdErrorListener(AdEnum.NONE, adContainer, msg, adRequest.getAdListener());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The display must exist before its state is restored from a saved bundle.
        newInstanceAdDisplay();
        if (savedInstanceState != null && adDisplay != null) {
            adDisplay.onAdRestoreInstanceState(IS_FRAGMENT, savedInstanceState);
        }
    }

    @Override
    public void onPause() {
        if (adDisplay != null) {
            adDisplay.onPause(IS_FRAGMENT, viewMap);
        }
        if (rewardedVideoManager != null) {
            // The rewarded manager pauses and resumes with the fragment too, when one exists.
            rewardedVideoManager.adPause();
        }
        super.onPause();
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
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if (adDisplay != null) {
            adDisplay.onDestroy(IS_FRAGMENT, viewMap);
        }
        if (rewardedVideoManager != null) {
            rewardedVideoManager.adDestroy();
            // Cleared so isRewardAdLoaded and showRewardedVideo see no manager afterwards.
            rewardedVideoManager = null;
        }
        super.onDestroy();
    }

    /**
     * Non-static inner class: each instance holds its AdFragment and restarts its back-press timer
     * when an ad is displayed; the showed event is logged by the host AdActivity.
     */
    public abstract class InterstitialListener extends IAdListener {
        /**
         * Resetting mStartTime restarts the remote back-press timeout of allowShowAdBackPress from
         * this display.
         */
        @Override
        public void onIAdDisplayed(@NonNull AdEnum adEnum) {
            AdFragment.this.mStartTime = System.currentTimeMillis();
            if (AdFragment.this.activity instanceof AdActivity) {
                ((AdActivity) AdFragment.this.activity).logEventInterstitialShowed(adEnum);
            }
        }
    }
}
