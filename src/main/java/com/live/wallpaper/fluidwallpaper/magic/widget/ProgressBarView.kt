/*
 * A ProgressBar that uses the platform progressBarStyle unless another style is passed, and is set
 * to indeterminate when created.
 */
package com.live.wallpaper.fluidwallpaper.magic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The loading dialog's spinner: an indeterminate ProgressBar.
 */
class ProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        // Set in init, so it also applies when the view is inflated from a layout.
        isIndeterminate = true
    }
}
