/*
 * Holds the four fields of a CMS KEKRecipientInfo: version, KEK identifier, key-encryption
 * algorithm and encrypted key. getInstance reads them by position from a tagged sequence and
 * builds the nested KEKIdentifier from a sub-sequence of one to three elements. toASN1Primitive
 * writes the same four fields back, in the same order, as a DER sequence.
 */
package unnamed;

public final class KEKRecipientInfo extends AbstractSerializable {
    public ByteLeafNode version;
    public KEKIdentifier kekIdentifier;
    public AlgorithmIdentifier keyEncryptionAlgorithm;
    public Asn1Converter encryptedKey;

    /**
     * Returns a KEKRecipientInfo read from the given tagged object.
     *
     * @exception IllegalArgumentException if the KEK identifier cannot be converted.
     */
    public static KEKRecipientInfo getInstance(Asn1TaggedObject obj, boolean isExplicit) {
        // isExplicit tells fromTaggedObject whether the tag wraps the sequence explicitly or
        // replaces its own tag.
        Asn1Sequence seq = (Asn1Sequence) Asn1Sequence.TYPE.fromTaggedObject(obj, isExplicit);
        KEKRecipientInfo info;
        if ((Object) seq instanceof KEKRecipientInfo) {
            info = (KEKRecipientInfo) (Object) seq;
        } else if (seq != null) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(seq);
            info = new KEKRecipientInfo();
            // Fields are read by fixed position: 0 version, 1 identifier, 2 algorithm, 3 encrypted
            // key.
            info.version = (ByteLeafNode) sequence.getObjectAt(0);
            Asn1Element element = sequence.getObjectAt(1);
            KEKIdentifier identifier;
            // A null element or a ready KEKIdentifier is used as it stands. Any other element must
            // be a sequence, or the call throws.
            if (element != null && !(element instanceof KEKIdentifier)) {
                if (!(element instanceof Asn1Sequence)) {
                    String message = "Invalid KEKIdentifier: ".concat(element.getClass().getName());
                    throw new IllegalArgumentException(message);
                }
                Asn1Sequence idSeq = (Asn1Sequence) element;
                identifier = new KEKIdentifier();
                identifier.keyIdentifier = (Asn1Converter) idSeq.getObjectAt(0);
                // Size 1 means the key identifier only. Size 2 means a second element that is
                // either a date or a key attribute. Size 3 means date then attribute. Any other
                // size throws.
                int size = idSeq.size();
                if (size != 1) {
                    Asn1Element attribute;
                    if (size != 2) {
                        if (size != 3) {
                            throw new IllegalArgumentException("Invalid KEKIdentifier");
                        }
                        identifier.date = (Asn1Time) idSeq.getObjectAt(1);
                        attribute = idSeq.getObjectAt(2);
                        identifier.keyAttribute = KeyAttribute.getInstance(attribute);
                    } else if (idSeq.getObjectAt(1) instanceof Asn1Time) {
                        identifier.date = (Asn1Time) idSeq.getObjectAt(1);
                    } else {
                        attribute = idSeq.getObjectAt(1);
                        identifier.keyAttribute = KeyAttribute.getInstance(attribute);
                    }
                }
            } else {
                identifier = (KEKIdentifier) element;
            }
            info.kekIdentifier = identifier;
            info.keyEncryptionAlgorithm = AlgorithmIdentifier.getInstance(sequence.getObjectAt(2));
            info.encryptedKey = (Asn1Converter) sequence.getObjectAt(3);
        } else {
            info = null;
        }
        return info;
    }

    @Override
    public final Asn1Primitive2 toASN1Primitive() {
        // Capacity 4 matches the four fields, added in the same order getInstance reads them.
        Asn1Builder v = new Asn1Builder(4);

        v.add(version);
        v.add(kekIdentifier);
        v.add(keyEncryptionAlgorithm);
        v.add(encryptedKey);

        DerSequence result = new DerSequence(v);
        result.encodedLength = -1;
        return result;
    }
}
