/*
 * At garbage collection, finalize fails a still-pending completer future with a
 * GarbageCollectedException naming the tag, so waiters do not block forever. It also completes
 * resultFuture with null unless isSet shows it was already set.
 */
package unnamed;

public final class FutureCompleterHolder {
    public Object tag;
    public CompleterState completer;
    public SettableResult resultFuture;
    public boolean isSet;

    public void finalize() {
        if (this.completer != null) {
            AtomicHelperHolder future = this.completer.c;
            if (!future.isDone()) {
                future.setException(new GarbageCollectedException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag));
            }
        }

        if (!this.isSet && this.resultFuture != null) {
            this.resultFuture.set(null);
        }
    }
}
