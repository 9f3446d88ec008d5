/*
 * Checks unlocking a premium preset with a rewarded ad from the see-all page opened on the Premium
 * filter. openPremiumPage builds the page with the premium filter code and waits until its adapter
 * holds presets. tapLockedRowAndWatch taps the first row, checks that the unlock dialog came up
 * without a preview starting, and presses watch ads. One test lets the ad play and expects the
 * preset to unlock and open; the other sets all three networks' no-fill flags and expects a
 * failure toast and a preset still locked.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.ads.AdTestState
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.ui.ScreenTestSupport.clickRow
import com.live.wallpaper.fluidwallpaper.magic.ui.ScreenTestSupport.idleUntil
import com.live.wallpaper.fluidwallpaper.magic.ui.ScreenTestSupport.startedActivity
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandIn

/** Unlocking a premium preset by a rewarded ad, from the see-all page of the Premium row. */
@RunWith(RobolectricTestRunner::class)
class SeeAllActivityTest {

    @Before
    fun setUp() {
        // Ad test state is reset before each test and again after it, so that the no-fill flags
        // set by one test do not carry over.
        AdTestState.reset()
    }

    @After
    fun cleanUp() {
        AdTestState.reset()
        // Closed so that the next test opens a fresh database, with every premium preset locked
        // again.
        ScreenTestSupport.closeDatabase()
    }

    private fun openPremiumPage(): SeeAllActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SeeAllActivity::class.java)
            .putExtra(Constants.FILTER_PRESET, Constants.FILTER_PREMIUM)
        val activity = Robolectric.buildActivity(SeeAllActivity::class.java, intent).setup().get()
        // Returns only once the premium presets have loaded, so getItem(0) is never called on an
        // empty adapter.
        idleUntil("the premium presets") { !activity.mAdapter.isEmpty }
        return activity
    }

    /** Taps the first row and answers the unlock dialog it must raise with "watch ads". */
    private fun tapLockedRowAndWatch(activity: SeeAllActivity): PresetModel {
        // The same item is checked again after the ad, so the unlock is expected to change this
        // object in place.
        val item = activity.mAdapter.getItem(0)
        assertTrue(item.isLocked)
        clickRow(activity.binding.rvWallpaper, 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // startedActivity takes every started intent off the queue, so this also clears anything
        // started before the ad.
        assertNull(startedActivity(activity, PreviewWallpaperActivity::class.java))
        // The dialog button is clicked without idling; the waits in each test run the looper
        // afterwards.
        dialog.findViewById<View>(R.id.btnWatchAds)!!.performClick()
        return item
    }

    @Test
    fun aLockedPresetAsksToUnlockAndARewardedAdUnlocksAndOpensIt() {
        val activity = openPremiumPage()

        val item = tapLockedRowAndWatch(activity)

        var preview: Intent? = null
        idleUntil("the preview to open") {
            // Once found, the intent is kept, since startedActivity takes it off the queue and
            // would not return it a second time.
            preview = preview ?: startedActivity(activity, PreviewWallpaperActivity::class.java)
            preview != null
        }
        assertFalse(item.isLocked)
        // The preset comes wrapped in a bundle under Constants.BUNDLE, and only its id is
        // compared.
        val bundle = preview!!.getBundleExtra(Constants.BUNDLE)!!
        @Suppress("DEPRECATION")
        assertEquals(item.id, (bundle.getParcelable<PresetModel>(Constants.PRESET_MODEL))!!.id)
    }

    @Test
    fun aRewardedAdThatFailsToLoadShowsTheToastAndKeepsThePresetLocked() {
        val activity = openPremiumPage()
        // The no-fill flags are set after the page has opened, so only the rewarded ad is
        // affected.
        StandIn.adMobNoFill = true
        StandIn.pangleNoFill = true
        StandIn.unityNoFill = true

        val item = tapLockedRowAndWatch(activity)

        val failed = activity.getString(R.string.toast_ad_load_failed)
        // Waits for the toast whose text is toast_ad_load_failed.
        idleUntil("the failure toast") { ShadowToast.showedToast(failed) }
        assertTrue(item.isLocked)
        // No preview may have started once the ad has failed.
        assertNull(startedActivity(activity, PreviewWallpaperActivity::class.java))
    }
}
