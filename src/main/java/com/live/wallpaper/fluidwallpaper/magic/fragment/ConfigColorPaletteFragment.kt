/*
 * Binds the six-slot palette panel that ConfigColorFragment shows for colour mode 1. Each slot
 * pairs a colour text view keyed by COLORn with a checkbox keyed by COLOR_ACTIVEn. Slots are
 * numbered from zero in config but from one in view names, so COLOR0 drives tvColor1 and COLOR5
 * drives tvColor6.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigColorPaletteBinding
import com.magicfluids.ConfigID

class ConfigColorPaletteFragment : BaseConfigFragment<FragmentConfigColorPaletteBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConfigColorPaletteBinding {
        return FragmentConfigColorPaletteBinding.inflate(inflater)
    }

    override fun initEvents() {
        binding.apply {
            setUpColorTextView(ConfigID.COLOR0, tvColor1)
            // The second slot's checkbox is wired before its colour view, the reverse of the first
            // slot's order.
            setupCompoundButton(ConfigID.COLOR_ACTIVE0, cbColor1)
            setupCompoundButton(ConfigID.COLOR_ACTIVE1, cbColor2)
            setUpColorTextView(ConfigID.COLOR1, tvColor2)
            setupCompoundButton(ConfigID.COLOR_ACTIVE2, cbColor3)
            setUpColorTextView(ConfigID.COLOR2, tvColor3)
            setupCompoundButton(ConfigID.COLOR_ACTIVE3, cbColor4)
            setUpColorTextView(ConfigID.COLOR3, tvColor4)
            setupCompoundButton(ConfigID.COLOR_ACTIVE4, cbColor5)
            setUpColorTextView(ConfigID.COLOR4, tvColor5)
            setupCompoundButton(ConfigID.COLOR_ACTIVE5, cbColor6)
            setUpColorTextView(ConfigID.COLOR5, tvColor6)
        }
    }
}
