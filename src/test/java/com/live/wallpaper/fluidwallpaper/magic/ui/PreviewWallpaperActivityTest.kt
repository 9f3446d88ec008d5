/*
 * Covers the preview screen: refusing bad input, favouriting, the clean view, handing edits back
 * from the editor, and setting the wallpaper. Config.Current and Config.LWPCurrent are static, so
 * both are replaced with fresh Config objects before each test, and the database is closed after
 * it. The edit test passes the intent the preview started to a real EditWallpaperActivity and then
 * passes its result back with receiveResult, which is the round trip the screens perform. The
 * wallpaper test then starts the wallpaper service as a new process would and checks that it loads
 * the saved session config.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.database.AppDatabase
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigSimulationFragment
import com.live.wallpaper.fluidwallpaper.magic.gl.SettingsStorage
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.service.NewWallpaperService
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.await
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.drag
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.engineConfig
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.intentFor
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.offMainThread
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.preset
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.waitUntil
import com.magicfluids.Config
import com.magicfluids.ConfigID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PreviewWallpaperActivityTest {

    @Before
    fun resetConfigs() {
        // Resets both static configs so that values written by the engine in one test are not read
        // by the next.
        Config.Current = Config()
        Config.LWPCurrent = Config()
    }

    @After
    fun tearDown() = WallpaperScreens.closeDatabase()

    /**
     * The preset may be null, which covers a preview opened with no preset at all.
     */
    private fun open(preset: PresetModel?) =
        Robolectric.buildActivity(PreviewWallpaperActivity::class.java, intentFor(PreviewWallpaperActivity::class.java, preset)).setup().get()

    @Test
    fun previewRefusesAMissingPresetOrAnEmptyConfig() {
        // Both an empty config string and a missing preset must make the preview finish during
        // setup.
        assertTrue(open(preset().apply { config = "" }).isFinishing)
        assertTrue(open(null).isFinishing)

        val preview = open(preset { setInt(ConfigID.NUM_SOURCES, 3) })
        assertFalse(preview.isFinishing)
        // The preset's config is what the engine draws.
        assertEquals(3, engineConfig(preview).getInt(ConfigID.NUM_SOURCES))
    }

    @Test
    fun favouriteTogglePersists() {
        val dao = AppDatabase.getDatabase(WallpaperScreens.app).dao()
        // The id is fixed at 4242 so the favourites lists can be searched for it below.
        val preset = preset(4242)
        // The insert runs through offMainThread, not on the test thread, which is the main thread.
        offMainThread { dao.insertPreset(preset) }
        val preview = open(preset)

        preview.binding.ivFavourite.performClick()
        assertTrue(preview.binding.ivFavourite.isSelected)
        // Waits until the stored favourites include the preset, not just the selected icon.
        dao.getFavouritePresets().await { list -> list.any { it.id == 4242L } }

        preview.binding.ivFavourite.performClick()
        // The second click must take it out of the stored favourites again.
        dao.getFavouritePresets().await { list -> list.none { it.id == 4242L } }
    }

    @Test
    fun cleanViewHidesTheControlsUntilToggledBack() {
        val preview = open(preset())
        preview.binding.ivVisible.performClick()
        assertTrue(preview.binding.ivVisible.isSelected)
        // Both the set button and the action frame hide while the clean view is on, and the set
        // button comes back when it is toggled off.
        assertFalse(preview.binding.btnSetWallpaper.isShown)
        assertFalse(preview.binding.frameActionLayout.isShown)

        preview.binding.ivVisible.performClick()
        assertTrue(preview.binding.btnSetWallpaper.isShown)
    }

    @Test
    fun applyInEditHandsTheEditedConfigBackToPreview() {
        val preview = open(preset { setInt(ConfigID.NUM_SOURCES, 3) })
        preview.binding.ivEditWallpaper.performClick()
        var started: android.content.Intent? = null
        // Each poll takes the next activity started for a result and keeps its intent; the wait
        // ends once that intent targets the editor.
        waitUntil("the editor to be started") {
            shadowOf(preview).nextStartedActivityForResult?.let { started = it.intent }
            started?.component?.className == EditWallpaperActivity::class.java.name
        }

        val edit = Robolectric.buildActivity(EditWallpaperActivity::class.java, started).setup().get()
        edit.binding.bottomNavigationViewConfig.selectedItemId = R.id.simulation
        waitUntil("the simulation panel") { edit.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is ConfigSimulationFragment }
        val panel = edit.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as ConfigSimulationFragment
        // Gravity is dragged to 90 and the value the engine then holds is kept as the expected
        // result.
        drag(panel.binding.seekBarGravity, 90)
        val edited = engineConfig(edit).getFloat(ConfigID.GRAVITY)

        edit.binding.btnApply.performClick()
        waitUntil("the editor to finish") { edit.isFinishing }
        // The editor must finish with RESULT_OK for the preview to take up the edit.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        // The editor's result intent is passed to the preview under the same intent it started, as
        // the system would do.
        shadowOf(preview).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        // Compares floats exactly, since the value is passed from one config to another, not
        // computed again.
        waitUntil("the preview engine to get the edit") { engineConfig(preview).getFloat(ConfigID.GRAVITY) == edited }
        // The preset now carries the edited values, and keeps the ones not edited.
        val reread = Config().also { SettingsStorage.loadConfigFromSettings(preview.presetModel.config, it) }
        assertEquals(edited, reread.getFloat(ConfigID.GRAVITY))
        // NUM_SOURCES was not touched in the editor and must still read 3 after the merge.
        assertEquals(3, reread.getInt(ConfigID.NUM_SOURCES))
    }

    @Test
    fun setWallpaperStoresTheSessionConfigThatTheServiceLoads() {
        // Sources 5 and glow on are the values the service must find later.
        val preview = open(preset { setInt(ConfigID.NUM_SOURCES, 5); setBool(ConfigID.GLOW, true) })
        preview.binding.btnSetWallpaper.performClick()

        // The set button starts the system live-wallpaper chooser for a result; its intent names
        // the service class in the component extra.
        val chooser = shadowOf(preview).nextStartedActivityForResult
        assertNotNull(chooser)
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.action)
        val component = chooser.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        assertEquals(NewWallpaperService::class.java.name, component?.className)

        // A new process: the service starts from the saved session config.
        Config.LWPCurrent = Config()
        // sessionLoaded is a static field of the service; setting it back to false by reflection
        // makes the next engine load the saved session again.
        NewWallpaperService::class.java.getDeclaredField("sessionLoaded").apply { isAccessible = true }.setBoolean(null, false)
        // Only create() is run on the service before an engine is requested from it.
        val service = Robolectric.buildService(NewWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as NewWallpaperService.FluidEngine
        // onCreate is called by hand with the engine's own surface holder; this is when the config
        // is loaded.
        engine.onCreate(engine.surfaceHolder)
        assertEquals(5, engine.config.getInt(ConfigID.NUM_SOURCES))
        assertTrue(engine.config.getBool(ConfigID.GLOW))
        // Destroys the engine so that it is not left running into later tests.
        engine.onDestroy()

        // RESULT_OK from the chooser, with no data, is what leads to the success toast.
        shadowOf(preview).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(preview.getString(R.string.dialog_message_set_wallpaper_successfully), ShadowToast.getTextOfLatestToast())
    }
}
