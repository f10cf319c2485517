/*
 * Holder whose get returns a value set directly on the public field; release does nothing.
 */
package unnamed;

public final class ValueHolder2 implements Holder {
    public Object value;

    @Override // unnamed.Holder
    public void release() {
    }

    @Override // unnamed.Holder
    public Object get() {
        return this.value;
    }
}
