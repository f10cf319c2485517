/*
 * Wraps a byte array as a primitive value that is never constructed. Printing, hashing, equality
 * and encoding all work from the held bytes. The array is stored by reference, not copied, so
 * later changes to it show through every one of these results.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteStringValue extends Asn1Primitive2 implements Asn1Text {
    public final byte[] bytes;

    public ByteStringValue(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override
    public final String toPrintableString() {
        return Asn1Constants.bytesToString(this.bytes);
    }

    @Override
    public final int hashCode() {
        return ViewUtils2.hashCodeOf(this.bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        // The size is derived only from the byte count and the flag, never from the byte contents;
        // an empty array gives the size for a length of zero.
        return CodedOutput.sizeOfTaggedInt(this.bytes.length, z);
    }

    @Override
    public final boolean isSameValue(Asn1Primitive2 asn1Primitive2) {
        if (!(asn1Primitive2 instanceof ByteStringValue)) {
            return false;
        }

        ByteStringValue byteStringValue = (ByteStringValue) asn1Primitive2;

        // Compares contents, not identity: two instances over different arrays with equal bytes
        // count as the same value, while any other primitive type is never equal.
        return Arrays.equals(this.bytes, byteStringValue.bytes);
    }

    @Override
    public final void writeTo(CodedOutput taggedWrapper, boolean z) throws IOException {

        taggedWrapper.writeLengthDelimited(this.bytes, 26, z);

    }

    @Override
    public final String toString() {
        return Asn1Constants.bytesToString(this.bytes);
    }
}
