package com.live.wallpaper.fluidwallpaper.magic

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.wallpaper.fluidwallpaper.magic.worker.MyNetWorker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app in its host, for a person to watch (README, "Start the app"); not part of the test suite
 * (surefire runs it only when named: `mvn -B -o test -Dtest=StartApp`).
 *
 * It launches the manifest's launcher activity under Robolectric with the stand-ins, follows every
 * activity the app starts, and prints for each screen its activity and the texts it shows (those of
 * an open dialog too; a clickable view without text as [its id]), saving a picture of it to
 * target/screens. `-Dtaps=a,b,...` are the user's taps, done in turn: each names a text shown on
 * the screen (case ignored) or a view id; the run stops at one the screen does not show.
 * `-Dremote=KEY=value,...` sets remote-config values (e.g. LANGUAGE_ACTIVITY=true shows the
 * language picker).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File("target/screens").apply { mkdirs() }
    private var shots = 0

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // The platform creates the manifest's providers at process start; Robolectric does not.
        // This one starts WorkManager, which Home uses for its network worker.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        prop("remote").forEach { pair ->
            val (key, value) = pair.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            FirebaseRemoteConfig.getInstance().setRemoteValue(key, value.toBooleanStrictOrNull() ?: value.toLongOrNull() ?: value)
        }
        val taps = ArrayDeque(prop("taps"))
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        while (intent != null) {
            val component = intent.component
            if (component == null) {
                println("== another app's screen (${intent.action}): stopping")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<out Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            intent = settle(screen)
            show(screen)
            while (intent == null && taps.isNotEmpty()) {
                val tap = taps.removeFirst()
                val view = find(screen, tap)
                if (view == null) {
                    println("  (no \"$tap\" to tap here: stopping)")
                    taps.clear()
                    break
                }
                println("  > tap \"$tap\"")
                view.performClick()
                intent = settle(screen)
                if (intent == null) show(screen)
            }
        }
        println("== end: ${screen?.javaClass?.name} is the last screen")
        WorkManager.getInstance(app).getWorkInfosByTag(MyNetWorker::class.java.name).get()
            .forEach { println("   work: MyNetWorker ${it.state}") }
    }

    private fun prop(name: String) =
        System.getProperty(name).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** Lets time pass (ads, timers, database threads) until the screen starts another activity. */
    private fun settle(screen: Activity): Intent? {
        repeat(30) {
            shadowOf(screen).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return shadowOf(screen).nextStartedActivity
    }

    private fun openDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun show(screen: Activity) {
        println("== ${screen.javaClass.name}${if (screen.isFinishing) " (finishing)" else ""}")
        println("   " + texts(screen.window.decorView).joinToString(" | "))
        openDialog()?.let { println("   dialog: " + texts(it.window!!.decorView).joinToString(" | ")) }
        val root = screen.window.decorView
        if (root.width > 0 && root.height > 0) {
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            val file = File(out, "%02d-%s.png".format(++shots, screen.javaClass.simpleName))
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: $file")
        }
    }

    /** Shown texts in order; a clickable view without text shows as [its id]. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view.isClickable -> listOfNotNull(idName(view)?.let { "[$it]" })
        else -> emptyList()
    }

    private fun idName(view: View) =
        if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    /** A shown view whose text or id name is [name], the open dialog's first. */
    private fun find(screen: Activity, name: String): View? =
        openDialog()?.let { find(it.window!!.decorView, name) } ?: find(screen.window.decorView, name)

    private fun find(view: View, name: String): View? {
        if (!view.isShown) return null
        if (name.equals(idName(view), true) || (view is TextView && name.equals(view.text?.toString()?.trim(), true))) {
            return clickable(view)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), name)?.let { return it }
        return null
    }

    /** The view itself, or its nearest clickable parent (a row or a bottom-navigation item). */
    private fun clickable(view: View): View {
        var v: View = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return if (v.isClickable) v else view
    }
}
