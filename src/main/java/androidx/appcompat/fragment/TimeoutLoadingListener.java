/*
 * When the loading dialog is dismissed, reports a timeout to the load listener if no load result
 * was recorded.
 */
package androidx.appcompat.fragment;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.utils.ActivityUtil;

public final class TimeoutLoadingListener implements AdDialogFragment.AdLoadingListener {

    public final AdFragment fragment;
    public final ILoadAdListener listener;

    public TimeoutLoadingListener(AdFragment fragment, ILoadAdListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void dismiss(AdDialogFragment dialogFragment) {
        if (listener != null && dialogFragment != null) {
            // The load listeners in this package write 0 or 1, so -1 means none of them recorded a
            // result. Only that case reports "timed out" with AdEnum.NONE, and exceptions from the
            // listener are ignored.
            if (dialogFragment.what == -1
                    && !ActivityUtil.isDead(fragment.activity)) {
                try {
                    listener.onAdFailedToLoad(AdEnum.NONE,
                                              "timed out");
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
