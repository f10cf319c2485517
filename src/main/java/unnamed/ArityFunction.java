/*
 * A FunctionType that also reports its number of parameters through getArity.
 */
package unnamed;

public interface ArityFunction extends FunctionType {
    int getArity();
}
