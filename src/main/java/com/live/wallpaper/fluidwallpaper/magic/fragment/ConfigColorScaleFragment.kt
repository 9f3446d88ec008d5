/*
 * Sets up the multi-colour scale page: one colour on key MULTI_COLOR0 and two rows of four colours
 * (low, medium, high, full) on keys MULTI_COLOR1 to 8. The MULTI_COLOR_DOUBLE switch gets a
 * PaletteSwitchListener built on this same binding, so the listener can reach the other views of
 * the page. A cartoon-colours checkbox is wired last.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigColorScaleBinding
import com.magicfluids.ConfigID
import unnamed.PaletteSwitchListener

class ConfigColorScaleFragment : BaseConfigFragment<FragmentConfigColorScaleBinding>() {

    override fun initEvents() {
        setupCompoundButton(
            ConfigID.MULTI_COLOR_DOUBLE,
            binding.switchDoublePalette,
            PaletteSwitchListener(binding, 2)
        )
        // Key MULTI_COLOR0 goes to the view named tvBackgroundColor. Keys 1 to 4 feed the first
        // row, and keys 5 to 8 feed the second row.
        setUpColorTextView(ConfigID.MULTI_COLOR0, binding.tvBackgroundColor)
        setUpColorTextView(ConfigID.MULTI_COLOR1, binding.tvColor1Low)
        setUpColorTextView(ConfigID.MULTI_COLOR2, binding.tvColor1Medium)
        setUpColorTextView(ConfigID.MULTI_COLOR3, binding.tvColor1High)
        setUpColorTextView(ConfigID.MULTI_COLOR4, binding.tvColor1Full)
        setUpColorTextView(ConfigID.MULTI_COLOR5, binding.tvColor2Low)
        setUpColorTextView(ConfigID.MULTI_COLOR6, binding.tvColor2Medium)
        setUpColorTextView(ConfigID.MULTI_COLOR7, binding.tvColor2High)
        setUpColorTextView(ConfigID.MULTI_COLOR8, binding.tvColor2Full)
        setupCompoundButton(ConfigID.CARTOON_COLORS, binding.cbCartoonColors)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConfigColorScaleBinding {
        return FragmentConfigColorScaleBinding.inflate(inflater)
    }
}
