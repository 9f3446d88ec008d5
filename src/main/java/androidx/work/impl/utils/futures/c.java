/*
 * Provides the atomic-helper operations by locking on the future itself. It has two plain writes
 * to a waiter node's thread and next fields. It has three compare-and-set methods for the future's
 * waiters, value and listeners fields. Each compares by reference under the lock, writes only on a
 * match, and reports whether it wrote.
 */
package androidx.work.impl.utils.futures;

import unnamed.FutureAtomicHelper;
import unnamed.FutureListener;

/**
 * An atomic helper backed by synchronized on the future.
 */
public final class c extends FutureAtomicHelper {
    @Override
    public void d(d waiter, d newValue) {
        // A plain write with no lock; the node's fields are volatile, so other threads see the new
        // value.
        waiter.b = newValue;
    }

    @Override
    public void e(d waiter, Thread newValue) {
        waiter.a = newValue;
    }

    @Override
    public boolean c(
            AbstractFuture future, d expect, d update) {
        synchronized (future) {
            // The comparison uses ==, not equals, so only the exact expected node counts as a
            // match.
            if (future.waiters == expect) {
                future.waiters = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean b(AbstractFuture future, Object expect, Object update) {
        synchronized (future) {
            // Returns false if another thread changed the value first; the caller must reread the
            // value before deciding what to do.
            if (future.value == expect) {
                future.value = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean a(
            AbstractFuture future, FutureListener expect, FutureListener update) {
        synchronized (future) {
            if (future.listeners == expect) {
                future.listeners = update;
                return true;
            }
            return false;
        }
    }
}
