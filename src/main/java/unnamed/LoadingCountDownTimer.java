/*
 * Drives the AdDialogFragment's loading label from a CountDownTimer. Each tick passes the
 * remaining milliseconds to setTextAdLoading, and onFinish passes 0.
 */
package unnamed;

import android.os.CountDownTimer;

import androidx.appcompat.fragment.AdDialogFragment;

/**
 * Counts the loading dialog's auto-dismiss down each second on its label.
 */
public final class LoadingCountDownTimer extends CountDownTimer {
    private final AdDialogFragment fragment;

    public LoadingCountDownTimer(AdDialogFragment fragment, long delayMillis) {
        // The 1000 ms interval means the label is refreshed about once per second for delayMillis
        // in total.
        super(delayMillis, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.setTextAdLoading(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        fragment.setTextAdLoading(0);
    }
}
