/*
 * Wraps either an array or a dictionary and forwards getAdapter and toString to it.
 */
package unnamed;

public class DelegatingSource implements PropertyOwner {
    PropertyOwner delegate;

    public DelegatingSource(PdfArray array) {
        this.delegate = array;
    }

    public DelegatingSource(PdfDictionary dictionary) {
        this.delegate = dictionary;
    }

    @Override
    public NullableAdapter getAdapter() {
        return this.delegate.getAdapter();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
