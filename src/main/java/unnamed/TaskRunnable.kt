package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.ads.AdEnum
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.android.smartratingdialog.SmartAppRatingDialog1
import com.android.smartratingdialog.SmartAppRatingDialog2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.`ExoPlayerImplInternal$PlaybackInfoUpdate`
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Log
import com.google.common.util.concurrent.ListenableFuture

import java.io.IOException
import java.util.Arrays

/**
 * Runs one of several deferred actions, chosen by [i], on the two stored arguments.
 */
class TaskRunnable(val i: Int, val array: Any?, val array2: Any?): Runnable {
    override fun run() {
        // Each case casts both arguments to its own types. A wrong pairing throws
        // ClassCastException, though "as X?" casts let null through.
        when(i) {
            0 -> {
                val interstitialHolder = array as InterstitialHolder
                val ad = array2 as AdEnum?
                val manager = interstitialHolder.interstitialManager
                // The listener is cleared only after onAdLoaded returns. If it throws, the error
                // is swallowed and the listener stays set.
                if(manager.mLoadAdListener != null) {
                    try {
                        manager.mLoadAdListener.onAdLoaded(ad)
                        manager.mLoadAdListener = null
                    } catch (th: Throwable) {
                    }
                }
            }


            1 -> TrustedWebActivityServiceConnectionPool.a(array as TrustedWebActivityServiceConnectionPool?, array2 as Uri?)

            2 -> ViewTransition.a(array as ViewTransition?, array2 as Array<View?>?)

            3 -> ResourcesCompat.FontCallback.b(array as ResourcesCompat.FontCallback?, array2 as Typeface?)


            4 -> {
                val locationHolder = array as LocationHolder
                val list = array2 as List<Location>
                val locationProvider = locationHolder.provider
                // With no provider the locations are dropped, not queued.
                if (locationProvider != null) {
                    locationProvider.listener.onLocationChanged(list)
                }
            }


            5 -> {
                val locationHolder = array as LocationHolder
                val location = array2 as Location
                val locationProvider = locationHolder.provider
                if (locationProvider != null) {
                    locationProvider.listener.onLocationChanged(location)
                }
            }


            6 -> DefaultSpecialEffectsController.c(array as DefaultSpecialEffectsController?, array2 as SpecialEffectsController.Operation?)

            7 -> {
                val fragmentStateHolder = array as androidx.fragment.app.h
                val viewGroup = array2 as ViewGroup
                for (operationHolder in fragmentStateHolder.a as List<androidx.fragment.app.i>) {
                    val operation = operationHolder.operation
                    val view = operation.fragment.view
                    // Operations whose fragment has no view are skipped.
                    if (view != null) {
                        operation.finalState.applyState(view, viewGroup)
                    }
                }
            }

            8 -> FragmentStrictMode.b(array as FragmentStrictMode.Policy?, array2 as Violation?)

            9 -> FragmentStrictMode.a(array as String?, array2 as Violation?)

            10 -> DispatchQueue.a(array as DispatchQueue?, array2 as Runnable?)

            11 -> ProfileInstallerInitializer.a(array as ProfileInstallerInitializer?, array2 as Context?)

            12 -> `MultiInstanceInvalidationClient$callback$1`.a(array as MultiInstanceInvalidationClient?, array2 as Array<String?>?)

            13 -> TransactionExecutor.a(array as Runnable?, array2 as TransactionExecutor?)

            14 -> {
                val workerWrapper = array as WorkerWrapper?
                WorkerWrapper.a(array2 as ListenableFuture<*>?, workerWrapper)
            }

            15 -> TimeLimiter.a(array as TimeLimiter?, array2 as StartStopToken?)

            16 -> ConstraintTracker.a(array as List<*>?, array2 as ConstraintTracker<*>?)

            17 -> WorkForegroundRunnable.a(array as WorkForegroundRunnable?, array2 as SettableFuture<*>?)

            18 -> ConstraintTrackingWorker.b(array as ConstraintTrackingWorker?, array2 as ListenableFuture<*>?)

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


            23 -> JobInfoSchedulerService.a(array as JobInfoSchedulerService?, array2 as JobParameters?)

            24 -> {
                val playerImplInternal = array as com.google.android.exoplayer2.a_2
                val playbackInfoUpdate = array2 as `ExoPlayerImplInternal$PlaybackInfoUpdate`
                // Pending acks drop by this update's count. For example, 3 pending minus 2 acked
                // leaves 1, so delivery waits for a later update.
                playerImplInternal.r -= playbackInfoUpdate.operationAcks
                val acksDone = playerImplInternal.r == 0
                // The discontinuity is recorded even while acks remain, so the update that finally
                // delivers still reports it.
                if (playbackInfoUpdate.positionDiscontinuity) {
                    playerImplInternal.s = true
                    playerImplInternal.t = playbackInfoUpdate.discontinuityReason
                }
                if (playbackInfoUpdate.hasPlayWhenReadyChangeReason) {
                    playerImplInternal.u = playbackInfoUpdate.playWhenReadyChangeReason
                }
                if (acksDone) {
                    val timeline = playbackInfoUpdate.playbackInfo.a
                    // The timeline went from non-empty to empty, so A resets to -1 and B to 0.
                    if (!playerImplInternal.z.a.isEmpty && timeline.isEmpty) {
                        playerImplInternal.A = -1
                        playerImplInternal.B = 0L
                    }
                    if (!timeline.isEmpty) {
                        val list =
                            Arrays.asList(*(timeline as MultiTimeline).timelines)
                        val holders = playerImplInternal.i
                        // There must be exactly one timeline per holder, paired by index.
                        Assertions.checkState(
                            list.size == holders.size
                        )
                        for (index in list.indices) {
                            (holders[index] as TimelineHolder).timeline = list[index] as Timeline
                        }
                    }
                    // The flag is read and cleared before l runs, so the next batch starts without
                    // a stale discontinuity.
                    val discontinuity = playerImplInternal.s
                    playerImplInternal.s = false
                    playerImplInternal.l(
                        playbackInfoUpdate.playbackInfo,
                        discontinuity,
                        playerImplInternal.t,
                        1,
                        playerImplInternal.u,
                        false
                    )
                }
            }


            25 -> {
                try {
                    com.google.android.exoplayer2.d.c(array2 as PlayerMessage?)
                } catch (e: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // After logging, the failure is rethrown unchecked so it still ends this run.
                    throw RuntimeException(e)
                }
            }

            26 -> AudioRendererEventListener.EventDispatcher.f(array as AudioRendererEventListener.EventDispatcher?, array2 as String?)

            27 -> AudioRendererEventListener.EventDispatcher.c(array as AudioRendererEventListener.EventDispatcher?, array2 as Exception?)

            28 -> {
                val countingHandler = array as CountingHandler
                val runnable = array2 as Runnable?
                synchronized(countingHandler.lock) {
                    if (!countingHandler.closed) {
                        countingHandler.count -= 1L
                        val remaining = countingHandler.count
                        // Going from 1 to 0 flushes and runs the runnable. Going from 0 to -1
                        // reports an IllegalStateException instead.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                countingHandler.report(IllegalStateException())
                            } else {
                                countingHandler.flush()
                                try {
                                    // A null runnable throws NullPointerException here, which the
                                    // Exception branch reports wrapped.
                                    runnable!!.run()
                                } catch (e: IllegalStateException) {
                                    countingHandler.report(e)
                                } catch (e2: Exception) {
                                    // Non-IllegalStateException failures are wrapped, so report
                                    // always receives an IllegalStateException.
                                    countingHandler.report(IllegalStateException(e2))
                                }
                            }
                        }
                    }
                }
            }

            else -> DownloadHelper.c(array as DownloadHelper?, array2 as IOException?)


        }
    }
}
