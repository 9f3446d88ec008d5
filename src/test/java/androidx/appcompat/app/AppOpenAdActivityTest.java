/*
 * Drives an AppOpenAdActivity subclass through background-and-return cycles under Robolectric to
 * check when the app-open ad shows. OpenAdHost counts onAppOpenAdShowed calls. background() pauses
 * and stops the activity, sleeps real time, restarts and resumes it, then drains the main looper.
 * The open-ad timeout is cut to 1000 ms in setUp and restored in tearDown, and AdTestState is
 * reset on both sides.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdTestState;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The app-open ad on return from the background, and none after the app's own navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppOpenAdActivityTest {

    public static class OpenAdHost extends AppOpenAdActivity {
        int openAdShows;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because a theme must be in place before the
            // activity inflates its views.
            setTheme(com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onAppOpenAdShowed(@NonNull AdEnum adEnum) {
            super.onAppOpenAdShowed(adEnum);
            // Counted after super, so the base handling runs first; the test reads only this
            // count.
            openAdShows++;
        }
    }

    private long savedTimeout;

    @Before
    public void setUp() {
        AdTestState.reset();
        AdUnitIDHelper.loadUnitIDFromResources(RuntimeEnvironment.getApplication());
        // The activity times the background with the wall clock; a quick return (well under the
        // timeout) must show nothing.
        savedTimeout = AdUnitID.ADMOB_OPEN_AD_TIMEOUT;
        AdUnitID.ADMOB_OPEN_AD_TIMEOUT = 1000;
    }

    @After
    public void tearDown() {
        AdUnitID.ADMOB_OPEN_AD_TIMEOUT = savedTimeout;
        AdTestState.reset();
    }

    private static void background(ActivityController<OpenAdHost> controller, long millis)
            throws InterruptedException {
        controller.pause().stop();
        Thread.sleep(millis);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openAdShowsOnReturnAfterTheTimeoutButNotAfterOwnNavigation() throws InterruptedException {
        ActivityController<OpenAdHost> controller = Robolectric.buildActivity(OpenAdHost.class).setup();
        OpenAdHost activity = controller.get();
        // The first resume finds no open ad and loads one.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppOpenAdManager.getInstances().isAdLoaded());
        long timeout = AdUnitID.ADMOB_OPEN_AD_TIMEOUT;

        // Starting another activity marks the next stop as the app's own navigation, so even a
        // return after the timeout shows nothing.
        activity.startActivity(new Intent(activity, Activity.class));
        background(controller, timeout + 100);
        assertEquals(0, activity.openAdShows);

        // A return with no wait stays under the timeout, so there is still no show.
        background(controller, 0);
        assertEquals(0, activity.openAdShows);

        // Only a plain background past the timeout (1000 + 100 ms) shows the preloaded ad, once.
        background(controller, timeout + 100);
        assertEquals(1, activity.openAdShows);
        // The ad has closed.
        assertFalse(activity.mIsShowing);
    }
}
