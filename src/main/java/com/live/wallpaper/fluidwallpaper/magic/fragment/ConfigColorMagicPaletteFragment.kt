/*
 * Binds the magic-palette colour panel, which ConfigColorFragment loads for colour mode 5. Four
 * sliders cover the G and B values, the base shift and its speed, and a checkbox covers the black
 * background. Each widget is tied to its ConfigID through the base-class helpers.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigColorMagicPaletteBinding
import com.magicfluids.ConfigID

class ConfigColorMagicPaletteFragment : BaseConfigFragment<FragmentConfigColorMagicPaletteBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConfigColorMagicPaletteBinding {
        return FragmentConfigColorMagicPaletteBinding.inflate(inflater)
    }

    override fun initEvents() {
        binding.apply {
            setUpSeekBar(ConfigID.MAGIC_PALETTE_G, seekBarMagic1)
            setUpSeekBar(ConfigID.MAGIC_PALETTE_B, seekBarMagic2)
            setUpSeekBar(ConfigID.MAGIC_PALETTE_BASE_SHIFT, seekBarColorShift)
            setUpSeekBar(ConfigID.MAGIC_PALETTE_BASE_SHIFT_SPEED, seekBarColorShiftSpeed)
            setupCompoundButton(ConfigID.MAGIC_PALETTE_BLACK_BACKGR, cbBlackBackground)
        }
    }

}
