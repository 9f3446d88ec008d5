/*
 * Shows one slider for the random-colour saturation setting. initViews is left empty, so all setup
 * happens in initEvents through setUpSeekBar from BaseConfigFragment.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigColorRandomBinding
import com.magicfluids.ConfigID

class ConfigColorRandomFragment : BaseConfigFragment<FragmentConfigColorRandomBinding>() {
    override fun initViews() {
    }

    override fun initEvents() {
        setUpSeekBar(ConfigID.RANDOM_SATURATION, binding.seekBarSaturation)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConfigColorRandomBinding {
        return FragmentConfigColorRandomBinding.inflate(inflater)
    }

}
