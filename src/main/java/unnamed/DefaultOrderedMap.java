/*
 * Adds no members to OrderedMapBase and only supplies one shared instance, DEFAULT, created at
 * class load.
 */
package unnamed;

public final class DefaultOrderedMap extends OrderedMapBase {
   public static final DefaultOrderedMap DEFAULT = new DefaultOrderedMap();
}
