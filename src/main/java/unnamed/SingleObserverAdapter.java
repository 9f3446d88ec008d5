/*
 * Serves as the inner SingleObserver for several parent observers; for types 0 to 3, success and
 * error go to innerSuccess and innerError on the matching parent, and any other type treats target
 * as a plain SingleObserver. The class is its own AtomicReference holding the upstream Disposable,
 * so dispose behaves the same for every type. Only onSubscribe differs by type: types 1 and 2 use
 * replace, while the rest use setOnce, which accepts only the first Disposable.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleObserverAdapter extends AtomicReference implements SingleObserver {
    // Selects which kind of observer the target is
    public final int type;
    public final Object target;

    public SingleObserverAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void dispose() {
        switch (this.type) {
            case 0:
                // Every branch does the same thing: the held Disposable is swapped for the
                // disposed marker and disposed.
                DisposableHelper.dispose(this);
                break;
            case 1:
                DisposableHelper.dispose(this);
                break;
            case 2:
            case 3:
            default:
                DisposableHelper.dispose(this);
        }

    }

    public final void onError(Throwable error) {
        switch (this.type) {
            case 0:
                ((ResultObserver) this.target).innerError(error);
                break;
            case 1:
                ((ResultObserver2) this.target).innerError(error);
                break;
            case 2:
                ((ResultObserver3) this.target).innerError(error);
                break;
            case 3:
                ((ResultObserver4) this.target).innerError(error);
                break;
            // Any other type forwards straight to target, so target must implement SingleObserver.
            default:
                ((SingleObserver) this.target).onError(error);
        }

    }

    public final void onSubscribe(Disposable disposable) {
        switch (this.type) {
            case 1:
                // replace swaps in the new Disposable without disposing the previous one.
                DisposableHelper.replace(this, disposable);
                break;
            case 2:
                DisposableHelper.replace(this, disposable);
                break;
            case 0:
            case 3:
            default:
                // setOnce keeps the first Disposable; if one is already set, the new one is
                // disposed and a protocol error is reported through RxJavaPlugins.
                DisposableHelper.setOnce(this, disposable);
        }

    }

    public final void onSuccess(Object value) {
        switch (this.type) {
            case 0:
                ((ResultObserver) this.target).innerSuccess(value);
                break;
            case 1:
                ((ResultObserver2) this.target).innerSuccess(value);
                break;
            case 2:
                ((ResultObserver3) this.target).innerSuccess(value);
                break;
            case 3:
                ((ResultObserver4) this.target).innerSuccess(value);
                break;
            default:
                ((SingleObserver) this.target).onSuccess(value);
        }

    }
}
