/*
 * Adds draining, peeking and producer/consumer index queries to RxJava's SimpleQueue.
 */
package unnamed;

import io.reactivex.rxjava3.operators.SimpleQueue;

public interface IndexedSimpleQueue<T> extends SimpleQueue<T> {
    void drainQueue();

    int producerIndex();

    int consumerIndex();

    T peek();
}
