/*
 * Wraps each scattering text change in a SyncTextTask and posts it through the config fragment's
 * postSync.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectScatteringBinding
import unnamed.SyncTextTask

class ScatteringTextChangeListener(
    private val fragment: ConfigEffectFragment,
    private val binding: ConfigItemEffectScatteringBinding,
) : (CharSequence, Int) -> Unit {

    override fun invoke(text: CharSequence, position: Int) {
        // Mirror passes 0 here and texture passes 2.
        val task = SyncTextTask(1, binding, text)
        fragment.postSync(task)
    }
}
