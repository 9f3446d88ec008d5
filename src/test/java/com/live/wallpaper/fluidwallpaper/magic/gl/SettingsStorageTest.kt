/*
 * Round-trips Config through SettingsStorage's preset text: getSettingFromMap writes a "NAME value
 * " pair for each ConfigID in enum order, and loadConfigFromSettings reads pairs back into a
 * Config. Unknown names and unparsable values are skipped, keys the text leaves out keep their
 * value unless the reset argument restores defaults first, and the session config is saved and
 * read through the application context. Seek-bar percents map linearly onto a float value's
 * Min..Max range.
 */
package com.live.wallpaper.fluidwallpaper.magic.gl

import android.app.Application
import com.magicfluids.Config
import com.magicfluids.ConfigID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class SettingsStorageTest {

    @Test
    fun presetStringReadIntoAConfigIsWrittenBackUnchanged() {
        val edited = Config().apply {
            setInt(ConfigID.COLOR0, -16776961)
            setFloat(ConfigID.SOURCE_SPEED, 6.0E-4f)
            setFloat(ConfigID.SIM_SPEED, 2.5f)
            setBool(ConfigID.GLOW, true)
        }
        val text = SettingsStorage.getSettingFromMap(edited)
        // The text starts with the first ConfigID constant, so pairs follow enum order.
        assertTrue(text.startsWith("${ConfigID.values()[0].name} "))
        assertTrue(text.contains(" COLOR0 -16776961 ") && text.contains(" SOURCE_SPEED 6.0E-4 ") && text.contains(" GLOW true "))
        // Every pair, the last included, ends with a space.
        assertTrue(text.endsWith(" "))

        val read = Config()
        SettingsStorage.loadConfigFromSettings(text, read)
        // Reading the text and writing it again yields the identical string.
        assertEquals(text, SettingsStorage.getSettingFromMap(read))
    }

    @Test
    fun unknownNamesAndBadValuesAreSkippedAndAbsentKeysKept() {
        val config = Config().apply { setInt(ConfigID.NUM_HOLD_SOURCES, 3) }
        SettingsStorage.loadConfigFromSettings(
            "NO_SUCH_KEY 7 NUM_SOURCES four SIM_SPEED 2.5 GLOW yes INVERT_COLORS true COLOR1 null FORCE", config
        )
        val defaults = Config()
        assertEquals(defaults.getInt(ConfigID.NUM_SOURCES), config.getInt(ConfigID.NUM_SOURCES))
        assertEquals(2.5f, config.getFloat(ConfigID.SIM_SPEED), 0f)
        assertEquals(defaults.getBool(ConfigID.GLOW), config.getBool(ConfigID.GLOW))
        assertTrue(config.getBool(ConfigID.INVERT_COLORS))
        assertEquals(defaults.getInt(ConfigID.COLOR1), config.getInt(ConfigID.COLOR1))
        assertEquals(defaults.getFloat(ConfigID.FORCE), config.getFloat(ConfigID.FORCE), 0f)
        // No reset was requested, so the key absent from the text keeps 3.
        assertEquals(3, config.getInt(ConfigID.NUM_HOLD_SOURCES))
    }

    @Test
    fun resettingFirstReturnsKeysTheStringLeavesOutToTheirDefaults() {
        val config = Config().apply {
            setInt(ConfigID.NUM_HOLD_SOURCES, 3)
            setBool(ConfigID.GLOW, true)
        }
        SettingsStorage.loadConfigFromSettings("GLOW true", config, true)
        assertEquals(Config().getInt(ConfigID.NUM_HOLD_SOURCES), config.getInt(ConfigID.NUM_HOLD_SOURCES))
        assertTrue(config.getBool(ConfigID.GLOW))

        // Null text with reset leaves every key at its default, here GLOW false.
        SettingsStorage.loadConfigFromSettings(null, config, true)
        assertFalse(config.getBool(ConfigID.GLOW))
    }

    @Test
    fun sessionConfigIsSavedAndLoadedBack() {
        val context = RuntimeEnvironment.getApplication()
        // Nothing has been saved yet, so loading reports false.
        assertFalse(SettingsStorage.loadSessionConfig(context, Config()))

        SettingsStorage.saveSessionConfig(context, Config().apply { setInt(ConfigID.LIGHT_COLOR, -65536) })
        val loaded = Config()
        assertTrue(SettingsStorage.loadSessionConfig(context, loaded))
        assertEquals(-65536, loaded.getInt(ConfigID.LIGHT_COLOR))
    }

    @Test
    fun seekBarPercentAndValueMapOntoTheFloatRange() {
        val speed = Config().getFloatVal(ConfigID.SOURCE_SPEED)!!
        // getValue(70) gives Min + 0.7 × (Max − Min), and percent maps that value back to 70.
        speed.Value = speed.getValue(70)
        assertEquals(speed.Min + (speed.Max - speed.Min) * 0.7f, speed.Value, 1e-9f)
        assertEquals(70, speed.percent)
        speed.Value = speed.Min
        assertEquals(0, speed.percent)
        // NUM_SOURCES is not a float value, so there is none to return.
        assertEquals(null, Config().getFloatVal(ConfigID.NUM_SOURCES))
    }
}
