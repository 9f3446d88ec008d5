/*
 * Draws a horizontal rounded strip whose paint is a left-to-right gradient through a fixed color
 * table that ends on its starting color. The rect, paint and gradient are rebuilt on every size
 * change, and setShader replaces the paint's shader to retint the strip.
 */
package com.live.wallpaper.fluidwallpaper.magic.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class SliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var rect: RectF? = null
    private var paint: Paint? = null
    private var cornerRadius = 0f

    private var colors = intArrayOf(
        -0x10000,
        -0x100,
        -0xff0100,
        -0xff0001,
        -0xffff01,
        -0xff01,
        -0x10000
    )

    /**
     * Draws nothing until onSizeChanged has created the rect and paint.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect?.let { rect ->
            paint?.let { paint ->
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The corner radius is half the width, for example 40 on an 80-pixel-wide view.
        cornerRadius = w / 2f
        rect = RectF(
            0f,
            0f,
            w.toFloat(),
            h.toFloat()
        )
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint?.style = Paint.Style.FILL
        paint?.shader = LinearGradient(
            0f,
            0f,
            w.toFloat(),
            0f,
            colors, null, Shader.TileMode.CLAMP
        )
    }

    /**
     * Before the first size change, paint is null and the shader is dropped; a later size change
     * replaces any shader set here with the color-table gradient.
     */
    fun setShader(shader: Shader) {
        paint?.shader = shader
        invalidate()
    }
}
