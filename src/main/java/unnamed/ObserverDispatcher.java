/*
 * Adapts one Observer to a Consumer, choosing the callback by consumerType. Type 0 sends a
 * Throwable to onError, type 1 sends the item to onNext, and any other value hands a Disposable to
 * the observer as its resource.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.observable.ObserverResourceWrapper;

public final class ObserverDispatcher implements Consumer {
    public final Observer observer;
    public final int consumerType;

    public ObserverDispatcher(Observer o, int consumerType) {
        this.consumerType = consumerType;
        this.observer = o;
    }

    @Override
    public final void accept(Object t) {
        switch (consumerType) {
            case 0:
                observer.onError((Throwable) t);
                break;
            case 1:
                observer.onNext(t);
                break;
            default:
                // In this branch the observer must be an ObserverResourceWrapper and the value a
                // Disposable, or a cast throws.
                Disposable resource = (Disposable) t;
                ((ObserverResourceWrapper) observer).setResource(resource);
                break;
        }
    }
}
