package unnamed

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import com.live.wallpaper.fluidwallpaper.magic.fragment.CreatedFragment
import com.live.wallpaper.fluidwallpaper.magic.ui.SelectWallpaperActivity
import com.live.wallpaper.fluidwallpaper.magic.widget.CustomBottomNavigationView

/** Zero-argument function whose body is selected by [kind]. */
class DispatchLambda(private val target: Any?, private val kind: Int) : Function0<Any?> {
    /**
     * Any kind outside 10 to 15, i.e. 17, falls to the last branch and must hold a CharSequence.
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
     * Kind 7 opens the preset picker from the Created tab; a target of another type throws
     * ClassCastException.
     */
    private fun dispatch() {
        val fragment = target as CreatedFragment
        fragment.startActivity(
            Intent(
                fragment.requireActivity(),
                SelectWallpaperActivity::class.java
            )
        )
    }

    /**
     * Each kind casts target to a fixed type, so a wrong pairing fails here with
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0-6, 9 and 18 and above were library internals (activity-result, DataStore,
        // lifecycle, Room, Firebase sessions, dots indicator and time-source members this build
        // cannot reach); their callers are left out of the build with them.
        // Runs a side effect only and returns Unit.
        7 -> dispatch()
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
        else -> Unit
    }
}
