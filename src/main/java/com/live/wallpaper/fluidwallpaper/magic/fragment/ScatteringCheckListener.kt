/*
 * Hides or shows the scattering effect's extra-options layout so it follows the checked state of a
 * compound button.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.widget.CompoundButton
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectScatteringBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility

class ScatteringCheckListener(
    private val binding: ConfigItemEffectScatteringBinding
) : (CompoundButton, Boolean) -> Boolean {

    override fun invoke(button: CompoundButton, isChecked: Boolean): Boolean {
        binding.constraintLayoutScatteringExtra.visibility(isChecked)
        // Returns true on every call, whatever the checked state.
        return true
    }
}
