/*
 * Hides or shows the light effect's extra-options layout so it follows the checked state of a
 * compound button.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.widget.CompoundButton
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectLightBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility

class LightCheckListener(
    private val binding: ConfigItemEffectLightBinding
) : (CompoundButton, Boolean) -> Boolean {

    override fun invoke(button: CompoundButton, isChecked: Boolean): Boolean {
        binding.constraintLayoutLightExtra.visibility(isChecked)
        // Returns true on every call, whatever the checked state.
        return true
    }
}
