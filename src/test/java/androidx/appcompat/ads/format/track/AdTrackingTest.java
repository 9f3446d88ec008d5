/*
 * Checks that the AdTracking singleton keeps per-unit daily impression and click counts in the
 * "ap_ads_tracking" preferences, under keys made of the unit name plus a suffix. It also checks
 * that a count stored under an earlier day starts over instead of growing.
 */
package androidx.appcompat.ads.format.track;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdTrackingTest {

    @Test
    public void dailyCountsAreKeptInPrefsAndThoseOfAnEarlierDayAreDropped() {
        Application context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("ap_ads_tracking", Context.MODE_PRIVATE);
        AdTracking tracking = AdTracking.getInstance();

        tracking.incrementAndGetAdImpression(context, "unit-today");
        int impressions = tracking.incrementAndGetAdImpression(context, "unit-today");
        tracking.logImpressions(context, "unit-today", impressions);
        // After two increments on the same unit, the stored count read back is 2.
        assertEquals(2, prefs.getInt("unit-today_num_imps", 0));

        // DateUtils.isToday reads Robolectric's clock, so the stored days are given in it.
        long now = ShadowSystem.currentTimeMillis();
        // Seeds two units directly: one stamped two days back with 9 clicks, one stamped now with
        // 4. commit writes at once, so the next reads see both.
        prefs.edit()
                .putLong("unit-old_time_clicks", now - 2 * 86400000L)
                .putInt("unit-old_num_clicks", 9)
                .putLong("unit-kept_time_clicks", now)
                .putInt("unit-kept_num_clicks", 4)
                .commit();
        // The earlier day's 9 is dropped, so that click count restarts at 1, while the unit
        // stamped today grows from 4 to 5.
        assertEquals(1, tracking.incrementAndGetAdClick(context, "unit-old"));
        assertEquals(5, tracking.incrementAndGetAdClick(context, "unit-kept"));
    }
}
