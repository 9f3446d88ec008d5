/*
 * Keeps at least one of the draw-paint and draw-particles switches on, and shows or hides the
 * extra panel of the toggled switch. kind picks which switch this listener serves and which switch
 * counts as the other one.
 */
package unnamed

import android.widget.CompoundButton

import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigFluidBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.visible

internal class DrawToggleListener(
    val binding: FragmentConfigFluidBinding,
    val kind: Int                          // 0 = switchDrawPaint, otherwise switchDrawParticles
) : (CompoundButton, Boolean) -> Boolean {
    override fun invoke(p1: CompoundButton, p2: Boolean) = onToggle(p1, p2)
    /**
     * Returns false only when switching off is refused because the other switch is already off. In
     * that case the button is turned back on and its panel stays visible.
     */
    fun onToggle(button: CompoundButton, z: Boolean): Boolean {
        val view = when (kind) {
            0 -> binding.constraintLayoutDrawPaintExtra
            else -> binding.constraintLayoutDrawParticlesExtra
        }
        if (!z) {
            val otherChecked = when (kind) {
                0 -> binding.switchDrawParticles.isChecked
                else -> binding.switchDrawPaint.isChecked
            }
            return if (!otherChecked) {
                // Phải có ít nhất 1 loại vẽ → bật lại.
                button.isChecked = true
                view.visible()     // chỉ hiện extra
                false
            } else {
                view.gone()
                true
            }
        }

        view.visible()
        return true
    }
}
