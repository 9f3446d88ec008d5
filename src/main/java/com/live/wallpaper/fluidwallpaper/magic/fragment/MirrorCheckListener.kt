/*
 * Hides or shows the mirror effect's extra-options layout so it follows the checked state of a
 * compound button.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.widget.CompoundButton
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectMirrorBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility

class MirrorCheckListener(
    private val binding: ConfigItemEffectMirrorBinding
) : (CompoundButton, Boolean) -> Boolean {

    override fun invoke(button: CompoundButton, isChecked: Boolean): Boolean {
        binding.constraintLayoutMirrorExtra.visibility(isChecked)
        // Returns true on every call, whatever the checked state.
        return true
    }
}
