package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.app.AppOpenAdActivity;

/**
 * App-open ad load outcome of AppOpenAdActivity (kind 2): a failed load falls back to the shared Pangle open ad; a
 * loaded ad waits for the next resume.
 */
public final class OpenAdLoadListener extends ILoadAdListener {
    private final AppOpenAdActivity activity;
    private final int kind;

    public OpenAdLoadListener(AppOpenAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdEnum adPlatform, @NonNull String adError) {
        if (AppOpenAdActivity.mPdleOpenAd != null) {
            AppOpenAdActivity.mPdleOpenAd.loadAd(activity, null);
        }
    }
}
