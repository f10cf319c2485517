/*
 * Encodes a sequence in definite-length form: the tag, then the content length, then each
 * element's canonical primitive. The content length is summed from the elements once and cached in
 * encodedLength, and encode and encodedLength(boolean) both reuse it.
 */
package unnamed;

import java.io.IOException;

public final class EncodableSequence extends Asn1Sequence {

    /**
     * -1 means not yet computed. The cache is never cleared, so elements must not change after the
     * first length query or encode.
     */
    public int encodedLength = -1;

    public EncodableSequence() {}

    public EncodableSequence(Asn1Encodable2[] elements) {super(elements);}

    public EncodableSequence(Asn1Builder v) {super(v);}

    public EncodableSequence(Asn1Encodable2 o) {super(o);}

    @Override
    public final MultiEncoder toDerObject() {
        return new DefiniteMultiEncoder(false, elements);
    }

    /**
     * Sums encodedLength(true) over the canonical form of each element, so each element counts its
     * own tag. Elements of 3, 5 and 10 bytes give 18.
     */
    public final int getContentLength() {
        if (encodedLength < 0) {
            int sum = 0;
            for (int i = 0, len = elements.length; i < len; ++i) {
                sum += elements[i].toPrimitive().toCanonicalForm().encodedLength(true);
            }

            encodedLength = sum;
        }

        return encodedLength;
    }

    @Override
    public final void encode(CodedOutput out, boolean withID) throws IOException {
        out.writeTag(48, withID);

        StreamWriter writer = out.newStreamWriter();
        final int size = elements.length;

        // small sequences are converted once and their length computed on the way
        if (encodedLength < 0 && size <= 16) {
            Asn1Primitive2 elementPrimitives[] = new Asn1Primitive2[size];
            int contentLen = 0;
            for (int i = 0; i < size; ++i) {
                elementPrimitives[i] = elements[i].toPrimitive().toCanonicalForm();
                contentLen += elementPrimitives[i].encodedLength(true);
            }
            encodedLength = contentLen;
            out.writeVarint(contentLen);
            for (int i = 0; i < size; ++i) {
                Asn1Primitive2 el = elementPrimitives[i];
                writer.writeMessage(el);
            }
        } else {
            int contentLen = getContentLength();
            out.writeVarint(contentLen);
            for (int i = 0; i < size; ++i) {
                Asn1Primitive2 el = elements[i].toPrimitive().toCanonicalForm();
                writer.writeMessage(el);
            }
        }
    }

    @Override
    public final int encodedLength(boolean withID) {
        // Works from the cached content length, so elements are walked only on the first call.
        int contentLen = getContentLength();
        return CodedOutput.sizeOfTaggedInt(contentLen, withID);
    }

    @Override
    public final Asn1Primitive2 toCanonicalForm() {
        return this;
    }

    @Override
    public final ByteArrayField toParserForm() {
        return new DefiniteByteArrayField(ConstructedBitString.concatenate(getElements()), false);
    }

    @Override
    public final LiteralByteArray toSetForm() {
        return new DerLiteralByteArray(ByteUtils.concatenateBytes(getContents()));
    }
}
