/*
 * Draws a small circular marker: an anti-aliased ring with a solid disc inside it, both centered
 * in a fixed-size square view. The paints are built once in init with a white ring and a blue
 * fill, and the two color setters change them and redraw.
 */
package com.live.wallpaper.fluidwallpaper.magic.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.live.wallpaper.fluidwallpaper.magic.utils.dipToPx

class TargetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The Target paint.
     */
    private var strokePaint: Paint? = null

    /**
     * The Fill paint.
     */
    private var fillPaint: Paint? = null

    /**
     * The Radius.
     */
    private var radius = dipToPx(8f)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = strokePaint ?: return
        val x = measuredWidth / 2.0f
        val y = measuredHeight / 2.0f
        canvas.drawCircle(x, y, radius, paint)
        val p = fillPaint ?: return
        // The stroke straddles the circle's path, so shrinking by half the stroke width makes the
        // disc meet the ring's inner edge; e.g. radius 16 px and stroke 4 px put the ring at 14–18
        // px and the disc at radius 14.
        canvas.drawCircle(x, y, radius - paint.strokeWidth / 2.0f, p)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs and always takes a dipToPx(20f) square.
        val size = dipToPx(20f).toInt()
        setMeasuredDimension(size, size)
    }

    /**
     * Sets fill color.
     *
     * @param color the color
     */
    fun setFillColor(color: Int) {
        fillPaint?.color = color
        invalidate()
    }

    /**
     * Sets target color.
     *
     * @param color the color
     */
    fun setStrokeColor(color: Int) {
        strokePaint?.color = color
        invalidate()
    }

    init {
        strokePaint = Paint()
        strokePaint?.apply {
            isAntiAlias = true
            strokeWidth = dipToPx(2f)
            style = Paint.Style.STROKE
            color = Color.WHITE
        }
        fillPaint = Paint()
        fillPaint?.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLUE
        }
    }
}
