/*
 * Builds the settings page for one background colour and three drawing colours, each drawing
 * colour paired with an on/off toggle. createBinding supplies the view binding, and initEvents
 * hands each view with its ConfigID to helpers of BaseConfigFragment.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigColorPaletteWithBackgroundBinding
import com.magicfluids.ConfigID

class ConfigColorPaletteWithBackgroundFragment :
    BaseConfigFragment<FragmentConfigColorPaletteWithBackgroundBinding>() {

    /**
     * Toggle keys DCOLOR_ACTIVE0 to 2 match colour keys DCOLOR0 to 2 by index, so cbColor1 and
     * tvColor1 both belong to slot 0, and so on up to slot 2.
     */
    override fun initEvents() {
        setUpColorTextView(ConfigID.BACKGROUND_COLOR, binding.tvBackgroundColor)
        setupCompoundButton(ConfigID.DCOLOR_ACTIVE0, binding.cbColor1)
        setUpColorTextView(ConfigID.DCOLOR0, binding.tvColor1)
        setupCompoundButton(ConfigID.DCOLOR_ACTIVE1, binding.cbColor2)
        setUpColorTextView(ConfigID.DCOLOR1, binding.tvColor2)
        setupCompoundButton(ConfigID.DCOLOR_ACTIVE2, binding.cbColor3)
        setUpColorTextView(ConfigID.DCOLOR2, binding.tvColor3)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConfigColorPaletteWithBackgroundBinding {
        return FragmentConfigColorPaletteWithBackgroundBinding.inflate(inflater)
    }

}
