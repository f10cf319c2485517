/*
 * Single-method contract that maps a TransformInput to a result object of any type.
 */
package unnamed;

public interface Transformer2 {
    Object transform(TransformInput input);
}
