/*
 * Merges ActionListener and BinaryFunction into one callback type that adds no members of its own.
 */
package unnamed;

public interface ActionCallbacks extends ActionListener, BinaryFunction {
}
