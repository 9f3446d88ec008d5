/*
 * Sets up the fluid page with its paint and particle settings. initViews fills the mode, shape and
 * colour-mixing labels from the current config, and shows the trail row only when the stored shape
 * is index 3. initEvents wires the two switches with DrawToggleListener, the sliders through
 * setUpSeekBar, and three rows that open choice dialogs through showDialogOption. The shape
 * dialog's callback repeats the trail visibility rule from initViews, so both places must change
 * together.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigFluidBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.magicfluids.ConfigID
import unnamed.DrawToggleListener

class ConfigFluidFragment : BaseConfigFragment<FragmentConfigFluidBinding>() {

    override fun initViews() {
        setupTextView(
            ConfigID.PARTICLES_MODE,
            R.array.fluid_mode,
            binding.tvCurrentDrawParticlesMode
        )
        // A null config gives 0, so the label shows entry 0 of fluid_shape and the trail row is
        // hidden. A stored 3 shows the trail row.
        val particleShape = config?.getInt(ConfigID.PARTICLES_SHAPE) ?: 0
        binding.tvCurrentDrawParticlesShape.text = getText(R.array.fluid_shape, particleShape)
        // The trail settings are only shown for shape index 3
        if (particleShape == 3) {
            binding.tvDrawParticlesTrail.visible()
            binding.seekBarDrawParticlesTrail.visible()
        } else {
            binding.tvDrawParticlesTrail.gone()
            binding.seekBarDrawParticlesTrail.gone()

        }
        // Unlike shape, mixing mode needs only its label, so setupTextView fills it from
        // fluid_color_mixing.
        setupTextView(
            ConfigID.PARTICLES_MIXING_MODE,
            R.array.fluid_color_mixing,
            binding.tvCurrentDrawParticlesColorMixing
        )
    }

    override fun initEvents() {
        // The paint and particle switches share DrawToggleListener over the same binding. Only the
        // second argument differs between them: 0 here and 1 for particles.
        setupCompoundButton(
            ConfigID.PAINT_ENABLED,
            binding.switchDrawPaint,
            DrawToggleListener(binding, 0)
        )
        setUpSeekBar(ConfigID.FLUID_AMOUNT, binding.seekBarDrawPaintAmount)
        setUpSeekBar(ConfigID.FLUID_LIFE_TIME, binding.seekBarDrawPaintLifetime)
        setupCompoundButton(
            ConfigID.PARTICLES_ENABLED,
            binding.switchDrawParticles,
            DrawToggleListener(binding, 1)
        )

        // The mode, shape and mixing rows have no inline control. A tap calls showDialogOption
        // with that row's ConfigID, title and option array.
        binding.constraintLayoutDrawParticlesMode.setOnClickListener { showModeOption() }
        binding.constraintLayoutDrawParticlesShape.setOnClickListener { showShapeOption() }
        // The trail slider is wired whether or not it is visible at the moment. Only its
        // visibility depends on the shape.
        setUpSeekBar(ConfigID.PARTICLES_TRAIL_LENGTH, binding.seekBarDrawParticlesTrail)
        setUpSeekBar(ConfigID.PARTICLES_PER_SEC, binding.seekBarDrawParticlesAmount)
        setUpSeekBar(ConfigID.PARTICLES_LIFE_TIME_SEC, binding.seekBarDrawParticlesLifetime)
        setUpSeekBar(ConfigID.PARTICLES_SIZE, binding.seekBarDrawParticlesSize)
        setUpSeekBar(ConfigID.PARTICLES_INTENSITY, binding.seekBarDrawParticlesIntensity)
        setUpSeekBar(ConfigID.PARTICLES_SMOOTHNESS, binding.seekBarDrawParticlesSmoothness)
        binding.constraintLayoutDrawParticlesColorMixing.setOnClickListener { showColorMixingOption() }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConfigFluidBinding {
        return FragmentConfigFluidBinding.inflate(inflater)
    }

    private fun showModeOption() {
        // This callback uses only the option text. It ignores the index because only the label
        // changes.
        showDialogOption(ConfigID.PARTICLES_MODE,
            R.string.label_mode,
            R.array.fluid_mode,
            { selectedOption, _ ->
                binding.tvCurrentDrawParticlesMode.text = selectedOption
            })
    }
    private fun showColorMixingOption() {
        showDialogOption(ConfigID.PARTICLES_MIXING_MODE,
            R.string.label_color_mixing,
            R.array.fluid_color_mixing,
            { selectedOption, _ ->
                binding.tvCurrentDrawParticlesColorMixing.text = selectedOption
            })
    }

    /**
     * Shape is the only dialog choice that also shows or hides views (the trail row). Mode and
     * mixing changes only update their labels.
     */
    private fun showShapeOption() {
        showDialogOption(
            ConfigID.PARTICLES_SHAPE,
            R.string.label_shape,
            R.array.fluid_shape,
            { selectedOption, selectedIndex ->
                binding.tvCurrentDrawParticlesShape.text = selectedOption
                // For example, choosing index 3 shows the trail label and slider, and choosing any
                // other index hides both.
                if (selectedIndex == 3) {
                    binding.tvDrawParticlesTrail.visible()
                    binding.seekBarDrawParticlesTrail.visible()
                } else {
                    binding.tvDrawParticlesTrail.gone()
                    binding.seekBarDrawParticlesTrail.gone()

                }
            })
    }
}
