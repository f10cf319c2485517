/*
 * Declares one compile-time int constant and nothing else.
 */
package unnamed;

public abstract class VectorTestIds {
  public static final int abc_vector_test = 2131230859;
}
