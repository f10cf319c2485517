/*
 * Bundles a caller-supplied storage with a size cap that is always 262144000, because the
 * constructor takes no size argument.
 */
package unnamed;

public final class CacheConfig {

  public final long maxCacheSize;
  public final CacheStorage storage;

  public CacheConfig(CacheStorage storage) {
    this.maxCacheSize = 262144000;
    this.storage = storage;
  }

}
