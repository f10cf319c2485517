/*
 * Carries one analytics event's time, a name and two long values, and hands them to each
 * AnalyticsListener that ListenerSet passes to invoke. The variant fixed at construction decides
 * which of two static DefaultAnalyticsCollector methods, m0 or n0, receives those stored values
 * along with the listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    public final String eventName;
    public final long startTimeMs;
    public final long endTimeMs;
    public final AnalyticsListener.EventTime eventTime;
    public final int variant;

    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, String str, long j, long j2, int i) {
        this.variant = i;
        this.eventTime = eventTime;
        this.eventName = str;
        this.startTimeMs = j;
        this.endTimeMs = j2;
    }

    /**
     * ListenerSet calls this with each listener in turn. The argument is cast to
     * AnalyticsListener, so any other object raises ClassCastException. Variant 0 goes to m0 and
     * every other value goes to n0.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                DefaultAnalyticsCollector.m0(this.eventTime, this.eventName, this.startTimeMs, this.endTimeMs, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.n0(this.eventTime, this.eventName, this.startTimeMs, this.endTimeMs, (AnalyticsListener) obj);
                return;
        }
    }
}
