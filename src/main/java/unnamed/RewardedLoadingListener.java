package unnamed;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.app.AdActivity;
import androidx.appcompat.fragment.AdDialogFragment;
import androidx.appcompat.utils.ActivityUtil;

/**
 * Dismiss listener of the rewarded loading dialog: a dialog closed with no outcome (what == -1) timed out, which the load listener hears as a failure.
 */
public final class RewardedLoadingListener implements AdDialogFragment.AdLoadingListener {
    private final AdActivity activity;
    private final ILoadAdListener listener;

    public RewardedLoadingListener(AdActivity activity, ILoadAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void dismiss(AdDialogFragment dialogFragment) {
        if (listener != null && dialogFragment != null && dialogFragment.what == -1
                && !ActivityUtil.isDead(activity)) {
            try {
                listener.onAdFailedToLoad(AdEnum.NONE, "timed out");
            } catch (Throwable ignored) {
            }
        }
    }
}
