/*
 * Lazily creates one value and keeps it, using double-checked locking on a volatile field.
 * getDiskCache treats the source as a CacheConfig and builds a disk cache in its directory; get
 * treats the source as a LoaderFactory and keeps its result. Both methods share the cache field.
 */
package unnamed;

import java.io.File;

public final class LazyDiskCacheSupplier implements LoaderFactory {
    public final Object source;
    public volatile Object cache;
    public LazyDiskCacheSupplier(Object source) { this.source = source; }

    public DiskCache getDiskCache() {
        if (cache == null) {
            synchronized (this) {
                if (cache == null) {
                    CacheConfig cfg = (CacheConfig) source;
                    File dir = cfg.storage.create();
                    DiskCache result;
                    // If storage gives no directory, or it neither exists nor can be created, an
                    // ErrorCallback object is stored instead, so later calls do not retry.
                    if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                        result = new DiskLruCacheWrapper(dir, cfg.maxCacheSize);
                    } else {
                        result = null;
                    }
                    cache = result;
                }
                if (cache == null) cache = new ErrorCallback(23);
            }
        }
        return (DiskCache) cache;
    }

    @Override public Object get() {
        if (cache == null) {
            synchronized (this) {
                if (cache == null) {
                    Object v = ((LoaderFactory) source).get();
                    AppCompatDrawableLoader.requireNonNull(v, "Argument must not be null");
                    cache = v;
                }
            }
        }
        return cache;
    }
}
