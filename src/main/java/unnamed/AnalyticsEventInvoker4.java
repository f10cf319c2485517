/*
 * Wraps one analytics callback as a ListenerSet event: it keeps an EventTime and an integer type
 * code, and each time invoke runs for a listener it passes both to one static method of
 * DefaultAnalyticsCollector chosen by that code.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker4 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, int type) {
        this.eventType = type;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        // Codes 0 to 5 each map to their own method, and any other value, such as 6 or -1, takes
        // the default branch. The listener is cast, so anything that is not an AnalyticsListener
        // throws ClassCastException.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.l0(this.eventTime, (AnalyticsListener) listener);
                break;
            case 1:
                DefaultAnalyticsCollector.I(this.eventTime, (AnalyticsListener) listener);
                break;
            case 2:
                DefaultAnalyticsCollector.j(this.eventTime, (AnalyticsListener) listener);
                break;
            case 3:
                DefaultAnalyticsCollector.N(this.eventTime, (AnalyticsListener) listener);
                break;
            case 4:
                DefaultAnalyticsCollector.B(this.eventTime, (AnalyticsListener) listener);
                break;
            case 5:
                DefaultAnalyticsCollector.r0(this.eventTime, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.k0(this.eventTime, (AnalyticsListener) listener);
        }

    }
}
