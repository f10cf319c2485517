/*
 * Extends hj with an accessor that returns the item's ContextKey.
 */
package unnamed;

public interface KeyedItem extends hj {
    ContextKey getKey();
}
