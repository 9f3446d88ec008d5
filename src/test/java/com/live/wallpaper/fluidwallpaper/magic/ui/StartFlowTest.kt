/*
 * Drives the app's start and home screens under Robolectric the way a user would. Each test builds
 * an activity, gets the intent it starts from nextStarted, checks that intent's target class and
 * opens it with open, then clicks views and checks adapter contents, visibility and the saved
 * language. Remote config values and the app database outlive a single test, so tearDown resets
 * both after each one. The fragment helper waits for a Home page to have a view before its binding
 * is touched. currentSlideButton finds the onboarding slide on screen by reading ViewPager's
 * private position field.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.langsupport.AppLanguageActivity
import androidx.appcompat.app.langsupport.AppLanguageUtil
import androidx.appcompat.app.langsupport.AppLanguageAdapter
import androidx.appcompat.remoteconfig.UnitIdUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.database.AppDatabase
import com.live.wallpaper.fluidwallpaper.magic.fragment.CreatedFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.FavouriteFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.HomeFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.SettingsFragment
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The way a user meets the app, from the launcher to Home (the app's own Application). */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @After
    fun tearDown() {
        // Clears values that tests set, such as LANGUAGE_ACTIVITY, so one test's start flow cannot
        // steer the next test's splash.
        FirebaseRemoteConfig.getInstance().clearRemoteValues()
        // The database holds the presets and favourites a test inserts or marks, and it is closed
        // after each test.
        ScreenTestSupport.closeDatabase()
    }

    /** Runs the main looper, letting timers pass, until [from] starts an activity; returns its intent. */
    private fun nextStarted(from: Activity): Intent {
        // Allows 15 seconds of real time. Each round moves the main looper's clock 200 ms, so a
        // splash delay of, say, 3 s is reached after about 15 rounds.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            // peekNextStartedActivity only looks at the queue, and nextStartedActivity then
            // removes the intent from it. A later call on the same activity therefore returns the
            // next start, not this one again.
            shadowOf(from).peekNextStartedActivity()?.let { return shadowOf(from).nextStartedActivity }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // The short real sleep gives work on other threads time to finish and post back to the
            // main looper.
            Thread.sleep(5)
        }
        throw AssertionError("${from.javaClass.simpleName} started nothing")
    }

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        // Checks the target before building the activity, so a flow that goes to the wrong screen
        // fails here and shows both class names.
        assertEquals(type.name, intent.component?.className)
        // setup() takes the activity through create, start and resume, so its views and bindings
        // exist when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun firstStartGoesThroughLanguageAndOnboardingToHome() {
        // With LANGUAGE_ACTIVITY on and no language saved, the splash is expected to start
        // LanguageActivity, as open checks below.
        FirebaseRemoteConfig.getInstance().setRemoteValue("LANGUAGE_ACTIVITY", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val language = open(nextStarted(splash), LanguageActivity::class.java)
        val list = language.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Lets the language list lay out and any delayed work run, so that getChildAt(1) returns a
        // row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ScreenTestSupport.click(list.getChildAt(1))
        language.findViewById<View>(R.id.ivDone)!!.performClick()
        // After Done a language is recorded, which is the state the second test begins from.
        assertTrue(AppLanguageUtil.isLanguage(language))

        val onboard = open(nextStarted(language), OnboardActivity::class.java)
        // Slide buttons are clicked only after the onboarding activity reports mAdLoadFinished.
        ScreenTestSupport.idleUntil("the intro ad to settle") { onboard.mAdLoadFinished }
        // Three clicks on the visible slide's buttonNext pass the last slide, and then
        // HomeActivity must be the next start.
        repeat(3) { ScreenTestSupport.click(currentSlideButton(onboard)) }
        val home = open(nextStarted(onboard), HomeActivity::class.java)
        assertEquals(4, home.binding.bottomNavigationViewMain.menu.size())
    }

    @Test
    fun laterStartWithASavedLanguageGoesStraightToHomeInThatLanguage() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseRemoteConfig.getInstance().setRemoteValue("LANGUAGE_ACTIVITY", true)
        // A saved language together with INTRO_SCREEN saved as "true" is expected to send the
        // splash straight to Home, skipping both the picker and the onboarding.
        AppLanguageUtil.setLanguage(app, "fr")
        UnitIdUtil.saveUnitId(app, "INTRO_SCREEN", "true")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = open(nextStarted(splash), HomeActivity::class.java)
        // Home's resource locale shows the saved language was applied to the activity, not only
        // stored.
        assertEquals("fr", home.resources.configuration.locales[0].language)
        assertTrue(AppLanguageUtil.isLanguage(home))
    }

    @Test
    fun homeListsTheSystemPresetsByTabAndAFavouriteReachesTheFavouriteTab() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = fragment(home, HomeFragment::class.java)
        // The adapter is empty right after setup, so the test waits for it to fill instead of
        // asserting at once.
        ScreenTestSupport.idleUntil("the system presets") { !tab.mAdapter.isEmpty }
        assertTrue(tab.mAdapter.itemList.none { it.flag == Constants.FILTER_USER })
        // The first tab mixes all four system flags, 0 to 3, and holds no FILTER_USER preset.
        assertEquals(setOf(0, 1, 2, 3), tab.mAdapter.itemList.map { it.flag }.toSet())

        // The tab index equals the filter constant, so tab FILTER_PREMIUM should end up listing
        // only presets with that flag.
        tab.binding.tabLayoutWallpaperType.getTabAt(Constants.FILTER_PREMIUM)!!.select()
        ScreenTestSupport.idleUntil("the premium tab") { tab.mAdapter.itemList.all { it.flag == Constants.FILTER_PREMIUM } }
        // Not premium: the premium presets are locked.
        assertTrue(tab.mAdapter.itemList.all { it.isLocked })

        tab.binding.tabLayoutWallpaperType.getTabAt(Constants.FILTER_TRENDING)!!.select()
        ScreenTestSupport.idleUntil("the trending tab") { tab.mAdapter.itemList.all { it.flag == Constants.FILTER_TRENDING } }
        // picked is the adapter's own item, so the favourite click below is checked through its
        // isFavourite field.
        val picked = tab.mAdapter.getItem(0)
        // Rows are bound only after layout, so the view holder can be null just after the tab
        // switch.
        ScreenTestSupport.idleUntil("the first row") { tab.binding.rvWallpaper.findViewHolderForAdapterPosition(0) != null }
        ScreenTestSupport.click(tab.binding.rvWallpaper.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivFavourite)!!)
        assertTrue(picked.isFavourite)

        home.binding.bottomNavigationViewMain.selectedItemId = R.id.home_nav_favourite
        // Selecting the favourite menu item moves the pager to page 2.
        assertEquals(2, home.binding.viewPager2Main.currentItem)
        val favourites = fragment(home, FavouriteFragment::class.java)
        // Compared by id, so the wait ends only when the list holds exactly the picked preset.
        ScreenTestSupport.idleUntil("the favourite in the Favourite tab") {
            favourites.mAdapter.itemList.map { it.id } == listOf(picked.id)
        }
        assertEquals(View.GONE, favourites.binding.llFavourite.visibility)
    }

    @Test
    fun deletingAUserPresetInCreatedAsksFirstThenRemovesIt() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).dao()
        // A FILTER_USER preset with a short config string is the kind the Created tab is expected
        // to list.
        val mine = PresetModel().apply { flag = Constants.FILTER_USER; config = "SIM_SPEED 0.5 " }
        // The DAO insert runs on another thread, and offMainThread waits for it and rethrows any
        // error it raised.
        WallpaperScreens.offMainThread { dao.insertPreset(mine) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNavigationViewMain.selectedItemId = R.id.home_nav_created
        val created = fragment(home, CreatedFragment::class.java)
        ScreenTestSupport.idleUntil("the user preset") { created.mAdapter.itemCount == 1 }

        ScreenTestSupport.idleUntil("its row") { created.binding.rvWallpaper.findViewHolderForAdapterPosition(0) != null }
        ScreenTestSupport.click(created.binding.rvWallpaper.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete)!!)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The delete icon only opens a confirm dialog, and the row stays until tvSave is pressed.
        assertEquals(1, created.mAdapter.itemCount)

        ScreenTestSupport.click(dialog.findViewById<View>(R.id.tvSave)!!)
        // On confirm the row leaves the adapter at once and constraintLayoutNoCreated shows, while
        // the database delete is waited for separately below.
        assertEquals(0, created.mAdapter.itemCount)
        assertEquals(View.VISIBLE, created.binding.constraintLayoutNoCreated.visibility)
        ScreenTestSupport.idleUntil("the preset gone from the database") {
            // await returns the first value of the user-preset LiveData, and the outer wait
            // repeats that until the value is empty.
            with(WallpaperScreens) { dao.getUserPresets().await().isEmpty() }
        }
    }

    @Test
    fun settingsLanguageRowOpensThePickerAndANewChoiceRestartsTheAppInThatLanguage() {
        val app = RuntimeEnvironment.getApplication()
        // Saved so that the restart after the new choice goes from the splash straight to Home.
        UnitIdUtil.saveUnitId(app, "INTRO_SCREEN", "true")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNavigationViewMain.selectedItemId = R.id.home_nav_settings
        val settings = fragment(home, SettingsFragment::class.java)

        ScreenTestSupport.click(settings.binding.constraintLayoutLanguage)
        val pickerIntent = nextStarted(home)
        // The settings row opens the picker with EXTRA_CHANGE_LANGUAGE set to true.
        assertTrue(pickerIntent.getBooleanExtra(AppLanguageActivity.EXTRA_CHANGE_LANGUAGE, false))
        val picker = open(pickerIntent, LanguageActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        ScreenTestSupport.click(list.getChildAt(1))
        // Reads the code the adapter holds after the click, so the test does not depend on which
        // language sits in row 1.
        val code = (list.adapter as AppLanguageAdapter).currentLangCode
        picker.findViewById<View>(R.id.ivDone)!!.performClick()

        val restart = nextStarted(picker)
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        // CLEAR_TASK on the splash intent means the restart replaces the whole task.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(code, AppLanguageUtil.getLanguage(app))
        // The splash is built from the restart intent itself, then must go straight to Home in the
        // new locale.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        val again = open(nextStarted(splash), HomeActivity::class.java)
        // Only the language part of newLocale's result is compared with Home's resources.
        assertEquals(AppLanguageUtil.newLocale(code)!!.language, again.resources.configuration.locales[0].language)
    }

    private fun <T : Fragment> fragment(home: HomeActivity, type: Class<T>): T {
        var found: T? = null
        ScreenTestSupport.idleUntil("the ${type.simpleName} page") {
            // A fragment can be in the manager before its view exists, so only one with a view
            // counts as found.
            found = home.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    private fun currentSlideButton(onboard: OnboardActivity): TextView {
        val pager = onboard.binding.viewPager
        val pos = pager.currentItem
        // ViewPager keeps neighbouring slides as children in no fixed order, so the slide at
        // currentItem is matched by its layout position, and decor children are skipped.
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
        // ViewPager.LayoutParams.position is not public, so it is read by reflection; if the field
        // were renamed, this call would throw NoSuchFieldException.
        val field = androidx.viewpager.widget.ViewPager.LayoutParams::class.java.getDeclaredField("position")
        field.isAccessible = true
        return field.getInt(child.layoutParams)
    }
}
