/*
 * Maps each CoroutineStart ordinal to a case number from 1 to 4 so code can switch on ints.
 * Ordinals left unset read 0, and a constant missing at run time is skipped through the caught
 * NoSuchFieldError.
 */
package unnamed;

public abstract class CoroutineStartSwitchMap {
    public static final int[] $SwitchMap$unnamed$CoroutineStart;

    static {
        int[] map = new int[CoroutineStart.values().length];
        try {
            map[CoroutineStart.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoroutineStart.ATOMIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoroutineStart.UNDISPATCHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoroutineStart.LAZY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CoroutineStart = map;
    }
}
