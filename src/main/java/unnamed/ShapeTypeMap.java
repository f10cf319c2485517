/*
 * Maps each PolystarType ordinal to a fixed case number, STAR to 1 and POLYGON to 2, and leaves
 * other ordinals at 0. Each entry catches NoSuchFieldError, so an absent constant leaves only its
 * own slot unset.
 */
package unnamed;

public abstract class ShapeTypeMap {
    public static final int[] $SwitchMap$unnamed$PolystarType = new int[PolystarType.values().length];

    static {
        try {
            $SwitchMap$unnamed$PolystarType[PolystarType.STAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PolystarType[PolystarType.POLYGON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
