package com.live.wallpaper.fluidwallpaper.magic.extention

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {

    companion object {
        /**
         * This is in milliseconds, measured on the uptime clock, which wall-clock changes do not
         * affect.
         */
        private const val MIN_CLICK_INTERVAL: Long = 500
    }

    private var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - mLastClickTime
        // The timestamp also moves on ignored clicks, so taps that keep coming within 500 ms of
        // each other are all dropped.
        mLastClickTime = currentClickTime

        // Ignore the click if the elapsed time does not exceed the minimum interval
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return
        }

        // Call the abstract method to execute the click logic
        onSingleClick(v)
    }
    abstract fun onSingleClick(v: View)
}
