package androidx.appcompat.app;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;

/**
 * Back-press interstitial listener of AdActivity.finishActivityOnBackButton and finishAdActivity: finishes the
 * activity once the ad is closed.
 */
public final class BackPressFinishListener extends AdActivity.InterstitialListener {
    public final AdActivity activity;

    public BackPressFinishListener(AdActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public final void onIAdClosed(@NonNull AdEnum adPlatform) {
        activity.finish();
    }
}
