/*
 * AdMob rewarded load callback of SimpleRewardedAdManager. On success it stores the ad, attaches
 * the manager's full-screen callback, resets the ADM point, ends the load and reports the load. On
 * failure it drops the ad, updates the point and passes the error to tempAdListener, which tries
 * the next network or reports the failure.
 */
package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The rewarded manager's AdMob load callback.
 */
public final class AdmLoadCallback extends RewardedAdLoadCallback {
    private final SimpleRewardedAdManager manager;

    public AdmLoadCallback(SimpleRewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        manager.mAdmRewardedVideoAd = ad;
        // The callback is attached before the load is reported, so the manager receives the show
        // events.
        ad.setFullScreenContentCallback(manager.admFullScreenContentCallback);
        manager.resetPoint(AdEnum.ADM);
        manager.tempAdListener.clear();
        manager.callbackAdToLoaded(AdEnum.ADM);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        manager.mAdmRewardedVideoAd = null;
        manager.updatePoint(AdEnum.ADM);
        manager.tempAdListener.notifyError(AdEnum.ADM, AdMobUtil.adErrorMessage(error));
    }
}
