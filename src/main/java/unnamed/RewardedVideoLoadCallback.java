/*
 * Handles both load outcomes the same way: return at once if the activity is dead, otherwise
 * record the outcome on the loading dialog and dismiss it. On success it then shows the video.
 * Anything thrown on either path is sent to the video listener as a failure through
 * callbackIAdFailed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.VAdListener;
import androidx.appcompat.app.AdActivity;
import androidx.appcompat.fragment.AdDialogFragment;
import androidx.appcompat.utils.ActivityUtil;

/**
 * Load listener of AdActivity.loadAndShowRewardedVideo: closes the loading dialog, shows the video once loaded, then tells the caller's load listener.
 */
public final class RewardedVideoLoadCallback extends ILoadAdListener {
    private final AdActivity activity;
    private final AdDialogFragment dialogFragment;
    /**
     * Receives the show, and any failure thrown while handling a load outcome.
     */
    private final VAdListener videoListener;
    /**
     * The caller's optional listener, told after the dialog is dismissed.
     */
    private final ILoadAdListener loadListener;

    public RewardedVideoLoadCallback(AdActivity activity, AdDialogFragment dialogFragment,
                                     VAdListener videoListener, ILoadAdListener loadListener) {
        this.activity = activity;
        this.dialogFragment = dialogFragment;
        this.videoListener = videoListener;
        this.loadListener = loadListener;
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdEnum adPlatform, @NonNull String e) {
        // Once the activity is dead, nothing is done, and the dialog is left alone.
        if (ActivityUtil.isDead(activity)) {
            return;
        }
        try {
            // Setting what to 0, and to 1 on success, before dismissing means
            // RewardedLoadingListener sees an outcome instead of -1 and does not also report a
            // timeout.
            dialogFragment.what = 0;
            dialogFragment.dismiss();
            if (loadListener != null) {
                loadListener.onAdFailedToLoad(adPlatform, e);
            }
        } catch (Throwable th) {
            activity.callbackIAdFailed(videoListener, th.getMessage());
        }
    }

    @Override
    public void onAdLoaded(@NonNull AdEnum adPlatform) {
        if (ActivityUtil.isDead(activity)) {
            return;
        }
        try {
            dialogFragment.what = 1;
            dialogFragment.dismiss();
            // The video is shown before the caller hears the load. If showing throws, the caller's
            // onAdLoaded is skipped.
            activity.showRewardedVideo(videoListener);
            if (loadListener != null) {
                loadListener.onAdLoaded(adPlatform);
            }
        } catch (Throwable th) {
            activity.callbackIAdFailed(videoListener, th.getMessage());
        }
    }
}
