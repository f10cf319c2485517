/*
 * Wraps a byte array as a non-lazy ByteString that writes its bytes length-delimited to a
 * CodedOutput and serves as its own read-only and mutable view.
 */
package unnamed;

import java.io.IOException;

public final class LiteralByteArray extends ByteString {
    @Override
    public final boolean isLazy() {
        return false;
    }

    public LiteralByteArray(byte[] bArr) {
        super(bArr);
    }

    @Override
    public final void writeTo(CodedOutput codedOutput, boolean z) throws IOException {
        codedOutput.writeLengthDelimited(this.bytes, 4, z);
    }

    @Override
    public final int getSerializedSize(boolean z) {
        // The size comes from the array's length alone, never from its contents.
        return CodedOutput.sizeOfTaggedInt(this.bytes.length, z);
    }

    @Override
    public final ByteSequence2 asReadOnly() {
        return this;
    }

    @Override
    public final ByteSequence2 asMutable() {
        return this;
    }
}
