/*
 * Holds the steps that the preview and edit screen tests share. It builds a preset with an encoded
 * Config and wraps it in a screen intent, and reads back the Config the screen holds in a private
 * field. Waits run the main looper in real-time rounds until a condition holds or 15 seconds pass,
 * and await builds on that wait to read a LiveData value. Other helpers run DAO work on a separate
 * thread, replay a seek-bar drag, and reset the database between tests.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.live.wallpaper.fluidwallpaper.magic.database.AppDatabase
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants
import com.live.wallpaper.fluidwallpaper.magic.utils.toText
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the preview and edit screen tests share: presets, intents, waiting, the engine's config. */
object WallpaperScreens {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each preset is a FILTER_TRENDING one with an asset thumbnail. edit changes a default Config
     * before toText turns it into the stored config string.
     */
    fun preset(id: Long = 0, edit: Config.() -> Unit = {}) = PresetModel(id).apply {
        flag = Constants.FILTER_TRENDING
        icon = "file:///android_asset/thumbs/blue.png"
        config = Config().apply(edit).toText()
    }

    fun intentFor(target: Class<out Activity>, preset: PresetModel?) = Intent(app, target).apply {
        // The preset goes inside a Bundle stored under Constants.BUNDLE, keyed by PRESET_MODEL; a
        // null preset still produces the extra.
        putExtra(Constants.BUNDLE, Bundle().apply { putParcelable(Constants.PRESET_MODEL, preset) })
    }

    /** The config the screen last handed to its (stand-in) engine. */
    fun engineConfig(screen: Activity): Config {
        // getDeclaredField looks only at the screen's own class, so a screen without its own
        // nativeInterface field throws NoSuchFieldException.
        val field = screen.javaClass.getDeclaredField("nativeInterface").apply { isAccessible = true }
        return (field.get(screen) as NativeInterface).config
    }

    /** Runs the main looper until the condition holds; work on IO threads gets real time. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            // idle runs only tasks that are due now and does not move the looper clock, so delayed
            // posts do not run here.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
        var result: T? = null
        // Only values passing accept are kept, and a later accepted value replaces an earlier one.
        val observer = Observer<T> { if (accept(it)) result = it }
        observeForever(observer)
        try {
            waitUntil("a database value") { result != null }
        } finally {
            // The observer is removed even on timeout, so it never outlives the call.
            removeObserver(observer)
        }
        return result!!
    }

    fun offMainThread(block: () -> Unit) {
        var error: Throwable? = null
        // join blocks the caller until block ends, and an error caught inside is rethrown on the
        // calling thread so the test fails with it.
        Thread { try { block() } catch (t: Throwable) { error = t } }.apply { start(); join() }
        error?.let { throw it }
    }

    /** A user's drag of a seek bar to progress, ending with the release. */
    fun drag(seekBar: SeekBar, progress: Int) {
        // Calls the listener in the order a touch does: start, change with fromUser true, then
        // stop. Code that acts only on release therefore sees the final progress.
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(seekBar)
        seekBar.progress = progress
        listener.onProgressChanged(seekBar, progress, true)
        listener.onStopTrackingTouch(seekBar)
    }

    fun closeDatabase() {
        AppDatabase.getDatabase(app).close()
        // Clearing the private static field means the next getDatabase call does not find the
        // closed instance there.
        AppDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
    }
}
