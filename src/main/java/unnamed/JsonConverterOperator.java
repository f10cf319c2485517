/*
 * UnaryOperator whose behavior is fixed at construction by an id, which picks one of five static
 * JavaToJSONConverters functions to apply to the argument.
 */
package unnamed;

import java.util.function.UnaryOperator;

import org.mozilla.javascript.JavaToJSONConverters;

public final class JsonConverterOperator implements UnaryOperator {
    public final int id;

    public JsonConverterOperator(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 to 3 pick e, d, a and b; any other id, negative ones included, uses c.
        switch (this.id) {
            case 0:
                return JavaToJSONConverters.e(obj);
            case 1:
                return JavaToJSONConverters.d(obj);
            case 2:
                return JavaToJSONConverters.a(obj);
            case 3:
                return JavaToJSONConverters.b(obj);
            default:
                return JavaToJSONConverters.c(obj);
        }
    }
}
