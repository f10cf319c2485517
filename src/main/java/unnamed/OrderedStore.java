/*
 * CacheEntry subtype holding a LinkedHashMap that iterates in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedStore extends CacheEntry
{
    public final LinkedHashMap entries = new LinkedHashMap();
}
