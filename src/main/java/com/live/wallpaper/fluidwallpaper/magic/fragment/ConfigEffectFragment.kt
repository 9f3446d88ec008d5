/*
 * Builds the settings screen for the wallpaper's post-processing effects as a vertical list of
 * nine fixed cards, one per effect group. The fragment's `initEvents` attaches `EffectAdapter` to
 * the RecyclerView. The adapter uses each row's position as its view type, so every position
 * always gets the same holder class. Each holder's `binding` ties its switches, seek bars and
 * option labels to `ConfigID` keys through helpers inherited from `BaseConfigFragment`. Each
 * holder's master switch also gets a click listener that calls the adapter's
 * `notifyItemChangedWithEmptyPayload` for that row.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.recycler.BaseRecyclerAdapter
import androidx.appcompat.recycler.SimpleRecyclerAdapter2
import androidx.appcompat.recycler.WrapLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffect3dBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectGlowBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectHighlightBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectLightBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectMirrorBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectMultiImageBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectScatteringBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectShadowBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.ConfigItemEffectTextureBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentConfigEffectBinding
import com.magicfluids.ConfigID

/**
 * Gets its view binding from `createBinding`, and its list setup from `initEvents`.
 */
class ConfigEffectFragment :
    BaseConfigFragment<FragmentConfigEffectBinding>() {

    override fun initEvents() {
        binding.recyclerView.run {
            // The list always has nine rows, so its size never changes when rows update.
            setHasFixedSize(true)
            // `activity` is passed as the layout manager's context, so the list is meant to be set
            // up while the fragment is attached.
            layoutManager = WrapLinearLayoutManager(
                activity
            )
            adapter = EffectAdapter()
        }
    }

    /**
     * Has nine rows whose content comes only from `ConfigID` values, not from a data list. For
     * that reason `getItemCount` and `getExtraItemViewType` alone decide what is shown.
     */
    inner class EffectAdapter : SimpleRecyclerAdapter2<Int>() {
        /**
         * Maps a view type to a holder. Because the view type equals the position, position 4
         * gives type 4 and so an `Effect3DHolder` with its 3D layout.
         */
        override fun onItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseRecyclerAdapter.RecyclerViewHolder {
            val inflater = LayoutInflater.from(context(parent))
            // The numbers here must stay in step with `getItemCount`. Type 0 and any number not
            // listed fall to the `else` branch, so row 0 is the edge-highlight card.
            return when (viewType) {
                1 -> {
                    val binding =
                        ConfigItemEffectScatteringBinding.inflate(inflater, parent, false)
                    ScatteringHolder(binding)
                }
                2 -> {
                    val binding =
                        ConfigItemEffectMultiImageBinding.inflate(inflater, parent, false)
                    MultiImageHolder(binding)
                }
                3 -> {
                    val binding = ConfigItemEffectMirrorBinding.inflate(inflater, parent, false)
                    MirrorHolder(binding)
                }
                4 -> {
                    val binding = ConfigItemEffect3dBinding.inflate(inflater, parent, false)
                    Effect3DHolder(binding)
                }
                5 -> {
                    val binding = ConfigItemEffectGlowBinding.inflate(inflater, parent, false)
                    GlowHolder(binding)
                }
                6 -> {
                    val binding = ConfigItemEffectShadowBinding.inflate(inflater, parent, false)
                    ShadowHolder(binding)
                }
                7 -> {
                    val binding = ConfigItemEffectLightBinding.inflate(inflater, parent, false)
                    LightHolder(binding)
                }
                8 -> {
                    val binding = ConfigItemEffectTextureBinding.inflate(inflater, parent, false)
                    TextureHolder(binding)
                }
                else -> {
                    val binding =
                        ConfigItemEffectHighlightBinding.inflate(inflater, parent, false)
                    HighlightHolder(binding)
                }
            }
        }

        /**
         * Only holders that extend `CustomEffectHolder` get bound. All nine holders created above
         * do, so every row runs its own `binding` with the current position.
         */
        override fun onItemBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder is CustomEffectHolder) {
                viewHolder.binding(position)
            }
        }

        /**
         * Fixed at nine, one for each branch in `onItemViewHolder` (types 1 to 8, plus 0 through
         * `else`). Adding a card means changing this count and adding a branch there.
         */
        override fun getItemCount(): Int {
            return 9
        }

        /**
         * Giving each position its own type means a holder is only ever reused for the same card,
         * so a row never has to reset widgets from another layout.
         */
        override fun getExtraItemViewType(position: Int): Int {
            return position
        }

        /**
         * Edge-highlight card shown at position 0: an on/off switch plus an intensity seek bar.
         */
        inner class HighlightHolder(private val itemBinding: ConfigItemEffectHighlightBinding) :
            CustomEffectHolder(itemBinding) {
            /**
             * The `position` captured by the click lambda comes from bind time. It stays correct
             * because the list has a fixed size and its rows never move.
             */
            override fun binding(position: Int) {
                itemBinding.run {
                    // The switch gets a plain click listener, and `setupCompoundButton` also
                    // receives a check listener for it. Both react to the same tap.
                    switchHighlight.setOnClickListener {
                        notifyAdapter(
                            this@EffectAdapter,
                            position,
                            it
                        )
                    }

                    // Edge Highlight
                    setupCompoundButton(
                        ConfigID.PE_EDGE,
                        switchHighlight,
                        HighlightCheckListener(this)
                    )
                    // Connects the intensity bar to `PE_EDGE_INTENSITY`. The card does not hide or
                    // disable the bar here based on the switch state.
                    setUpSeekBar(
                        ConfigID.PE_EDGE_INTENSITY,
                        seekBarHighlightIntensity
                    )
                }
            }


            /**
             * The `view` argument is unused. Only the adapter and the row position take part in
             * the call.
             */
            private fun notifyAdapter(
                adapter: EffectAdapter,
                position: Int,
                view: View?
            ) {
                // Asks the adapter to handle this row as changed, using its empty-payload variant,
                // so the card can show the switch's new state.
                adapter.notifyItemChangedWithEmptyPayload(position)
            }
        }

        /**
         * Light-source card at position 7: a switch, size, intensity, colour, speed and X/Y
         * position controls.
         */
        inner class LightHolder(private val itemBinding: ConfigItemEffectLightBinding) :
            CustomEffectHolder(itemBinding) {
            override fun binding(position: Int) {
                itemBinding.run {
                    switchLight.setOnClickListener {
                        notifyAdapter(
                            this@EffectAdapter,
                            position,
                            it
                        )
                    }

                    // Light
                    setupCompoundButton(
                        ConfigID.LIGHT_SOURCE, switchLight,
                        LightCheckListener(this)
                    )
                    // Each `setUpSeekBar` call pairs one `ConfigID` with one bar. The ID alone
                    // decides which setting the bar edits, whatever the widget is called.
                    setUpSeekBar(ConfigID.LIGHT_RADIUS, seekBarLightSize)
                    setUpSeekBar(ConfigID.LIGHT_INTENSITY, seekBarLightIntensity)
                    // Colour is bound through `setUpColorTextView` rather than a seek bar, so
                    // `LIGHT_COLOR` is shown and edited through a text view.
                    setUpColorTextView(ConfigID.LIGHT_COLOR, tvLightColor)
                    setUpSeekBar(ConfigID.LIGHT_SOURCE_SPEED, seekBarLightSpeed)
                    setUpSeekBar(ConfigID.LIGHT_SOURCE_POSX, seekBarLightPosX)
                    setUpSeekBar(ConfigID.LIGHT_SOURCE_POSY, seekBarLightPosY)
                }
            }

            fun notifyAdapter(
                adapter: EffectAdapter,
                position: Int,
                view: View?
            ) {
                adapter.notifyItemChangedWithEmptyPayload(position)
            }
        }

        /**
         * Shadow card at position 6: a source switch and four seek bars for self, inverse,
         * intensity and falloff length.
         */
        inner class ShadowHolder(private val itemBinding: ConfigItemEffectShadowBinding) :
            CustomEffectHolder(itemBinding) {
            override fun binding(position: Int) {
                itemBinding.run {
                    switchShadow.setOnClickListener {
                        notifyAdapter(
                            this@EffectAdapter,
                            position,
                            it
                        )
                    }

                    // Shadow
                    setupCompoundButton(
                        ConfigID.SHADOW_SOURCE, switchShadow,
                        ShadowCheckListener(this)
                    )
                    // `SHADOW_SELF` and `SHADOW_INVERSE` each get their own bar, separate from
                    // `SHADOW_INTENSITY`.
                    setUpSeekBar(ConfigID.SHADOW_SELF, seekBarSelfShadow)
                    setUpSeekBar(ConfigID.SHADOW_INVERSE, seekBarInverseShadow)
                    setUpSeekBar(ConfigID.SHADOW_INTENSITY, seekBarShadowIntensity)
                    setUpSeekBar(ConfigID.SHADOW_FALLOFF_LENGTH, seekBarShadowLength)
                }
            }

            fun notifyAdapter(
                adapter: EffectAdapter,
                position: Int,
                view: View?
            ) {
                adapter.notifyItemChangedWithEmptyPayload(position)
            }
        }

        /**
         * Detail-texture card at position 8: a label for the current texture, an on/off switch, a
         * UV-scale bar, and a tappable row that opens a picker.
         */
        inner class TextureHolder(private val itemBinding: ConfigItemEffectTextureBinding) :
            CustomEffectHolder(itemBinding) {
            override fun binding(position: Int) {
                itemBinding.run {
                    // Shows the current `DETAIL_TEXTURE` choice using entries from
                    // `R.array.effect_detail_texture`. `showTextureOption` passes the same ID and
                    // array, so the label and the dialog read the same list.
                    setupTextView(
                        ConfigID.DETAIL_TEXTURE,
                        R.array.effect_detail_texture,
                        tvCurrentTexture
                    )
                    // Unlike the other cards, this one sets up its label before the switch. The
                    // switch's click listener and check listener are still both attached before
                    // the seek bar.
                    switchFluidTexture.setOnClickListener {
                        notifyAdapter(
                            this@EffectAdapter,
                            position,
                            it
                        )
                    }
                    setupCompoundButton(
                        ConfigID.USE_DETAIL_TEXTURE,
                        switchFluidTexture,
                        TextureCheckListener(this)
                    )
                    setUpSeekBar(ConfigID.DETAIL_UV_SCALE, seekBarFluidTextureScale)
                    // The whole constraint layout is the tap target, so tapping anywhere on the
                    // texture row opens the picker.
                    constraintLayoutTexture.setOnClickListener {
                        showTextureOption(
                            this@ConfigEffectFragment,
                            this,
                            it
                        )
                    }
                }
            }

            fun notifyAdapter(
                adapter: EffectAdapter,
                position: Int,
                view: View?
            ) {
                adapter.notifyItemChangedWithEmptyPayload(position)
            }

            /**
             * Receives the fragment and this card's binding explicitly. This lets the dialog's
             * listener reach both the config and the label that shows the chosen texture.
             */
            fun showTextureOption(
                fragment: ConfigEffectFragment,
                thisApply: ConfigItemEffectTextureBinding,
                view: View?
            ) {
                // Opens the shared option dialog titled `label_texture`.
                // `TextureTextChangeListener` gets the binding so it can update `tvCurrentTexture`
                // after a choice.
                fragment.showDialogOption(
                    ConfigID.DETAIL_TEXTURE, R.string.label_texture, R.array.effect_detail_texture,
                    TextureTextChangeListener(
                        fragment,
                        thisApply
                    )
                )
            }
        }

        /**
         * Mirror card at position 3: an on/off switch, a pattern picker and a mix-colour checkbox.
         */
        inner class MirrorHolder(private val itemBinding: ConfigItemEffectMirrorBinding) :
            CustomEffectHolder(itemBinding) {
            override fun binding(position: Int) {
                itemBinding.run {
                    switchMirror.setOnClickListener {
                        notifyAdapter(
                            this@EffectAdapter,
                            position,
                            it
                        )
                    }
                    // Mirror
                    setupCompoundButton(
                        ConfigID.PE_MIRROR, switchMirror,
                        MirrorCheckListener(this)
                    )
                    // The pattern label reads `PE_MIRROR_TYPE` against
                    // `R.array.effect_pe_mirror_type`. If the array is reordered, the stored
                    // values point at different entries, both here and in the dialog.
                    setupTextView(
                        ConfigID.PE_MIRROR_TYPE,
                        R.array.effect_pe_mirror_type,
                        tvCurrentMirrorPattern
                    )
                    // Tapping the pattern row opens the dialog in `showPatternOption` for the same
                    // key.
                    constraintLayoutMirrorPattern.setOnClickListener {
                        showPatternOption(
                            this@ConfigEffectFragment,
                            this,
                            it
                        )
                    }
                    // The mix-colour checkbox uses the two-argument form of `setupCompoundButton`,
                    // with no extra check listener, and gets no notify-on-click hook.
                    setupCompoundButton(ConfigID.PE_MIRROR_COLORING, cbMirrorMixColor)
                }
            }

            fun notifyAdapter(
                adapter: EffectAdapter,
                position: Int,
                view: View?
            ) {
                adapter.notifyItemChangedWithEmptyPayload(position)
            }

            /**
             * Works like `showTextureOption`, but for `PE_MIRROR_TYPE`, with the `label_mirror`
             * title and a `MirrorTextChangeListener` bound to this card.
             */
            fun showPatternOption(
                fragment: ConfigEffectFragment,
                thisApply: ConfigItemEffectMirrorBinding,
                view: View?
            ) {
                fragment.showDialogOption(
                    ConfigID.PE_MIRROR_TYPE, R.string.label_mirror,
                    R.array.effect_pe_mirror_type,
                    MirrorTextChangeListener(
                        fragment, thisApply
                    )
                )
            }
        }

        /**
         * Multi-image card at position 2: an on/off switch, an intensity bar and a mix-colour
         * checkbox.
         */
        inner class MultiImageHolder(private val itemBinding: ConfigItemEffectMultiImageBinding) :
            CustomEffectHolder(itemBinding) {
            override fun binding(position: Int) {
                itemBinding.run {
                    switchMultiImage.setOnClickListener {
                        notifyAdapter(
                            this@EffectAdapter,
                            position,
                            it
                        )
                    }

                    // Multi-Image
                    setupCompoundButton(
                        ConfigID.PE_MULTIIMAGE, switchMultiImage,
                        MultiImageCheckListener(this)
                    )

                    setUpSeekBar(ConfigID.PE_MULTIIMAGE_INTENSITY, seekBarMultiImageIntensity)
                    // Like the mirror card's checkbox, this one is bound without a custom listener
                    // and without an adapter notify.
                    setupCompoundButton(ConfigID.PE_MULTIIMAGE_COLORING, cbMultiImageMixColor)
                }
            }

            fun notifyAdapter(
                adapter: EffectAdapter,
                position: Int,
                view: View?
            ) {
                adapter.notifyItemChangedWithEmptyPayload(position)
            }
        }

        /**
         * Scattering card at position 1: an on/off switch, an intensity bar and a direction
         * picker.
         */
        inner class ScatteringHolder(private val itemBinding: ConfigItemEffectScatteringBinding) :
            CustomEffectHolder(itemBinding) {
            override fun binding(position: Int) {
                itemBinding.run {
                    switchScattering.setOnClickListener {
                        notifyAdapter(
                            this@EffectAdapter,
                            position,
                            it
                        )
                    }
                    // Scattering
                    setupCompoundButton(
                        ConfigID.PE_SCATTER, switchScattering,
                        ScatteringCheckListener(this)
                    )

                    setUpSeekBar(ConfigID.PE_SCATTER_INTENSITY, seekBarScatteringIntensity)
                    // The direction label and the dialog opened by `showDirectionOption` both use
                    // `PE_SCATTER_TYPE` with `R.array.effect_scatter_type`, which keeps the shown
                    // label in line with the stored index.
                    setupTextView(
                        ConfigID.PE_SCATTER_TYPE,
                        R.array.effect_scatter_type,
                        tvCurrentScatteringDirection
                    )
                    // The click handler passes `this`, which here is the card's binding from the
                    // `run` scope, so the dialog listener can update
                    // `tvCurrentScatteringDirection`.
                    constraintLayoutScatteringDirection.setOnClickListener {
                        showDirectionOption(
                            this@ConfigEffectFragment,
                            this,
                            it
                        )
                    }
                }
            }

            fun notifyAdapter(
                adapter: EffectAdapter,
                position: Int,
                view: View?
            ) {
                adapter.notifyItemChangedWithEmptyPayload(position)
            }

            /**
             * Opens the option dialog titled `label_direction`. `ScatteringTextChangeListener`
             * receives the fragment and this card's binding.
             */
            fun showDirectionOption(
                fragment: ConfigEffectFragment,
                thisApply: ConfigItemEffectScatteringBinding,
                view: View?
            ) {
                fragment.showDialogOption(
                    ConfigID.PE_SCATTER_TYPE, R.string.label_direction,
                    R.array.effect_scatter_type,
                    ScatteringTextChangeListener(
                        fragment, thisApply
                    )
                )
            }
        }

        /**
         * 3D shading card at position 4: an enable switch, four shading bars and a checkbox for
         * specular-only glow.
         */
        inner class Effect3DHolder(private val itemBinding: ConfigItemEffect3dBinding) :
            CustomEffectHolder(itemBinding) {
            override fun binding(position: Int) {
                itemBinding.run {
                    // Same notify-on-click pattern as the other cards, written on a single line.
                    switch3D.setOnClickListener { notifyAdapter(this@EffectAdapter, position, it) }
                    // 3D
                    setupCompoundButton(
                        ConfigID.SHADING_ENABLED, switch3D,
                        Effect3dCheckListener(this)
                    )

                    // The bar-to-key pairs are set only here. For example, `SHADING_SPEC_POWER` is
                    // edited by `seekBar3DBlurFocus`, so renaming a widget does not change the
                    // setting it controls.
                    setUpSeekBar(ConfigID.SHADING_BUMPINESS, seekBar3DIntensity)
                    setUpSeekBar(ConfigID.SHADING_FLUID_BRIGHTNESS, seekBar3DColorBrightness)
                    setUpSeekBar(ConfigID.SHADING_SPECULAR, seekBar3DBrightness)
                    setUpSeekBar(ConfigID.SHADING_SPEC_POWER, seekBar3DBlurFocus)
                    // A checkbox with no custom check listener, bound straight to
                    // `SHADING_SPEC_ONLY_GLOW`.
                    setupCompoundButton(ConfigID.SHADING_SPEC_ONLY_GLOW, cb3DOnlyReflectionsGlow)
                }
            }


            fun notifyAdapter(
                adapter: EffectAdapter,
                position: Int,
                view: View?
            ) {
                adapter.notifyItemChangedWithEmptyPayload(position)
            }
        }

        /**
         * Glow card at position 5: an on/off switch, three level-strength bars and a threshold
         * bar.
         */
        inner class GlowHolder(private val itemBinding: ConfigItemEffectGlowBinding) :
            CustomEffectHolder(itemBinding) {
            override fun binding(position: Int) {
                itemBinding.run {
                    switchGlow.setOnClickListener {
                        notifyAdapter(
                            this@EffectAdapter,
                            position,
                            it
                        )
                    }
                    // Glow
                    setupCompoundButton(
                        ConfigID.GLOW, switchGlow,
                        GlowCheckListener(this)
                    )

                    // Glow levels 0, 1 and 2 map in order to the near, mid and far bars. Keep the
                    // indices and the bars paired if the layout changes.
                    setUpSeekBar(ConfigID.GLOW_LEVEL_STRENGTH0, seekBarGlowNear)
                    setUpSeekBar(ConfigID.GLOW_LEVEL_STRENGTH1, seekBarGlowMid)
                    setUpSeekBar(ConfigID.GLOW_LEVEL_STRENGTH2, seekBarGlowFar)
                    setUpSeekBar(ConfigID.GLOW_THRESHOLD, seekBarGlowThreshold)
                }
            }

            fun notifyAdapter(
                adapter: EffectAdapter,
                position: Int,
                view: View?
            ) {
                adapter.notifyItemChangedWithEmptyPayload(position)
            }
        }
    }

    /**
     * Supplies the root view binding that `BaseConfigFragment` uses, through `binding`, in
     * `initEvents`.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConfigEffectBinding {
        // Inflates without the `container`, so the layout is not given the parent's layout params
        // at inflate time.
        return FragmentConfigEffectBinding.inflate(inflater)
    }
}
