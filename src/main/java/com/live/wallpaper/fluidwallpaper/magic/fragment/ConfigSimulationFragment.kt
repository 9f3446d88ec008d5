/*
 * Builds the simulation settings screen. initViews fills five option labels and five seek bars
 * from ConfigID keys, and initEvents makes each of five option rows open an option dialog. Each
 * dialog uses the same ConfigID and string array as that row's label. It also gets a
 * TextChangeListener built from the fragment, the binding and an index from 0 to 4 that differs
 * per row.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigSimulationBinding
import com.magicfluids.ConfigID
import unnamed.TextChangeListener

class ConfigSimulationFragment : BaseConfigFragment<FragmentConfigSimulationBinding>() {
    override fun createBinding(inflater: LayoutInflater , container: ViewGroup?): FragmentConfigSimulationBinding {
        return FragmentConfigSimulationBinding.inflate(inflater)
    }

    /**
     * Each setupTextView call uses the same key and array as the matching click handler below, so
     * changing a row's array means changing both places.
     */
    override fun initViews() {
        setupTextView(ConfigID.GPU_ANIMATION, R.array.simulation_quality, binding.tvCurrentQuality)
        setupTextView(ConfigID.QUALITY_BASE_VALUE, R.array.simulation_resolution, binding.tvCurrentSimulation)
        setupTextView(ConfigID.EFFECTS_QUALITY, R.array.simulation_glow_shadow_quality, binding.tvCurrentGlowShadowQuality)
        setupTextView(ConfigID.FLUID_TYPE, R.array.simulation_fluid_type, binding.tvCurrentFluidType)
        setUpSeekBar(ConfigID.SIM_SPEED, binding.seekBarSimulationSpeed)
        setUpSeekBar(ConfigID.VEL_LIFE_TIME, binding.seekBarEnergy)
        setUpSeekBar(ConfigID.SWIRLINESS, binding.seekBarSwirliness)
        setUpSeekBar(ConfigID.VEL_NOISE, binding.seekBarRandomMotion)
        setUpSeekBar(ConfigID.GRAVITY, binding.seekBarGravity)
        setupTextView(ConfigID.BORDER_MODE, R.array.simulation_border_mode, binding.tvCurrentBorderMode)
    }

    /**
     * Inside apply, this is the binding rather than the fragment, so each handler receives the
     * binding object while the handlers themselves pass the fragment to TextChangeListener.
     */
    override fun initEvents() {
        binding.apply {
            constraintLayoutQuality.setOnClickListener { onQualityClick(this) }
            constraintLayoutSimulation.setOnClickListener { onSimulationClick(this) }
            constraintLayoutGlowShadowQuality.setOnClickListener { onGlowShadowQualityClick(this) }
            constraintLayoutFluidType.setOnClickListener { onFluidTypeClick(this) }
            constraintLayoutBorderMode.setOnClickListener { onBorderModeClick(this) }
        }
    }

    /**
     * This row passes index 1. The five handlers pass 0 to 4, one index per row, so no two rows
     * share an index.
     */
    private fun onSimulationClick(binding: FragmentConfigSimulationBinding) {
        showDialogOption(
            ConfigID.QUALITY_BASE_VALUE,
            R.string.label_simulation,
            R.array.simulation_resolution,
            TextChangeListener(this, binding, 1)
        )
    }
    /**
     * The quality row pairs GPU_ANIMATION with simulation_quality and index 0, matching its label
     * setup in initViews.
     */
    private fun onQualityClick(binding: FragmentConfigSimulationBinding) {
        showDialogOption(
            ConfigID.GPU_ANIMATION,
            R.string.label_quality,
            R.array.simulation_quality,
            TextChangeListener(this , binding,0)
        )
    }

    private fun onGlowShadowQualityClick(binding: FragmentConfigSimulationBinding){
        showDialogOption(
            ConfigID.EFFECTS_QUALITY,
            R.string.label_glow_shadow_quality,
            R.array.simulation_glow_shadow_quality,
            TextChangeListener(this ,binding,2)
        )
    }

    private fun onFluidTypeClick(binding: FragmentConfigSimulationBinding){
        showDialogOption(
            ConfigID.FLUID_TYPE,
            R.string.label_fluid_type,
            R.array.simulation_fluid_type,
            TextChangeListener(this ,binding,3)
        )
    }

    /**
     * The border mode row uses index 4, the last of the five.
     */
    private fun onBorderModeClick(binding: FragmentConfigSimulationBinding){
        showDialogOption(
            ConfigID.BORDER_MODE,
            R.string.label_border_mode,
            R.array.simulation_border_mode,
            TextChangeListener(this ,binding , 4)
        )
    }

}
