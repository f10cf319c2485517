/*
 * Packs an event code, an owner and an argument so one object can serve as a SynchronizationGuard
 * critical section and as a ListenerSet event. execute casts owner to Uploader and argument to
 * TransportContext and passes both with the code to Uploader.f. invoke casts owner to an EventTime
 * and argument to a MediaItem and passes them with the code and the listener to
 * DefaultAnalyticsCollector.J. The field types must match the interface a caller uses, or the
 * casts throw.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerEventWrapper implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final Object argument;
    public final Object owner;
    public final int eventType;



    public ListenerEventWrapper(int eventType, Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
        this.eventType = eventType;
    }

    @Override
    public Object execute() {
        TransportContext transportContext = (TransportContext) this.argument;
        int eventType = this.eventType;
        return Uploader.f((Uploader) this.owner, transportContext, eventType);
    }


    @Override
    public void invoke(Object listener) {
        int eventType = this.eventType;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        DefaultAnalyticsCollector.J((AnalyticsListener.EventTime) this.owner, (MediaItem) this.argument, eventType, analyticsListener);
    }
}
