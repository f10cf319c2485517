/*
 * Factory that builds a ListMerger from a drawable, a cache entry and an event bus.
 */
package unnamed;

public interface ViewFactory2 {

    ListMerger create(
            InvalidatableDrawable drawable,
            CacheEntry renderOrderEntry,
            EventBus fragmentMap);
}
