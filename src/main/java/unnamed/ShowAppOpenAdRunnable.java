package unnamed;

import androidx.appcompat.app.AppOpenAdActivity;

/**
 * Shows the loaded app-open ad (or, when only that is ready, the Pangle one) on the main thread.
 */
public final class ShowAppOpenAdRunnable implements Runnable {
    private final int kind;
    private final AppOpenAdActivity activity;
    private final boolean adLoaded;

    public ShowAppOpenAdRunnable(int kind, AppOpenAdActivity activity, boolean adLoaded) {
        this.kind = kind;
        this.activity = activity;
        this.adLoaded = adLoaded;
    }

    @Override
    public void run() {
        AppOpenAdActivity.showOpenAdOrPdle(activity, adLoaded);
    }
}
