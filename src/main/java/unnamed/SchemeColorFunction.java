/*
 * Function whose kind, fixed at construction, selects one of sixteen MaterialDynamicColors static
 * methods to call with the argument cast to DynamicScheme. Any other kind treats the argument as
 * an ImmutableTable.Builder and returns the table it builds.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;

import java.util.function.Function;

public final class SchemeColorFunction implements Function {

    /**
     * Values 0 to 15 map to the scheme cases in order; any other value, negatives included,
     * reaches the builder case.
     */
    public final int kind;

    public SchemeColorFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object schemeColor) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.C1((DynamicScheme) schemeColor);
            case 1:
                return MaterialDynamicColors.R((DynamicScheme) schemeColor);
            case 2:
                return MaterialDynamicColors.t0((DynamicScheme) schemeColor);
            case 3:
                return MaterialDynamicColors.v0((DynamicScheme) schemeColor);
            case 4:
                return MaterialDynamicColors.L((DynamicScheme) schemeColor);
            case 5:
                return MaterialDynamicColors.Y1((DynamicScheme) schemeColor);
            case 6:
                return MaterialDynamicColors.P((DynamicScheme) schemeColor);
            case 7:
                return MaterialDynamicColors.d((DynamicScheme) schemeColor);
            case 8:
                return MaterialDynamicColors.K((DynamicScheme) schemeColor);
            case 9:
                return MaterialDynamicColors.S0((DynamicScheme) schemeColor);
            case 10:
                return MaterialDynamicColors.X0((DynamicScheme) schemeColor);
            case 11:
                return MaterialDynamicColors.p0((DynamicScheme) schemeColor);
            case 12:
                return MaterialDynamicColors.h0((DynamicScheme) schemeColor);
            case 13:
                return MaterialDynamicColors.W1((DynamicScheme) schemeColor);
            case 14:
                return MaterialDynamicColors.P1((DynamicScheme) schemeColor);
            case 15:
                return MaterialDynamicColors.h1((DynamicScheme) schemeColor);
            default:
                // The builder is built as it stands; ImmutableTable.Builder.build throws if the
                // same row and column pair was put twice.
                ImmutableTable.Builder builder = (ImmutableTable.Builder) schemeColor;
                return builder.build();
        }
    }
}
