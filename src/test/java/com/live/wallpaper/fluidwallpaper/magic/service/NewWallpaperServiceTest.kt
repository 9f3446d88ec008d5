/*
 * Tests NewWallpaperService's FluidEngine: setUp replaces the static Config.LWPCurrent and clears
 * the static sessionLoaded flag, so each test starts like a new process. createEngine asks the
 * service for an engine and runs its onCreate. reloadIfRequired copies LWPCurrent into the engine
 * only when the reload flag for that engine's kind is set, and clears only that flag. A new engine
 * reads the saved session into its own config and the config of the renderer it holds.
 */
package com.live.wallpaper.fluidwallpaper.magic.service

import android.app.Application
import com.live.wallpaper.fluidwallpaper.magic.gl.SettingsStorage
import com.magicfluids.Config
import com.magicfluids.ConfigID
import com.magicfluids.NativeInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class NewWallpaperServiceTest {
    private lateinit var service: NewWallpaperService

    @Before
    fun setUp() {
        // LWPCurrent is static and shared by every engine, so each test starts from a new default
        // Config.
        Config.LWPCurrent = Config()
        newProcess()
        service = Robolectric.buildService(NewWallpaperService::class.java).create().get()
    }

    /** A new process: the saved session has not been read yet. */
    private fun newProcess() =
        NewWallpaperService::class.java.getDeclaredField("sessionLoaded").apply { isAccessible = true }.setBoolean(null, false)

    private fun createEngine() = (service.onCreateEngine() as NewWallpaperService.FluidEngine).apply {
        onCreate(surfaceHolder)
    }

    @Test
    fun engineAppliesLwpCurrentWhenReloadRequired() {
        val engine = createEngine()
        // No EGL here: the engine starts no GL thread and applies configs directly.
        engine.onSurfaceCreated(engine.surfaceHolder)
        Config.LWPCurrent.setInt(ConfigID.NUM_SOURCES, 5)

        engine.reloadIfRequired(false)
        // No reload flag is set, so the engine keeps its default.
        assertEquals(Config().getInt(ConfigID.NUM_SOURCES), engine.config.getInt(ConfigID.NUM_SOURCES))

        Config.LWPCurrent.ReloadRequired = true
        Config.LWPCurrent.ReloadRequiredPreview = true
        engine.reloadIfRequired(false)
        assertEquals(5, engine.config.getInt(ConfigID.NUM_SOURCES))
        assertFalse(Config.LWPCurrent.ReloadRequired)
        // The chooser's preview engine still has its own reload pending.
        assertTrue(Config.LWPCurrent.ReloadRequiredPreview)

        val preview = createEngine()
        Config.LWPCurrent.setInt(ConfigID.NUM_SOURCES, 1)
        // A preview engine looks at ReloadRequiredPreview instead of ReloadRequired.
        preview.reloadIfRequired(true)
        assertEquals(1, preview.config.getInt(ConfigID.NUM_SOURCES))
        assertFalse(Config.LWPCurrent.ReloadRequiredPreview)
        engine.onDestroy()
        preview.onDestroy()
    }

    @Test
    fun newEngineHandsTheRendererTheStoredPreset() {
        // Two presets stored in turn, each read by a new engine as after a process restart.
        for (sources in listOf(3, 7)) {
            SettingsStorage.saveSessionConfig(service, Config().apply { setInt(ConfigID.NUM_SOURCES, sources) })
            // Clears the loaded flag so the next engine reads the session just saved.
            newProcess()
            val engine = createEngine()
            assertEquals(sources, engine.config.getInt(ConfigID.NUM_SOURCES))
            // The renderer is held in a private field, read here by reflection to check it
            // received the same preset.
            val renderer = engine.javaClass.getDeclaredField("nativeInterface").apply { isAccessible = true }.get(engine) as NativeInterface
            assertEquals(sources, renderer.config.getInt(ConfigID.NUM_SOURCES))
            engine.onDestroy()
        }
    }
}
