/*
 * Holds a byte array as an ASN.1 value. Equality compares contents, the hash comes from the bytes,
 * and encoding writes the bytes length-delimited. Both asString and toString render the bytes
 * through Asn1Constants.bytesToString.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue extends ByteSequence2 implements Asn1Value {
    public final byte[] bytes;

    public OctetStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final String asString() {
        return Asn1Constants.bytesToString(this.bytes);
    }

    @Override
    public final int hashCode() {
        return ViewUtils2.hashBytes(this.bytes);
    }

    @Override
    public final boolean asn1Equals(ByteSequence2 o) {
        // A value of any other type is never equal to this one, even if it wraps the same bytes.
        if (!(o instanceof OctetStringValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((OctetStringValue) o).bytes);
    }

    @Override
    public final void encodeTo(CodedOutput out, boolean withTag) throws IOException {
        out.writeLengthDelimited(this.bytes, 27, withTag);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // The size is computed from the byte count and the withTag flag only, without reading the
        // byte contents.
        return CodedOutput.sizeOfTaggedInt(this.bytes.length, withTag);
    }

    @Override
    public final String toString() {
        return Asn1Constants.bytesToString(this.bytes);
    }
}
