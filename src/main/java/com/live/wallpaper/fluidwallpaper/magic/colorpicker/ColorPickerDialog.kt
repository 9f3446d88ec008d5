/*
 * Lets the user pick an ARGB color from three touch areas: a hue strip, a saturation/brightness
 * square and an alpha strip. Touches write into a shared HSV array and alpha value. Each touch
 * then moves the matching cursor view by changing its layout margins and recolors the cursors. The
 * hue strip also retints the square and the alpha overlay. A global layout listener reruns all
 * placement after every layout pass, because the math uses measured sizes. OK dismisses the dialog
 * and hands the combined color to mCallback.
 */
package com.live.wallpaper.fluidwallpaper.magic.colorpicker

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogColorPickerBinding
import kotlin.math.roundToInt

/**
 * @param mColor Initial color.
 */
class ColorPickerDialog(private var mColor: Int = Color.RED) : DialogFragment() {

    interface Callback {
        fun color(color: Int)
    }

    var mCallback: Callback? = null
    /**
     * Holds hue in degrees 0..360 and saturation and value in 0..1, indexed by HUE, SAT and VAL.
     */
    private val mCurrentColorHsv = FloatArray(3)
    /**
     * Alpha 0..255 is kept apart from the HSV array and merged back by color; for example, alpha
     * 128 puts 0x80 in the top byte over the HSV color's low 24 bits.
     */
    private var mAlpha = 0

    private var _binding: DialogColorPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * @return The color selected by the user, as an ARGB int.
     */
    private val color: Int
        get() = (Color.HSVToColor(mCurrentColorHsv) and 0xffffff) or (mAlpha shl 24)

    override fun getTheme(): Int = R.style.CustomDialogRounded

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogColorPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initEvents()
    }

    private fun initViews() {
        // Forces full opacity, so the picker always opens with mAlpha 255, whatever alpha was
        // passed in.
        mColor = mColor or -0x1000000
        Color.colorToHSV(mColor, mCurrentColorHsv)
        mAlpha = Color.alpha(mColor)

        binding.viewSatBri.setHue(mCurrentColorHsv[HUE])
        binding.flExit.setOnClickListener { this@ColorPickerDialog.dismiss() }
        // Dismisses before delivering; with a null callback the choice is dropped.
        binding.flOk.setOnClickListener {
            this@ColorPickerDialog.dismiss()
            mCallback?.color(color)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEvents() {
        // Measured sizes are zero before layout, so cursor placement waits for layout and reruns
        // after each later pass.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            refreshViews()
        }

        binding.viewSatBri.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
                var x = event.x
                var y = event.y
                // Clamps the touch to the square, so dragging outside pins saturation and value to
                // their limits.
                if (x < 0f) x = 0f
                if (x > binding.viewSatBri.measuredWidth) x = binding.viewSatBri.measuredWidth.toFloat()
                if (y < 0f) y = 0f
                if (y > binding.viewSatBri.measuredHeight) y = binding.viewSatBri.measuredHeight.toFloat()
                // With width 200 and x 50, saturation is 0.25; y 0 at the top gives value 1, and
                // the bottom edge gives 0.
                mCurrentColorHsv[SAT] = 1f / binding.viewSatBri.measuredWidth * x
                mCurrentColorHsv[VAL] = 1f - 1f / binding.viewSatBri.measuredHeight * y
                moveTarget()
            }
            true
        }

        binding.imgAlpha.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
                var x = event.x
                if (x < 0f) x = 0f
                // Staying just under the width keeps x inside the strip, so 255/width times x
                // rounds to at most 255.
                if (x > binding.imgAlpha.measuredWidth) x =
                    binding.imgAlpha.measuredWidth - 0.001f //validate boundary
                mAlpha = (255f / binding.imgAlpha.measuredWidth * x).roundToInt()
                moveAlphaCursor()
            }
            true
        }

        binding.viewHue.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
                var x = event.x
                if (x < 0f) x = 0f
                if (x > binding.viewHue.measuredWidth) x =
                    binding.viewHue.measuredWidth - 0.001f //validate boundary
                // Maps x linearly onto 0..360 degrees; for example, x 100 on a 400-pixel strip
                // gives hue 90, and 360 is folded to 0.
                var h = 360f / binding.viewHue.measuredWidth * x
                if (h == 360f) h = 0f
                mCurrentColorHsv[HUE] = h
                // A hue change must also retint the square, the cursors and the alpha gradient,
                // while saturation, value and alpha keep their values.
                binding.viewSatBri.setHue(mCurrentColorHsv[HUE])
                moveCursor()
                updateAlphaView()
            }
            true
        }
    }

    private fun moveAlphaCursor() {
        val measuredWidth: Int = binding.imgAlpha.measuredWidth
        // Centers the cursor on the alpha position: with width 255 and alpha 255, x is 255 minus
        // half the cursor width, plus the strip's left edge.
        var x = (mAlpha * measuredWidth / 255f).toFloat()
        x = x - binding.alphaCursor.measuredWidth / 2f + binding.imgAlpha.left
        val params =
            binding.alphaCursor.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = x.toInt()
        binding.alphaCursor.layoutParams = params
    }

    private fun moveCursor() {
        val measuredWidth: Int = binding.viewHue.measuredWidth
        var x = mCurrentColorHsv[HUE] * measuredWidth / 360f
        x = x - binding.hueCursor.measuredWidth / 2f + binding.viewHue.left
        val params =
            binding.hueCursor.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = x.toInt()
        binding.hueCursor.layoutParams = params
        setColorCursor()
    }

    private fun moveTarget() {
        val x = mCurrentColorHsv[SAT] * binding.viewSatBri.measuredWidth
        val y = (1f - mCurrentColorHsv[VAL]) * binding.viewSatBri.measuredHeight
        val params =
            binding.imgTarget.layoutParams as RelativeLayout.LayoutParams
        // Offsets by the square's position in the container and subtracts the container padding,
        // so the target's center sits on the touched point.
        params.leftMargin =
            ((x + binding.viewSatBri.left) - binding.imgTarget.measuredWidth / 2 - binding.viewContainer.paddingLeft).toInt()
        params.topMargin =
            ((y + binding.viewSatBri.top) - binding.imgTarget.measuredHeight / 2 - binding.viewContainer.paddingTop).toInt()
        binding.imgTarget.layoutParams = params
        setColorCursor()
    }

    /**
     * Both cursors show the opaque HSV color; alpha shows only through the alpha cursor's
     * position.
     */
    private fun setColorCursor() {
        val color: Int = Color.HSVToColor(mCurrentColorHsv)
        binding.hueCursor.setFillColor(color)
        binding.alphaCursor.setFillColor(color)
    }

    private fun updateAlphaView() {
        // The overlay fades from fully transparent at the left to the current opaque color at the
        // right, matching the alpha mapping in the touch handler.
        val shader = LinearGradient(
            0f, 0f,
            binding.alphaOverlay.measuredWidth.toFloat(), 0f,
            intArrayOf(0x0, Color.HSVToColor(mCurrentColorHsv)),
            null,
            Shader.TileMode.CLAMP
        )
        binding.alphaOverlay.setShader(shader)
    }

    private fun refreshViews() {
        moveCursor()
        moveAlphaCursor()
        moveTarget()
        updateAlphaView()
    }

    companion object {
        private const val HUE = 0
        private const val SAT = 1
        private const val VAL = 2
    }
}
