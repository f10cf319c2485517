/*
 * Shared process-wide lookup of CacheEntry values by string key, backed by an IndexHolder2 built
 * with 20.
 */
package unnamed;

public final class KeyedCache {
    public static final KeyedCache instance = new KeyedCache();
    public final IndexHolder2 cache = new IndexHolder2(20);

    public final CacheEntry lookup(String key) {
        // A null key returns null without consulting the cache.
        if (key == null) {
            return null;
        } else {
            return (CacheEntry) this.cache.get(key);
        }
    }
}
