/*
 * Finds a cached data file for a list of source keys and starts loading it. tryNextModelLoader
 * walks cacheKeys in order, looking up each key plus the load signature in the disk cache. On a
 * hit it tries that file's registry model loaders until one yields a fetcher with a known load
 * path. That fetcher reports through onDataReady or onDataFetchFailed, which forward to the
 * ReadyCallback as data-disk-cache results, and cancel stops the current fetcher.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class CacheFileFetcher implements FetchGenerator, FetcherCallback {
    public final LoadContext helper;
    public final ReadyCallback callback;
    /**
     * Starts at -1 so the first increment reads key 0.
     */
    public int sourceIndex = -1;
    public final List cacheKeys;
    public List modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile so cancel sees the fetcher most recently stored here; it stays null when a loader
     * builds nothing.
     */
    public volatile LoadEntry loadData;
    public File cacheFile;
    public Digestible currentKey;

    public CacheFileFetcher(List cacheKeys, LoadContext loadContext, ReadyCallback dataCallback) {
        this.cacheKeys = cacheKeys;
        this.helper = loadContext;
        this.callback = dataCallback;
    }

    @Override
    public final boolean tryNextModelLoader() {
        boolean startNextLoad = false;
        while (true) {
            List list = this.modelLoaders;
            // Remaining loaders for the current file come first; only when they are used up, or
            // none exist yet, does the loop advance to the next key.
            if (list != null && this.modelLoaderIndex < list.size()) {
                this.loadData = null;
                while (!startNextLoad) {
                    if (!(this.modelLoaderIndex < this.modelLoaders.size())) {
                        break;
                    }
                    List loaderList = this.modelLoaders;
                    int index = this.modelLoaderIndex;
                    // The index moves past this loader before it is tried, so a loader that builds
                    // nothing is not tried again.
                    this.modelLoaderIndex = index + 1;
                    CacheModelLoader modelLoader = (CacheModelLoader) loaderList.get(index);
                    File file = this.cacheFile;
                    LoadContext framePageLoader = this.helper;
                    LoadEntry load = modelLoader.buildLoadData(file, framePageLoader.width, framePageLoader.height, framePageLoader.options);
                    this.loadData = load;
                    // A loader is used only if it built load data and the registry has a load path
                    // for its data class. If none qualifies, false is returned and a later call
                    // moves on to the next key.
                    if (load != null && this.helper.getLoadPath(load.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                        startNextLoad = true;
                    }
                }
                return startNextLoad;
            }
            int nextSourceIndex = this.sourceIndex + 1;
            this.sourceIndex = nextSourceIndex;
            // Past the last key, or with an empty key list, there is nothing left to load.
            if (nextSourceIndex >= this.cacheKeys.size()) {
                return false;
            }
            Digestible cacheKey = (Digestible) this.cacheKeys.get(sourceIndex);
            LoadContext framePageLoader2 = this.helper;
            CacheKey cacheKey2 = new CacheKey(cacheKey, framePageLoader2.signature);
            File cacheFile = framePageLoader2.diskCacheProvider.getDiskCache().get(cacheKey2);
            this.cacheFile = cacheFile;
            // On a cache miss the used-up loader list is kept, so the loop goes straight on to the
            // next key.
            if (cacheFile != null) {
                this.currentKey = cacheKey;
                this.modelLoaders = this.helper.context.getRegistry().getModelLoaders(cacheFile);
                this.modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        LoadEntry loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final void onDataFetchFailed(Exception exception) {
        this.callback.onDataFetcherFailed(this.currentKey, exception, this.loadData.fetcher, SourceType.DATA_DISK_CACHE);
    }

    @Override
    public final void onDataReady(Object data) {
        // The current key is passed twice, as source key and as the key for the fetched data.
        this.callback.onDataFetcherReady(this.currentKey, data, this.loadData.fetcher, SourceType.DATA_DISK_CACHE, this.currentKey);
    }
}
