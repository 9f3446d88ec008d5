/*
 * Checks that the home screen's See all links and header buttons start the right screens with the
 * right extras. Clicks go through click, which idles the main looper so that the start is
 * recorded, and startedActivity skips any other activity started in between and returns null if
 * the wanted one never came. The ad test state is reset around each test, and the database is
 * closed afterwards so that the next test reopens it. The See all intent is then fed to a real
 * SeeAllActivity to check the filter has an effect.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.appcompat.ads.AdTestState
import com.live.wallpaper.fluidwallpaper.magic.fragment.CreatedFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.FavouriteFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.SettingsFragment
import com.live.wallpaper.fluidwallpaper.magic.ui.ScreenTestSupport.click
import com.live.wallpaper.fluidwallpaper.magic.ui.ScreenTestSupport.idleUntil
import com.live.wallpaper.fluidwallpaper.magic.ui.ScreenTestSupport.startedActivity
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewHomeActivityTest {

    @Before
    fun resetAds() = AdTestState.reset()

    @After
    fun cleanUp() {
        AdTestState.reset()
        ScreenTestSupport.closeDatabase()
    }

    @Test
    fun seeAllOpensSeeAllWithTheRowsFilter() {
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()

        // The New and Premium rows hand over the filter codes SeeAll and Constants use.
        click(home.binding.tvSeeAllNew)
        val newIntent = requireNotNull(startedActivity(home, SeeAllActivity::class.java))
        // The default of -1 is not a filter code, so a missing extra fails the check instead of
        // passing by chance.
        assertEquals(Constants.FILTER_NEW, newIntent.getIntExtra(Constants.FILTER_PRESET, -1))
        click(home.binding.tvSeeAllPremium)
        val premiumIntent = requireNotNull(startedActivity(home, SeeAllActivity::class.java))
        assertEquals(Constants.FILTER_PREMIUM, premiumIntent.getIntExtra(Constants.FILTER_PRESET, -1))

        // The page it opens lists that row's presets only.
        val seeAll = Robolectric.buildActivity(SeeAllActivity::class.java, newIntent).setup().get()
        // all on an empty list is true, so without this wait the next assertion would pass before
        // any preset had loaded.
        idleUntil("the new presets") { !seeAll.mAdapter.isEmpty }
        assertTrue(seeAll.mAdapter.itemList.all { it.flag == Constants.FILTER_NEW })
    }

    @Test
    fun theCreatedFavouriteAndSettingsButtonsOpenTheirHostsHoldingTheTabs() {
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        val hosts = listOf(
            Triple(home.binding.llCreated, CreatedActivity::class.java, CreatedFragment::class.java),
            Triple(home.binding.llFavourite, FavouriteActivity::class.java, FavouriteFragment::class.java),
            Triple(home.binding.ivSettings, SettingsActivity::class.java, SettingsFragment::class.java),
        )
        // Each triple holds the button, the activity it must start and the fragment type that
        // activity must host; the same steps run for all three.
        for ((button, host, tab) in hosts) {
            click(button)
            // The message is built only on failure and names the host that was not started.
            val intent = requireNotNull(startedActivity(home, host)) { "${host.simpleName} not opened" }
            // The started intent is used to build the real host, so whatever extras the button set
            // reach it.
            val screen = Robolectric.buildActivity(host, intent).setup().get()
            // Only checks that some fragment of the tab type is attached, not which one is shown.
            assertTrue(screen.supportFragmentManager.fragments.any { tab.isInstance(it) })
        }
    }
}
