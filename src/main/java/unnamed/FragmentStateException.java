package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A base exception that carries the Fragment it concerns.
 */
public abstract class FragmentStateException extends RuntimeException {
    private final Fragment fragment;

    public final Fragment getFragment() {
        return this.fragment;
    }

    public FragmentStateException(Fragment fragment, String message) {
        mD.o(fragment, "fragment");
        super(message);
        this.fragment = fragment;
    }

    // default-argument constructor: bit 2 of the mask drops the message
    public FragmentStateException(Fragment fragment, String message, int mask, Yl marker) {
        // A mask of 2 or 3 yields a null message, while 0 or 1 keeps it; the marker argument is
        // ignored.
        this(fragment, (mask & 2) != 0 ? null : message);
    }
}
