/*
 * Holds values in an access-ordered map and evicts the least recently used ones once their summed
 * sizes exceed maxSize. put adds each value's sizeOf to currentSize and trims from the head of the
 * map, and get counts as a use because it moves the entry to the tail. Public methods synchronize
 * on the instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public long currentSize;
    public long maxSize;
    public Serializable map;

    public LruCache(long maxSize) {
        // access order keeps the least recently used entry first
        this.map = new LinkedHashMap<Object, CacheEntry2>(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public LruCache() {
    }

    public synchronized Object get(Object objKey) {
        CacheEntry2 entry;
        entry = ((LinkedHashMap<Object, CacheEntry2>) this.map).get(objKey);
        return entry != null ? entry.value : null;
    }

    /**
     * Every value counts as 1, so maxSize acts as an entry count unless a subclass overrides this.
     */
    public int sizeOf(Object item) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public synchronized Object put(Object key, Object value) {
        CacheEntry2 previous = null;
        int itemSize = sizeOf(value);
        // A value whose size is at least maxSize is never stored and is reported through
        // entryRemoved; with the default size 1 and maxSize 1, every put is rejected this way.
        if (((long) itemSize) >= this.maxSize) {
            entryRemoved(key, value);
        } else {
            if (value != null) {
                this.currentSize += (long) itemSize;
            }
            previous = ((LinkedHashMap<Object, CacheEntry2>) this.map).put(key, value == null ? null : new CacheEntry2(value, itemSize));
            if (previous != null) {
                this.currentSize -= (long) previous.size;
                if (!previous.value.equals(value)) {
                    entryRemoved(key, previous.value);
                }
            }
            trimToSize(this.maxSize);
        }
        return previous != null ? previous.value : null;
    }

    public synchronized void trimToSize(long maxSize) {
        // Entries leave from the head of the iteration order, the least recently accessed, until
        // the total fits; with maxSize 3, a fourth size-1 put evicts one entry.
        while (this.currentSize > maxSize) {
            Iterator<Map.Entry<Object, CacheEntry2>> iterator = ((LinkedHashMap<Object, CacheEntry2>) this.map).entrySet().iterator();
            Map.Entry<Object, CacheEntry2> toEvit = iterator.next();
            CacheEntry2 value = toEvit.getValue();
            this.currentSize -= (long) value.size;
            Object key = toEvit.getKey();
            iterator.remove();
            entryRemoved(key, value.value);
        }
    }
}
