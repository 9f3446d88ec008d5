/*
 * Tests the Room AppDatabase opened from its bundled asset, its dao queries, the two view models
 * over it and MainViewModel.filterPreset. await observes a LiveData and pumps the main looper
 * until a value passes the filter, and offMainThread runs blocking inserts on a worker thread
 * because Room refuses queries on the main thread by default. Because the database is a
 * process-wide singleton, the @After closes it and nulls its private static field so the next test
 * builds it again. Each stored config string is also checked against SettingsStorage's reader,
 * token by token.
 */
package com.live.wallpaper.fluidwallpaper.magic.database

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.live.wallpaper.fluidwallpaper.magic.gl.SettingsStorage
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants
import com.live.wallpaper.fluidwallpaper.magic.viewmodel.CreatedViewModel
import com.live.wallpaper.fluidwallpaper.magic.viewmodel.MainViewModel
import com.magicfluids.Config
import com.magicfluids.ConfigID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class PresetDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        // The database is a process-wide singleton; each test gets a fresh copy of the asset.
        AppDatabase.getDatabase(app).close()
        // Without resetting the private static field, getDatabase would hand the next test the
        // closed instance.
        AppDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
    }

    /** The next value Room delivers, waiting on its query thread and the main looper. */
    private fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
        var result: T? = null
        val observer = androidx.lifecycle.Observer<T> { if (accept(it)) result = it }
        observeForever(observer)
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        return result ?: throw AssertionError("no value delivered")
    }

    private fun offMainThread(block: () -> Unit) {
        var error: Throwable? = null
        // Errors are caught and rethrown on the test thread, since an exception thrown only in the
        // worker would not fail the test; join makes the inserts complete first.
        Thread { try { block() } catch (t: Throwable) { error = t } }.apply { start(); join() }
        error?.let { throw it }
    }

    @Test
    fun presetsOpenFromTheAssetAndQueriesSplitSystemUserAndFavourite() {
        val dao = AppDatabase.getDatabase(app).dao()
        val system = dao.getSystemPresets().await()
        assertEquals(setOf(Constants.FILTER_ALL, Constants.FILTER_TRENDING, Constants.FILTER_PREMIUM, Constants.FILTER_NEW),
            system.map { it.flag }.toSet())
        assertTrue(system.all { it.icon!!.startsWith("file:///android_asset/thumbs/") && !it.isFavourite })
        // The asset holds only system presets, so all presets and system presets have the same
        // count.
        assertEquals(system.size, dao.getAllPresets().await().size)
        assertTrue(dao.getUserPresets().await().isEmpty())
        assertTrue(dao.getFavouritePresets().await().isEmpty())

        // Each stored config is a preset string the settings reader takes in full.
        for (preset in system) {
            val config = Config()
            SettingsStorage.loadConfigFromSettings(preset.config, config, true)
            // Configs are space-separated name/value pairs: "GLOW true SIM_SPEED 2.5 " trims and
            // chunks to [GLOW, true], [SIM_SPEED, 2.5]; trimming drops the trailing space that
            // would yield an empty token.
            val pairs = preset.config!!.trim().split(" ").chunked(2)
            for ((name, value) in pairs) {
                val id = ConfigID.valueOf(name)
                // Each value is rendered by its declared type and compared as text, so any value
                // the reader drops or reformats fails.
                assertEquals(value, when (config.map[id]!!.Type!!) {
                    Config.ConfigVal.DataType.INT -> config.getInt(id).toString()
                    Config.ConfigVal.DataType.FLOAT -> config.getFloat(id).toString()
                    Config.ConfigVal.DataType.BOOL -> config.getBool(id).toString()
                })
            }
        }
    }

    @Test
    fun favouriteUpdateAndUserPresetInsertPersist() {
        val mainViewModel = MainViewModel(app)
        val first = mainViewModel.systemPresetList.await().first()

        mainViewModel.updatePreset(first.id, true)
        // The filter skips the empty list an observer may see before the update lands.
        val favourites = mainViewModel.getFavouritePresetList().await { it.isNotEmpty() }
        assertEquals(listOf(first.id), favourites.map { it.id })
        assertTrue(favourites[0].isFavourite)

        val createdViewModel = CreatedViewModel(app)
        val older = PresetModel(Constants.FILTER_USER, "/cache/presets/1.webp", "GLOW true ")
        val newer = PresetModel(Constants.FILTER_USER, "/cache/presets/2.webp", "GLOW false ")
        offMainThread {
            createdViewModel.insertPreset0(older)
            createdViewModel.insertPreset0(newer)
        }
        val created = createdViewModel.createdList.await()
        // The created list comes newest first: the second insert leads.
        assertEquals(listOf("/cache/presets/2.webp", "/cache/presets/1.webp"), created.map { it.icon })
        assertTrue(created.all { it.id > 0 && it.flag == Constants.FILTER_USER })
        assertFalse(mainViewModel.systemPresetList.await().any { it.flag == Constants.FILTER_USER })
        assertEquals(2, mainViewModel.allPresetList.await().count { it.flag == Constants.FILTER_USER })

        createdViewModel.deletePreset(created[0].id)
        // Waits for the one-item list, since an earlier emission may still hold both presets.
        assertEquals(listOf(created[1].id), createdViewModel.createdList.await { it.size == 1 }.map { it.id })
    }

    @Test
    fun filterPresetLocksPremiumPresetsUnlessPremium() {
        val viewModel = MainViewModel(app)
        // Flags 0 to 3 get ids 1 to 4, so each id in the assertions names one flag.
        val presets = (0..3).map { flag -> PresetModel(flag, null, null).apply { id = flag + 1L } }
        presets[1].isFavourite = true
        presets[2].isFavourite = true

        val premiumOnly = viewModel.filterPreset(presets, Constants.FILTER_PREMIUM)
        assertEquals(listOf(3L), premiumOnly.map { it.id })
        assertTrue(premiumOnly[0].isLocked)
        assertFalse(viewModel.filterPreset(presets, Constants.FILTER_PREMIUM, true)[0].isLocked)

        val all = viewModel.filterPreset(presets, Constants.FILTER_ALL, false)
        // Without premium only the preset with flag 2 is locked.
        assertEquals(listOf(false, false, true, false), all.map { it.isLocked })
        // Favourites are the two marked above, ids 2 and 3.
        assertEquals(listOf(2L, 3L), viewModel.filterPreset(presets, Constants.FILTER_FAVOURITE, false).map { it.id })
        assertEquals(listOf(2L), viewModel.filterPreset(presets, Constants.FILTER_TRENDING).map { it.id })
        assertTrue(viewModel.filterPreset(null, Constants.FILTER_ALL).isEmpty())
    }
}
