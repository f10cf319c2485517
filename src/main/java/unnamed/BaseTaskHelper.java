/*
 * Abstract CacheEntry subclass that adds no fields or methods.
 */
package unnamed;

public abstract class BaseTaskHelper extends CacheEntry {
}
