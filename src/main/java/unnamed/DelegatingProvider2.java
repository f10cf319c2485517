/*
 * Wraps a source and answers getWrapped by asking that source for its own wrapped sequence, adding
 * no behaviour of its own.
 */
package unnamed;

public final class DelegatingProvider2 extends BaseSource implements Provider2 {
    public final BaseSource wrapped;

    public DelegatingProvider2(ByteSequence2 byteSequence2) {
        super();
        this.wrapped = byteSequence2;
    }

    @Override
    public final ByteSequence2 getWrapped() {
        ByteSequence2 byteSequence2 = this.wrapped.getWrapped();
        return byteSequence2;
    }
}
