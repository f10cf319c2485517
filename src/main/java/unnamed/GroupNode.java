/*
 * Constructed node that writes its children as one group with tag 49. Its length is 3, or 4 when
 * tagged, plus each child's tagged length.
 */
package unnamed;

import java.io.IOException;

public final class GroupNode extends Asn1Primitive {
    @Override
    public final void encode(CodedOutput writer, boolean tagged) throws IOException {
        writer.writeGroup(tagged, 49, elements);
    }

    @Override
    public final int encodedLength(boolean tagged) {
        // e.g. tagged, with children of 5 and 7 bytes, the length is 4 + 12 = 16.
        int lenSum = tagged ? 4 : 3;

        for(Asn1Encodable2 item : elements) {
            lenSum += item.toPrimitive().encodedLength(true);
        }

        return lenSum;
    }

    public GroupNode(Asn1Builder build) {
        super(build);
    }

    public GroupNode(boolean isSet, Asn1Encodable2[] enc) {
        super(isSet, enc);
    }
}
