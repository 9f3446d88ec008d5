/*
 * Drives the wallpaper editor under Robolectric and checks that each kind of control writes into
 * the config the engine draws from, read back through engineConfig. Each test builds a preset,
 * opens the editor on it with open, and switches panels through panel, which waits for the
 * fragment container to hold the expected fragment type before its binding is used. The save test
 * goes on to read the user preset back from the database, so the database singleton is closed
 * after every test to give the next one a fresh copy. The last test covers create mode and an
 * empty config.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.colorpicker.ColorPickerDialog
import com.live.wallpaper.fluidwallpaper.magic.database.AppDatabase
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigAdjustSwipeFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigColorFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigColorPaletteFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigEffectFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigSimulationFragment
import com.live.wallpaper.fluidwallpaper.magic.gl.SettingsStorage
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.await
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.drag
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.engineConfig
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.intentFor
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.preset
import com.live.wallpaper.fluidwallpaper.magic.ui.WallpaperScreens.waitUntil
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants
import com.live.wallpaper.fluidwallpaper.magic.utils.getValue
import com.magicfluids.Config
import com.magicfluids.ConfigID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditWallpaperActivityTest {

    /**
     * Runs after each test so that presets saved by one test are not seen by the next, which
     * matters for the single() lookup in the save test.
     */
    @After
    fun tearDown() = WallpaperScreens.closeDatabase()

    /**
     * The preset goes in through intentFor, and CREATE_PRESET is always put, so the activity never
     * sees the extra missing. setup() takes the activity through create, start and resume before
     * it is returned.
     */
    private fun open(preset: PresetModel, create: Boolean = false) = Robolectric.buildActivity(
        EditWallpaperActivity::class.java,
        intentFor(EditWallpaperActivity::class.java, preset).putExtra(Constants.CREATE_PRESET, create)
    ).setup().get()

    /**
     * Reified so that the is F check can run on the fragment type at run time; without it the wait
     * could not tell one panel from another.
     */
    private inline fun <reified F : Fragment> EditWallpaperActivity.panel(tab: Int): F {
        // Selecting the bottom-navigation item is what swaps the panel; the fragment change is not
        // done at once, hence the wait that follows.
        binding.bottomNavigationViewConfig.selectedItemId = tab
        // Fails with a message naming the tab if the container does not come to hold an F in time.
        waitUntil("the panel of tab $tab") { supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is F }
        return supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as F
    }

    @Test
    fun seekBarOptionDialogSwitchAndColourChangesReachTheEngine() {
        // COLOR_OPTION 1 puts the colours tab in the mode whose child panel is
        // ConfigColorPaletteFragment, the one waited for further down.
        val edit = open(preset { setInt(ConfigID.COLOR_OPTION, 1) })
        val simulation = edit.panel<ConfigSimulationFragment>(R.id.simulation)

        // The expected speed is what getValue derives from progress 80 over the Min and Max of
        // SIM_SPEED in a default Config, checked to within 1e-6.
        drag(simulation.binding.seekBarSimulationSpeed, 80)
        val range = Config().getFloatVal(ConfigID.SIM_SPEED)
        assertEquals(getValue(80f, range.Min, range.Max), engineConfig(edit).getFloat(ConfigID.SIM_SPEED), 1e-6f)

        simulation.binding.constraintLayoutQuality.performClick()
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the third entry, index 2, of the quality dialog's list; that index should land in
        // GPU_ANIMATION and pick entry 2 of simulation_quality as the label.
        options.listView.performItemClick(null, 2, 2L)
        // The label is read only once the dialog has closed.
        waitUntil("the quality label") { !options.isShowing }
        assertEquals(2, engineConfig(edit).getInt(ConfigID.GPU_ANIMATION))
        assertEquals(edit.resources.getTextArray(R.array.simulation_quality)[2], simulation.binding.tvCurrentQuality.text)

        val effects = edit.panel<ConfigEffectFragment>(R.id.effects)
        // The recycler lays out its rows after the panel appears, so getChildAt(0) would be null
        // before this wait.
        waitUntil("the effect rows") { effects.binding.recyclerView.childCount > 0 }
        // The first row's switch is the one tied to PE_EDGE, so one click should flip it from its
        // default in a fresh Config.
        effects.binding.recyclerView.getChildAt(0).findViewById<CompoundButton>(R.id.switchHighlight)!!.performClick()
        assertEquals(!Config().getBool(ConfigID.PE_EDGE), engineConfig(edit).getBool(ConfigID.PE_EDGE))

        val colors = edit.panel<ConfigColorFragment>(R.id.colors).childFragmentManager
        // The colours panel hosts its mode fragment in its own child manager, so the lookup goes
        // through childFragmentManager, not the activity's.
        waitUntil("the palette panel") { colors.findFragmentById(R.id.fragmentContainerViewColorMode) is ConfigColorPaletteFragment }
        val palette = colors.findFragmentById(R.id.fragmentContainerViewColorMode) as ConfigColorPaletteFragment
        palette.binding.tvColor1.performClick()
        // No looper run after this: the picker re-lays its cursors on every layout pass, which
        // never lets the test looper go idle.
        colors.executePendingTransactions()
        // The picker is found by the tag it is shown under in the child manager that the pending
        // transactions were just run on.
        val picker = colors.findFragmentByTag("ColorPickerDialog") as ColorPickerDialog
        // The picker's callback is called directly, not through its views. 0xFF123456 is a Long
        // literal above Int.MAX_VALUE; toInt keeps the same 32 bits as a negative Int, which is
        // the form the config stores for COLOR0.
        picker.mCallback!!.color(0xFF123456.toInt())
        assertEquals(0xFF123456.toInt(), engineConfig(edit).getInt(ConfigID.COLOR0))
    }

    @Test
    fun aLabelThatRereadsTheConfigShowsTheOptionJustPicked() {
        val edit = open(preset())
        // The adjust page is the first page, found under the tag "f0" once it has been attached.
        waitUntil("the swipe page") { edit.supportFragmentManager.findFragmentByTag("f0") is ConfigAdjustSwipeFragment }
        val swipe = edit.supportFragmentManager.findFragmentByTag("f0") as ConfigAdjustSwipeFragment

        swipe.binding.constraintLayoutAction.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        // The label shows entry 1 of input_action_swipe only if it is read again from the config
        // after the pick, which is what this checks alongside the stored mode.
        assertEquals(edit.resources.getTextArray(R.array.input_action_swipe)[1], swipe.binding.tvCurrentAction.text)
        assertEquals(1, engineConfig(edit).getInt(ConfigID.INPUT_SWIPE_MODE))
    }

    @Test
    fun saveInsertsAUserPresetWhoseConfigReadsBackAsEdited() {
        // NUM_SOURCES starts at 1 so that the later checks can see whether that value survives the
        // save.
        val edit = open(preset { setInt(ConfigID.NUM_SOURCES, 1) })
        val simulation = edit.panel<ConfigSimulationFragment>(R.id.simulation)
        drag(simulation.binding.seekBarSwirliness, 25)
        // Read from the activity's config right after the drag; this is the value the stored
        // preset must hold.
        val swirliness = edit.config.getFloat(ConfigID.SWIRLINESS)

        edit.binding.ivSave.performClick()
        val dao = AppDatabase.getDatabase(WallpaperScreens.app).dao()
        // await waits until the user-preset list is non-empty, and single() fails if more than one
        // preset came back, so a save that inserted twice is caught.
        val saved = dao.getUserPresets().await { it.isNotEmpty() }.single()

        assertEquals(Constants.FILTER_USER, saved.flag)
        // The saved icon path must name a file that exists on disk.
        assertTrue(File(saved.icon!!).isFile)
        val reread = Config().also { SettingsStorage.loadConfigFromSettings(saved.config, it) }
        assertEquals(swirliness, reread.getFloat(ConfigID.SWIRLINESS))
        // The snapshot's temporary source count is put back before the preset is written.
        assertEquals(1, reread.getInt(ConfigID.NUM_SOURCES))
        // The running engine must also be back at 1 source after the save, not only the stored
        // preset.
        assertEquals(1, engineConfig(edit).getInt(ConfigID.NUM_SOURCES))
        // Waits until the latest dialog has a tvApply view, the dialog shown once saving has
        // finished.
        waitUntil("the saved dialog") { (ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.tvApply)) != null }
    }

    @Test
    fun createModeShowsNoApplyAndRefusesAnEmptyPreset() {
        val create = open(preset(), create = true)
        // In create mode the apply button is not shown at all; an editor opened on the same kind
        // of preset without create mode does show it.
        assertFalse(create.binding.btnApply.isShown)
        assertTrue(open(preset(), create = false).binding.btnApply.isShown)

        // A preset whose config is empty makes the editor finish during setup.
        assertTrue(open(preset().apply { config = "" }).isFinishing)
    }
}
