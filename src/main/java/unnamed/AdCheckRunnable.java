package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.app.SplashOpenAdActivity;
import androidx.appcompat.utils.ActivityUtil;

/**
 * End of the splash wait: shows the splash ad if one is ready, then (on close, or at once when none shows) starts
 * the main screen.
 */
public final class AdCheckRunnable implements Runnable {
    private final SplashOpenAdActivity activity;

    public AdCheckRunnable(SplashOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ActivityUtil.isDead(activity)) {
            return;
        }
        final int unitType = activity.isOpenAdLoaded() ? 1 : 2;
        activity.showSplashAd(new IAdListener() {
            @Override
            public void onIAdDisplayed(@NonNull AdEnum adPlatform) {
                activity.saveFirstShowAd();
                activity.onFirstAdShowed(adPlatform, unitType);
            }

            @Override
            public void onIAdClosed(@NonNull AdEnum adPlatform) {
                activity.onStartMainActivity();
            }
        });
    }
}
