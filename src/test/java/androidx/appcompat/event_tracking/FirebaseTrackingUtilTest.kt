/*
 * Checks the events FirebaseTrackingUtil logs, reading them back in order from loggedEvents on the
 * FirebaseAnalytics instance for the test application. Each event is a pair of name and parameter
 * bundle. Clearing before every test means each test sees only the events it logged itself.
 */
package androidx.appcompat.event_tracking

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseTrackingUtilTest {
    private val context = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(context)

    @Before
    fun clearEvents() {
        // Without this reset, events from an earlier test would stay in the list, and single() in
        // the screen test would throw because more than one event is present.
        FirebaseTrackingUtil.resetAnalyticsData(context)
    }

    @Test
    fun screenEventNamesTheScreenBySimpleAndFullClassName() {
        FirebaseTrackingUtil.logScreenEvent(context, FirebaseTrackingUtilTest::class.java)

        // single() also checks that exactly one event was logged: a second event would make it
        // throw before any assertion runs.
        val event = analytics.loggedEvents.single()
        val params = event.second
        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, event.first)
        assertEquals("FirebaseTrackingUtilTest", params.getString(FirebaseAnalytics.Param.SCREEN_NAME))
        assertEquals(FirebaseTrackingUtilTest::class.java.name, params.getString(FirebaseAnalytics.Param.SCREEN_CLASS))
    }

    @Test
    fun firstSplashAdLogsTheSharedEventThenOneNamingTheAdType() {
        FirebaseTrackingUtil.logEventFirstAdShowed(context, true)
        FirebaseTrackingUtil.logEventFirstAdShowed(context, false)

        // Each call logs the shared splash_ad_showed event first and then one naming the ad type,
        // true for the open ad and false for interstitials. Two calls therefore give four names in
        // this order.
        assertEquals(
            listOf("splash_ad_showed", "splash_open_ad_showed", "splash_ad_showed", "splash_interstitials_showed"),
            analytics.loggedEvents.map { it.first })
    }
}
