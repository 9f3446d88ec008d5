package com.live.wallpaper.fluidwallpaper.magic.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.langsupport.AppLanguageActivity
import androidx.appcompat.app.langsupport.AppLanguageUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.wallpaper.fluidwallpaper.magic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Issue 9: the way a user meets the app, from the launcher to Home (the app's own Application). */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().clearRemoteValues()
        ScreenTestSupport.closeDatabase()
    }

    /** Runs the main looper, letting timers pass, until [from] starts an activity; returns its intent. */
    private fun nextStarted(from: Activity): Intent {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(from).peekNextStartedActivity()?.let { return shadowOf(from).nextStartedActivity }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(5)
        }
        throw AssertionError("${from.javaClass.simpleName} started nothing")
    }

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun firstStartGoesThroughLanguageAndOnboardingToHome() {
        FirebaseRemoteConfig.getInstance().setRemoteValue("LANGUAGE_ACTIVITY", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val language = open(nextStarted(splash), LanguageActivity::class.java)
        val list = language.findViewById<RecyclerView>(R.id.recyclerView)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ScreenTestSupport.click(list.getChildAt(1))
        language.findViewById<View>(R.id.ivDone)!!.performClick()
        assertTrue(AppLanguageUtil.isLanguage(language))

        val onboard = open(nextStarted(language), OnboardActivity::class.java)
        ScreenTestSupport.idleUntil("the intro ad to settle") { onboard.mAdLoadFinished }
        repeat(3) { ScreenTestSupport.click(currentSlideButton(onboard)) }
        val home = open(nextStarted(onboard), HomeActivity::class.java)
        assertEquals(4, home.binding.bottomNavigationViewMain.menu.size())
    }

    private fun currentSlideButton(onboard: OnboardActivity): TextView {
        val pager = onboard.binding.viewPager
        val pos = pager.currentItem
        for (i in 0 until pager.childCount) {
            val child = pager.getChildAt(i)
            val lp = child.layoutParams as androidx.viewpager.widget.ViewPager.LayoutParams
            if (!lp.isDecor && positionOf(child) == pos) {
                return child.findViewById<TextView>(R.id.buttonNext)!!
            }
        }
        throw AssertionError("no slide at $pos")
    }

    private fun positionOf(child: View): Int {
        val field = androidx.viewpager.widget.ViewPager.LayoutParams::class.java.getDeclaredField("position")
        field.isAccessible = true
        return field.getInt(child.layoutParams)
    }
}
