/*
 * A Runnable, so the text update can be posted to run later.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectMirrorBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectScatteringBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectTextureBinding

/**
 * Shows a picked option on an effect row: 0 the mirror pattern, 1 the scattering direction,
 * 2 the texture.
 */
class SyncTextTask(
    private val kind: Int,
    private val binding: ViewBinding,
    private val text: CharSequence
) : Runnable {
    /**
     * The binding is cast by kind, so a kind that does not match its binding class throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            // Every kind other than 0 and 1 goes to the texture row.
            0 -> (binding as ConfigItemEffectMirrorBinding).tvCurrentMirrorPattern.text = text
            1 -> (binding as ConfigItemEffectScatteringBinding).tvCurrentScatteringDirection.text = text
            else -> (binding as ConfigItemEffectTextureBinding).tvCurrentTexture.text = text
        }
    }
}
