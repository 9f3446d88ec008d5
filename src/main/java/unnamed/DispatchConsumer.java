/*
 * Routes each value given to accept by the kind code: 0 sends it to a Subscriber as an error, 1 as
 * the next item, and any other code offers it to a Queue.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Queue;

import org.reactivestreams.Subscriber;

public final class DispatchConsumer implements Consumer {
  public final Object target;
  public final int kind;

  public DispatchConsumer(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public final void accept(Object obj) {
    int kind = this.kind;
    Object target = this.target;
    // The target and value must match the kind chosen in the constructor, or the casts throw
    // ClassCastException.
    switch (kind) {
      case 0:
        ((Subscriber) target).onError((Throwable) obj);
        return;
      case 1:
        ((Subscriber) target).onNext(obj);
        return;
      default:
        ((Queue) target).offer((io.reactivex.rxjava3.internal.operators.flowable.c) obj);
        return;
    }
  }
}
