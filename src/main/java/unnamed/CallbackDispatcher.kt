/*
 * Routes many one-argument callbacks through one class: the constructor's kind picks the
 * behaviour, and target is cast to whatever that kind needs. invoke is the entry point. Kinds 3 to
 * 8 pass a preset list to onListResult, kinds 9 to 18 compute and return a value, and every other
 * kind treats its argument as a failure or null and goes to onFailure. matches serves the
 * membership kinds 13, 15 and 16.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View

import androidx.datastore.core.SingleProcessDataStore
import androidx.work.JobListenableFuture

import com.live.wallpaper.fluidwallpaper.magic.adapter.NewPresetAdapter
import com.live.wallpaper.fluidwallpaper.magic.base.BaseViewModel
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.live.wallpaper.fluidwallpaper.magic.fragment.CreatedFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.FavouriteFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.HomeFragment
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.ui.NewHomeActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.SeeAllActivity
import com.live.wallpaper.fluidwallpaper.magic.ui.SelectWallpaperActivity

import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture

import kotlin.Result
import kotlin.collections.AbstractMap
import kotlin.collections.IndexedValue
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.sync.SemaphoreImpl

/**
 * Shared callback: [kind] selects which handler runs for [target] (preset list observers,
 * completion handlers and collection helpers).
 */
