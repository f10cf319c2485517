/*
 * A single Guava Predicate whose test is fixed by the kind given to the constructor. Kind 0 asks
 * whether a ClassPath class info is top-level, kind 1 passes on the result of HttpDataSource.a for
 * a string, and any other kind asks whether a Class is an interface.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassFilter implements Predicate {
    // Selects which check apply() performs.
    public final int kind;

    public ClassFilter(int kind) {
        this.kind = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        // Each case casts its argument to its own type, so an object of the wrong type for the
        // chosen kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((ClassPath.ClassInfo) obj).isTopLevel();
            case 1:
                if (HttpDataSource.a((String) obj)) {
                    return true;
                }
                return false;
            default:
                return ((Class) obj).isInterface();
        }
    }
}
