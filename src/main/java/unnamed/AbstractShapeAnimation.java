/*
 * Declares an abstract subclass of ViewUtils2 that adds no members.
 */
package unnamed;

public abstract class AbstractShapeAnimation extends ViewUtils2 {
}
