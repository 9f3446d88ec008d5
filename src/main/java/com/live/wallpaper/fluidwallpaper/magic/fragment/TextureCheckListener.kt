/*
 * Hides or shows the fluid texture effect's extra-options layout so it follows the checked state
 * of a compound button.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.widget.CompoundButton
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectTextureBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility

class TextureCheckListener(
    private val binding: ConfigItemEffectTextureBinding

) : (CompoundButton, Boolean) -> Boolean {

    override fun invoke(button: CompoundButton, isChecked: Boolean): Boolean {
        binding.constraintLayoutFluidTextureExtra.visibility(isChecked)
        // Returns true on every call, whatever the checked state.
        return true
    }
}
