/*
 * Relays an ad load result to a loading dialog. On failure it sets the dialog's what to 0, on
 * success to 1, and then dismisses the dialog. Nothing happens once the AdFragment's activity is
 * dead. A listener that reads what when the dialog closes, such as InterstitialShowListener, uses
 * it to decide whether to show the ad.
 */
package androidx.appcompat.fragment;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.utils.ActivityUtil;

public final class AdLoadStateListener extends ILoadAdListener {

    public final AdDialogFragment dialogFragment;
    public final AdFragment fragment;
    public final IAdListener listener;

    public AdLoadStateListener(AdFragment fragment,
                               AdDialogFragment dialogFragment,
                               IAdListener listener) {
        this.fragment = fragment;
        this.dialogFragment = dialogFragment;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(AdEnum adPlatform, String e) {
        if (ActivityUtil.isDead(fragment.activity)) {
            return;
        }
        try {
            // what is written before dismiss() so the outcome is already recorded when the dialog
            // closes.
            dialogFragment.what = 0;
            dialogFragment.dismiss();
        } catch (Throwable ignored) {
            // listener hears of a failure only when dismissing throws; a normal dismissal reports
            // nothing here.
            fragment.callbackIAdFailed(listener,
                                       ignored.getMessage());
        }
    }

    @Override
    public final void onAdLoaded(AdEnum adPlatform) {
        if (ActivityUtil.isDead(fragment.activity)) {
            return;
        }
        try {
            dialogFragment.what = 1;
            dialogFragment.dismiss();
        } catch (Throwable ignored) {
            fragment.callbackIAdFailed(listener,
                                       ignored.getMessage());
        }
    }
}
