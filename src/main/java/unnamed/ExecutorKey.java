/*
 * Pairs a ResourceKey with an Executor but bases equals and hashCode on the key alone, so two
 * instances with equal keys match as map keys whatever their executors.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorKey {
    public final ResourceKey key;
    public final Executor executor;

    public ExecutorKey(ResourceKey resourceKey, Executor executor) {
        this.key = resourceKey;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ExecutorKey)) {
            return false;
        }
        ExecutorKey other = (ExecutorKey) obj;
        return this.key.equals(other.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
