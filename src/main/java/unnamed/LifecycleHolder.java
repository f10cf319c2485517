package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Provides a {@link Lifecycle}.
 */
public interface LifecycleHolder {
    /**
     * Never expected to be null for an attached owner.
     */
    public abstract Lifecycle getLifecycle();
}
