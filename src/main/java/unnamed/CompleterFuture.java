/*
 * Future whose pending description comes from the completer reached through completerHolder: it
 * shows that completer's tag, or, when the reference yields null, a note that the future will fail
 * soon.
 */
package unnamed;

public final class CompleterFuture extends AtomicHelperHolder {

    public final CompleterState completerHolder;

    public CompleterFuture(CompleterState completer) {
        this.completerHolder = completer;
    }

    @Override
    public final String pendingToString() {
        FutureCompleterHolder completer = (FutureCompleterHolder) completerHolder.completerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
