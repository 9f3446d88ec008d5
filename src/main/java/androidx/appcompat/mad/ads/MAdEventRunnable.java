/*
 * Carries one UI event as a Runnable, chosen by an action code. Codes 0, 1 and 2 forward closed,
 * clicked and displayed to the shared MAdInterstitial.INTERNAL_LISTENER. Code 3 ticks a skip
 * countdown on an MAdActivity, and any other code polls MAdActivity's static closed and clicked
 * flags for an MAdInterstitial. Codes 3 and above cast target to that type and repost this same
 * instance on the target's handler.
 */
package androidx.appcompat.mad.ads;

import android.view.View;

@SuppressWarnings("ALL")
public final class MAdEventRunnable implements Runnable {
    public final int    action;
    public final Object target;

    public MAdEventRunnable(Object target, int actionId) {
        action = actionId;
        this.target = target;
    }

    private static void notifyClicked() {
        // Locking on the shared listener serialises calls to it, and any exception it throws is
        // swallowed so the posting handler keeps running.
        synchronized (MAdInterstitial.INTERNAL_LISTENER) {
            try {
                MAdInterstitial.INTERNAL_LISTENER.onMAdClicked();
            } catch (Throwable e) {
            }
        }
    }

    private static void notifyDisplayed() {
        synchronized (MAdInterstitial.INTERNAL_LISTENER) {
            try {
                MAdInterstitial.INTERNAL_LISTENER.onMAdDisplayed();
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                synchronized (MAdInterstitial.INTERNAL_LISTENER) {
                    try {
                        MAdInterstitial.INTERNAL_LISTENER.onMAdClosed();
                    } catch (Throwable e) {
                    }
                }
                break;
            case 1:
                notifyClicked();
                break;
            case 2:
                notifyDisplayed();
                break;
            case 3:
                // skip countdown, ticking once a second
                try {
                    MAdActivity activity = (MAdActivity) target;
                    // Example: starting at 3, the first run shows 2 and the second shows 1, each
                    // reposting after a second. The third run reaches 0, hides the countdown text
                    // and shows the back image without reposting.
                    --activity.delaySeconds;
                    if (activity.delaySeconds <= 0) {
                        activity.skipTextView.setVisibility(View.GONE);
                        activity.imgBackAd.setVisibility(View.VISIBLE);
                    } else {
                        activity.skipTextView.setText(String.valueOf(activity.delaySeconds));
                        activity.handler.postDelayed(this, 1000L);
                    }
                } catch (Throwable e) {
                }
                break;
            default:
                final MAdInterstitial adInterstitial = (MAdInterstitial) target;
                // Polls every 500 ms until the activity reports closed. A click seen meanwhile is
                // reported once and its flag cleared. On close, both flags are reset before
                // onMAdClosed, so stale flags do not carry over.
                if (MAdActivity.isClosed()) {
                    MAdActivity.disableClosed();
                    MAdActivity.disableClicked();
                    adInterstitial.simpleListener.onMAdClosed();
                } else {// click event wrapper
                    if (MAdActivity.isClicked()) {
                        MAdActivity.disableClicked();
                        adInterstitial.simpleListener.onMAdClicked();
                    }
                    adInterstitial.handler.postDelayed(this, 500L);
                }
        }
    }

}
