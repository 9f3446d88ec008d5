/*
 * A BottomNavigationView that paints a gradient rectangle of its full size behind its items. The
 * shader is rebuilt on each size change from the stored width and height. Drawing skips the
 * rectangle until both are above zero.
 */
package com.live.wallpaper.fluidwallpaper.magic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import unnamed.DispatchLambda

/**
 * Bottom navigation drawn over a vertical gradient (DispatchLambda kind 8 builds the shader from
 * viewWidth and viewHeight).
 */
class CustomBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BottomNavigationView(context, attrs) {
    var viewWidth: Int = 0
        private set
    var viewHeight: Int = 0
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // View groups skip onDraw by default, so without this the gradient would never be painted.
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // Built after the fields are set, since the shader is made from viewWidth and viewHeight.
        paint.shader = DispatchLambda(this, 8).invoke() as LinearGradient
    }

    override fun onDraw(canvas: Canvas) {
        if (viewWidth > 0 && viewHeight > 0) {
            canvas.drawRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), paint)
        }
        // The items are drawn after the rectangle, so they sit on top of the gradient.
        super.onDraw(canvas)
    }
}
