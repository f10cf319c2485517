/*
 * Holds cache entries in insertion order and tears all of them down in one pass. closeAll marks
 * each entry cleared and closes every value in its valueMap and every Closeable in its closeables
 * set, holding that collection's lock while it does so. It then releases the entry and finally
 * empties the map.
 */
package unnamed;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceCache {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void closeAll() {
        for (CacheEntry entry : (Collection<CacheEntry>) this.entries.values()) {
            entry.cleared = true;
            HashMap hashMap = entry.valueMap;
            if (hashMap != null) {
                synchronized (hashMap) {
                    for (Object obj : entry.valueMap.values()) {
                        CacheEntry.closeValue(obj);
                    }
                }
            }
            LinkedHashSet linkedHashSet = entry.closeables;
            if (linkedHashSet != null) {
                synchronized (linkedHashSet) {
                    Iterator it = entry.closeables.iterator();
                    while (it.hasNext()) {
                        CacheEntry.closeValue((Closeable) it.next());
                    }
                }
            }
            entry.release();
        }
        // The map is cleared only after the loop finishes, so if anything in the loop throws,
        // every entry stays in the map.
        this.entries.clear();
    }
}
