/*
 * An IOException subtype that only passes its message string to the superclass.
 */
package unnamed;

import java.io.IOException;

public final class GarbageCollectedException extends IOException {
    public GarbageCollectedException(String str) {
        super(str);
    }
}
