/*
 * Watches a second Observable that opens a shared gate: its first item or its completion sets
 * state.gate to true, while an error disposes the shared composite and is forwarded to the
 * serialized downstream.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.observers.SerializedObserver;

public final class ResourceObserver implements Observer {
  public final ObserverState state;
  public final SerializedObserver downstream;
  public final ArrayCompositeDisposable disposables;
  public Disposable upstream;

  public ResourceObserver(ArrayCompositeDisposable arrayCompositeDisposable, ObserverState observerState, SerializedObserver serializedObserver) {
    this.disposables = arrayCompositeDisposable;
    this.state = observerState;
    this.downstream = serializedObserver;
  }

  @Override
  public final void onSubscribe(Disposable d) {
    // validate rejects a second subscription, so upstream is set once and placed in slot 1 of the
    // composite, where onError can dispose it.
    if (DisposableHelper.validate(this.upstream, d)) {
      this.upstream = d;
      this.disposables.setResource(1, d);
    }
  }

  @Override
  public final void onNext(Object t) {
    // One item is enough to open the gate, so this source is cancelled at once.
    this.upstream.dispose();
    this.state.gate = true;
  }

  @Override
  public final void onError(Throwable e) {
    this.disposables.dispose();
    this.downstream.onError(e);
  }

  @Override
  public final void onComplete() {
    this.state.gate = true;
  }
}
