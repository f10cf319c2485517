/*
 * Converts an ImageSource2 at a float scale into an Object, or throws DecodeException.
 */
package unnamed;

public interface FloatConverter {
    Object convert(final ImageSource2 source, final float scale) throws DecodeException;
}
