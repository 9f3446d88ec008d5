/*
 * Declares the subscribe, item, error and completion callbacks that a result consumer receives.
 */
package unnamed;

public interface TaskResult
{
    void onError(Throwable t);

    void onNext(Object t);

    void complete();

    void onSubscribe(Subscription2 s);
}
