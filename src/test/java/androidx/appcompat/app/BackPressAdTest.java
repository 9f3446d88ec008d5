/*
 * Checks finishActivityOnBackButton on a CleverAdActivity. While the interstitial's timing has not
 * passed it finishes at once; otherwise it shows the loaded interstitial first and finishes only
 * once that ad closes. BackPressActivity counts logEventInterstitialShowed calls as shows.
 * APP_TIMEOUT is static, so it is saved in setUp and restored in tearDown, with AdTestState reset
 * on both sides.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdTestState;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Back press: the interstitial shows only once its timing allows, and the activity finishes on close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackPressAdTest {

    public static class BackPressActivity extends CleverAdActivity {
        int adShows;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void logEventInterstitialShowed(@Nullable AdEnum adEnum) {
            adShows++;
        }
    }

    private int savedAppTimeout;

    @Before
    public void setUp() {
        AdTestState.reset();
        AdUnitIDHelper.loadUnitIDFromResources(RuntimeEnvironment.getApplication());
        savedAppTimeout = AdUnitID.APP_TIMEOUT;
    }

    @After
    public void tearDown() {
        AdUnitID.APP_TIMEOUT = savedAppTimeout;
        AdTestState.reset();
    }

    @Test
    public void backPressShowsTheInterstitialOnlyAfterItsTimeoutAndFinishesOnClose() throws InterruptedException {
        BackPressActivity early = Robolectric.buildActivity(BackPressActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(early.isInterstitialAdLoaded());

        // Right after start the default timeout has not elapsed, so back finishes with no ad
        // shown.
        early.finishActivityOnBackButton();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, early.adShows);
        assertTrue(early.isFinishing());

        // The timing reads the wall clock from the last interstitial (or start): with a short
        // app timeout, it has passed.
        AdUnitID.APP_TIMEOUT = 200;
        // 300 ms of real sleep exceeds the 200 ms timeout with 100 ms of margin.
        Thread.sleep(300);
        BackPressActivity late = Robolectric.buildActivity(BackPressActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        late.finishActivityOnBackButton();
        // Before the looper runs, the ad is up and the activity has not finished; finishing waits
        // for the ad to close.
        assertFalse(late.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, late.adShows);
        // After idling, the ad has shown once and closed, and its close finished the activity.
        assertTrue(late.isFinishing());
    }
}
