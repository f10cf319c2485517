package unnamed;

/**
 * Callback that receives a Glide load failure (GlideException) and tests items with a predicate.
 */
public interface MatchCallback extends com.bumptech.glide.request.RequestListener<Object> {
    // Glide's listener calls: a load error is onResult, a loaded resource is matches.
    @Override
    default boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Object> target, boolean isFirstResource) {
        onResult(e);
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target<Object> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        return matches(resource);
    }

    void onResult(com.bumptech.glide.load.engine.GlideException option);
    boolean matches(Object item);
}
