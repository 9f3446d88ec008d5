package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppOpenAdActivity;
import androidx.appcompat.app.SplashAdActivity;
import androidx.appcompat.app.SplashOpenAdActivity;

/**
 * Runs what follows the consent step on the main thread: 0 app-open ad load (AppOpenAdActivity.loadOpenAd), 2 splash ad set-up (SplashAdActivity.runAfterEuConsent), 3 splash ad loading (SplashOpenAdActivity.runConsentFinishedTask).
 */
public final class ConsentFinishedTask implements Runnable {
    private final Activity activity;
    private final int kind;

    public ConsentFinishedTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AppOpenAdActivity.loadOpenAd((AppOpenAdActivity) activity);
                break;
            case 2:
                SplashAdActivity.runAfterEuConsent((SplashAdActivity) activity);
                break;
            case 3:
                SplashOpenAdActivity.runConsentFinishedTask((SplashOpenAdActivity) activity);
                break;
            default:
        }
    }
}
