/*
 * Wraps each mirror text change in a SyncTextTask and posts it through the config fragment.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectMirrorBinding
import unnamed.SyncTextTask

class MirrorTextChangeListener(
    private val fragment: ConfigEffectFragment,
    private val binding: ConfigItemEffectMirrorBinding,
) : (CharSequence, Int) -> Unit {

    override fun invoke(text: CharSequence, position: Int) {
        // Scattering passes 1 here and texture passes 2.
        val task = SyncTextTask(0, binding, text)
        fragment.postSync(task)
    }
}
