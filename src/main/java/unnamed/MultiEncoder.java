/*
 * Writes a list of BER elements under tag 49, prefixed by the total length of their encodings, and
 * caches that content length in cachedSize, where -1 means not yet known. Both encode and size
 * reach the length through the same summing of each element's encoded size.
 */
package unnamed;

import java.io.IOException;

public final class MultiEncoder extends Asn1Primitive {
    public int cachedSize = -1;

    public MultiEncoder(boolean isConstructed, BerObject[] elements) {
        super(isConstructed, elements);
        this.cachedSize = -1;
    }

    @Override
    public final void encode(CodedOutput out, boolean isConstructed) throws IOException {
        out.writeTag(49, isConstructed);
        StreamWriter writeTmp = out.newStreamWriter();
        BerObject[] instances = this.elements;
        int numInst = instances.length;
        // With a cached size or more than 16 elements, the length comes from computeSize and each
        // element is encoded again while writing; otherwise every element is encoded once, its
        // size summed, and the same encodings reused, for example three elements of 4, 6 and 10
        // bytes give a length of 20.
        if (this.cachedSize >= 0 || numInst > 16) {
            out.writeVarint(computeSize());
            for (BerObject berObject : instances) {
                writeTmp.writePrimitive(berObject.toPrimitive());
            }
            return;
        }
        ByteSequence2[] byteSequence2Arr = new ByteSequence2[numInst];
        int contentsLength = 0;
        for (int i = 0; i < numInst; i++) {
            ByteSequence2 encoded = instances[i].toPrimitive().asEncoder();
            byteSequence2Arr[i] = encoded;
            contentsLength += encoded.size(true);
        }
        // Saving the sum here lets later size and encode calls skip re-encoding the elements.
        this.cachedSize = contentsLength;
        out.writeVarint(contentsLength);
        for (int j = 0; j < numInst; j++) {
            writeTmp.writePrimitive(byteSequence2Arr[j]);
        }
    }

    @Override
    public final int size(boolean isConstructed) {
        // Passes the content length from computeSize to CodedOutput.sizeOfTaggedInt.
        return CodedOutput.sizeOfTaggedInt(computeSize(), isConstructed);
    }

    @Override
    public final ByteSequence2 asEncoder() {
        // The object is its own encoding, so no copy is built.
        return this;
    }

    /**
     * Sums each element's encoded size once, then returns the stored value on every later call; no
     * elements give 0.
     */
    public final int computeSize() {
        if (this.cachedSize < 0) {
            int size = 0;
            for (BerObject berObject : this.elements) {
                ByteSequence2 encoded = berObject.toPrimitive().asEncoder();
                size += encoded.size(true);
            }
            this.cachedSize = size;
        }
        return this.cachedSize;
    }

    public MultiEncoder() {}

    public MultiEncoder(ElementVector vector) {
        super(vector);
    }
}
