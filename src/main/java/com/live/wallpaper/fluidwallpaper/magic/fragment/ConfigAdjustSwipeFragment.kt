/*
 * Wires the swipe-input settings screen to config values. It uses the same helper calls as the
 * hold screen, but with swipe-specific IDs and extra switches for constant speed, autoplay bursts
 * and bursting on resume. Each widget is paired with one ConfigID in initEvents.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigAdjustSwipeBinding
import com.magicfluids.ConfigID

class ConfigAdjustSwipeFragment : BaseConfigFragment<FragmentConfigAdjustSwipeBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConfigAdjustSwipeBinding {
        return FragmentConfigAdjustSwipeBinding.inflate(inflater)
    }

    override fun initEvents() {
        binding.apply {
            setupTextView(ConfigID.INPUT_SWIPE_MODE, R.array.input_action_swipe, tvCurrentAction)
            constraintLayoutAction.setOnClickListener {
                // The dialog callback ignores the picked index and calls setupTextView again,
                // which looks up the label from the stored mode.
                showDialogOption(ConfigID.INPUT_SWIPE_MODE, R.string.label_action, R.array.input_action_swipe,
                    { _, _ ->
                        // Refresh the shown action after a new one was picked
                        setupTextView(ConfigID.INPUT_SWIPE_MODE, R.array.input_action_swipe, binding.tvCurrentAction)
                    }
                )
            }
            setUpSeekBar(ConfigID.INPUT_SIZE, seekBarSize)
            setUpSeekBar(ConfigID.FORCE, seekBarSpeed)
            setupCompoundButton(ConfigID.INPUT_SWIPE_CONSTANT, switchConstantSpeed)
            setUpAutoplaySource(ConfigID.NUM_SOURCES, seekAutoplaySources)
            setUpSeekBar(ConfigID.SOURCE_SPEED, seekBarAutoplaySpeed)
            // This extra listener enables the burst-frequency slider only while bursts are
            // switched on, and it returns true to the helper on each change.
            setupCompoundButton(ConfigID.FLASH_ENABLED, switchAutoplayBurst,
                { _, isChecked -> seekBarAutoplayBurstFrequency.isEnabled = isChecked; true }
            )
            setUpSeekBar(ConfigID.FLASH_FREQUENCY, seekBarAutoplayBurstFrequency)
            setupCompoundButton(ConfigID.AUTO_ON_RESUME, switchBurstOnAppResume)
        }
    }

}
