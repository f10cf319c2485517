/*
 * A single test of whether a media item matches, given the handler.
 */
package unnamed;

public interface Condition {
    boolean matches(MultiTypeHandler multiTypeHandler, BaseMedia baseMedia);
}
