/*
 * Checks that a FluidSurfaceView set up with an OpenGL ES 2 renderer survives a pause and resume
 * under Robolectric, where no EGL context is ever made. It also checks that takePhoto still
 * answers its callback, with exactly one null.
 */
package com.live.wallpaper.fluidwallpaper.magic.widget

import android.app.Application
import android.graphics.Bitmap
import com.live.wallpaper.fluidwallpaper.magic.gl.GLES20Renderer
import com.live.wallpaper.fluidwallpaper.magic.gl.OrientationSensor
import com.magicfluids.NativeInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own for this view-only test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FluidSurfaceViewTest {

    @Test
    fun withoutEglTheViewStaysBlankAndASnapshotGivesNull() {
        val context = RuntimeEnvironment.getApplication()
        val view = FluidSurfaceView(context)
        view.preserveEGLContextOnPause = true
        view.setEGLContextClientVersion(2)
        view.setRenderer(GLES20Renderer(context, NativeInterface(), OrientationSensor(context)))
        view.onPause()
        view.onResume()

        val photos = mutableListOf<Bitmap?>()
        view.takePhoto { photos.add(it) }
        // The list is checked right after takePhoto with no looper run, so the callback must have
        // been called synchronously, and only once.
        assertEquals(listOf<Bitmap?>(null), photos)
    }
}
