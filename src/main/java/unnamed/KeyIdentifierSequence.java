/*
 * Holds the parts of a two- or three-element ASN.1 sequence: a key identifier, an optional tagged
 * issuer value and a serial number, each stored as a copied byte array. The constructor reads them
 * by position. toPrimitive writes them back in the same order as a DER sequence, with the issuer
 * under tag number 0 when present.
 */
package unnamed;

public final class KeyIdentifierSequence extends AbstractSerializable
{
    public final byte[] keyIdentifier;
    public final byte[] serialNumber;
    public final byte[] authorityIssuer;
    
    public KeyIdentifierSequence(final Asn1Sequence asn1Sequence) {
        byte[] serial;
        byte[] authorityIssuer = null;

        // Two elements mean key identifier then serial number, with no issuer.
        if (asn1Sequence.size() == 2) {
            this.keyIdentifier = ViewUtils2.copyBytes(Asn1Converter.fromObject(asn1Sequence.objectAt(0)).bytes);
            serial = ViewUtils2.copyBytes(Asn1Converter.fromObject(asn1Sequence.objectAt(1)).bytes);
            authorityIssuer = null;
        }
        else {
            // Any length other than 2 or 3 is rejected; a four-element sequence throws with
            // "unknown sequence length: 4".
            if (asn1Sequence.size() != 3) {
                throw new IllegalArgumentException("unknown sequence length: " + asn1Sequence.size());
            }
            this.keyIdentifier = ViewUtils2.copyBytes(Asn1Converter.fromObject(asn1Sequence.objectAt(0)).bytes);
            // In three-element form the middle element must be a tagged object; its content
            // becomes the issuer bytes.
            authorityIssuer = ViewUtils2.copyBytes(Asn1Converter.fromTagged(Asn1TaggedObject.fromObject(asn1Sequence.objectAt(1)), false).bytes);
            serial = ViewUtils2.copyBytes(Asn1Converter.fromObject(asn1Sequence.objectAt(2)).bytes);
        }
        this.serialNumber = serial;
        this.authorityIssuer = authorityIssuer;
    }

    @Override
    public final Asn1Primitive2 toPrimitive() {
        final Asn1Builder asn1Builder = new Asn1Builder(3);
        asn1Builder.add(new LiteralByteArray(this.keyIdentifier));

        // The issuer goes between key identifier and serial only when present, so a two-element
        // input encodes back as two elements.
        if (this.authorityIssuer != null) {
            asn1Builder.add(new Asn1TaggedDerObject(false, 0, new LiteralByteArray(this.authorityIssuer), 1));
        }
        asn1Builder.add(new LiteralByteArray(this.serialNumber));
        final DerSequence derSequence = new DerSequence(asn1Builder);
        derSequence.contentsLength = -1;
        return derSequence;

    }
    
}
