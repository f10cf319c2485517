/*
 * Wraps a byte array as a hash key whose equality compares contents, not array identity.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int contentHash;
    public final byte[] data;

    public ByteArrayKey(byte[] data) {
        // The hash is taken once and the array is not copied, so changing the array afterwards
        // leaves a stale hash.
        contentHash = ViewUtils2.hashBytes(data);
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ByteArrayKey) {
            byte[] others = ((ByteArrayKey) other).data;
            return Arrays.equals(data, others);
        } else return false;
    }

    @Override
    public int hashCode() {
        return contentHash;
    }
}
