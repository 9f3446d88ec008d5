package com.live.wallpaper.fluidwallpaper.magic.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.live.wallpaper.fluidwallpaper.magic.database.AppDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Waiting and lookups shared by the screen tests of issue 11. */
internal object ScreenTestSupport {

    /** Runs the main looper (and lets Room's query thread work) until [done] holds. */
    fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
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
