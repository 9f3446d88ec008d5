/*
 * Hides or shows the multi-image effect's extra-options layout so it follows the checked state of
 * a compound button.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.widget.CompoundButton
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectMultiImageBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility

class MultiImageCheckListener(
    private val binding: ConfigItemEffectMultiImageBinding
) : (CompoundButton, Boolean) -> Boolean {

    override fun invoke(button: CompoundButton, isChecked: Boolean): Boolean {
        binding.constraintLayoutMultiImageExtra.visibility(isChecked)
        // Returns true on every call, whatever the checked state.
        return true
    }
}
