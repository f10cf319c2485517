/*
 * Splits a TaggedHolder into a ProductDetailsItem value and a String label by casting each half.
 */
package unnamed;

public final class ExtractedResult {

    public final ProductDetailsItem value;
    public final String label;

    public ExtractedResult(TaggedHolder pair) {
        this.value = (ProductDetailsItem) pair.primary;
        this.label = (String) pair.secondary;
    }
}
