/*
 * Captures one decoder-reuse evaluation with its event time and format, and replays it to each
 * analytics listener handed in by a listener set. The kind chosen at construction picks which of
 * two static DefaultAnalyticsCollector methods receives the captured values, and the instance
 * holds no other state.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderReuseEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime time;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public DecoderReuseEventInvoker(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.kind = i;
        this.time = eventTime;
        this.format = format;
        this.evaluation = decoderReuseEvaluation;
    }

    @Override
    public final void invoke(Object obj) {
        // Only kind 0 reaches d0; every other value, negatives included, goes to e0. The argument
        // must be an AnalyticsListener, or the cast throws.
        switch (this.kind) {
            case 0:
                DecoderReuseEvaluation decoderReuseEvaluation = this.evaluation;
                DefaultAnalyticsCollector.d0(this.time, this.format, decoderReuseEvaluation, (AnalyticsListener) obj);
                return;
            default:
                DecoderReuseEvaluation decoderReuseEvaluation2 = this.evaluation;
                DefaultAnalyticsCollector.e0(this.time, this.format, decoderReuseEvaluation2, (AnalyticsListener) obj);
        }
    }
}
