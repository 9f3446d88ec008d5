package androidx.appcompat.app;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;

/**
 * Back-button interstitial listener of AdActivity.finishActivityOnBackButton: finishes the activity once the ad is closed.
 */
public final class BackButtonFinishListener extends AdActivity.InterstitialListener {
    public final AdActivity activity;

    public BackButtonFinishListener(AdActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public final void onIAdClosed(@NonNull AdEnum adPlatform) {
        activity.finish();
    }
}
