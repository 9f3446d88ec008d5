/*
 * Exercises SimpleAdDisplay's interstitial pacing and its load, show and close cycle. The first
 * test turns INTERSTITIAL_FREQUENCY off so that allowShowInterAd's counting rule decides, and the
 * tear-down turns it back on. The second test loads an AdMob interstitial, shows it with
 * permission, then asks again without permission and expects an immediate close with NONE.
 */
package androidx.appcompat.ads.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleAdDisplayTest {

    @After
    public void tearDown() {
        AdUnitID.INTERSTITIAL_FREQUENCY = true;
    }

    @Test
    public void interstitialsArePacedEveryThresholdthRequestAndNeverTwiceInARow() {
        AdUnitID.INTERSTITIAL_FREQUENCY = false;
        SimpleAdDisplay display = new SimpleAdDisplay(RuntimeEnvironment.getApplication());
        List<Boolean> allowed = new ArrayList<>();
        // Six calls with a threshold of 5: the fifth is the first one allowed, and the sixth is
        // refused because a show was just allowed.
        for (int i = 0; i < 6; i++) {
            allowed.add(display.allowShowInterAd(150, 5));
        }
        assertEquals(Arrays.asList(false, false, false, false, true, false), allowed);
    }

    @Test
    public void aLoadedInterstitialShowsThenClosesAndTheNextOneIsPreloaded() {
        Application context = RuntimeEnvironment.getApplication();
        AdUnitIDHelper.loadUnitIDFromResources(context);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleAdDisplay display = new SimpleAdDisplay(context);
        List<String> events = new ArrayList<>();

        display.loadInterstitial(activity, true, new ILoadAdListener() {
            @Override
            public void onAdLoaded(@NonNull AdEnum adPlatform) {
                events.add("loaded " + adPlatform.name());
            }
        });
        // Loading is asynchronous; the ad counts as loaded only after the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(display.isAdLoaded());

        // The true argument lets the ad show; the listener records display and close in order.
        display.showInterstitialAd(activity, new IAdListener() {
            @Override
            public void onIAdDisplayed(@NonNull AdEnum adPlatform) {
                events.add("displayed " + adPlatform.name());
            }

            @Override
            public void onIAdClosed(@NonNull AdEnum adPlatform) {
                events.add("closed " + adPlatform.name());
            }
        }, true, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded ADM", "displayed ADM", "closed ADM"), events);
        // isAdLoaded is true again after the close, so another interstitial was loaded without a
        // new load call.
        assertTrue(display.isAdLoaded());

        // With permission false the ad is not displayed; onIAdClosed fires with NONE at once,
        // without idling the looper.
        display.showInterstitialAd(activity, new IAdListener() {
            @Override
            public void onIAdClosed(@NonNull AdEnum adPlatform) {
                events.add("not allowed, closed " + adPlatform.name());
            }
        }, false, null);
        assertEquals("not allowed, closed NONE", events.get(3));
        assertFalse(events.contains("displayed NONE"));
        display.exitInterstitialAd();
    }
}
