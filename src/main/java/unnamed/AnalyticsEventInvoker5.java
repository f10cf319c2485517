/*
 * Holds one analytics event time, an int argument and a kind code, and replays them on an
 * AnalyticsListener when a ListenerSet delivers the event. The kind code picks which static
 * DefaultAnalyticsCollector method receives the event time, the int argument and the listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker5 implements ListenerSet.Event {
    public final int eventKind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;

    /**
     * The third argument becomes eventKind and the second becomes windowIndex, so callers pass the
     * value forwarded to listeners second and the kind selector third.
     */
    public AnalyticsEventInvoker5(AnalyticsListener.EventTime eventTime, int blocking, int windowIndex) {
        this.eventKind = windowIndex;
        this.eventTime = eventTime;
        this.windowIndex = blocking;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kinds 0 to 4 each map to their own method, and any other value, including negatives,
        // falls through to A.
        switch (this.eventKind) {
            case 0:
                DefaultAnalyticsCollector.o(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.f(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.r(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.V(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.m(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.A(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
        }
    }
}
