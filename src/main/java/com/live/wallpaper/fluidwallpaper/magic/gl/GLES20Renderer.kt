package com.live.wallpaper.fluidwallpaper.magic.gl

import android.content.Context
import android.opengl.GLSurfaceView
import com.live.wallpaper.fluidwallpaper.magic.ui.EditWallpaperActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.PreviewWallpaperActivity
import com.magicfluids.NativeInterface
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Hands the GL surface, its size, each frame, touches and the sensor's gravity to the native
 * fluid engine. Runs on the GL thread.
 */
class GLES20Renderer(
    private val context: Context,
    private val nativeInterface: NativeInterface,
    private val orientationSensor: OrientationSensor
) : GLSurfaceView.Renderer {
    private var width = 0
    private var height = 0

    /** Set by the owner while its screen is paused; frames are skipped meanwhile. */
    @Volatile
    var isPaused: Boolean = false

    fun setInitialScreenSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        orientationSensor.register()
        nativeInterface.onSurfaceCreated()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        nativeInterface.onSurfaceChanged(width, height)
    }

    /** The preview and edit screens raise activePause from onPause until onResume completes. */
    private fun isOwnerPaused(): Boolean = when (context) {
        is PreviewWallpaperActivity -> PreviewWallpaperActivity.activePause
        is EditWallpaperActivity -> EditWallpaperActivity.activePause
        else -> false
    }

    override fun onDrawFrame(gl: GL10?) {
        if (isPaused || isOwnerPaused()) return
        nativeInterface.setGravity(
            orientationSensor.accelerationX,
            orientationSensor.accelerationY,
            orientationSensor.orientation
        )
        nativeInterface.onDrawFrame()
    }

    /** x and y in pixels of the surface; call on the GL thread. */
    fun onTouch(action: Int, pointerId: Int, x: Float, y: Float) {
        nativeInterface.onTouch(action, pointerId, x, y)
    }

    fun onPause() {
        orientationSensor.unregister()
    }

    fun onResume() {
        orientationSensor.register()
    }
}
