/*
 * Table indexed by CombineMode ordinal holding 1 for ADD, 2 for INVERT and 0 otherwise; each
 * NoSuchFieldError catch lets loading continue if that constant is missing.
 */
package unnamed;

// Maps CombineMode constants to switch case indexes
public abstract class ModeOrdinalMap {
    public static final int[] $SwitchMap$unnamed$CombineMode = new int[CombineMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$CombineMode[CombineMode.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CombineMode[CombineMode.INVERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
