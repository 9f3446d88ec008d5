/*
 * Routes Google Mobile Ads full-screen lifecycle events (showed, impression, clicked, dismissed,
 * failed to show) to one of three ad managers, reading and writing their fields directly. On
 * dismissal or show failure it clears the manager's held ad so it cannot be shown again, resets
 * the app-open manager's showing and loading flags, and for interstitial and rewarded ads may
 * start the next AdMob load. For app-open ads, a dismissal or show failure also clears the stored
 * callback after reporting the close, so later events for that ad reach no listener. Any other
 * type value falls back to the superclass implementation.
 */
package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.format.util.AdLogUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * One callback class serves every full-screen ad owner, and type decides how target is cast. Type
 * 0 is AppOpenAdManager, 1 is SimpleInterstitialManager and 2 is SimpleRewardedAdManager. If the
 * target does not match the type, a ClassCastException is thrown only when the event arrives.
 */
public final class FullScreenCallbackAdapter extends FullScreenContentCallback {
    // Selects which kind of ad manager or SCAR listener the target is
    public final int type;
    /**
     * The manager the events act on; it must be the class that matches type, since every branch
     * casts it without checking.
     */
    public final Object target;

    public FullScreenCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onAdClicked() {
        switch (this.type) {
            case 1:
                ((SimpleInterstitialManager) this.target).mSimpleAdListener.onClicked(AdEnum.ADM);
                break;
            case 2:
                ((SimpleRewardedAdManager) this.target).setCallbackAAdClicked(AdEnum.ADM);
                break;
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // The app-open callback is optional; when it is null the event is dropped.
                if (appOpenAdManager.mCallback != null) {
                    appOpenAdManager.mCallback.onIAdClicked(AdEnum.ADM);
                }
                break;
            default:
                super.onAdClicked();
        }

    }

    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 1:
                SimpleInterstitialManager interstitialManager = (SimpleInterstitialManager) this.target;
                // The ad is cleared before onClosed runs, so anything that checks mInterstitialAd
                // during that callback already sees no ad held.
                interstitialManager.mInterstitialAd = null;
                interstitialManager.mSimpleAdListener.onClosed(AdEnum.ADM);
                // A reload needs preloading on and the listener's consent; the cap checked then
                // depends on checkAdMobLimited: the impression cap when it returns true, the click
                // cap when false. For example, limited with the impression cap reached means no
                // new load.
                if (interstitialManager.mPreLoadAd && interstitialManager.mSimpleAdListener.canReload()) {
                    if (AdUnitIDHelper.checkAdMobLimited(AdEnum.ADM)) {
                        if (!interstitialManager.isMaxImpressions(AdEnum.ADM)) {
                            interstitialManager.adMobLoadAd();
                        }
                    } else if (!interstitialManager.isMaxClicked(AdEnum.ADM)) {
                        interstitialManager.adMobLoadAd();
                    }
                }
                break;
            case 2:
                SimpleRewardedAdManager rewardedAdManager = (SimpleRewardedAdManager) this.target;
                rewardedAdManager.mAdmRewardedVideoAd = null;
                AdListenerHolder listenerHolder = rewardedAdManager.tempAdListener;
                AdEnum adEnum = AdEnum.ADM;
                if (AdLogUtil.isDebug()) {
                    AdLogUtil.log(adEnum.name() + ", RewardedVideo closed");
                }

