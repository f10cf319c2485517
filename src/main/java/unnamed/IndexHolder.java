/*
 * KeyedItem subtype whose only addition is the constant DEFAULT_INDEX, set to 0.
 */
package unnamed;

public interface IndexHolder extends KeyedItem {
    int DEFAULT_INDEX = 0;
}
