/*
 * Hides or shows the shadow effect's extra-options layout so it follows the checked state of a
 * compound button.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.widget.CompoundButton
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectShadowBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility

class ShadowCheckListener(
    private val binding: ConfigItemEffectShadowBinding
) : (CompoundButton, Boolean) -> Boolean {

    override fun invoke(button: CompoundButton, isChecked: Boolean): Boolean {
        binding.constraintLayoutShadowExtra.visibility(isChecked)
        // Returns true on every call, whatever the checked state.
        return true
    }
}
