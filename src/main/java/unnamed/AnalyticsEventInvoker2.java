/*
 * Wraps an event time, an int selector and a boolean as a ListenerSet event. When invoked on a
 * listener, it casts the listener to AnalyticsListener and passes the event time, the boolean and
 * that listener to a static DefaultAnalyticsCollector method chosen by the selector. Selectors 0,
 * 1 and 2 each have their own method, and any other value uses the default branch.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * A {@link ListenerSet.Event} which passes an event time and a boolean to one of
 * several collector callbacks, chosen by the event type.
 */
public final class AnalyticsEventInvoker2 implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final boolean p1;
    public final int eventType;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, int eventType, boolean p1) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.p1 = p1;
    }

    @Override
    public final void invoke(Object listener) {
        // The selector is fixed at construction, so every invoke on this instance takes the same
        // branch, whatever the listener.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.q0(this.eventTime, this.p1, (AnalyticsListener) listener);
                break;
            case 1:
                DefaultAnalyticsCollector.G(this.eventTime, this.p1, (AnalyticsListener) listener);
                break;
            case 2:
                DefaultAnalyticsCollector.x(this.eventTime, this.p1, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.L(this.eventTime, this.p1, (AnalyticsListener) listener);
                break;
        }
    }
}
