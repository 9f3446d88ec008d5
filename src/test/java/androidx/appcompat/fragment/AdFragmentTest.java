/*
 * Hosts an AdFragment in a CleverAdActivity subclass and gathers, in one list, what the host logs
 * and what the fragment's listeners receive, so the order of calls can be asserted. The fragment
 * must hold the very ad display object its host owns. A forced interstitial is shown and then
 * closed through that display. A rewarded video is then loaded with StandIn.adMobNoFill set, and
 * the test checks that its loading dialog goes away. Ad test state is reset before and after the
 * test so the no-fill flag does not carry into other tests.
 */
package androidx.appcompat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdTestState;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.ads.listener.VAdListener;
import androidx.appcompat.app.CleverAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIn;

/** A fragment's ads go through its host activity's ad display; a rewarded video that cannot load reports it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdFragmentTest {

    /**
     * The only change from CleverAdActivity is logEventInterstitialShowed, which records each show
     * so it can be ordered against the listener callbacks.
     */
    public static class Host extends CleverAdActivity {
        final List<String> events = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is applied before super.onCreate so it is already in place when the
            // activity builds its views.
            setTheme(com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void logEventInterstitialShowed(@Nullable AdEnum adEnum) {
            // Records entries such as "showed ADM", named after the platform enum.
            events.add("showed " + adEnum.name());
        }
    }

    @Before
    public void setUp() {
        AdTestState.reset();
        // Unit IDs are read from resources after the reset, so the ad calls in the test have IDs
        // to request with.
        AdUnitIDHelper.loadUnitIDFromResources(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AdTestState.reset();
    }

    @Test
    public void fragmentShowsTheHostsInterstitialAndReportsAnUnfilledRewardedVideo() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AdFragment fragment = new AdFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "ads").commitNow();
        // commitNow attaches the fragment synchronously. Idling the main looper then runs any
        // posted work, so the fragment has taken its host's ad display before the assertSame.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(host.getAdDisplay(), fragment.adDisplay);
        List<String> events = host.events;

        // The listener is an inner class of AdFragment, so it is created through the fragment
        // instance.
        fragment.showForceInterstitialAd(fragment.new InterstitialListener() {
            @Override
            public void onIAdClosed(@NonNull AdEnum adPlatform) {
                events.add("closed " + adPlatform.name());
            }
        });
        // Idling runs the posted show and close, which adds "showed ADM" and then "closed ADM".
        shadowOf(Looper.getMainLooper()).idle();

        // A rewarded video with no fill: the loading dialog closes and both listeners hear of it.
        StandIn.adMobNoFill = true;
        fragment.loadAndShowRewardedVideo(new VAdListener() {
            @Override
            public void onIAdRewarded(@NonNull AdEnum adPlatform, String label, String amount) {
                events.add("rewarded");
            }

            @Override
            public void onIAdClosed(@NonNull AdEnum adPlatform) {
                events.add("video closed");
            }
        }, new ILoadAdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull AdEnum adPlatform, @NonNull String adError) {
                events.add("video failed");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // After the failed load, the fragment tagged AdDialogFragment must no longer be in the
        // child fragment manager.
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("AdDialogFragment"));

        // Neither the reward nor the close override adds an entry. Only the load listener's
        // failure follows the interstitial's two entries, so the list holds exactly three strings.
        assertEquals(Arrays.asList("showed ADM", "closed ADM", "video failed"), events);
    }
}
