/*
 * Draws the saturation/brightness square as a rounded rectangle. A top-to-bottom gradient from
 * opaque white (-0x1) to opaque black (-0x1000000) is multiplied with a left-to-right gradient
 * from white to the current full-saturation hue. setHue marks the shader stale and invalidates,
 * and onDraw rebuilds the shader only while that flag is set.
 */
package com.live.wallpaper.fluidwallpaper.magic.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.live.wallpaper.fluidwallpaper.magic.utils.dipToPx

class ColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * HSV with saturation and value fixed at 1; only the hue slot changes.
     */
    private val color = floatArrayOf(1f, 1f, 1f)
    private var cornerRadius = dipToPx(16f)
    private var isUpdateShader = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        // The shader uses the size measured at draw time, and a size change alone does not rebuild
        // it.
        if (isUpdateShader) {
            isUpdateShader = false
            val shader1 = LinearGradient(
                0f, 0f, 0f, height, -0x1, -0x1000000, Shader.TileMode.CLAMP
            )
            val shader2 = LinearGradient(
                0f, 0f, width, 0f, -0x1, Color.HSVToColor(color), Shader.TileMode.CLAMP
            )
            val shader = ComposeShader(shader1, shader2, PorterDuff.Mode.MULTIPLY)
            paint.setShader(shader)
        }
        canvas.drawRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, paint)
    }

    fun setHue(hue: Float) {
        isUpdateShader = true
        color[0] = hue
        invalidate()
    }
}
