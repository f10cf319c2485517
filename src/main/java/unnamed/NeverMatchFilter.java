/*
 * Filter2 whose matches returns false for every input; it is shared through INSTANCE and also
 * holds a static RetryBinding built with 20.
 */
package unnamed;

public final class NeverMatchFilter implements Filter2 {
    public static final NeverMatchFilter INSTANCE = new NeverMatchFilter();
    public static final RetryBinding cache = new RetryBinding(20);

    @Override
    public final boolean matches(Object obj, Request2 methodInfo) {
        return false;
    }
}
