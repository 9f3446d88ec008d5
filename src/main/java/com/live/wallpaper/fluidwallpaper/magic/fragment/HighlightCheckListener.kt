/*
 * Hides or shows the highlight effect's extra-options layout so it follows the checked state of a
 * compound button.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.widget.CompoundButton
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectHighlightBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility

class HighlightCheckListener(
    private val binding: ConfigItemEffectHighlightBinding
) : (CompoundButton, Boolean) -> Boolean {

    override fun invoke(button: CompoundButton, isChecked: Boolean): Boolean {
        binding.constraintLayoutHighlightExtra.visibility(isChecked)
        // Returns true on every call, whatever the checked state.
        return true
    }
}
