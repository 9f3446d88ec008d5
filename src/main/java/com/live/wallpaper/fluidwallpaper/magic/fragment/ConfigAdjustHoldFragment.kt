/*
 * Connects the hold-input settings screen to config values: an action label with a picker dialog,
 * two sliders and an autoplay-source control. Each widget is paired with one ConfigID through
 * helpers inherited from BaseConfigFragment, and all of this wiring happens in initEvents.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigAdjustHoldBinding
import com.magicfluids.ConfigID

class ConfigAdjustHoldFragment : BaseConfigFragment<FragmentConfigAdjustHoldBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConfigAdjustHoldBinding {
        return FragmentConfigAdjustHoldBinding.inflate(inflater)
    }

    override fun initEvents() {
        binding.apply {
            setupTextView(ConfigID.INPUT_TOUCH_MODE, R.array.input_action_hold, tvCurrentAction)
            // Tapping the action row opens a choice dialog over the same ID and string array used
            // for the label, so the label and the dialog's list stay in step.
            constraintLayoutAction.setOnClickListener {
                showDialogOption(ConfigID.INPUT_TOUCH_MODE, R.string.label_action, R.array.input_action_hold,
                    { _, _ ->
                        // Refresh the shown action after a new one was picked
                        setupTextView(ConfigID.INPUT_TOUCH_MODE, R.array.input_action_hold, tvCurrentAction)
                    }
                )
            }
            setUpSeekBar(ConfigID.TOUCH_INPUT_SIZE, seekBarSize)
            setUpSeekBar(ConfigID.TOUCH_INPUT_FORCE, seekBarSpeed)
            setUpAutoplaySource(ConfigID.NUM_HOLD_SOURCES, seekAutoplaySources)
        }
    }

}
