/*
 * Wraps a byte array so that equality, hashing and matching go by the array's contents rather than
 * by the array's identity.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayWrapper extends BaseContextWrapper {
    public final byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        super();

        this.bytes = bytes;
    }

    /**
     * The copy shares the same array reference, so changing bytes through one wrapper also changes
     * the other.
     */
    public final Object clone() {
        return new ByteArrayWrapper(this.bytes);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ByteArrayWrapper)) {
            return false;
        }

        byte[] oBytes = ((ByteArrayWrapper) other).bytes;
        return Arrays.equals(this.bytes, oBytes);
    }

    public final int hashCode() {
        return ViewUtils2.hashBytes(this.bytes);
    }

    @Override
    public final boolean matches(ComparableTarget comparableTarget) {

        // A raw byte array matches when its contents equal the wrapped bytes.
        if (comparableTarget instanceof byte[]) {
            return Arrays.equals(this.bytes, (byte[]) comparableTarget);
        }


        // Otherwise only a ControllerFactory can match, and only when its value equals this
        // wrapper.
        return (Object) comparableTarget instanceof ControllerFactory
                && ((ControllerFactory) (Object) comparableTarget).value.equals(this);
    }
}
