/*
 * Maps each ThreadState constant's ordinal to a fixed case number from 1 to 5 for switch
 * statements; any ordinal not listed stays 0. Catching NoSuchFieldError lets the rest of the table
 * load if a listed constant is absent.
 */
package unnamed;

public abstract class ThreadStateMap {
    public static final int[] $SwitchMap$unnamed$ThreadState;

    static {
        int[] map = new int[ThreadState.values().length];
        try {
            map[ThreadState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThreadState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThreadState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThreadState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThreadState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ThreadState = map;
    }
}
