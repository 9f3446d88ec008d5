/*
 * Drives the colour settings screen, where two rows open choice dialogs for colour mode and colour
 * change. The chosen mode decides which child fragment fills the embedded container. initViews
 * runs updateUI to fill labels, switches and the first child panel from config, and initEvents
 * then attaches the row click handlers. updateFragment is shared by that startup path and the mode
 * dialog callback, and it shows or hides the over-bright row together with the container.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigColorBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.magicfluids.ConfigID

class ConfigColorFragment : BaseConfigFragment<FragmentConfigColorBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConfigColorBinding {
        return FragmentConfigColorBinding.inflate(inflater)
    }

    override fun initViews() {
        updateUI()
    }

    override fun initEvents() {
        binding.apply {
            constraintLayoutColorMode.setOnClickListener {
                showColorModeOption()
            }

            constraintLayoutColorChange.setOnClickListener {
                showColorChangeOption()
            }
        }
    }

    private fun showColorChangeOption() {
        // This callback only refreshes the label, because a change in colour change never swaps
        // the child panel.
        showDialogOption(ConfigID.COLOR_CHANGE, R.string.label_color_change, R.array.color_change,
            { _, _ ->
                setupTextView(ConfigID.COLOR_CHANGE, R.array.color_change, binding.tvCurrentColorChange)
            }
        )
    }

    private fun showColorModeOption() {
        showDialogOption(ConfigID.COLOR_OPTION, R.string.label_color_mode, R.array.color_mode,
            { _, index ->
                setupTextView(ConfigID.COLOR_OPTION, R.array.color_mode, binding.tvCurrentColorMode)
                // `index` is the picked mode index, so the child panel changes as soon as a new
                // mode is chosen.
                updateFragment(index)
            }
        )
    }

    /**
     * Maps a mode index to its panel: 0 random, 1 palette, 2 palette with background, 4 scale and
     * 5 magic palette. Any other index, such as 3, leaves fragment null, so the container and the
     * over-bright row are hidden instead. When no value is passed, the index is 0.
     */
    fun updateFragment(value: Int = 0) {
        val binding = binding
        var fragment: BaseConfigFragment<*>? = null
        when(value) {
            0 -> {
                fragment = ConfigColorRandomFragment()
            }
            1 -> {
                fragment = ConfigColorPaletteFragment()
            }
            2 -> {
                fragment = ConfigColorPaletteWithBackgroundFragment()
            }
            4 -> {
                fragment = ConfigColorScaleFragment()
            }
            5 -> {
                fragment = ConfigColorMagicPaletteFragment()
            }
        }

        if (fragment != null) {
            // The child fragment manager replaces whichever panel was there before.
            // commitAllowingStateLoss lets the swap go ahead even after the fragment state has
            // been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerViewColorMode, fragment)
                .commitAllowingStateLoss()
            binding.fragmentContainerViewColorMode.visible()
            binding.constraintLayoutOverBrightColor.visible()
        } else {
            binding.fragmentContainerViewColorMode.gone()
            binding.constraintLayoutOverBrightColor.gone()
        }
    }

    private fun updateUI() {
        binding.apply {
            setupTextView(ConfigID.COLOR_OPTION, R.array.color_mode, tvCurrentColorMode)
            // If config is null, the mode falls back to 0, which shows the random panel.
            updateFragment(config?.getInt(ConfigID.COLOR_OPTION) ?: 0)

            setupTextView(ConfigID.COLOR_CHANGE, R.array.color_change, tvCurrentColorChange)

            setupCompoundButton(ConfigID.INVERT_COLORS, switchInvertColor)
            setupCompoundButton(ConfigID.OVERBRIGHT_COLORS, switchOverBrightColor)
        }
    }
}
