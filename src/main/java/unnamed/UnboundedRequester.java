/*
 * Subscription consumer that requests Long.MAX_VALUE items, meaning unbounded demand.
 */
package unnamed;

public enum UnboundedRequester implements Consumer<Subscription2> {
    INSTANCE;

    @Override
    public void accept(Subscription2 subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
