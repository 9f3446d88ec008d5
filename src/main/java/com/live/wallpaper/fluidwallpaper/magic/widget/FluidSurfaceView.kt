package com.live.wallpaper.fluidwallpaper.magic.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import com.live.wallpaper.fluidwallpaper.magic.gl.GLES20Renderer
import com.live.wallpaper.fluidwallpaper.magic.service.DecoderWrapper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The fluid preview of the preview and edit screens (id surfaceView). It forwards touches to the
 * renderer and can take a snapshot of the next frame. Where no EGL display exists (a JVM test) no
 * GL thread starts: the view stays blank (black), and a snapshot is that blank frame at the view's
 * size, or null before the view has a size.
 */
class FluidSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs) {
    private var fluidRenderer: GLES20Renderer? = null
    private var hasGLThread = false

    @Volatile
    private var photoCallback: ((Bitmap?) -> Unit)? = null
    private var surfaceWidth = 0
    private var surfaceHeight = 0

    override fun setRenderer(renderer: Renderer?) {
        fluidRenderer = renderer as? GLES20Renderer
        if (renderer == null || !DecoderWrapper.hasEglDisplay()) return
        hasGLThread = true
        super.setRenderer(SnapshotRenderer(renderer))
    }

    /** Calls back on the GL thread with the next frame, or at once with the blank frame when nothing draws. */
    fun takePhoto(callback: (Bitmap?) -> Unit) {
        if (!hasGLThread) {
            callback(blankFrame())
            return
        }
        photoCallback = callback
        requestRender()
    }

    override fun onResume() {
        fluidRenderer?.isPaused = false
        if (hasGLThread) super.onResume()
    }

    override fun onPause() {
        fluidRenderer?.isPaused = true
        if (hasGLThread) super.onPause()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val renderer = fluidRenderer
        if (!hasGLThread || renderer == null) return super.onTouchEvent(event)
        val action = event.actionMasked
        val index = event.actionIndex
        for (i in 0 until event.pointerCount) {
            // Down and up events concern one pointer; a move carries them all.
            if ((action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) && i != index) continue
            val id = event.getPointerId(i)
            val x = event.getX(i)
            val y = event.getY(i)
            queueEvent { renderer.onTouch(action, id, x, y) }
        }
        return true
    }

    private inner class SnapshotRenderer(private val renderer: Renderer) : Renderer {
        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) = renderer.onSurfaceCreated(gl, config)

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            surfaceWidth = width
            surfaceHeight = height
            renderer.onSurfaceChanged(gl, width, height)
        }

        override fun onDrawFrame(gl: GL10?) {
            renderer.onDrawFrame(gl)
            val callback = photoCallback ?: return
            photoCallback = null
            callback(readPixels())
        }
    }

    private fun blankFrame(): Bitmap? {
        if (width <= 0 || height <= 0) return null
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
    }

    private fun readPixels(): Bitmap? {
        val w = surfaceWidth
        val h = surfaceHeight
        if (w <= 0 || h <= 0) return null
        val buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder())
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        buffer.rewind()
        bitmap.copyPixelsFromBuffer(buffer)
        // GL rows start at the bottom.
        val flip = android.graphics.Matrix().apply { preScale(1f, -1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, flip, false)
    }
}
