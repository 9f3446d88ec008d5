/*
 * Helpers that convert dp to pixels with the system display density and launch coroutines in a
 * lifecycle or ViewModel scope, sending any uncaught exception to an onError callback instead of
 * crashing.
 */
package com.live.wallpaper.fluidwallpaper.magic.utils

import android.content.res.Resources
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Example: 10 dp at density 2.0 gives 10 * 2.0 + 0.5 = 20.5.
 */
fun dipToPx(dpValue: Float): Float {
    val metrics = Resources.getSystem().displayMetrics
    return dpValue * metrics.density + 0.5f
}


@WorkerThread
fun LifecycleOwner.ioScope(
    onError: (e: Throwable) -> Unit = {},
    onExecute: suspend () -> Unit
) {
    // The handler catches exceptions thrown by onExecute; the default onError ignores them.
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError(throwable)
    }
    lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
        onExecute.invoke()
    }
}

/**
 * onExecute is the first parameter here, so a trailing lambda binds to onError.
 */
@MainThread
fun LifecycleOwner.mainScope(
    onExecute: suspend () -> Unit,
    onError: (e: Throwable) -> Unit = {},
) {
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError(throwable)
    }
    lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
        onExecute.invoke()
    }
}

@WorkerThread
fun ViewModel.ioScope(
    onError: (e: Throwable) -> Unit = {},
    onExecute: suspend () -> Unit
) {
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError(throwable)
    }
    // viewModelScope cancels this coroutine when the ViewModel is cleared.
    viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
        onExecute.invoke()
    }
}
