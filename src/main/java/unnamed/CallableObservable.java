/*
 * Defers to a Callable at each subscription and picks its behaviour by kind. For kind 0 the
 * callable yields a publisher. The observer is subscribed to it directly if it is a Subscriber, or
 * through a SubscriberWrapper otherwise. For any other kind the callable yields a Throwable that
 * is sent to the observer as its error. If the callable throws or returns null, that failure is
 * sent as the error instead, after fatal errors are rethrown.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableObservable extends StreamSource {

    public final Callable callable;

    public final int kind;

    public CallableObservable(Callable callable, int flag) {
        this.kind = flag;
        this.callable = callable;
    }

    @Override
    public void subscribeActual(
            final EventObserver observer
    ) {

        switch (kind) {

            case 0: {

                StreamPublisher source;

                try {

                    Object result = callable.call();

                    AssetUtils.requireNonNull(
                            result,
                            "The publisher supplied is null"
                    );

                    source = (StreamPublisher) result;

                } catch (Throwable error) {

                    AppLog.throwIfFatal(error);

                    ErrorSubscription.error(error, observer);

                    return;
                }

                // The publisher is used as a StreamSource, so a publisher of another type throws
                // ClassCastException here, outside the try.
                StreamSource upstream = (StreamSource) source;

                if (observer instanceof Subscriber) {

                    upstream.subscribe((Subscriber) observer);

                } else {

                    AssetUtils.requireNonNull(
                            observer,
                            "s is null"
                    );

                    upstream.subscribe(new SubscriberWrapper(observer));
                }

                break;
            }

            default: {

                Throwable error;

                try {

                    Object result = callable.call();

                    AssetUtils.requireNonNull(
                            result,
                            "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources."
                    );

                    error = (Throwable) result;

                } catch (Throwable throwable) {

                    // An exception from the callable becomes the delivered error itself, so the
                    // observer receives an error on every path of this branch.
                    error = throwable;

                    AppLog.throwIfFatal(error);
                }

                ErrorSubscription.error(error, observer);
            }
        }
    }
}
