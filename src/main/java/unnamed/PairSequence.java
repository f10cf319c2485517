/*
 * Pairs an AlgorithmIdentifier with a bit string and converts between that pair and a two-element
 * ASN.1 sequence. getInstance reads the pair from a sequence, and toPrimitive writes it back in
 * first, second order.
 */
package unnamed;

import java.util.Enumeration;

public final class PairSequence extends AbstractSerializable {

    public AlgorithmIdentifier first;

    public BitStringObject second;

    /**
     * An existing PairSequence is returned unchanged, and null gives null. Anything else is
     * coerced to a sequence that must hold exactly two elements, so a three-element sequence
     * throws "Bad sequence size: 3".
     */
    public static PairSequence getInstance(Object obj) {
        Enumeration objects;
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        }
        if (obj != null) {
            Asn1Sequence seq = Asn1Sequence.getInstance(obj);
            PairSequence pair = new PairSequence();
            if (seq.size() == 2) {
                objects = seq.getObjects();
                pair.first = AlgorithmIdentifier.getInstance(objects.nextElement());
                pair.second = BitStringObject.coerceFromObject(objects.nextElement());
                return pair;
            }
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        return null;
    }

    @Override
    public final Asn1Primitive2 toPrimitive() {
        Asn1Builder builder = new Asn1Builder(2);
        builder.add(this.first);
        builder.add(this.second);
        DerSequence derSequence = new DerSequence(builder);
        derSequence.encodedLength = -1;
        return derSequence;
    }
}
