/*
 * Runs SplashOpenAdActivity through its start sequence and waits for onStartMainActivity, which
 * Splash counts. runUntilMainStarts advances Robolectric's main looper clock 100 ms at a time and
 * sleeps 5 ms of real time each step so worker-thread results can post back. It stops at the first
 * start or after 30000 ms of looper time. One test expects the loaded ads to be shown. The other
 * sets the three networks' no-fill flags on StandIn and expects a load failure, yet still exactly
 * one main-screen start.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.ads.AdTestState;
import androidx.appcompat.ads.AdUnitIDHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.StandIn;

/** The splash sequence: consent, SDK start, open ad and interstitial load, wait, show, main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashOpenAdActivityTest {

    public static class Splash extends SplashOpenAdActivity {
        int mainStarts;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onStartMainActivity() {
            mainStarts++;
        }
    }

    @Before
    public void setUp() {
        AdTestState.reset();
        AdUnitIDHelper.loadUnitIDFromResources(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AdTestState.reset();
    }

    /** Runs the main looper in 100 ms steps (the house-ad load answers from a worker thread). */
    private static long runUntilMainStarts(Splash activity) throws InterruptedException {
        long waitedMs = 0;
        while (activity.mainStarts == 0 && waitedMs < 30000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // waitedMs counts looper time only, so the 30000 ms cap is 300 steps no matter how
            // long the real sleeps take.
            waitedMs += 100;
            Thread.sleep(5);
        }
        return waitedMs;
    }

    @Test
    public void loadedAdsAreShownThenTheMainScreenStarts() throws InterruptedException {
        Splash activity = Robolectric.buildActivity(Splash.class).setup().get();

        long waitedMs = runUntilMainStarts(activity);

        // Exactly one start checks that the sequence does not reach the main screen twice.
        assertEquals(1, activity.mainStarts);
        assertTrue(activity.isAdShowed());
        // The wait ended when the ads had loaded, far before its 120 s limit.
        assertTrue(waitedMs < 30000);
    }

    @Test
    public void everyAdFailingStillEndsInTheMainScreen() throws InterruptedException {
        StandIn.adMobNoFill = true;
        StandIn.pangleNoFill = true;
        StandIn.unityNoFill = true;
        Splash activity = Robolectric.buildActivity(Splash.class).setup().get();

        long waitedMs = runUntilMainStarts(activity);

        assertEquals(1, activity.mainStarts);
        assertFalse(activity.isAdShowed());
        assertTrue(activity.isAdFailedToLoad());
        // Failure must not hold the splash until the cap: the sequence still moves on within 30000
        // ms.
        assertTrue(waitedMs < 30000);
    }
}
