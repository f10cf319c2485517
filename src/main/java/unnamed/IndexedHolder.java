/*
 * Adds nothing to IndexedBase and passes the int straight to its constructor.
 */
package unnamed;

public final class IndexedHolder extends IndexedBase {
    public IndexedHolder(int i) {
        super(i);
    }
}
