package unnamed

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.activity.result.`ActivityResultCallerLauncher$resultContract$2$1`
import androidx.datastore.core.DataStore
import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.room.SharedSQLiteStatement
import com.google.firebase.sessions.settings.SettingsCache
import com.live.wallpaper.fluidwallpaper.magic.fragment.CreatedFragment
import com.live.wallpaper.fluidwallpaper.magic.ui.SelectWallpaperActivity
import com.live.wallpaper.fluidwallpaper.magic.widget.CustomBottomNavigationView
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import java.io.File
import kotlin.time.AbstractLongTimeSource

/** Zero-argument function whose body is selected by [kind]. */
class DispatchLambda(private val target: Any?, private val kind: Int) : Function0<Any?> {
    /**
     * Any kind outside 10 to 15, including 17, falls to the last branch and must hold a
     * CharSequence.
     */
    private fun createIterator(): Iterator<*> = when (kind) {
        10 -> (target as Array<*>).iterator()
        11 -> (target as FloatArray).iterator()
        12 -> (target as DoubleArray).iterator()
        13 -> (target as BooleanArray).iterator()
        14 -> (target as CharArray).iterator()
        15 -> (target as Iterable<*>).iterator()
        else -> (target as CharSequence).iterator()
    }

    /**
     * Kind 1 yields a DataStore's file; any other kind yields a Preferences file.
     */
    private fun resolveFile(): File = when (kind) {
        1 -> {
            val file = (target as SingleProcessDataStore<*>).produceFile.invoke()
            val absolutePath = file.absolutePath
            val companion = SingleProcessDataStore.Companion
            // Checking and adding under one lock keeps two stores from claiming the same path at
            // once; a second claim throws IllegalStateException.
            synchronized(companion.activeFilesLock) {
                check(!companion.activeFiles.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                companion.activeFiles.add(absolutePath)
            }
            file
        }
        else -> {
            // The file must end in the Preferences serializer's extension, or check throws
            // IllegalStateException.
            val file = (target as Function0<*>).invoke() as File
            val extension = file.extension
            val serializer = PreferencesSerializer
            check(extension == serializer.fileExtension) {
                "File extension for file: $file does not match required extension for Preferences file: ${serializer.fileExtension}"
            }
            file
        }
    }

    /**
     * Kind 3, kind 7 and every other kind each need a different target type; a mismatch throws
     * ClassCastException.
     */
    private fun dispatch() {
        when (kind) {
            3 -> {
                (target as CoroutineLiveData<*>).blockRunner = null
            }
            7 -> {
                val fragment = target as CreatedFragment
                fragment.startActivity(
                    Intent(
                        CreatedFragment.`_access$getActivity$p$s_2113596104`(fragment),
                        SelectWallpaperActivity::class.java
                    )
                )
            }
            else -> {
                val indicator = target as BaseDotsIndicator
                // Kind 3 makes the runnable call refreshDots after the view's current work
                // finishes.
                indicator.post(DotsRefreshRunnable(indicator, 3))
            }
        }
    }

    /**
     * Each kind casts target to a fixed type, so a wrong pairing fails here with
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> `ActivityResultCallerLauncher$resultContract$2$1`(target as ActivityResultCallerLauncher<*, *>)
        1, 2 -> resolveFile()
        // These kinds run side effects only and return Unit.
        3, 7, 9 -> dispatch()
        4 -> (target as ViewModelStoreOwner).savedStateHandlesVM
        5 -> (target as SharedSQLiteStatement).createNewStatement()
        6 -> SettingsCache(target as DataStore<Preferences>)
        8 -> {
            val view = target as CustomBottomNavigationView
            // Vertical gradient down the view's centre line; the first colour fills the top 30%
            // and the last is reached at the bottom.
            LinearGradient(
                view.viewWidth / 2.0f, 0.0f,
                view.viewWidth / 2.0f, view.viewHeight.toFloat(),
                intArrayOf(-1, 1358954495, 16777215),
                floatArrayOf(0.3f, 0.6f, 1.0f),
                Shader.TileMode.CLAMP
            )
        }
        10, 11, 12, 13, 14, 15, 17 -> createIterator()
        // Returns target unchanged.
        16 -> target
        else -> (target as AbstractLongTimeSource).read()
    }
}
