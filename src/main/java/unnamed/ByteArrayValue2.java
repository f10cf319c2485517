/*
 * Holds a byte array as an ASN.1 primitive value whose text form, hash and equality all follow the
 * array's contents. It writes itself through CodedOutput as a length-delimited field with field
 * number 19 and sizes that field from the array length.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayValue2 extends Asn1Primitive2 implements Asn1Value {

    /**
     * The constructor stores the caller's array itself, so later changes to that array show up in
     * this value.
     */
    public final byte[] bytes;

    public ByteArrayValue2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String toUtf8() {
        return Asn1Constants.bytesToString(this.bytes);
    }

    @Override
    public boolean isPrimitive() {
        return false;
    }

    @Override
    public int serializedSize(boolean withTag) {
        return CodedOutput.sizeOfTaggedInt(this.bytes.length, withTag);
    }

    @Override
    public void writeTo(CodedOutput stream, boolean withTag) throws IOException {
        stream.writeLengthDelimited(this.bytes, 19, withTag);
    }

    @Override
    public int hashCode() {
        return ViewUtils2.hashBytes(this.bytes);
    }

    @Override
    public boolean isEqualTo(Asn1Primitive2 other) {
        if (other instanceof ByteArrayValue2) {
            byte[] yBytes = ((ByteArrayValue2) other).bytes;
            // Arrays.equals compares element by element, so two distinct arrays with equal
            // contents count as equal.
            return Arrays.equals(this.bytes, yBytes);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return this.toUtf8();
    }
}
