/*
 * Checks the rules the start screens rest on: onboarding waits on its intro ad, home asks for
 * notifications, in-feed ad rows are spaced by remote values, and premium presets stay locked.
 * homeTab finds the HomeFragment among the attached fragments and waits until its adapter has
 * rows, the point at which its list can be read. Remote values and ad network flags are set per
 * test and cleared afterwards, and the database is closed, so no test sees another's presets or
 * flags. Dialog clicks go through ScreenTestSupport.click, which idles the looper so that the
 * screen a button starts is recorded.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.Manifest
import android.view.View
import androidx.appcompat.recycler.model.AdPlacement
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.fragment.FavouriteFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.HomeFragment
import com.live.wallpaper.fluidwallpaper.magic.database.AppDatabase
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** The rules the start flow's screens rest on: ad gates, in-feed ads, locked presets. */
@RunWith(RobolectricTestRunner::class)
class StartFlowRulesTest {

    @After
    fun tearDown() {
        // Clears the no-fill flags and the remote values set by a test, then the database, so each
        // test starts from the defaults.
        StandIn.reset()
        FirebaseRemoteConfig.getInstance().clearRemoteValues()
        ScreenTestSupport.closeDatabase()
    }

    private fun homeTab(home: HomeActivity): HomeFragment {
        var found: HomeFragment? = null
        ScreenTestSupport.idleUntil("the Home tab") {
            found = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            // The safe calls let the check fail quietly, and not throw, until the fragment and its
            // adapter exist and the adapter has rows.
            found?.mAdapter?.isEmpty == false
        }
        return found!!
    }

    @Test
    fun onboardingUnlocksWhenTheIntroAdFailsAndBackNeverLeavesIt() {
        // Only the AdMob and Pangle no-fill flags are set here.
        StandIn.adMobNoFill = true
        StandIn.pangleNoFill = true
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        // The pager starts locked while the intro ad is still loading.
        assertTrue(onboard.binding.viewPager.swipeLocked)

        // The pager unlocks and the dots become clickable only once the ad load has finished, here
        // by failing.
        ScreenTestSupport.idleUntil("the failed ad to settle") { onboard.mAdLoadFinished }
        assertFalse(onboard.binding.viewPager.swipeLocked)
        assertTrue(onboard.binding.dotsIndicator.dotsClickable)

        onboard.binding.viewPager.currentItem = 1
        // From page 1, back goes to page 0; from page 0 a second back must leave the activity
        // open.
        onboard.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, onboard.binding.viewPager.currentItem)
        onboard.onBackPressedDispatcher.onBackPressed()
        assertFalse(onboard.isFinishing)
    }

    @Test
    fun homeAsksTheSystemForNotificationsOnItsFirstReturn() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The request is made on the first resume that follows a pause, not on the first start.
        controller.pause().resume()
        val request = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
    }

    @Test
    fun inFeedAdRowsGoBeforeEveryNthPresetOnlyWhenSwitchedOn() {
        val plain = homeTab(Robolectric.buildActivity(HomeActivity::class.java).setup().get())
        // With no remote values set, the Home list holds no AdPlacement rows.
        assertTrue(plain.mAdapter.itemList.none { it is AdPlacement })

        // AD_HOME_ITEM 1 turns the ad rows on and ITEMS_PER_AD 3 spaces them; both are set before
        // the second HomeActivity is built.
        FirebaseRemoteConfig.getInstance().setRemoteValue("AD_HOME_ITEM", 1)
        FirebaseRemoteConfig.getInstance().setRemoteValue("ITEMS_PER_AD", 3)
        val tab = homeTab(Robolectric.buildActivity(HomeActivity::class.java).setup().get())
        val rows = tab.mAdapter.itemList
        val presets = rows.count { it !is AdPlacement }
        // One ad row for each full group of 3 presets: with 10 presets there are 10 / 3 = 3 ad
        // rows.
        assertEquals(presets / 3, rows.count { it is AdPlacement })
        // An ad row comes right before the 3rd, 6th, ... preset.
        rows.forEachIndexed { index, row -> if (row is AdPlacement) assertFalse(rows[index + 1] is AdPlacement) }
        // Presets sit at indices 0 and 1, and the first ad row at index 2, right before the 3rd
        // preset at index 3.
        assertTrue(rows[2] is AdPlacement)
    }

    @Test
    fun aLockedPresetAsksToUnlockAndSubscribeOpensPremium() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = homeTab(home)
        // The tab for premium presets is picked by using FILTER_PREMIUM as the tab index.
        tab.binding.tabLayoutWallpaperType.getTabAt(Constants.FILTER_PREMIUM)!!.select()
        // Waits until every row in the list is a premium preset before reading the first one.
        ScreenTestSupport.idleUntil("the premium tab") { tab.mAdapter.itemList.all { it.flag == Constants.FILTER_PREMIUM } }
        val locked = tab.mAdapter.getItem(0)
        assertTrue(locked.isLocked)

        ScreenTestSupport.clickRow(tab.binding.rvWallpaper, 0)
        // Tapping a locked row shows a dialog and neither unlocks the preset nor starts a preview.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(locked.isLocked)
        assertEquals(null, ScreenTestSupport.startedActivity(home, PreviewWallpaperActivity::class.java))
        // Back only closes the dialog.
        val dialog = ShadowDialog.getLatestDialog()
        ScreenTestSupport.click(dialog.findViewById<View>(R.id.ivBack)!!)
        // The back button closes the dialog and starts no premium screen.
        assertFalse(dialog.isShowing)
        assertEquals(null, ScreenTestSupport.startedActivity(home, PremiumActivity::class.java))

        // Subscribe opens Premium, which reopens the preset on return if bought.
        ScreenTestSupport.clickRow(tab.binding.rvWallpaper, 0)
        // The dialog is shown again with a second tap, and this time its subscribe button is
        // pressed.
        ScreenTestSupport.click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubscribeNow)!!)
        assertNotNull(ScreenTestSupport.startedActivity(home, PremiumActivity::class.java))
        // isUpdateCategory is 1 once subscribe has been pressed.
        assertEquals(1, tab.isUpdateCategory)
    }

    @Test
    fun aPremiumFavouriteStaysLockedInTheFavouriteTabUntilPremium() {
        val app = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getDatabase(app).dao()
        // await is declared inside WallpaperScreens and not imported here, so it is reached
        // through with(WallpaperScreens). The first system preset flagged as premium is used.
        val premium = with(WallpaperScreens) { dao.getSystemPresets().await() }.first { it.flag == Constants.FILTER_PREMIUM }
        // Marks that preset through updatePreset so that the Favourite tab, waited for below,
        // lists it.
        WallpaperScreens.offMainThread { dao.updatePreset(premium.id, true) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the favourite item of the bottom navigation attaches the FavouriteFragment
        // that is searched for next.
        home.binding.bottomNavigationViewMain.selectedItemId = R.id.home_nav_favourite
        var favourites: FavouriteFragment? = null
        ScreenTestSupport.idleUntil("the favourite") {
            favourites = home.supportFragmentManager.fragments.filterIsInstance<FavouriteFragment>().firstOrNull()
            favourites?.mAdapter?.isEmpty == false
        }
        // The favourite stays locked, since premium has not been bought.
        assertTrue(favourites!!.mAdapter.getItem(0).isLocked)

        ScreenTestSupport.clickRow(favourites!!.binding.rvWallpaper, 0)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Tapping it shows the unlock dialog and starts no preview.
        assertEquals(null, ScreenTestSupport.startedActivity(home, PreviewWallpaperActivity::class.java))
    }
}
