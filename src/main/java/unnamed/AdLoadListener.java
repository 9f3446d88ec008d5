package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.app.SplashOpenAdActivity;

/**
 * Splash load outcomes: 0 Pangle open ad, 1 app-open ad (falls back to the Pangle one where supported),
 * 2 interstitial. Failures are recorded for the wait loop; loads need nothing, the wait loop polls.
 */
public final class AdLoadListener extends ILoadAdListener {
    private final SplashOpenAdActivity activity;
    private final int kind;

    public AdLoadListener(SplashOpenAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdEnum adPlatform, @NonNull String adError) {
        switch (kind) {
            case 0:
                activity.isOpenAdFailedToLoad = true;
                break;
            case 1:
                if (activity.getSupportPangleAOA() && activity.pdleOpenAd != null) {
                    activity.pdleOpenAd.loadAd(activity, activity.pdleOpenAdListener);
                } else {
                    activity.isOpenAdFailedToLoad = true;
                }
                break;
            case 2:
                activity.isInterstitialFailedToLoad = true;
                break;
            default:
        }
    }
}
