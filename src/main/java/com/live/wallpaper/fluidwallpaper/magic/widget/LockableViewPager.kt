/*
 * A ViewPager whose swipe paging is turned off while swipeLocked is true. setCurrentItem still
 * changes pages in code.
 */
package com.live.wallpaper.fluidwallpaper.magic.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off (swipeLocked); pages still change in code.
 */
class LockableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {
    var swipeLocked: Boolean = false

    /**
     * While locked, nothing is intercepted, so child views keep their touches, and the pager
     * itself ignores drags.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !swipeLocked && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        !swipeLocked && super.onTouchEvent(ev)
}
