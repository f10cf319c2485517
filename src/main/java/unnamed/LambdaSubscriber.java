/*
 * Adapts four callbacks into a subscriber that is also its own subscription handle: the upstream
 * Subscription2 is stored in the AtomicReference it extends, and SubscriptionHelper.CANCELLED in
 * that slot marks it finished or disposed. Terminal events swap in CANCELLED before running their
 * callback, so after termination or disposal later items and completions are dropped and errors
 * only reported to AppLog. A failing onNext or onSubscribe callback is routed to onError instead
 * of escaping.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber
        extends AtomicReference<Subscription2>
        implements Subscriber, Subscription2, Disposable {

    private static final long serialVersionUID = -7251123623727029452L;

    final Consumer onNext;
    final Consumer onError;
    final Action onComplete;
    final Consumer onSubscribe;

    public LambdaSubscriber(
            Consumer onNext,
            Consumer onError,
            Action onComplete,
            Consumer onSubscribe
    ) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    public boolean hasCustomOnError() {
        // Identity comparison: true only when a consumer other than the shared
        // AssetUtils.EMPTY_CONSUMER was supplied.
        return onError != AssetUtils.EMPTY_CONSUMER;
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onComplete.run();
            } catch (Throwable ex) {
                AppLog.logError(ex);
                AppLog.reportError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onError.accept(e);
            } catch (Throwable ex) {
                AppLog.logError(ex);
                AppLog.reportError(new CompositeError(e, ex));
            }
        } else {
            // An error after termination or disposal has no consumer left to receive it, so it is
            // only reported.
            AppLog.reportError(e);
        }
    }

    @Override
    public void onNext(Object t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable ex) {
                AppLog.logError(ex);
                get().cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription2 s) {
        // If the onSubscribe callback throws, the new subscription is cancelled and the error goes
        // to onError.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                AppLog.logError(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    /**
     * Before onSubscribe stores a subscription the reference is null, so calling request then
     * throws NullPointerException.
     */
    @Override
    public void request(long n) {
        get().request(n);
    }
}
