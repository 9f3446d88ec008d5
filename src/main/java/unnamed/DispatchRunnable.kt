/*
 * Runs one of many deferred actions, chosen by an integer type code, on an untyped target, so that
 * one Runnable class can be posted for all of them. Each branch casts target to the type it
 * expects, so a target of the wrong type throws ClassCastException. The branch then calls a method
 * on the target or passes it to a static helper.
 */
package unnamed

import android.app.Activity
import android.location.Location
import android.media.MediaCodec
import android.view.View
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewKt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.parser.moshi.JsonReader
import com.android.inapp.RestorePurchase
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.offline.DownloadHelper
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DispatchRunnable(private val target: Any?, private val type: Int) : Runnable 
{
	override fun run()
	{
		when (type) 
		{
			0 -> (target as androidx.activity.ComponentActivity).invalidateMenu()
			1 -> {
				// Runs the pending callback if one is held, then clears it so it cannot run again.
				val holder = target as androidx.activity.b
				holder.b?.run()
				holder.b = null
			}
			2 -> ComponentDialog.a(target as ComponentDialog)
			3 -> FullyDrawnReporter.a(target as FullyDrawnReporter)
			4 -> {
				val listener = target as OpenAdListener
				(listener.adManager as SimpleInterstitialManager).cleverLoadInterstitial()			
			}
			// Cases 4 and 5 run the same code, loading an interstitial through the listener's ad
			// manager.
			5 -> {
				val listener = target as OpenAdListener
				(listener.adManager as SimpleInterstitialManager).cleverLoadInterstitial()
			}
			6 -> (target as InterstitialListener).manager.cleverLoadInterstitial()
			7 -> Carousel.a(target as Carousel)
			8 -> ActivityCompat.a(target as Activity)
			9 -> {
				val connection = target as BoundServiceConnection
				// Clears the bound flag before unbinding, so a second dispatch with type 9 fails
				// the check instead of unbinding twice.
				if (!connection.bound) throw IllegalStateException("bindService must be called before unbind")
				connection.bound = false
				connection.context.unbindService(connection)
			}
			10 -> {
				val listener = target as LocationUpdateListener
				// Drops the pending update reference before reporting a null location to the
				// listener.
				listener.pendingUpdate = null
				listener.onLocationChanged(null as Location?)
			}
			11 -> ViewKt.a(target as Function0<*>)
			// Calls the function held in the reference only if it is not null.
			12 -> (target as Ref.ObjectRef<Function0<Unit>?>).element?.invoke()
			// The visibility value 4 matches View.INVISIBLE.
			13 -> FragmentTransition.setViewVisibility(target as ArrayList<View>, 4)
			14 -> Fragment.a(target as Fragment)
			15 -> FragmentManager.a(target as FragmentManager)
			16 -> ProcessLifecycleOwner.a(target as ProcessLifecycleOwner)
			17 -> InvalidationTracker.a(target as InvalidationTracker)
			18 -> CoroutineWorker.a(target as CoroutineWorker)
			19 -> ConstraintTrackingWorker.c(target as ConstraintTrackingWorker)
			20 -> ConstraintTrackingWorker.a(target as Job)
			21 -> LottieCompositionFactory.c(target as JsonReader)
			22 -> LottieCompositionFactory.r(target as InputStream)
			23 -> LottieTask.a(target as LottieTask<*>)
			24 -> RestorePurchase.finishRestore(target as RestorePurchase)
			25 -> WorkInitializer.b(target as WorkInitializer)
			26 -> {
				val action = target as DeferredAction
				val version = PlatformConstants.version
				action.perform()
			}
			27 -> (target as com.google.android.exoplayer2.drm.b).release(null)
			// Any code not listed above, including negative values and values over 28, falls
			// through to DownloadHelper.
			28 -> (target as MediaCodec).start()
			else -> DownloadHelper.b(target as DownloadHelper)
		}
	}
}
