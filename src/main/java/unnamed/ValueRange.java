/*
 * Contract for a float range answering membership, emptiness and maximum queries.
 */
package unnamed;

public interface ValueRange {
    boolean containsAtOrBelow(float f);

    boolean containsValue(float f);

    Interpolator2 getRange();

    boolean isEmpty();

    float getElement();

    float getMax();
}
