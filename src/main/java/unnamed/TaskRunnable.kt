package unnamed

import android.view.View

import com.android.smartratingdialog.SmartAppRatingDialog1
import com.android.smartratingdialog.SmartAppRatingDialog2

/**
 * Runs one of several deferred actions, chosen by [i], on the two stored arguments.
 */
class TaskRunnable(val i: Int, val array: Any?, val array2: Any?): Runnable {
    override fun run() {
        // Each case casts both arguments to its own types. A wrong pairing throws
        // ClassCastException, though "as X?" casts let null through.
        // Kind 0 (an interstitial holder's load callback) waits for the ads classes it reads.
        when(i) {
            19 -> SmartAppRatingDialog1.smoothImageStarOn(array as SmartAppRatingDialog1?, array2 as View?)

            20 -> {
                val starUpdateListener = array as StarUpdateListener
                val smartAppRatingDialog = starUpdateListener.dialog as SmartAppRatingDialog1
                smartAppRatingDialog.smoothImageStar(array2 as View?)
            }


            21 -> SmartAppRatingDialog2.invokeSmoothImageStar(array as SmartAppRatingDialog2?, array2 as View?)

            22 -> {
                val starUpdateListener2 = array as StarUpdateListener
                val smartAppRatingDialog2 = starUpdateListener2.dialog as SmartAppRatingDialog2
                smartAppRatingDialog2.smoothImageStar(array2 as View?)
            }
        }
    }
}
