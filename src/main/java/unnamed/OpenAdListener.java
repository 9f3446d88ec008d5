package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.app.AppOpenAdActivity;

/**
 * App-open ad events of AppOpenAdActivity (kind 2): reports the show to the activity and clears its showing flag when
 * the ad ends or cannot show.
 */
public final class OpenAdListener extends IAdListener {
    private final AppOpenAdActivity activity;
    private final int kind;

    public OpenAdListener(AppOpenAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onIAdDisplayed(@NonNull AdEnum adPlatform) {
        activity.onAppOpenAdShowed(adPlatform);
    }

    @Override
    public void onIAdDisplayError(@NonNull AdEnum adPlatform, @NonNull String adError) {
        activity.onAppOpenAdFailedToShow(adPlatform, adError);
        activity.mIsShowing = false;
    }

    @Override
    public void onIAdClosed(@NonNull AdEnum adPlatform) {
        activity.mIsShowing = false;
    }
}
