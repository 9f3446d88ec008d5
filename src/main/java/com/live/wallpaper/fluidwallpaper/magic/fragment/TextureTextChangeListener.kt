/*
 * Wraps each texture text change in a SyncTextTask and posts it through the config fragment's
 * postSync.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectTextureBinding
import unnamed.SyncTextTask

class TextureTextChangeListener(
    private val fragment: ConfigEffectFragment,
    private val binding: ConfigItemEffectTextureBinding,
) : (CharSequence, Int) -> Unit {

    override fun invoke(text: CharSequence, position: Int) {
        // Mirror passes 0 here and scattering passes 1.
        val task = SyncTextTask(2, binding, text)
        fragment.postSync(task)
    }
}
