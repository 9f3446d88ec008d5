/*
 * A Runnable placed in a future's value while that future waits on a delegate. When run, it copies
 * the delegate's result into the future and completes the future, but only if it is still the
 * pending value.
 */
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class b implements Runnable {
    public final AbstractFuture a;
    public final ListenableFuture b;

    public b(AbstractFuture future, ListenableFuture delegate) {
        this.a = future;
        this.b = delegate;
    }

    @Override
    public void run() {
        final AbstractFuture future = this.a;
        // If the value is no longer this object, another path has already settled the future, so
        // the result is dropped.
        if (future.value != this) {
            return;
        }

        final ListenableFuture delegate = this.b;
        Object obj = AbstractFuture.getFutureValue(delegate);

        // The compare-and-set swaps this object for the result. Only the thread that wins the swap
        // calls complete, so listeners run once.
        if (AbstractFuture.ATOMIC_HELPER.b(future, this, obj)) {
            AbstractFuture.complete(future);
        }
    }
}
