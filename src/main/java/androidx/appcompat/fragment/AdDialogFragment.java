/*
 * Shows a non-cancelable loading dialog fragment and can dismiss itself after a delay. When a
 * delay has been set with setAutoDismiss, each show path posts runnableDismiss on a main-thread
 * Handler after that delay and starts a LoadingCountDownTimer. The dismiss path removes the
 * pending runnable, dismisses at most once (guarded by the flag set in onDismiss) and notifies the
 * listener once. setAutoDismiss must be called before show for the timer to take effect.
 */
package androidx.appcompat.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.R;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AdLoadRunnable;
import unnamed.LoadingCountDownTimer;

/**
 * set fun {@link #setAutoDismiss(long)} ok
 * then after show and the given delay, the dialog fragment is dismissed automatically
 */
public class AdDialogFragment extends DialogFragment {
    /**
     * Posted on handler after delayMillis by handleDismissDialog and removed again in dismiss.
     */
    private final Runnable runnableDismiss = new AdLoadRunnable(this, 5);
    private AdLoadingListener loadingListener;
    /**
     * Set only in onDismiss, so it becomes true once the dialog has actually been dismissed.
     */
    private boolean mDismissed = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownTimer countDownTimer;
    private long delayMillis;
    protected TextView tvLoading;
    public Object obj;
    public int what = -1;

    @SuppressWarnings("unused")
    public interface AdLoadingListener {
        void dismiss(@Nullable AdDialogFragment fragment);
    }

    public static AdDialogFragment getInstance() {
        return new AdDialogFragment();
    }

    @Override
    public void dismiss() {
        // Removing the pending runnable first keeps a queued auto-dismiss from running again after
        // a manual dismiss.
        handler.removeCallbacks(runnableDismiss);
        if (!isDismissed()) {
            try {
                // If the superclass dismiss throws, the trace is printed and the listener is still
                // notified.
                super.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (loadingListener != null) {
                loadingListener.dismiss(this);
                // Cleared after the call, so the listener hears about at most one dismiss.
                loadingListener = null;
            }
        }
    }

    public boolean isDismissed() {
        return mDismissed;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The fragment-level flag is set too, because DialogFragment applies its own cancelable
        // flag to the dialog and would otherwise undo the call above.
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View loadingView = inflater.inflate(R.layout.ap_ad_loading_page, container, false);
        tvLoading = loadingView.findViewById(R.id.ap_loading_ad);
        return loadingView;
    }

    @Override
    public void onDestroy() {
        // Dropping the listener keeps a destroyed fragment from calling back; the countdown is
        // cancelled as well.
        loadingListener = null;
        stopCountDown();
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mDismissed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated loading layout visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    public void setAdLoadingListener(AdLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Only a positive value turns on auto-dismiss, and it is read at show time, so set it before
     * showing.
     */
    public void setAutoDismiss(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * Values under one second are raised to 1000 so the label never shows "0s". Integer division
     * rounds down: 2500 ms shows "(2s)" and 400 ms shows "(1s)".
     */
    public void setTextAdLoading(long millisUntilFinished) {
        if (millisUntilFinished < 1000) {
            millisUntilFinished = 1000;
        }
        if (tvLoading != null) {
            try {
                tvLoading.setText(getText(R.string.ap_label_ad_loading)
                        + " (" + (millisUntilFinished / 1000) + "s)");
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    private void handleDismissDialog() {
        // Zero or a negative delay skips both the timer and the auto-dismiss.
        if (delayMillis > 0) {
            // Any earlier post is removed first, so showing the fragment again does not queue two
            // dismiss runnables.
            handler.removeCallbacks(runnableDismiss);
            handler.postDelayed(runnableDismiss, delayMillis);
            startCountDown();
        }
    }

    private void startCountDown() {
        countDownTimer = new LoadingCountDownTimer(this, delayMillis);
        countDownTimer.start();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            try {
                countDownTimer.cancel();
            } catch (Throwable e) {
                // ignore
            }
            countDownTimer = null;
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, String tag) {
        // Each show override calls the superclass first and only then schedules the auto-dismiss.
        int result = super.show(transaction, tag);
        handleDismissDialog();
        return result;
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, String tag) {
        super.showNow(manager, tag);
        handleDismissDialog();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        super.show(manager, tag);
        handleDismissDialog();
    }
}
