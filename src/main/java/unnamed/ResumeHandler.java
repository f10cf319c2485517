/*
 * When i() runs, it asks qE.L for the child after the stored one and tries to register a new
 * ResumeHandler on it through mD.y. A result other than OM.a ends the call; otherwise it moves to
 * the next child, and once none remains it passes scheduler.w(callback, state) to scheduler.n.
 * invoke casts its argument to Throwable, calls i and returns Mo0.a.
 */
package unnamed;

public final class ResumeHandler extends lE {
    public final qE scheduler;
    public final oE callback;
    public final He child;
    public final Object state;

    public ResumeHandler(qE scheduler, oE callback, He child, Object state) {
        this.scheduler = scheduler;
        this.callback = callback;
        this.child = child;
        this.state = state;
    }

    @Override
    public final void i(Throwable cause) {
        qE scheduler = this.scheduler;
        scheduler.getClass();
        He nextChild = qE.L(child);
        oE callback = this.callback;
        Object state = this.state;
        if (nextChild != null) {
            // wait on the next child that has not completed yet
            do {
                ResumeHandler handler = new ResumeHandler(scheduler, callback, nextChild, state);
                if (mD.y(nextChild.f, false, handler, 1) != OM.a) {
                    return;
                } else {
                    nextChild = qE.L(nextChild);
                }
            } while (nextChild != null);
        }
        scheduler.n(scheduler.w(callback, state));
    }

    @Override
    public final Object invoke(Object obj) {
        i((Throwable) obj);
        return Mo0.a;
    }
}
