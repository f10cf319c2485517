/*
 * Carries an event time, a window index and two positions as a ListenerSet.Event. invoke casts
 * each listener to AnalyticsListener and passes all four values to one of two static
 * DefaultAnalyticsCollector methods, chosen by eventType.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent implements ListenerSet.Event {
   public final int eventType;
   public final AnalyticsListener.EventTime eventTime;
   public final int windowIndex;
   public final long positionMs;
   public final long bufferedPositionMs;

   public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs, long bufferedPositionMs, int eventType) {
      this.eventType = eventType;
      this.eventTime = eventTime;
      this.windowIndex = windowIndex;
      this.positionMs = positionMs;
      this.bufferedPositionMs = bufferedPositionMs;
   }

   @Override
   public final void invoke(Object listener) {
      // eventType 0 selects p0; every other value, negatives included, selects t.
      switch(this.eventType) {
      case 0:
         DefaultAnalyticsCollector.p0(this.eventTime, this.windowIndex, this.positionMs, this.bufferedPositionMs, (AnalyticsListener)listener);
         return;
      default:
         DefaultAnalyticsCollector.t(this.eventTime, this.windowIndex, this.positionMs, this.bufferedPositionMs, (AnalyticsListener)listener);
      }
   }
}