internal class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Receives null on normal completion or the failure otherwise; any kind without its own branch
     * releases a semaphore permit.
     */
    @Suppress("UNCHECKED_CAST")
    fun onFailure(it: Throwable?) { when (kind) {
            // Kinds 0 (DataStore completion) and 21 (CompletableFuture completion) used classes
            // this build does not have (FailureResult, FutureCompletion, FutureFailure); their
            // callers are library internals left out of the build, so they are left out too.
            1 -> { // JobListenableFuture completion
                val future = target as JobListenableFuture<*>
                // A cancellation cancels the underlying future with interruption. Any other
                // failure is unwrapped one level, so a wrapper whose cause is an IOException
                // stores the IOException. Null is accepted only if the underlying future has
                // already finished; otherwise require throws IllegalArgumentException.
                it?.let { t -> if (t is CancellationException) future.underlying.cancel(true) else future.underlying.setException(t.cause ?: t) } ?: run {
                    require(future.underlying.isDone)
                    Unit
                }
            }
            2 -> { // hide the loading indicator
                (target as BaseViewModel).showLoading(false)
            }
            // Every channel is cancelled even if an earlier one throws. If channels 1 and 3 fail,
            // the first failure is rethrown with the third attached as suppressed.
            19 -> { // cancel every consumed channel, keeping the first failure
                var error: Throwable? = null
                for (channel in target as Array<ReceiveChannel<*>>) {
                    try { channel.cancelConsumed(it) } catch (e: Throwable) { if (error == null) error = e else error.addSuppressed(e) }
                }
                if (error != null) throw error
            }
            20 -> { // resume the waiting continuation
                (target as CancellableContinuation<Unit>).resumeWith(Result.success(kotlin.Unit))
            }
            else -> { // release the semaphore permit
                (target as SemaphoreImpl).release()
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? { when (kind) {
            // All six screen kinds discard the callback result and return Unit.
            3, 4, 5, 6, 7, 8 -> { onListResult(it as List<PresetModel>?); return Unit }
            // Comparing identity with target stops a collection that contains itself from
            // recursing into its own toString.
            9 -> return if (target === it) "(this Collection)" else it.toString() // element of AbstractCollection.toString
            10 -> // AbstractMap.toString entry
                return (target as AbstractMap<Any?, Any?>).toString(it as Map.Entry<Any?, Any?>)
            11 -> // TypeReference argument string
                return (target as TypeReference).asString(it as KTypeProjection)
            // Kind 12 ignores the argument and returns the stored function's result.
            12 -> return (target as () -> Any?)()
            13 -> return matches(it)
            14 -> { // indexed predicate
                val iv = it as IndexedValue<*>
                // The indexed element is split so the stored predicate gets index and value
                // separately; IndexedValue(2, x) calls predicate(2, x).
                return (target as (Int, Any?) -> Boolean)(iv.index, iv.value)
            }
            15 -> return matches(it)
            16 -> return matches(it)
            // Non-null elements pass through unchanged; a null throws IllegalArgumentException
            // whose message names target.
            17 ->
                return requireNotNull(it) {
                    "null element found in $target."
                }
            // Any Number is truncated to Int, so 2L and 2.7 both look up group 2; a group that did
            // not take part in the match gives null.
            18 -> // match group by index
                return (target as MatchGroupCollection)[(it as Number).toInt()]
        }
        // Reached by every kind not returned above; the argument must then be a Throwable or null,
        // or the cast throws ClassCastException.
        onFailure(it as Throwable?); return Unit
    }
    /**
     * Applies a newly delivered preset list to the screen held in target. For kinds 3 to 7,
     * mIsRefresh gates the refresh: while it is false the list is not shown, and setting the flag
     * lets the following delivery through.
     */
    fun onListResult(it: List<PresetModel>?) { when (kind) {
            3 -> (target as CreatedFragment).run {
                if (mIsRefresh) {
                    // A null or empty list shows the no-created placeholder; mAdapter.refresh
                    // still receives the list, even when it is null.
                    if (it.isNullOrEmpty()) binding.constraintLayoutNoCreated.visible()
                    else binding.constraintLayoutNoCreated.gone()
                    mAdapter.refresh(it)
                }
                mIsRefresh = true
            }
            4 -> (target as FavouriteFragment).run {
                if (mIsRefresh) {
                    mAdapter.refresh(viewModel.filterPreset(it, /* favourite */4, isPremiumEnable()))
                    // Emptiness is read from the adapter after the refresh, so the placeholder
                    // follows the filtered list, not the raw one.
                    setVisibility(binding.llFavourite, if (mAdapter.isEmpty()) View.VISIBLE else View.GONE)
                }
                mIsRefresh = true
            }
            5 -> (target as HomeFragment).run {
                // mListData is replaced with the full list on every delivery, even when the
                // refresh is skipped; a null list throws NullPointerException here.
                mListData.clear(); mListData.addAll(it!!)
                // Shown items are filtered, shuffled and then passed to prepareAdItems, so their
                // order changes with each delivery.
                if (mIsRefresh) mAdapter.refresh(prepareAdItems(viewModel.filterPreset(it, mFilterType, isPremiumEnable()).shuffled()))
                mIsRefresh = true
            }
            6 -> (target as NewHomeActivity).run { // NewHomeActivity (try/catch Throwable)
                if (mIsRefresh) {
                    try {
                        // Each of the four rows gets at most 10 shuffled items: the whole list
                        // first, then filter types 1, 3 and 2; only type 2 also passes the premium
                        // flag.
                        val male = viewModel.filterPreset(it, 1)
                        val female = viewModel.filterPreset(it, 3)
                        val bg = viewModel.filterPreset(it, 2, isPremiumEnable())
                        (adapters[0] as NewPresetAdapter).refresh(it!!.shuffled().take(10))
                        (adapters[1] as NewPresetAdapter).refresh(male.shuffled().take(10))
                        (adapters[2] as NewPresetAdapter).refresh(female.shuffled().take(10))
                        (adapters[3] as NewPresetAdapter).refresh(bg.shuffled().take(10))
                    } catch (ignored: Throwable) {}
                }
                mIsRefresh = true
            }
            7 -> (target as SeeAllActivity).run {
                if (mIsRefresh) mAdapter.refresh(viewModel.filterPreset(it, mFilterType, isPremiumEnable()))
                mIsRefresh = true
            }
            else -> (target as SelectWallpaperActivity).run {
                // This kind has no mIsRefresh gate, so every delivery refreshes the adapter with
                // filter type 0, shuffled.
                mAdapter.refresh(viewModel.filterPreset(it, 0, isPremiumEnable()).shuffled())
            }
        } }

    /**
     * Membership test: an instance check against a Class for kind 13, array containment for kind
     * 15, and list containment for kind 16 or any other kind.
     */
    fun matches(it: Any?): Boolean = when (kind) {
            13 -> (target as Class<*>).isInstance(it)
            15 -> (target as Array<*>).contains(it)
            else -> (target as List<*>).contains(it)
        }
}
