/*
 * Immutable pairing of a PayloadEntry with its bytes and a flag saying whether those bytes are
 * compressed.
 */
package unnamed;

public final class EncodedPayload {
    public final PayloadEntry entry;
    public final byte[] payload;
    public final boolean compressed;
    public EncodedPayload(PayloadEntry entry, byte[] payload, boolean compressed) {
        this.entry = entry;
        this.payload = payload;
        this.compressed = compressed;
    }
}
