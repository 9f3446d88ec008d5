package unnamed

import androidx.lifecycle.Observer

/**
 * Hands each value a LiveData delivers to fn (a CallbackDispatcher list kind, or WorkInfoHandler);
 * kind only tells the call sites apart.
 */
class DelegatingObserver<T>(
    private val kind: Int,
    private val fn: (T) -> Any?,
) : Observer<T> {
    override fun onChanged(value: T) {
        fn(value)
    }
}
