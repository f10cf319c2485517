/*
 * Calls one of three methods on an InvalidatableDrawable with the stored string when run executes.
 * Kind 0 calls processPrimary, kind 1 calls processSecondary, and any other value calls
 * processFallback.
 */
package unnamed;

public final class DispatchRunnable3 implements TaskRunnable {
    public final String argument;
    public final int kind;
    public final InvalidatableDrawable target;

    public DispatchRunnable3(InvalidatableDrawable target, String argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.processPrimary(this.argument);
                return;
            case 1:
                this.target.processSecondary(this.argument);
                return;
            default:
                this.target.processFallback(this.argument);
                return;
        }
    }
}
