/*
 * Combines an accumulated ContextChain with one KeyedItem through ContextChain.plus, as a shared
 * two-argument function.
 */
package unnamed;

public final class ContextCombiner extends LambdaBase implements BinaryFunction {

    public static final ContextCombiner INSTANCE = new ContextCombiner();

    public ContextCombiner() {
        super(2);
    }

    @Override
    public Object invoke(Object acc, Object element) {
        // The casts throw ClassCastException when callers pass other types.
        return invoke((ContextChain) acc, (KeyedItem) element);
    }

    public final ContextChain invoke(ContextChain acc, KeyedItem element) {

        return acc.plus(element);
    }


}
