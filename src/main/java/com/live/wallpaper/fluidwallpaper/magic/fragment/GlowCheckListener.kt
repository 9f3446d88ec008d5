/*
 * Hides or shows the glow effect's extra-options layout so it follows the checked state of a
 * compound button.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.widget.CompoundButton
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectGlowBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility

class GlowCheckListener(
    private val binding: ConfigItemEffectGlowBinding
) : (CompoundButton, Boolean) -> Boolean {

    override fun invoke(button: CompoundButton, isChecked: Boolean): Boolean {
        binding.constraintLayoutGlowExtra.visibility(isChecked)
        // Returns true on every call, whatever the checked state.
        return true
    }
}
