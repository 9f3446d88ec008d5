/*
 * A stateless Callable that returns whatever AndroidSchedulers.a() yields each time it is called.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class MainThreadCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return AndroidSchedulers.a();
    }
}
