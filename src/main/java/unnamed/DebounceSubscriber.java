/*
 * Debounces a Flowable: each upstream item replaces the pending one and is scheduled on the worker
 * after the timeout, so an item reaches downstream only if no newer item arrives in time. Each
 * item gets a rising index, which is passed with it to its DebounceEmitter. Completion flushes any
 * pending item at once and then completes; an error drops the pending item. The object itself is
 * the downstream's subscription, and its AtomicLong value totals the downstream's requests.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subscribers.SerializedSubscriber;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class DebounceSubscriber extends AtomicLong implements FlowableSubscriber<Object>, Subscription {
   /**
    * Raised by one per item; the new value is handed to that item's emitter.
    */
   public volatile long index;
   public final Subscriber downstream;
   public DebounceEmitter pending;
   public final TimeUnit unit;
   public boolean done;
   public Subscription upstream;
   public final long timeout;
   public final Scheduler.Worker worker;

   public DebounceSubscriber(SerializedSubscriber downstream, long timeout, TimeUnit unit, Scheduler.Worker worker) {
      this.downstream = downstream;
      this.timeout = timeout;
      this.unit = unit;
      this.worker = worker;
   }

   public void cancel() {
      this.upstream.cancel();
      this.worker.dispose();
   }

   public void onComplete() {
      if (!this.done) {
         this.done = true;
         DebounceEmitter emitter = this.pending;
         if (emitter != null) {
            DisposableHelper.dispose(emitter);
         }

         // The scheduled run was disposed just above, so the pending item is delivered here,
         // synchronously, before onComplete.
         if (emitter != null) {
            emitter.emit();
         }

         this.downstream.onComplete();
         this.worker.dispose();
      }
   }

   public void onError(Throwable t) {
      if (this.done) {
         RxJavaPlugins.onError(t);
      } else {
         this.done = true;
         DebounceEmitter emitter = this.pending;
         if (emitter != null) {
            DisposableHelper.dispose(emitter);
         }

         this.downstream.onError(t);
         this.worker.dispose();
      }
   }

   public void onNext(Object t) {
      if (!this.done) {
         long idx = this.index + 1L;
         this.index = idx;
         DebounceEmitter emitter = this.pending;
         if (emitter != null) {
            DisposableHelper.dispose(emitter);
         }

         emitter = new DebounceEmitter(t, idx, this);
         this.pending = emitter;
         Disposable task = this.worker.schedule(emitter, this.timeout, this.unit);
         // The worker task is stored inside the emitter, so disposing the emitter on the next item
         // or on termination cancels that timer.
         DisposableHelper.replace(emitter, task);
      }
   }

   public void onSubscribe(Subscription s) {
      if (SubscriptionHelper.validate(this.upstream, s)) {
         this.upstream = s;
         this.downstream.onSubscribe(this);
         // Upstream is asked for everything because surplus items are dropped by debouncing rather
         // than buffered; downstream demand is only added to this AtomicLong.
         s.request(Long.MAX_VALUE);
      }
   }

   public void request(long n) {
      if (SubscriptionHelper.validate(n)) {
         BackpressureHelper.add(this, n);
      }
   }
}
