package unnamed;

/**
 * Callback that receives a Glide load failure (GlideException) and tests items with a predicate.
 */
public interface MatchCallback {
    void onResult(com.bumptech.glide.load.engine.GlideException option);
    boolean matches(Object item);
}
