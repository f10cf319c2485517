/*
 * Resolves through delegate when it is set; otherwise wraps fallback in a new Asn1TaggedDerObject
 * built with false, 0 and 1.
 */
package unnamed;

public final class ResolvingSource extends Asn1Base implements Provider2 {
    public Asn1Element delegate;
    public EncodableValue fallback;

    @Override
    public final Asn1Primitive2 resolve() {
        if (delegate != null) {
            return delegate.resolve();
        } else {
            return new Asn1TaggedDerObject(false, 0, fallback, 1);
        }
    }
}
