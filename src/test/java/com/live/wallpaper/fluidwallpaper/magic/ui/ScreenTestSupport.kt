package com.live.wallpaper.fluidwallpaper.magic.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.live.wallpaper.fluidwallpaper.magic.database.AppDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Waiting and lookups shared by the screen tests. */
internal object ScreenTestSupport {

    /**
     * Runs the main looper one task at a time, moving its clock on by 20 ms whenever nothing is due
     * (ad loading dialogs wait on it) and letting Room's query thread work, until [done] holds.
     * One task at a time, so the wait ends as soon as [done] holds.
     */
    fun idleUntil(what: String, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            if (done()) return
            if (!looper.isIdle) {
                looper.runOneTask()
            } else {
                Thread.sleep(2)
                ShadowSystemClock.advanceBy(Duration.ofMillis(20))
            }
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The next activity [from] started that is a [target], skipping any others (ad screens). */
    fun startedActivity(from: Activity, target: Class<out Activity>): Intent? {
        val shadow = shadowOf(from)
        while (true) {
            val intent = shadow.nextStartedActivity ?: return null
            if (intent.component?.className == target.name) return intent
        }
    }

    /** Taps the row at [position] of [list], laying the list out first. */
    fun clickRow(list: RecyclerView, position: Int) {
        idleUntil("row $position of the list") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The database is a process-wide singleton; each test opens a fresh copy of the asset. */
    fun closeDatabase() {
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).close()
        AppDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
    }
}
