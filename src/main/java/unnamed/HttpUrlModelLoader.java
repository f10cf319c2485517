/*
 * A model loader that accepts every ImageUrl and, when a cache is present, swaps in an equal model
 * the cache already holds. It returns a LoadData whose UrlFetcher takes its timeout from the
 * per-request options under TIMEOUT.
 */
package unnamed;

import java.util.ArrayDeque;

public final class HttpUrlModelLoader implements ModelLoader {
    public static final Option TIMEOUT =
            Option.create(
                    2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ConsentCallback modelCache;

    public HttpUrlModelLoader(ConsentCallback modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object contentModel) {
        // The cast throws ClassCastException for a non-ImageUrl model; every ImageUrl is accepted.
        ImageUrl url = (ImageUrl) contentModel;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object url, int width, int height, LoadOptions galleryConfig) {
        ImageUrl model = (ImageUrl) url;
        ConsentCallback consentCallback = this.modelCache;
        if (consentCallback != null) {
            // The lookup key comes from UrlCacheKey's pool and is offered back after get. Because
            // that key may be reused, put creates a new key.
            UrlCacheKey cacheKey = UrlCacheKey.create(model);
            LruCache2 cachedImage = (LruCache2) consentCallback.cache;
            Object present = cachedImage.get(cacheKey);
            // Hands the lookup key back to the shared pool.
            ArrayDeque keyPool = UrlCacheKey.POOL;
            synchronized (keyPool) {
                keyPool.offer(cacheKey);
            }
            ImageUrl model2 = (ImageUrl) present;
            if (model2 == null) {
                cachedImage.put(UrlCacheKey.create(model), model);
            } else {
                model = model2;
            }
        }
        int intValue = ((Integer) galleryConfig.get(TIMEOUT)).intValue();
        return new LoadData(model, new UrlFetcher(model, intValue));
    }
}
