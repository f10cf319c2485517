/*
 * Wraps a UiSource and returns that source's toString as its own; a null source makes toString
 * throw.
 */
package unnamed;

public final class UiHolder  {
    public final UiSource inner;

    public UiHolder(final UiSource source) {
        this.inner = source;

    }

    @Override
    public final String toString() {
        final String string = this.inner.toString();
        return string;
    }

}