                // prepareCallback runs before the owner is told, in the same order as the opened
                // path below.
                listenerHolder.prepareCallback();
                listenerHolder.owner.setCallbackAAdClosed(adEnum);
                // mIsAdLoadNext is a one-shot request: it is cleared before loading, so a second
                // dismissal does not start another load.
                if (rewardedAdManager.mIsAdLoadNext) {
                    rewardedAdManager.mIsAdLoadNext = false;
                    rewardedAdManager.adMobLoadAd();
                }
                break;
            case 0:
                if (AdLogUtil.isDebug()) {
                    AdLogUtil.log("AppOpenAd is dismissed");
                }

                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // These three resets let the manager load and show a new app-open ad.
                appOpenAdManager.mAppOpenAd = null;
                appOpenAdManager.isShowingAd = false;
                appOpenAdManager.mAtomicAdLoading.set(false);
                if (appOpenAdManager.mCallback != null) {
                    appOpenAdManager.mCallback.onIAdClosed(AdEnum.ADM);
                    // Dropping the callback after the close means each registered callback is
                    // closed at most once.
                    appOpenAdManager.mCallback = null;
                }
                break;
            default:
                super.onAdDismissedFullScreenContent();
        }

    }

    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.type) {
            case 1:
                // For interstitials a show failure is treated exactly as a dismissal: the ad is
                // cleared, onClosed fires and a reload may start; the error itself is not passed
                // on.
                this.onAdDismissedFullScreenContent();
                break;
            case 2:
                SimpleRewardedAdManager rewardedAdManager = (SimpleRewardedAdManager) this.target;
                // A rewarded show failure clears the ad and reports the error text, but sends no
                // closed event and starts no reload.
                rewardedAdManager.mAdmRewardedVideoAd = null;
                String errorMessage = AdMobUtil.adErrorMessage(error);
                rewardedAdManager.setCallbackAAdDisplayedError(AdEnum.ADM, errorMessage);
                break;
            case 0:
                if (AdLogUtil.isDebug()) {
                    AdLogUtil.logE("AppOpenAd is not showed: " + AdMobUtil.adErrorMessage(error));
                }

                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                appOpenAdManager.mAppOpenAd = null;
                appOpenAdManager.isShowingAd = false;
                appOpenAdManager.mAtomicAdLoading.set(false);
                if (appOpenAdManager.mCallback != null) {
                    // Both the error and a close are reported, so a caller waiting for the close
                    // is released even though the ad never appeared.
                    appOpenAdManager.mCallback.onIAdDisplayError(AdEnum.ADM, AdMobUtil.adErrorMessage(error));
                    appOpenAdManager.mCallback.onIAdClosed(AdEnum.ADM);
                    appOpenAdManager.mCallback = null;
                }
                break;
            default:
                super.onAdFailedToShowFullScreenContent(error);
        }

    }

    public final void onAdImpression() {
        switch (this.type) {
            case 1:
                // Only interstitials handle impressions here; every other type goes to the
                // superclass.
                SimpleInterstitialManager.InterstitialListener interstitialListener = ((SimpleInterstitialManager) this.target).mSimpleAdListener;
                AdEnum adEnum = AdEnum.ADM;
                if (AdLogUtil.isDebug()) {
                    AdLogUtil.log(adEnum.name() + ", Interstitial impressions");
                }

                interstitialListener.prepareCallback();
                interstitialListener.onImpression();
                break;
            default:
                super.onAdImpression();
        }

    }

    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                if (AdLogUtil.isDebug()) {
                    AdLogUtil.log("AppOpenAd is showed");
                }

                AppOpenAdManager adAppOpenAdManager = (AppOpenAdManager) this.target;
                // isShowingAd is set when the ad appears and held until dismissal; the loading flag
                // is cleared.
                adAppOpenAdManager.isShowingAd = true;
                adAppOpenAdManager.mAtomicAdLoading.set(false);
                if (adAppOpenAdManager.mCallback != null) {
                    adAppOpenAdManager.mCallback.onIAdDisplayed(AdEnum.ADM);
                }
                break;
            case 1:
                ((SimpleInterstitialManager) this.target).mSimpleAdListener.onDisplayed(AdEnum.ADM);
                break;
            case 2:
                // Rewarded events go through tempAdListener, which holds the manager as owner.
                AdListenerHolder listenerHolder = ((SimpleRewardedAdManager) this.target).tempAdListener;
                AdEnum adEnum = AdEnum.ADM;
                if (AdLogUtil.isDebug()) {
                    AdLogUtil.log(adEnum.name() + ", RewardedVideo opened");
                }

                listenerHolder.prepareCallback();
                listenerHolder.owner.setCallbackAAdDisplayed(adEnum);
                break;
            default:
                super.onAdShowedFullScreenContent();
        }

    }
}
