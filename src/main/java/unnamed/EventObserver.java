/*
 * Receives a subscription, then items as plain Objects, an error or completion.
 */
package unnamed;

public interface EventObserver {
    void onComplete();
    void onError(Throwable e);
    void onNext(Object t);
    void onSubscribe(Subscription2 subscription);
}
