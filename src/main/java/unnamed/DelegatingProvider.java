/*
 * Forwards getByteSequence to the BaseSource in delegate, which must be set first.
 */
package unnamed;

public final class DelegatingProvider extends BaseSource implements Provider2 {

    public BaseSource delegate;


    @Override
    public ByteSequence2 getByteSequence() {
        return this.delegate.getByteSequence();
    }

}
