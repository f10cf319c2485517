/*
 * Adapts byte iteration to Iterator: next boxes nextByte, and remove always throws.
 */
package unnamed;

public abstract class BaseByteIterator implements ByteIterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return nextByte();
    }
}
