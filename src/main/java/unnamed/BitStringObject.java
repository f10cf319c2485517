package unnamed;

import java.io.IOException;

/**
 * Represents a BIT STRING object in ASN.1.
 */
public final class BitStringObject extends Asn1Tag {
    /**
     * Parses a BIT STRING object from a TaggedObject.
     *
     * @param obj The TaggedObject to parse.
     * @return Parsed BIT STRING object.
     */
    public static BitStringObject fromTaggedObject(Asn1TaggedObject obj) {
        // An inner object that is already a BIT STRING is returned as is. Anything else is read as
        // an octet string and its octets are wrapped.
        Asn1Primitive2 inner = obj.getObject();
        return (inner instanceof BitStringObject) ? (BitStringObject) coerceFromObject(inner)
                : new BitStringObject(Asn1OctetString2.getInstance(inner).octets, true);
    }

    /**
     * Parses a BIT STRING object from another object.
     *
     * @param obj The object to parse.
     * @return Parsed BIT STRING object.
     * @throws IllegalArgumentException If the object is not valid.
     */
    public static BitStringObject coerceFromObject(Object obj) {
        // null returns null. A byte array is parsed, and any parse failure becomes an
        // IllegalArgumentException. Every other type is rejected.
        if (obj == null || obj instanceof BitStringObject) {
            return (BitStringObject) obj;
        } else if (obj instanceof Asn1Tag) {
            return (BitStringObject) ((Asn1Tag) obj).toPrimitive();
        } else if (obj instanceof byte[]) {
            try {
                return (BitStringObject) ((Asn1Tag) Asn1Primitive2.fromByteArray((byte[]) obj)).toPrimitive();
            } catch (Exception e) {
                throw new IllegalArgumentException("encoding error in getInstance: " + e.toString());
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * Creates a BIT STRING object from a byte array.
     *
     * @param stringData The byte array containing the BIT STRING data.
     */
    public BitStringObject(byte[] stringData, boolean isCopy) {
        super(stringData, isCopy);
    }

    /**
     * Checks if this BIT STRING object is CONSTRUCTED.
     *
     * @return False, indicating that this BIT STRING object is not CONSTRUCTED.
     */
    @Override
    public final boolean isConstructed() {
        return false;
    }

    /**
     * Encodes this BIT STRING object into the given output.
     *
     * @param encoder     The output to encode the object into.
     * @param withHeader Indicates whether to include the header in the encoding.
     * @throws IOException If an I/O error occurs during encoding.
     */
    @Override
    public final void encode(CodedOutput encoder, boolean withHeader) throws IOException {
        // contents[0] is the count of unused trailing bits in the last byte. The mask clears those
        // bits, as DER requires. Example: 3 unused bits and a last byte of 0xFF give 0xFF << 3 =
        // 0x7F8, which truncates to 0xF8.
        int numUnusedBits = contents[0] & 0xff;
        int encodedLength = contents.length;
        int lastByteIndex = encodedLength - 1;
        byte lastByteValue = contents[lastByteIndex];
        byte modifiedLastByteValue = (byte) (lastByteValue & (0xff << numUnusedBits));

        // When the padding bits are already zero, the contents are written unchanged. Otherwise
        // the same length is written with only the last byte replaced.
        if (lastByteValue == modifiedLastByteValue) {
            // No modification needed, encode using default implementation
            encoder.writeLengthDelimited(contents, 3, withHeader);
        } else {
            encoder.writeTag(3, withHeader); // Encode BIT STRING object tag
            encoder.writeVarint(encodedLength); // Encode the length of the BIT STRING object
            encoder.writeBytes(contents, 0, lastByteIndex); // Encode all bytes except the last one
            encoder.writeByte(modifiedLastByteValue); // Encode the modified last byte
        }
    }

    /**
     * Calculates the serialized length of this BIT STRING object.
     *
     * @param withHeader Indicates whether to include the header in the length calculation.
     * @return The serialized length of this BIT STRING object.
     */
    @Override
    public final int encodedLength(boolean withHeader) {
        // Both paths of encode write contents.length bytes, so the length does not depend on the
        // padding bits.
        return CodedOutput.sizeOfTaggedInt(contents.length, withHeader);
    }

    /**
     * Returns this BIT STRING object as a primitive.
     *
     * @return This object.
     */
    @Override
    public final Asn1Primitive2 toPrimitive() {
        return this;
    }

    /**
     * Returns this BIT STRING object as a primitive for encoding.
     *
     * @return This object.
     */
    @Override
    public final Asn1Primitive2 toEncodablePrimitive() {
        return this;
    }
}
