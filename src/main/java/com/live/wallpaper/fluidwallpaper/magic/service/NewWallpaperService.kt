/*
 * Runs the fluid live wallpaper. Each engine copies the shared Config.LWPCurrent into its own
 * config and passes it to a NativeInterface. A GLES20Renderer wraps that NativeInterface, and a
 * DecoderWrapper thread drives the renderer once a surface exists. Only the first engine in a
 * process loads the saved session into LWPCurrent; later engines start from what it already holds.
 * Becoming visible first applies any flagged config change, then resumes the native side, renderer
 * and thread; hiding pauses them in reverse. Touches and config updates go onto the thread when it
 * exists, and surface or engine teardown stops and waits for the thread before anything else.
 */
package com.live.wallpaper.fluidwallpaper.magic.service

import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.live.wallpaper.fluidwallpaper.magic.gl.GLES20Renderer
import com.live.wallpaper.fluidwallpaper.magic.gl.OrientationSensor
import com.live.wallpaper.fluidwallpaper.magic.gl.SettingsStorage
import com.magicfluids.Config
import com.magicfluids.NativeInterface

/**
 * The live wallpaper: each engine draws Config.LWPCurrent with the native fluid engine on its own
 * GL thread.
 */
class NewWallpaperService : WallpaperService() {

    companion object {
        // False in a new process: LWPCurrent then holds defaults until the saved session is read.
        private var sessionLoaded = false
    }

    override fun onCreateEngine(): Engine = FluidEngine()

    inner class FluidEngine : Engine() {
        // The object handed to updateConfig; edits to LWPCurrent reach it only through
        // copyValuesFrom in onCreate or reloadIfRequired.
        internal val config = Config()
        private var nativeInterface: NativeInterface? = null
        private var orientationSensor: OrientationSensor? = null
        private var renderer: GLES20Renderer? = null
        // Null until a surface appears with an EGL display, and again after onSurfaceDestroyed;
        // touch handling needs it, config updates fall back to a direct call without it.
        private var glThread: DecoderWrapper? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            if (!sessionLoaded) {
                SettingsStorage.loadSessionConfig(this@NewWallpaperService, Config.LWPCurrent)
                sessionLoaded = true
            }
            // Copied before the native side is created, so its first updateConfig already sees the
            // loaded session.
            config.copyValuesFrom(Config.LWPCurrent)
            val metrics = resources.displayMetrics
            nativeInterface = NativeInterface().apply {
                setAssetManager(assets)
                onCreate(metrics.widthPixels, metrics.heightPixels, true)
                updateConfig(this@FluidEngine.config)
            }
            orientationSensor = OrientationSensor(this@NewWallpaperService)
            // Both were assigned just above, so the non-null assertions hold here.
            renderer = GLES20Renderer(this@NewWallpaperService, nativeInterface!!, orientationSensor!!)
            setTouchEventsEnabled(true)
        }

        /**
         * Applies LWPCurrent when it changed for this kind of engine: ReloadRequired for the
         * wallpaper itself, ReloadRequiredPreview for the chooser's preview.
         */
        internal fun reloadIfRequired(isPreview: Boolean) {
            val current = Config.LWPCurrent
            if (isPreview) {
                if (!current.ReloadRequiredPreview) return
                // Each kind of engine clears only its own flag, so one change in LWPCurrent with
                // both flags set reaches the wallpaper and the chooser preview once each.
                current.ReloadRequiredPreview = false
            } else {
                if (!current.ReloadRequired) return
                current.ReloadRequired = false
            }
            config.copyValuesFrom(current)
            // Before onCreate has run, the values are copied and the flag cleared, but nothing
            // reaches a native side yet.
            val engine = nativeInterface ?: return
            val thread = glThread
            // With a thread, the update runs on it between frames; without one, it is applied at
            // once on this thread.
            if (thread != null) thread.queueEvent { engine.updateConfig(config) } else engine.updateConfig(config)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // The null check keeps a repeated onSurfaceCreated from starting a second thread; with
            // no EGL display, no thread starts and touches are ignored.
            if (glThread == null && DecoderWrapper.hasEglDisplay()) {
                glThread = DecoderWrapper(holder, renderer).also { it.start() }
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            glThread?.onWindowResize(width, height)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                // Reloading before the resumes lets the first frame after becoming visible use the
                // new settings.
                reloadIfRequired(isPreview)
                nativeInterface?.onResume()
                renderer?.onResume()
                glThread?.onResume()
            } else {
                glThread?.onPause()
                renderer?.onPause()
                // Paused in the reverse of the resume order: thread first, native side last.
                nativeInterface?.onPause()
            }
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            val target = renderer ?: return
            val thread = glThread ?: return
            val action = event.actionMasked
            for (i in 0 until event.pointerCount) {
                // Pointer down and up concern only the pointer at actionIndex, while a move
                // reports every pointer; with two fingers down and a third added, one event is
                // queued, not three.
                if ((action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) && i != event.actionIndex) continue
                val id = event.getPointerId(i)
                // Read now because the queued lambda runs later on the GL thread.
                val x = event.getX(i)
                val y = event.getY(i)
                thread.queueEvent { target.onTouch(action, id, x, y) }
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // Waits for the thread to exit before the surface is released, so no frame is drawn
            // into a destroyed surface.
            glThread?.requestExitAndWait()
            glThread = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            glThread?.requestExitAndWait()
            glThread = null
            // The thread is gone by now, so the renderer and native side are paused and destroyed
            // with nothing drawing.
            renderer?.onPause()
            nativeInterface?.onDestroy()
            super.onDestroy()
        }
    }
}
