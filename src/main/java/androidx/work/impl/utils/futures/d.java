package androidx.work.impl.utils.futures;

/**
 * A node in a future's stack of waiting threads.
 */
public final class d {
    // Marker node, created without registering a thread
    public static final d c = new d(0);

    public d(int notUsed) {
    }

    public volatile Thread a;
    public volatile d b;

    /**
     * Registers the calling thread as the waiting thread at creation.
     */
    public d() {
        AbstractFuture.ATOMIC_HELPER.e(this, Thread.currentThread());
    }
}
