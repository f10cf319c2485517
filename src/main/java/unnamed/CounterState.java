/*
 * Plain mutable holder with three public int fields, a short flags field and no behavior.
 */
package unnamed;

public final class CounterState {
    public int first;
    public int second;
    public int third;
    public short flags;
}
