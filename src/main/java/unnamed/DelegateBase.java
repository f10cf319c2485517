/*
 * An Element that keeps another Element, set once at construction, in delegate.
 */
package unnamed;

public abstract class DelegateBase extends Element {
    public final Element delegate;

    public DelegateBase(Element delegate) {
        this.delegate = delegate;
    }
}
