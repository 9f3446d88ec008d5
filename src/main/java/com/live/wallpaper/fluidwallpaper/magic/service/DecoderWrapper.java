/*
 * Callers on other threads set the size, pause state and queued events while holding the MANAGER
 * lock, then notify it. Each pass of the thread's loop wakes and takes either one event or one
 * frame, and does the GL work outside the lock. Only the thread that owns the EGL context draws. A
 * paused thread destroys its context and gives up ownership, so a waiting thread can take it over.
 * Expected order: start, onWindowResize with a positive size before any frame, onPause/onResume as
 * visibility changes, then requestExitAndWait.
 */
package com.live.wallpaper.fluidwallpaper.magic.service;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The wallpaper engine's GL thread: it makes an OpenGL ES 2 context on the engine's surface and
 * drives the renderer, like GLSurfaceView's own thread. One shared instance, {@link #MANAGER},
 * records in {@link #owner} which thread holds the EGL context, and is the lock all threads wait
 * on.
 */
public class DecoderWrapper extends Thread {
    /**
     * The attribute key passed to eglCreateContext; the 2 that follows it asks for an OpenGL ES 2
     * context.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    /**
     * The renderable-type bit for ES 2, used in the config attributes in startEgl.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;

    /**
     * Has no holder or renderer; it is used as the shared lock and the owner record.
     */
    static final DecoderWrapper MANAGER = new DecoderWrapper();

    /** Set once the thread has left its loop. */
    public boolean exited;
    /** On {@link #MANAGER}: the thread that owns the EGL context, or null. */
    public DecoderWrapper owner;

    private final SurfaceHolder holder;
    private final GLSurfaceView.Renderer renderer;
    /**
     * events, the flags and the size below are read and written only while holding MANAGER.
     */
    private final ArrayList<Runnable> events = new ArrayList<>();
    private boolean shouldExit;
    private boolean paused;
    /**
     * Set by each resize and cleared when the loop takes a frame, so several resizes between
     * frames give one onSurfaceChanged with the latest size.
     */
    private boolean sizeChanged = true;
    private int width;
    private int height;

    /**
     * The EGL objects are created and used only on this thread; a null eglContext means no context
     * exists.
     */
    private EGL10 egl;
    private EGLDisplay eglDisplay;
    private EGLContext eglContext;
    private EGLSurface eglSurface;

    private DecoderWrapper() {
        this.holder = null;
        this.renderer = null;
    }

    public DecoderWrapper(SurfaceHolder holder, GLSurfaceView.Renderer renderer) {
        super("WallpaperGLThread");
        this.holder = holder;
        this.renderer = renderer;
    }

    /** False where the platform has no EGL (a JVM test: the native EGL library is missing). */
    public static synchronized boolean hasEglDisplay() {
        // Only linkage failures are caught; any other exception from getEGL or eglGetDisplay
        // reaches the caller.
        try {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            return display != null && display != EGL10.EGL_NO_DISPLAY;
        } catch (LinkageError e) {
            return false;
        }
    }

    /** Never blocks: true when no thread owns the context or this one already does. */
    private static boolean acquire(DecoderWrapper wrapper) {
        synchronized (MANAGER) {
            // Example: with owner A, acquire(B) returns false and B waits until A lets go, while
            // acquire(A) keeps returning true.
            if (MANAGER.owner != wrapper && MANAGER.owner != null) {
                return false;
            }
            MANAGER.owner = wrapper;
            MANAGER.notifyAll();
            return true;
        }
    }

    private static void release(DecoderWrapper wrapper) {
        synchronized (MANAGER) {
            // exited is set before notifyAll, so a thread in requestExitAndWait sees it when it
            // wakes.
            wrapper.exited = true;
            if (MANAGER.owner == wrapper) {
                MANAGER.owner = null;
            }
            MANAGER.notifyAll();
        }
    }

    @Override
    public void run() {
        try {
            // An interrupt ends the loop quietly; finally still tears down EGL and releases
            // ownership, whether the loop returned, was interrupted or threw.
            guardedRun();
        } catch (InterruptedException ignored) {
        } finally {
            finishEgl();
            release(this);
        }
    }

    private void guardedRun() throws InterruptedException {
        // Tracks whether the renderer has been sent onSurfaceCreated for the current context.
        boolean created = false;
        while (true) {
            Runnable event = null;
            boolean changed = false;
            int w;
            int h;
            synchronized (MANAGER) {
                while (true) {
                    // Exit is checked first, so events still queued are dropped.
                    if (shouldExit) {
                        return;
                    }
                    // Events are taken before the pause and size checks, so a queued event runs
                    // even while paused or without a context.
                    if (!events.isEmpty()) {
                        event = events.remove(0);
                        break;
                    }
                    // A paused thread destroys its context here, still under the lock, and gives
                    // up ownership so another thread's acquire can succeed.
                    if (paused && eglContext != null) {
                        finishEgl();
                        if (MANAGER.owner == this) {
                            MANAGER.owner = null;
                        }
                        MANAGER.notifyAll();
                    }
                    // A frame needs the thread unpaused, a positive size, and either a context
                    // already held or ownership won; otherwise the thread waits for the next
                    // notifyAll.
                    if (!paused && width > 0 && height > 0 && (eglContext != null || acquire(this))) {
                        changed = sizeChanged;
                        sizeChanged = false;
                        break;
                    }
                    MANAGER.wait();
                }
                // The size is copied under the lock so the GL calls below use one consistent pair
                // even if a resize arrives meanwhile.
                w = width;
                h = height;
            }
            if (event != null) {
                // Runs outside the lock on this thread, so the event can make GL calls whenever a
                // context is current.
                event.run();
                continue;
            }
            if (eglContext == null) {
                startEgl();
                created = false;
            }
            // Example: after pause and resume, startEgl clears created, so this pass calls
            // onSurfaceCreated, then onSurfaceChanged with w and h, then draws.
            if (!created) {
                // The renderer receives null for its GL10 and EGLConfig arguments here and in the
                // calls below.
                renderer.onSurfaceCreated(null, null);
                created = true;
                changed = true;
            }
            if (changed) {
                renderer.onSurfaceChanged(null, w, h);
            }
            renderer.onDrawFrame(null);
            egl.eglSwapBuffers(eglDisplay, eglSurface);
        }
    }

    private void startEgl() {
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(eglDisplay, new int[2]);
        int[] attributes = {
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        // Takes the first config matching 8-bit red, green and blue with ES 2 support.
        egl.eglChooseConfig(eglDisplay, attributes, configs, 1, new int[1]);
        eglContext = egl.eglCreateContext(eglDisplay, configs[0], EGL10.EGL_NO_CONTEXT,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        eglSurface = egl.eglCreateWindowSurface(eglDisplay, configs[0], holder, null);
        // Binds context and surface to this thread, so GL work from renderer calls and events must
        // run on it.
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    private void finishEgl() {
        // Returns early when no context exists, so the pause path and run's finally can both call
        // this and a second call does nothing.
        if (eglContext == null) {
            return;
        }
        // Unbinds context and surface from this thread before destroying them.
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglDestroyContext(eglDisplay, eglContext);
        // A null eglContext tells the loop that a new context is needed before the next frame.
        eglContext = null;
    }

    public void onWindowResize(int width, int height) {
        synchronized (MANAGER) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            MANAGER.notifyAll();
        }
    }

    public void onPause() {
        synchronized (MANAGER) {
            paused = true;
            MANAGER.notifyAll();
        }
    }

    public void onResume() {
        synchronized (MANAGER) {
            paused = false;
            MANAGER.notifyAll();
        }
    }

    public void queueEvent(Runnable event) {
        synchronized (MANAGER) {
            // Events run in the order queued, one per loop pass, each ahead of any frame.
            events.add(event);
            MANAGER.notifyAll();
        }
    }

    /** Stops the thread and waits until it has released the context. */
    public void requestExitAndWait() {
        synchronized (MANAGER) {
            shouldExit = true;
            MANAGER.notifyAll();
            // Waits until release sets exited, which happens after the thread has torn down EGL.
            while (!exited) {
                try {
                    MANAGER.wait();
                } catch (InterruptedException e) {
                    // On interrupt, the flag is restored and the method returns without waiting
                    // further.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
