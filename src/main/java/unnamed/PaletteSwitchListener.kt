package unnamed

import android.widget.CompoundButton
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigColorScaleBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility

/**
 * The double-palette switch of the colour-scale panel: the second palette's colours show only
 * while it is on. Every change is accepted.
 */
class PaletteSwitchListener(
    private val binding: FragmentConfigColorScaleBinding,
    private val kind: Int
) : (CompoundButton, Boolean) -> Boolean {
    override fun invoke(button: CompoundButton, isChecked: Boolean): Boolean {
        binding.tvColor2Low.visibility(isChecked)
        binding.tvColor2Medium.visibility(isChecked)
        binding.tvColor2High.visibility(isChecked)
        binding.tvColor2Full.visibility(isChecked)
        return true
    }
}
