/*
 * ValueHolder subtype pairing an object with an int index.
 */
package unnamed;

public final class IndexedObjectKey extends ValueHolder {

    public IndexedObjectKey(Object o, int i) {
        super(o, i);
    }
}
