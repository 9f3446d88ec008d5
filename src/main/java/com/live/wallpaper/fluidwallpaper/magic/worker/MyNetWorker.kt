package com.live.wallpaper.fluidwallpaper.magic.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Enqueued with a CONNECTED constraint while the device is offline; it runs once the network is
 * back, and its success tells the home screen to close the no-internet dialog.
 */
class MyNetWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
