/*
 * Maps each IndicatorAnimationType constant, by its ordinal, to a fixed label from 1 to 10 so that
 * a switch can branch on small ints. The array is sized from values() when the class loads, and
 * the static block then fills it one constant at a time.
 */
package unnamed;

// Switch table from IndicatorAnimationType ordinals to case labels.
public abstract class AnimationTypeMapping {
    /**
     * Any ordinal that the block below does not fill stays 0. No case label is 0, so a switch over
     * such a constant falls through to its default branch.
     */
    public static final int[] $SwitchMap$unnamed$IndicatorAnimationType = new int[IndicatorAnimationType.values().length];

    static {
        // Each assignment has its own try block. If one constant does not exist at run time and
        // NoSuchFieldError is thrown, the remaining constants still get their labels.
        try {
            $SwitchMap$unnamed$IndicatorAnimationType[IndicatorAnimationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorAnimationType[IndicatorAnimationType.COLOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorAnimationType[IndicatorAnimationType.SCALE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorAnimationType[IndicatorAnimationType.WORM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorAnimationType[IndicatorAnimationType.SLIDE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorAnimationType[IndicatorAnimationType.FILL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorAnimationType[IndicatorAnimationType.THIN_WORM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorAnimationType[IndicatorAnimationType.DROP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorAnimationType[IndicatorAnimationType.SWAP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorAnimationType[IndicatorAnimationType.SCALE_DOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
