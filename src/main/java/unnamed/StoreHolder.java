/*
 * Wraps one PdfDictionary; DEFAULT is a single shared holder built around new PdfDictionary().
 */
package unnamed;

public final class StoreHolder {
    public final PdfDictionary store;

    public StoreHolder(PdfDictionary store) {
        this.store = store;
    }

    public final PdfDictionary getStore() {
        return store;
    }

    public static final StoreHolder DEFAULT = new StoreHolder(new PdfDictionary());
}
