/*
 * Stores an analytics event time, a position value and a kind code so that a listener set can
 * later deliver one event to each AnalyticsListener. The kind code picks which of four static
 * DefaultAnalyticsCollector helpers gets the stored event time and position. Codes 0, 1 and 2 map
 * to fixed helpers, and every other code falls through to the last one.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    /**
     * Selector read in invoke. Any value other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final long position;


    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, long position, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.position = position;
    }

    @Override
    public final void invoke(Object analyticsListener) {
        switch (this.kind) {
            case 0: {
                final long position = this.position;
                final AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.S(eventTime, position , (AnalyticsListener) analyticsListener);
                break;
            }
            case 1: {
                final long position = this.position;
                final AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.C(eventTime, position , (AnalyticsListener) analyticsListener);
                break;
            }
            case 2: {
                final long position = this.position;
                final AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.H(eventTime, position, (AnalyticsListener) analyticsListener);
                break;
            }
            default:
                final long position = this.position;
                final AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.U(eventTime, position,(AnalyticsListener) analyticsListener);
                break;
        }
    }
}
