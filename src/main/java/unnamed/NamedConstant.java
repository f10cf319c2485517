/*
 * Both the name and the adapter come from PdfName.defaultType, whatever value a subclass's
 * getValue returns.
 */
package unnamed;

public abstract class NamedConstant implements AdapterProvider {

    public abstract int getValue();

    @Override
    public final NullableAdapter getAdapter() {
        return PdfName.adapterFor(PdfName.defaultType.name);
    }

    public final String toString() {
        return PdfName.defaultType.name;
    }
}
