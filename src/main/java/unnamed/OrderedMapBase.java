/*
 * Abstract base whose only state is one insertion-ordered LinkedHashMap, created empty for each
 * instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class OrderedMapBase {
    public final LinkedHashMap ordered_entries_ = new LinkedHashMap<>();

    public OrderedMapBase() {
    }
}
