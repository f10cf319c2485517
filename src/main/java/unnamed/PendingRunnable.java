package unnamed;

/**
 * Posted 500 ms after a template tap in the smart-view search: lets the next tap through again.
 */
public final class PendingRunnable implements Runnable {
    public final SmartViewSearchFragment fragment;
    public final int kind;

    public PendingRunnable(SmartViewSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.pendingRefresh = false;
    }
}
