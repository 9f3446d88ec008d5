/*
 * Relays a rewarded video load result. It records the outcome in the AdDialogFragment's what (1
 * loaded, 0 failed), dismisses that dialog, and forwards the same callback to the optional
 * loadListener. On success it also asks the AdFragment to show the video with videoListener before
 * forwarding. Any throwable along the way is reported to videoListener through callbackIAdFailed,
 * and nothing runs once the AdFragment's activity is dead.
 */
package androidx.appcompat.fragment;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.VAdListener;
import androidx.appcompat.utils.ActivityUtil;

public final class RewardedVideoLoadListener extends ILoadAdListener {

    /**
     * This is the AdFragment whose activity is checked and which shows the video and reports
     * failures; the dialog is held in fragment.
     */
    public final AdFragment dialogFragment;
    public final ILoadAdListener loadListener;
    public final AdDialogFragment fragment;
    public final VAdListener videoListener;

    public RewardedVideoLoadListener(AdFragment dialogFragment,
                                     AdDialogFragment fragment,
                                     VAdListener videoListener,
                                     ILoadAdListener loadListener) {
        this.dialogFragment = dialogFragment;
        this.fragment = fragment;
        this.videoListener = videoListener;
        this.loadListener = loadListener;
    }

    @Override
    public final void onAdFailedToLoad(AdEnum adPlatform, String e) {
        if (!ActivityUtil.isDead(dialogFragment.activity)) {
            try {
                fragment.what = 0;
                fragment.dismiss();
                if (null != loadListener) {
                    loadListener.onAdFailedToLoad(adPlatform,
                                                  e);
                }
            } catch (Throwable ignored) {
                dialogFragment.callbackIAdFailed(videoListener,
                                                 ignored.getMessage());
            }
        }
    }

    @Override
    public final void onAdLoaded(AdEnum adPlatform) {
        final VAdListener listener = videoListener;
        final AdFragment activity = dialogFragment;
        if (!ActivityUtil.isDead(activity.activity)) {
            try {
                fragment.what = 1;
                fragment.dismiss();
                // The video is shown before loadListener hears onAdLoaded. An exception thrown by
                // loadListener is also routed to videoListener as a failure.
                activity.showRewardedVideo(listener);
                if (null != loadListener) {
                    loadListener.onAdLoaded(adPlatform);
                }
            } catch (Throwable ignored) {
                activity.callbackIAdFailed(listener,
                                           ignored.getMessage());
            }
        }
    }
}
