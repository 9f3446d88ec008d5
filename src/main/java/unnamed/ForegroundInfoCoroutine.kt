/*
 * Fetches the worker's foreground info in a suspending call and completes the given future with
 * it; if that call throws, the exception propagates and the future is not completed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.JobListenableFuture

internal suspend fun foregroundInfoCoroutine(
    future: JobListenableFuture<ForegroundInfo>,
    worker: CoroutineWorker
) {
    future.complete(worker.getForegroundInfo())
}
