/*
 * Writes one fixed text into a text view of the simulation config binding, chosen by kind: 0
 * quality, 1 simulation, 2 glow-shadow quality, 3 fluid type, and any other value border mode.
 */
package unnamed

import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigSimulationBinding

class TextSetterRunnable(
    private val binding: FragmentConfigSimulationBinding,
    private val text: CharSequence,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> binding.tvCurrentQuality.setText(text)
            1 -> binding.tvCurrentSimulation.setText(text)
            2 -> binding.tvCurrentGlowShadowQuality.setText(text)
            3 -> binding.tvCurrentFluidType.setText(text)
            else -> binding.tvCurrentBorderMode.setText(text)
        }
    }
}
