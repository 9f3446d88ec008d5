/*
 * Fills the house-ad cache from a local server and stops the server. It then checks that an
 * AdRecyclerView shows the cached ad as one row, passes a click to its listener and starts the
 * market intent. Once the premium flag is set in the ad preferences, a second strip hides itself
 * and stays empty. Because the server is stopped before either strip loads, the strips can only
 * use what the cache holds. waitFor pumps the main looper while the loads complete.
 */
package androidx.appcompat.mad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.mad.ads.MAdListener;
import androidx.appcompat.mad.ads.MAdNativeLoader;
import androidx.appcompat.mad.ads.NativeType;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.recycler.AdRecyclerView;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.appcompat.remoteconfig.api.AppUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.function.BooleanSupplier;

import localserver.MAdLocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRecyclerViewTest {

    /**
     * Polls the condition for up to 20 seconds. Each pass idles the main looper, so callbacks
     * posted by background loads get to run. The final assert fails the test on timeout instead of
     * returning quietly.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The 20 ms sleep gives worker threads time to progress between passes.
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Fills the house-ad cache from the local server, which is then stopped. */
    private static void cacheHouseAds(Context context) throws Exception {
        MAdLocalServer server = MAdLocalServer.start(AppUrl.PORT, new File("stubs/localserver-data"));
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals and still has to flip the flag.
        boolean[] done = new boolean[1];
        try {
            // Auto-render is off here because only the fetch, and the cache it fills, is needed.
            new MAdNativeLoader(context).setType(NativeType.TYPE_NATIVE_BANNER).setAutoRender(false)
                    .setAdListener(new MAdListener() {
                        @Override
                        public void onMAdLoaded(@Nullable NativeAdView adView, @NonNull NativeMAdDetails nativeAd) {
                            done[0] = true;
                        }
                    }).load();
            waitFor(() -> done[0]);
        } finally {
            // finally stops the server even when waitFor fails, so the port is free for later
            // tests.
            server.stop();
        }
    }

    @Test
    public void showsTheCachedHouseAdOpensItsLandingPageOnClickAndHidesForPremium() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        cacheHouseAds(activity);

        AdRecyclerView strip = new AdRecyclerView(activity);
        View[] clicked = new View[1];
        strip.setAdItemClickListener(view -> clicked[0] = view);
        activity.setContentView(strip);
        strip.load();
        // The strip's load finishes asynchronously. Waiting for exactly one item means the single
        // cached ad has reached the adapter.
        waitFor(() -> strip.adapter.getItemCount() == 1);
        // Measuring at 300 by 100 px and laying out by hand creates the row views, so
        // getChildAt(0) returns the first row.
        strip.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 300, 100);

        TextView row = (TextView) strip.getChildAt(0);
        assertEquals("Color Puzzle", row.getText().toString());
        row.performClick();
        assertSame(row, clicked[0]);
        // Robolectric records the intent that the click started instead of launching it, so its
        // data string can be checked.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.colorpuzzle", market.getDataString());

        // commit() writes the flag before it returns, so the next strip reads premium as true when
        // it loads.
        activity.getSharedPreferences("ap_ads_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("key_ad_premium", true).commit();
        AdRecyclerView premiumStrip = new AdRecyclerView(activity);
        activity.setContentView(premiumStrip);
        premiumStrip.load();
        // With premium set, the strip turns GONE and never adds the cached ad, which leaves the
        // adapter count at 0.
        waitFor(() -> premiumStrip.getVisibility() == View.GONE);
        assertEquals(0, premiumStrip.adapter.getItemCount());
    }
}
