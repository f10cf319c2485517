/*
 * Signals an unpaired surrogate, with a message built from its index and the text length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(MiscUtils.formatIndexed(index, length, "Unpaired surrogate at index ", " of "));
    }
}
