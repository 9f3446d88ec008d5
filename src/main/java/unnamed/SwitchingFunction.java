/*
 * One RxJava Function whose behaviour, and the meaning of first and second, depend on
 * switching_field. Mode 0 wraps the value in a Timed stamped with the scheduler's current time in
 * the given unit. Mode 1 calls the BiFunction first with second and the value. Mode 2 maps the
 * value to a Publisher and pairs each emitted item through a mode-1 instance as first(value,
 * item). Any other mode treats the value as a Flowable, applies selector first and observes on
 * scheduler second.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableMapPublisher;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public final class SwitchingFunction implements Function {
    public final int switching_field;
    public final Object first;
    public final Object second;

    public SwitchingFunction(int switching_field, Object first, Object second) {
        this.switching_field = switching_field;
        this.first = first;
        this.second = second;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        switch (this.switching_field) {
            case 0:
                Scheduler scheduler = (Scheduler) this.second;
                TimeUnit timeUnit = (TimeUnit) this.first;
                return new Timed<>(obj, scheduler.now(timeUnit), timeUnit);
            case 1:
                return ((BiFunction) this.first).apply(this.second, obj);
            case 2:
                // A null Publisher from the mapper fails at once with a NullPointerException
                // carrying this message, rather than later inside the stream.
                Publisher publisher = (Publisher) ObjectHelper.requireNonNull(((Function) this.second).apply(obj),
                        "The mapper returned a null Publisher");
                return new FlowableMapPublisher<>(publisher, new SwitchingFunction(1, (BiFunction) this.first, obj));
            default:
                Flowable flowable = (Flowable) obj;
                return Flowable.fromPublisher((Publisher) ObjectHelper.requireNonNull(((Function) this.first).apply(flowable),
                        "The selector returned a null Publisher")).observeOn((Scheduler) this.second);
        }
    }
}
