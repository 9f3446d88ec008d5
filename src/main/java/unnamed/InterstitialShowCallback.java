/*
 * Wraps the caller's IAdListener as an AdActivity.InterstitialListener, an inner class bound to
 * the given activity. Each event is forwarded only when a listener exists. onIAdDisplayed runs the
 * base handling first.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.app.AdActivity;

/**
 * Interstitial listener of AdActivity.loadAndShowInterstitial: resets the back-press timer on display (super) and forwards every event to the caller's listener.
 */
public final class InterstitialShowCallback extends AdActivity.InterstitialListener {
    private final IAdListener listener;

    public InterstitialShowCallback(AdActivity activity, IAdListener listener) {
        // The qualified superclass constructor call binds the outer AdActivity instance, which the
        // inner InterstitialListener base class requires.
        activity.super();
        this.listener = listener;
    }

    @Override
    public boolean canReload() {
        // With no listener, reloading is always allowed. Otherwise the caller's canReload decides.
        return listener == null || listener.canReload();
    }

    @Override
    public void onIAdClicked(@NonNull AdEnum adPlatform) {
        if (listener != null) {
            listener.onIAdClicked(adPlatform);
        }
    }

    @Override
    public void onIAdDisplayError(@NonNull AdEnum adPlatform, @NonNull String adError) {
        if (listener != null) {
            listener.onIAdDisplayError(adPlatform, adError);
        }
    }

    @Override
    public void onIAdDisplayed(@NonNull AdEnum adPlatform) {
        // The base handling runs before the caller hears of the display, so its state is already
        // updated when the caller's callback runs.
        super.onIAdDisplayed(adPlatform);
        if (listener != null) {
            listener.onIAdDisplayed(adPlatform);
        }
    }

    @Override
    public void onIAdClosed(@NonNull AdEnum adPlatform) {
        if (listener != null) {
            listener.onIAdClosed(adPlatform);
        }
    }
}
