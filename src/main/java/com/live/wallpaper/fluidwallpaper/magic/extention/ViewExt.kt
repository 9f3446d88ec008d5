/*
 * Extensions for common view chores: setting visibility, showing or hiding the soft keyboard,
 * rendering HTML text, a fading horizontal shake and a click listener that drops repeat taps. They
 * forward to platform calls and keep no state of their own.
 */
package com.live.wallpaper.fluidwallpaper.magic.extention

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Build
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

fun View.enable() {
    this.visibility = VISIBLE
    this.isClickable = true
}

fun View.gone() {
    this.visibility = GONE
}

fun EditText.hideKeyBoard(context: Context) {
    val imm: InputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.rootView.windowToken, 0)
}

fun View.invisible() {
    this.visibility = INVISIBLE
}

/**
 * Reports whether block threw: any Throwable is swallowed and gives true, normal completion gives
 * false.
 */
inline fun runTryCatch(crossinline block: () -> Unit): Boolean {
    return try {
        block.invoke()
        false
    } catch (e: Throwable) {
        true
    }
}

/**
 * Each call wraps the lambda in a new OnSingleClickListener, so a tap 500 ms or less after the
 * previous one is ignored, and the ignored tap still restarts the timer.
 */
fun View.setOnClickListener(listener: (v:View) -> Unit){
    setOnClickListener(object : OnSingleClickListener(){
        override fun onSingleClick(v: View) {
            listener.invoke(v)
        }
    })
}

fun View.setShakeAnimation(listener: AnimatorListenerAdapter?) {
    // Offsets shrink from ±25 to ±15 to ±6 and end at 0, spread over 500 ms, so the view settles
    // where it started.
    val animator = ObjectAnimator.ofFloat(
        this,
        "translationX",
        0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
    ).setDuration(500)
    listener?.let { animator.addListener(it) }
    animator.start()
}

fun TextView.setTextHtml(content: String) {
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(content)
    }
}

fun EditText.showKeyBoard(context: Context) {
    val imm: InputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles, so calling it while the keyboard is already up hides it.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}
fun View.visibility(isVisible: Boolean) {
    if (isVisible) {
        visible()
    } else {
        gone()
    }
}

fun View.visible() {
    this.visibility = VISIBLE
}
