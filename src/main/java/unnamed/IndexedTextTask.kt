package unnamed

import com.live.wallpaper.fluidwallpaper.magic.extention.visibility
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigFluidFragment

/**
 * Shows the picked particle shape on the fluid panel; the trail row shows only for shape 3
 * (trail).
 */
class IndexedTextTask(
    private val fragment: ConfigFluidFragment,
    private val text: CharSequence,
    private val index: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        val binding = fragment.binding
        binding.tvCurrentDrawParticlesShape.text = text
        binding.tvDrawParticlesTrail.visibility(index == 3)
        binding.seekBarDrawParticlesTrail.visibility(index == 3)
    }
}
