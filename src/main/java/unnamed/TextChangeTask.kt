package unnamed

import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigFluidFragment

/**
 * Shows a picked option on the fluid panel: 0 the particle mode, 1 the colour mixing.
 */
class TextChangeTask(
    private val fragment: ConfigFluidFragment,
    private val text: CharSequence,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.binding.tvCurrentDrawParticlesMode.text = text
            else -> fragment.binding.tvCurrentDrawParticlesColorMixing.text = text
        }
    }
}
