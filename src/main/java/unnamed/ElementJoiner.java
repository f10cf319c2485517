/*
 * Joins items into one text when used as a two-argument fold step, appending each element's
 * toString to the accumulator with a comma and a space between them.
 */
package unnamed;

/**
 * Reducer that joins elements into a comma-separated string.
 */
public final class ElementJoiner extends LambdaBase implements BinaryFunction {
    public static final ElementJoiner INSTANCE = new ElementJoiner();

    public ElementJoiner() {
        // arity of the function
        super(2);
    }

    @Override
    public Object invoke(Object acc, Object element) {
        // The generic entry point casts its arguments, so a non-String accumulator or a
        // non-KeyedItem element throws ClassCastException.
        return invoke((String) acc, (KeyedItem) element);
    }

    public final String invoke(String acc, KeyedItem element) {
        Intrinsics.o(acc, "acc");
        Intrinsics.o(element, "element");
        // An empty accumulator marks the first element, so no separator leads: folding A and then
        // B from an empty start yields A, then A, B.
        return acc.length() == 0 ? element.toString() : acc + ", " + element;
    }
}
