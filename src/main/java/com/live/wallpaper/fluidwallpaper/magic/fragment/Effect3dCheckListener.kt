/*
 * Hides or shows the 3D effect's extra-options layout so it follows a compound button's checked
 * state.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.widget.CompoundButton
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffect3dBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility

class Effect3dCheckListener(
    private val binding: ConfigItemEffect3dBinding
) : (CompoundButton, Boolean) -> Boolean {

    override fun invoke(button: CompoundButton, isChecked: Boolean): Boolean {
        binding.constraintLayout3DExtra.visibility(isChecked)
        // Returns true on every call, whatever the checked state.
        return true
    }
}
