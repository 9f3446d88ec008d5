/*
 * Checks the wallpaper picker for a new preset: an unlocked preset opens the editor in create mode
 * with that preset attached. The lock rule is checked on the whole list first, and the first
 * unlocked row is used. The started intent is found through startedActivity, which skips other
 * screens, and is kept once found. Ad state is reset around the test and the database closed after
 * it.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.appcompat.ads.AdTestState
import android.content.Intent
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.ui.ScreenTestSupport.clickRow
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
class SelectWallpaperActivityTest {

    @Before
    fun resetAds() = AdTestState.reset()

    @After
    fun cleanUp() {
        AdTestState.reset()
        ScreenTestSupport.closeDatabase()
    }

    @Test
    fun anUnlockedPresetOpensEditInCreateMode() {
        val activity = Robolectric.buildActivity(SelectWallpaperActivity::class.java).setup().get()
        // Waits for presets to load; the lock check below would pass on an empty list.
        idleUntil("the presets") { !activity.mAdapter.isEmpty }
        val items = activity.mAdapter.itemList
        // The lock state is computed as on Home: premium presets are locked, the others are not.
        assertTrue(items.all { it.isLocked == (it.flag == Constants.FILTER_PREMIUM) })
        // The first row that is not locked; indexOfFirst gives -1 if every row is locked.
        val position = items.indexOfFirst { !it.isLocked }

        clickRow(activity.binding.rvWallpaper, position)

        var edit: Intent? = null
        idleUntil("the editor to open") {
            // Once the editor's intent has been found it is kept, since startedActivity takes
            // intents off the queue.
            edit = edit ?: startedActivity(activity, EditWallpaperActivity::class.java)
            edit != null
        }
        // The default is false, so the check fails if the extra is missing as well as if it is
        // false.
        assertTrue(edit!!.getBooleanExtra(Constants.CREATE_PRESET, false))
        @Suppress("DEPRECATION")
        val preset = edit!!.getBundleExtra(Constants.BUNDLE)!!.getParcelable<PresetModel>(Constants.PRESET_MODEL)
        // Only the id is compared between the listed preset and the one passed to the editor.
        assertEquals(items[position].id, preset!!.id)
    }
}
