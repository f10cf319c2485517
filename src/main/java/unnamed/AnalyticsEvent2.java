/*
 * Wraps an event time, a DecoderCounters object and a numeric selector as a ListenerSet event, so
 * one decoder-counter report can be handed to each listener in a set. When the set calls invoke
 * with a listener, the selector picks which static DefaultAnalyticsCollector helper receives the
 * time, the counters and that listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent2 implements ListenerSet.Event {
    /**
     * Picks the helper in invoke: 0, 1 and 2 each have a case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int eventId;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, int eventId, DecoderCounters counters) {
        this.eventId = eventId;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch casts obj to AnalyticsListener, so an object of any other type throws
        // ClassCastException whatever the selector.
        switch (this.eventId) {
            case 0: {
                DecoderCounters decoderCounters = this.counters;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.i(this.eventTime, decoderCounters, analyticsListener);
                return;
            }
            case 1: {
                DecoderCounters decoderCounters = this.counters;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.b(this.eventTime, decoderCounters, analyticsListener);
                return;
            }
            case 2: {
                DecoderCounters decoderCounters = this.counters;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.p(this.eventTime, decoderCounters, analyticsListener);
                return;
            }
            default: {
                DecoderCounters decoderCounters = this.counters;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.a0(this.eventTime, decoderCounters, analyticsListener);
                return;
            }
        }
    }
}
