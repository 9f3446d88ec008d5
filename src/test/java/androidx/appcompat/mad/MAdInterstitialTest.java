/*
 * Loads an interstitial house ad from a local server that runs for each test, then follows it into
 * MAdActivity. Listener callbacks are stored as strings so their order can be checked: loaded
 * first, displayed once the activity is up, closed last. The activity shows a countdown starting
 * at 3 and ignores back while it runs. After 3 seconds of looper time it reveals a back control,
 * and clicking it finishes the activity.
 */
package androidx.appcompat.mad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.mad.ads.MAdActivity;
import androidx.appcompat.mad.ads.MAdInterstitial;
import androidx.appcompat.mad.ads.MAdInterstitialListener;
import androidx.appcompat.remoteconfig.api.AppUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.MAdLocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MAdInterstitialTest {

    private MAdLocalServer server;

    @Before
    public void startServer() throws Exception {
        // Started before each test so the load finds a server on AppUrl.PORT. The matching stop
        // after the test frees the port.
        server = MAdLocalServer.start(AppUrl.PORT, new File("stubs/localserver-data"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loadedInterstitialShowsInMAdActivityClosableOnlyAfterTheCountdown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        MAdInterstitial interstitial = new MAdInterstitial(app);
        interstitial.setAdListener(new MAdInterstitialListener() {
            @Override public void onMAdLoaded() { events.add("loaded"); }
            @Override public void onMAdError(String failMessage) { events.add("error"); }
            @Override public void onMAdDisplayed() { events.add("displayed"); }
            @Override public void onMAdClosed() { events.add("closed"); }
        });
        interstitial.load();
        long end = System.currentTimeMillis() + 20000;
        // The loop exits on the first event, whether it is "loaded" or "error". Checking get(0)
        // then tells the two outcomes apart.
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("loaded", events.get(0));
        assertTrue(interstitial.isLoaded());

        interstitial.show();
        // show() starts MAdActivity. Robolectric records the intent instead of launching it, so
        // the test builds the activity from that intent itself.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MAdActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the recorded intent gives the activity whatever data show() put into it.
        ActivityController<MAdActivity> controller = Robolectric.buildActivity(MAdActivity.class, intent).setup();
        MAdActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night Sky Clock", ((TextView) activity.findViewById(R.id.mad_ad_title)).getText().toString());
        // The skip label starts at "3", and the back control stays GONE while the countdown runs.
        assertEquals("3", ((TextView) activity.findViewById(R.id.mad_skip_ad)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.mad_back).getVisibility());
        assertTrue(events.contains("displayed"));

        // Back during the countdown is ignored, so the activity is not finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Advancing the fake clock 3 seconds runs the countdown to its end and makes the back
        // control visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View back = activity.findViewById(R.id.mad_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Closing through the back control reports "closed" as the last event.
        assertEquals("closed", events.get(events.size() - 1));
    }
}
