/*
 * Runs the app-open cycle on the process-wide AppOpenAdManager: load while the activity is
 * stopped, show once it resumes, then close. The events list fixes the callback order; a second
 * show started inside onIAdDisplayed must add nothing while the first ad is on screen. After the
 * close the manager holds no ad and is no longer showing.
 */
package androidx.appcompat.ads.format.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppOpenAdManagerTest {

    @Test
    public void anAppOpenAdLoadedInTheBackgroundShowsOnReturn() {
        AdUnitIDHelper.loadUnitIDFromResources(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        AppOpenAdManager manager = AppOpenAdManager.getInstances();
        List<String> events = new ArrayList<>();

        // The activity is stopped before the load, as when the app is in the background.
        controller.pause().stop();
        manager.loadAppOpenAd(activity, new ILoadAdListener() {
            @Override
            public void onAdLoaded(@NonNull AdEnum adPlatform) {
                events.add("loaded");
            }
        });
        // mAtomicAdLoading is already true before the looper runs, so the load is marked in
        // progress synchronously.
        assertTrue(manager.mAtomicAdLoading.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAdLoaded());

        controller.restart().resume();
        manager.show(activity, new IAdListener() {
            @Override
            public void onIAdDisplayed(@NonNull AdEnum adPlatform) {
                events.add("displayed");
                // While the ad is on screen, another show does nothing.
                manager.show(activity, new IAdListener() {
                    @Override
                    public void onIAdClosed(@NonNull AdEnum adPlatform) {
                        events.add("second show closed");
                    }
                });
            }

            @Override
            public void onIAdClosed(@NonNull AdEnum adPlatform) {
                events.add("closed");
            }
        });
        // isShowingAd turns true at the show call itself, before any callback runs on the looper.
        assertTrue(manager.isShowingAd);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded", "displayed", "closed"), events);
        // No ad is loaded again after the close; the shown ad is used up.
        assertFalse(manager.isAdLoaded());
        assertFalse(manager.isShowingAd);
    }
}
