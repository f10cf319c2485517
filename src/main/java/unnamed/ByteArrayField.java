/*
 * A primitive ASN.1-style value held as raw bytes. Its size comes from CodedOutput.sizeOfTaggedInt
 * over the content length, encode writes the bytes length-delimited with the fixed value 3, and
 * toPrimitive returns the same object.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayField extends Asn1Tag {
    public ByteArrayField(byte[] bArr, boolean z) {
        super(bArr, z);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        return CodedOutput.sizeOfTaggedInt(this.contents.length, z);
    }

    @Override
    public final void encode(CodedOutput taggedWrapper, boolean z) throws IOException {
        taggedWrapper.writeLengthDelimited(this.contents, 3, z);
    }

    @Override
    public final ByteSequence2 toPrimitive() {
        return this;
    }
}
