/*
 * Implements java.util.function.Function as a fixed selector. Each instance holds a
 * MaterialDynamicColors object and an integer kind. The apply method casts its argument to
 * DynamicScheme and passes both values to the one static MaterialDynamicColors method that kind
 * picks. Both fields are final and set once in the constructor, so an instance always calls the
 * same method. Callers must pass a DynamicScheme; any other type fails with ClassCastException
 * before any method runs.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeMapper implements Function {
    /**
     * Chooses the branch in apply. Values 0 through 28 each name their own method, and any other
     * value, negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Passed as the first argument to every method that apply calls, and read nowhere else.
     */
    public final MaterialDynamicColors colors;

    /**
     * The parameters come in the order colors then kind, the reverse of the field order, and kind
     * is not range-checked.
     */
    public ColorSchemeMapper(MaterialDynamicColors colors, int i) {
        kind = i;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object dynamicScheme) {
        switch (kind) {
            case 0:
                return MaterialDynamicColors.Z1(colors, (DynamicScheme) dynamicScheme);
            case 1:
                return MaterialDynamicColors.C(colors, (DynamicScheme) dynamicScheme);
            case 2:
                return MaterialDynamicColors.A1(colors, (DynamicScheme) dynamicScheme);
            case 3:
                return MaterialDynamicColors.Q1(colors, (DynamicScheme) dynamicScheme);
            case 4:
                return MaterialDynamicColors.L1(colors, (DynamicScheme) dynamicScheme);
            case 5:
                return MaterialDynamicColors.g1(colors, (DynamicScheme) dynamicScheme);
            case 6:
                return MaterialDynamicColors.i0(colors, (DynamicScheme) dynamicScheme);
            case 7:
                return MaterialDynamicColors.m(colors, (DynamicScheme) dynamicScheme);
            case 8:
                return MaterialDynamicColors.K1(colors, (DynamicScheme) dynamicScheme);
            case 9:
                return MaterialDynamicColors.B0(colors, (DynamicScheme) dynamicScheme);
            case 10:
                return MaterialDynamicColors.V0(colors, (DynamicScheme) dynamicScheme);
            case 11:
                return MaterialDynamicColors.D(colors, (DynamicScheme) dynamicScheme);
            case 12:
                return MaterialDynamicColors.B(colors, (DynamicScheme) dynamicScheme);
            case 13:
                return MaterialDynamicColors.o0(colors, (DynamicScheme) dynamicScheme);
            case 14:
                return MaterialDynamicColors.X1(colors, (DynamicScheme) dynamicScheme);
            case 15:
                return MaterialDynamicColors.m1(colors, (DynamicScheme) dynamicScheme);
            case 16:
                return MaterialDynamicColors.H0(colors, (DynamicScheme) dynamicScheme);
            case 17:
                return MaterialDynamicColors.y(colors, (DynamicScheme) dynamicScheme);
            case 18:
                return MaterialDynamicColors.z1(colors, (DynamicScheme) dynamicScheme);
            case 19:
                return MaterialDynamicColors.S(colors, (DynamicScheme) dynamicScheme);
            case 20:
                return MaterialDynamicColors.o(colors, (DynamicScheme) dynamicScheme);
            case 21:
                return MaterialDynamicColors.Z0(colors, (DynamicScheme) dynamicScheme);
            case 22:
                return MaterialDynamicColors.E1(colors, (DynamicScheme) dynamicScheme);
            case 23:
                return MaterialDynamicColors.Q(colors, (DynamicScheme) dynamicScheme);
            case 24:
                return MaterialDynamicColors.u(colors, (DynamicScheme) dynamicScheme);
            case 25:
                return MaterialDynamicColors.S1(colors, (DynamicScheme) dynamicScheme);
            case 26:
                return MaterialDynamicColors.f0(colors, (DynamicScheme) dynamicScheme);
            case 27:
                return MaterialDynamicColors.x(colors, (DynamicScheme) dynamicScheme);
            case 28:
                return MaterialDynamicColors.e1(colors, (DynamicScheme) dynamicScheme);
            // Any kind outside 0 to 28 ends here; for example, kind 29 and kind -1 both take this
            // branch.
            default:
                return MaterialDynamicColors.J(colors, (DynamicScheme) dynamicScheme);
        }
    }
}
