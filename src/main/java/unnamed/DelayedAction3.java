/*
 * Runs one of two actions on a drawable when scheduled: kind 0 calls refresh, and any other kind
 * calls cancel.
 */
package unnamed;

public final class DelayedAction3 implements TaskRunnable {
    public final int kind;
    public final InvalidatableDrawable target;

    public DelayedAction3(InvalidatableDrawable target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.refresh();
                return;
            default:
                target.cancel();
                return;
        }
    }
}
