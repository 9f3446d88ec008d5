/*
 * Reports a load result to the loading AdDialogFragment by storing 1 for success or 0 for failure
 * in its what field, then dismissing it. The dialog's dismiss handling acts on that value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.app.AdActivity;
import androidx.appcompat.fragment.AdDialogFragment;
import androidx.appcompat.utils.ActivityUtil;

/**
 * Load listener of AdActivity.loadAndShowInterstitial: records the outcome on the loading dialog (what 1/0) and closes it; the dialog's listener then shows or fails the ad.
 */
public final class InterstitialLoadCallback extends ILoadAdListener {
    private final AdActivity activity;
    private final AdDialogFragment dialogFragment;
    private final IAdListener listener;

    public InterstitialLoadCallback(AdActivity activity, AdDialogFragment dialogFragment, IAdListener listener) {
        this.activity = activity;
        this.dialogFragment = dialogFragment;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdEnum adPlatform, @NonNull String e) {
        close(0);
    }

    @Override
    public void onAdLoaded(@NonNull AdEnum adPlatform) {
        close(1);
    }

    private void close(int what) {
        // If ActivityUtil.isDead reports the activity, nothing is recorded or dismissed, and the
        // caller's listener is not called from here.
        if (ActivityUtil.isDead(activity)) {
            return;
        }
        try {
            // what must be set before dismiss so the dismissal handling already sees the outcome.
            // If either step throws, the caller's listener gets a failure carrying the throwable's
            // message instead.
            dialogFragment.what = what;
            dialogFragment.dismiss();
        } catch (Throwable th) {
            activity.callbackIAdFailed(listener, th.getMessage());
        }
    }
}
