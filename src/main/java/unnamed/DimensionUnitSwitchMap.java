package unnamed;

/**
 * Maps unit ordinals to the case numbers used by switch statements.
 */
public abstract class DimensionUnitSwitchMap {
    /**
     * The array is indexed by enum ordinal. PX maps to 1, DP to 2, and any other unit stays 0.
     */
    public static final int[] $SwitchMap$unnamed$DimensionUnit = new int[IconUnit.values().length];

    static {
        try {
            // If a constant is absent at run time, NoSuchFieldError leaves its slot at 0.
            $SwitchMap$unnamed$DimensionUnit[IconUnit.PX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DimensionUnit[IconUnit.DP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
