package unnamed;

import java.util.Objects;

/**
 * Holds the Throwable that failed a future; FAILURE is a shared default.
 */
public final class FailureHolder {
    public static final FailureHolder FAILURE = new FailureHolder(new ResultMessage("Failure occurred while trying to finish a future."));
    public final Throwable cause;

    public FailureHolder(Throwable th) {
        // Reading the flag makes sure FutureSupport is initialised first.
        boolean enabled = FutureSupport.enabled;
        this.cause = Objects.requireNonNull(th);
    }
}
