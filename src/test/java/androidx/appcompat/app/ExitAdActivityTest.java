/*
 * Checks the exit dialog of CleverAdActivity: showExitAdDialog puts up a dialog whose
 * ap_ad_dismiss button leaves the activity running and whose ap_ad_exit button finishes it.
 * ExitActivity overrides the SDK start, remote config and ad setup hooks, so only a plain
 * SimpleAdDisplay backs the dialog.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.ads.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The exit prompt: Cancel keeps the activity, Exit finishes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExitAdActivityTest {

    public static class ExitActivity extends CleverAdActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        // SDK start and remote config are process-wide; this test keeps them untouched.
        @Override
        public void initMobileAds(boolean isEnable) {
        }

        @Override
        public void initRemoteConfig() {
        }

        // No interstitial preload: the dialog's own ad slot is what is under test.
        @Override
        public void initAdInstance() {
            // Leaves adDisplay set to a SimpleAdDisplay with nothing loaded, so the dialog opens
            // without a preloaded interstitial.
            adDisplay = new androidx.appcompat.ads.display.SimpleAdDisplay(this);
        }
    }

    @Test
    public void exitButtonFinishesAndCancelDoesNot() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();

        activity.showExitAdDialog(false);
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, so each lookup finds the one
        // just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Cancel must close the prompt without finishing the activity.
        dialog.findViewById(R.id.ap_ad_dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.showExitAdDialog(true);
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh dialog is fetched after the second show, because the first one was dismissed.
        ShadowDialog.getLatestDialog().findViewById(R.id.ap_ad_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
